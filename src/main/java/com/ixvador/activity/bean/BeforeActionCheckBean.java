package com.ixvador.activity.bean;

public class BeforeActionCheckBean {

    private String mode;
    private String state;
    private ToastDTO toast;

    public String getMode() {
        return mode;
    }

    public String getState() {
        return state;
    }

    public ToastDTO getToast() {
        return toast;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setToast(ToastDTO toast) {
        this.toast = toast;
    }

    public static class ToastDTO {

        private String msgType;
        private String iconInfo;
        private String msg1;
        private String msg2;
        private String number;

        public String getIconInfo() {
            return iconInfo;
        }

        public String getMsg1() {
            return msg1;
        }

        public String getMsg2() {
            return msg2;
        }

        public String getMsgType() {
            return msgType;
        }

        public String getNumber() {
            return number;
        }

        public void setIconInfo(String iconInfo) {
            this.iconInfo = iconInfo;
        }

        public void setMsg1(String msg1) {
            this.msg1 = msg1;
        }

        public void setMsg2(String msg2) {
            this.msg2 = msg2;
        }

        public void setMsgType(String msgType) {
            this.msgType = msgType;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }
}
