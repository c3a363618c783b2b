// Stand-in for JPush (cn.jpush.android): CmdMessage, the result of a command sent to the push service.
package cn.jpush.android.api;

public class CmdMessage {
    public int cmd;
    public int errorCode;
    public String msg;

    @Override
    public String toString() {
        return "CmdMessage{cmd=" + cmd + ", errorCode=" + errorCode + ", msg='" + msg + "'}";
    }
}
