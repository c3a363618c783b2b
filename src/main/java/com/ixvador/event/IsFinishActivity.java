package com.ixvador.event;

/**
 * EventBus event asking a page to close; message "1" means finish.
 */
public class IsFinishActivity {
    private final String message;

    public IsFinishActivity(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
