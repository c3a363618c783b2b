package com.ixvador.widget.dialog;

import com.ixvador.interfaces.OnScreenSuccessCompleted;

/**
 * The "casting to the TV" screen for players that report through
 * {@link com.ixvador.interfaces.OnScreenSuccessCompleted}; the screen itself is the private-cloud one.
 */
public class ScreenSuccessDialog extends com.ixvador.privatecloud.ui.dialog.ScreenSuccessDialog {

    public ScreenSuccessDialog(final OnScreenSuccessCompleted onScreenSuccessCompleted) {
        super(new com.ixvador.privatecloud.interfaces.OnScreenSuccessCompleted() {
            @Override
            public void complet(int code) {
                if (onScreenSuccessCompleted != null) {
                    onScreenSuccessCompleted.complet(code);
                }
            }
        });
    }
}
