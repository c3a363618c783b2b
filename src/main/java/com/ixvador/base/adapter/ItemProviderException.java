/*
 * A NullPointerException subtype that passes its message straight to the parent constructor.
 */
package com.ixvador.base.adapter;

public class ItemProviderException extends NullPointerException {

    public ItemProviderException(String error) {
        super(error);
    }

}
