/*
 * Holds one mutable string flag, set by the constructor or setter, read by the getter and shown by
 * toString.
 */
package com.ixvador.event;

public class IsGuideEvent {
    private String flag;

    public String getFlag() {
        return flag;
    }

    @Override
    public String toString() {
        return "IsGuideEvent{" +
                "flag='" + flag + '\'' +
                '}';
    }

    public IsGuideEvent(String flag) {
        this.flag = flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
