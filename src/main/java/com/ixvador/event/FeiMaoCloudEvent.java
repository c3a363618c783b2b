package com.ixvador.event;

/**
 * EventBus event of the cloud file pages: a flag and a position.
 */
public class FeiMaoCloudEvent {
    private final String flag;
    private final int position;

    public FeiMaoCloudEvent(String flag, int position) {
        this.flag = flag;
        this.position = position;
    }

    public String getFlag() {
        return flag;
    }

    public int getPosition() {
        return position;
    }
}
