// Stand-in for JPush (cn.jpush.android): JPushMessage, the result of a tag, alias or mobile-number operation.
package cn.jpush.android.api;

public class JPushMessage {
    public int sequence;
    public int errorCode;

    @Override
    public String toString() {
        return "JPushMessage{sequence=" + sequence + ", errorCode=" + errorCode + "}";
    }
}
