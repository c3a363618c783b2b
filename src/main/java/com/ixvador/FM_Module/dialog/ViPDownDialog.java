package com.ixvador.FM_Module.dialog;

import android.content.Context;

import com.ixvador.widget.dialog.IOSDialog;

/**
 * The notice shown when the day's VIP download count is used up, offering to open a VIP plan.
 */
public class ViPDownDialog extends IOSDialog {

    public ViPDownDialog(Context context) {
        super(context);
    }

    @Override
    public ViPDownDialog builder() {
        super.builder();
        return this;
    }
}
