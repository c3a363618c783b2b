/*
 * Builds an AlertDialog single-choice list with one item preselected. build must run before
 * setTitleText, show or dismiss, because those methods use the dialog it creates. Tapping an item
 * reports its position and leaves the dialog open.
 */
package lib.common.ui.popup;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

/**
 * A titled single-choice list; the listener hears the tapped position (the caller dismisses).
 */
public class ListSelectPopup {
    private final Context context;
    private final int selectedIndex;
    private final List<String> items;
    private final OnSelectListener listener;
    private AlertDialog dialog;

    public ListSelectPopup(Context context, int selectedIndex, List<String> items, OnSelectListener listener) {
        this.context = context;
        this.selectedIndex = selectedIndex;
        this.items = items;
        this.listener = listener;
    }

    public ListSelectPopup build() {
        dialog = new AlertDialog.Builder(context)
                .setSingleChoiceItems(items.toArray(new String[0]), selectedIndex, (d, which) -> {
                    if (listener != null) listener.onSelect(which);
                })
                .create();
        return this;
    }

    public ListSelectPopup setTitleText(String title) {
        // Calling setTitle on an already created dialog still updates its title.
        dialog.setTitle(title);
        return this;
    }

    /**
     * Calling this before build fails because dialog is still null.
     */
    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface OnSelectListener {
        void onSelect(int position);
    }
}
