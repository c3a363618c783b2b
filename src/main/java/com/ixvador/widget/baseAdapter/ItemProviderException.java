/*
 * A NullPointerException subtype that carries only the given message.
 */
package com.ixvador.widget.baseAdapter;

public class ItemProviderException extends NullPointerException {
    public ItemProviderException(String message) {
        super(message);
    }
}
