/*
 * Builds a full-width dialog pinned to the bottom of the screen from the cloud_saoyisao_dialog
 * layout. Each offered row calls choose with its code, and choose closes the dialog and sends that
 * code straight to the target fragment's onActivityResult. The close icon only dismisses, so the
 * target is never told.
 */
package com.ixvador.fragment.cloud;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.ixvador.R;

/**
 * Bottom menu of the cloud tab's add button. The choice goes back to the target fragment's
 * onActivityResult as extra "RESOIBSE": "1" upload a picture, "2" upload a file, "3" edit by
 * scanning, "4" scan a code; the create-folder row is not offered here.
 */
public class PoPDialogFragment extends DialogFragment {
    private Context context;

    /**
     * Fragments must have a public no-argument constructor so the system can recreate them; in
     * that case context stays null until onCreateDialog.
     */
    public PoPDialogFragment() {
    }

    /**
     * Keeps the caller's context for inflation; a context passed this way does not survive
     * recreation.
     */
    public PoPDialogFragment(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Falls back to the host activity when no context was passed, for example after the
        // fragment was recreated.
        if (context == null) {
            context = requireActivity();
        }
        View view = View.inflate(context, R.layout.cloud_saoyisao_dialog, null);
        Dialog dialog = new Dialog(context, R.style.DialogTheme);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        view.findViewById(R.id.llUpdateImg).setOnClickListener(v -> choose("1"));
        view.findViewById(R.id.llUpdate).setOnClickListener(v -> choose("2"));
        view.findViewById(R.id.llEdit).setOnClickListener(v -> choose("3"));
        view.findViewById(R.id.llScan).setOnClickListener(v -> choose("4"));
        view.findViewById(R.id.llCreateFold).setVisibility(View.GONE);
        view.findViewById(R.id.ivClose).setOnClickListener(v -> dismiss());
        return dialog;
    }

    private void choose(String status) {
        // The dialog is dismissed before the result goes out, so it closes even when no target
        // fragment is set.
        dismiss();
        Fragment target = getTargetFragment();
        // Without a target fragment the chosen code is silently dropped.
        if (target != null) {
            // Calls onActivityResult directly with the stored request code and RESULT_OK, instead
            // of going through an activity result.
            target.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, new Intent().putExtra("RESOIBSE", status));
        }
    }
}
