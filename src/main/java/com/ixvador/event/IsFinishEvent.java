package com.ixvador.event;

/**
 * EventBus event asking a page to close.
 */
public class IsFinishEvent {
    private final String message;

    public IsFinishEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
