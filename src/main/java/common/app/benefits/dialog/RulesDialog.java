/*
 * Wraps a Dialog around the inflated rules layout. builder() must run before setTitle or show,
 * since both use the binding and dialog it creates.
 */
package common.app.benefits.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.ixvador.R;
import com.ixvador.databinding.SignRuleDialogBinding;

/**
 * Rules of the benefits page: a titled card closed by its close icon.
 */
public class RulesDialog {
    private final Context context;
    private Dialog dialog;
    private SignRuleDialogBinding binding;

    public RulesDialog(Context context) {
        this.context = context;
    }

    public RulesDialog builder() {
        binding = SignRuleDialogBinding.inflate(LayoutInflater.from(context));
        dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setContentView(binding.getRoot());
        // The close icon only dismisses; no caller listener is offered.
        binding.ivDialogClose.setOnClickListener(v -> dismiss());
        return this;
    }

    public RulesDialog setTitle(String title) {
        binding.tvDialogTitle.setText(title);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        // Before builder() this does nothing, whereas show needs builder() first.
        if (dialog != null) dialog.dismiss();
    }
}
