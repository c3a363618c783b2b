// Stand-in for Stripe Android (com.stripe.android): CardNumberEditText, a card number field that checks the number (length and Luhn sum).
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class CardNumberEditText extends EditText {
    public CardNumberEditText(Context context) {
        super(context);
    }

    public CardNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Any 12 to 19 digit number that passes the Luhn check is valid here, while Stripe also checks
     * the length its card brand needs.
     */
    public boolean isCardNumberValid() {
        String number = getText().toString().replaceAll("[\\s-]", "");
        if (!number.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        boolean twice = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            int digit = number.charAt(i) - '0';
            if (twice) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            twice = !twice;
        }
        return sum % 10 == 0;
    }
}
