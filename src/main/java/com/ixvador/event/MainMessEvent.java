package com.ixvador.event;

/**
 * EventBus event to the main pages: a message and the flag that says what to do.
 */
public class MainMessEvent {
    private final String message;
    private final String flag;

    public MainMessEvent(String message, String flag) {
        this.message = message;
        this.flag = flag;
    }

    public String getMessage() {
        return message;
    }

    public String getFlag() {
        return flag;
    }
}
