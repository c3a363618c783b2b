// Stand-in for Stripe Android (com.stripe.android): ExpiryDateEditText, an "MM/YY" field that reads a card's expiry date, valid when not past.
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.stripe.android.model.ExpirationDate;

import java.util.Calendar;

public class ExpiryDateEditText extends EditText {
    public ExpiryDateEditText(Context context) {
        super(context);
    }

    public ExpiryDateEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The entered month and year (20YY), or null when the text is no valid date that has not passed. */
    public ExpirationDate.Validated getValidatedDate() {
        String digits = getText().toString().replaceAll("\\D", "");
        if (digits.length() != 4) {
            return null;
        }
        int month = Integer.parseInt(digits.substring(0, 2));
        int year = 2000 + Integer.parseInt(digits.substring(2));
        if (month < 1 || month > 12) {
            return null;
        }
        Calendar now = Calendar.getInstance();
        int thisYear = now.get(Calendar.YEAR);
        if (year < thisYear || (year == thisYear && month < now.get(Calendar.MONTH) + 1)) {
            return null;
        }
        return new ExpirationDate.Validated(month, year);
    }

    public boolean isDateValid() {
        return getValidatedDate() != null;
    }
}
