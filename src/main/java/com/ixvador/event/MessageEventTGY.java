package com.ixvador.event;

/**
 * EventBus event of the promoter task pages: a message and a value.
 */
public class MessageEventTGY {
    private final String message;
    private final String value;

    public MessageEventTGY(String message, String value) {
        this.message = message;
        this.value = value;
    }

    public String getMessage() {
        return message;
    }

    public String getValue() {
        return value;
    }
}
