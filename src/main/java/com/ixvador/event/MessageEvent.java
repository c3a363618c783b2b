/*
 * Immutable holder for one string that is set once in the constructor.
 */
package com.ixvador.event;

/**
 * EventBus event carrying one message.
 */
public class MessageEvent {
    private final String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
