// Stand-in for Stripe Android (com.stripe.android): CvcEditText, a card security code field.
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class CvcEditText extends EditText {
    public CvcEditText(Context context) {
        super(context);
    }

    public CvcEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** True when something is entered that is not a 3 or 4 digit code. */
    public boolean getShouldShowError() {
        String cvc = getText().toString();
        return !cvc.isEmpty() && !cvc.matches("\\d{3,4}");
    }
}
