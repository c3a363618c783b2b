package com.ixvador.event;

/**
 * EventBus event after a private-cloud file was deleted or moved: the list flag and the position.
 */
public class PrivateFileDelMoveEvent {
    private final String flag;
    private final int position;

    public PrivateFileDelMoveEvent(String flag, int position) {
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
