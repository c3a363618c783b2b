/*
 * Holds five string values with plain accessors and a toString that prints all of them. Nothing is
 * checked, and every field is null until its setter runs.
 */
package com.ixvador.module_jmy.bean;

public class UserMsgBean {

    private String msgType;
    private String iconInfo;
    private String msg1;
    private String msg2;
    /**
     * Kept as a String, so using it as a count needs parsing and a null check.
     */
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

    /**
     * Prints the fields in declaration order; for example, with only msgType set to "a" it prints
     * msgType='a' followed by 'null' for the other four.
     */
    @Override
    public String toString() {
        return "UserMsgBean{" +
                "msgType='" + msgType + '\'' +
                ", iconInfo='" + iconInfo + '\'' +
                ", msg1='" + msg1 + '\'' +
                ", msg2='" + msg2 + '\'' +
                ", number='" + number + '\'' +
                '}';
    }
}
