/*
 * Fills a dialog from a SignStatusBean. builder() must be called first, because setData and the
 * listener setters all write into its binding. setData picks one of three texts: this device
 * signed in, super reward ready to claim, or not finished. It also sets the three per-device icons
 * and the points label. Each button runs the caller's listener and then dismisses.
 */
package common.app.benefits.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.ixvador.R;
import com.ixvador.databinding.SignCompleteDialogBinding;
import com.ixvador.module_benefits.BenefitsModel;
import com.ixvador.module_benefits.bean.SignStatusBean;

/**
 * Multi-device sign-in state: which of app, client and web are signed, and whether the super
 * sign-in reward can be claimed (by video when ad_sign_in is "1"). The close icon runs the
 * cancel listener, the button the confirm listener; both then dismiss.
 */
public class SignDialog {
    private final Context context;
    private Dialog dialog;
    private SignCompleteDialogBinding binding;

    public SignDialog(Context context) {
        this.context = context;
    }

    public SignDialog builder() {
        binding = SignCompleteDialogBinding.inflate(LayoutInflater.from(context));
        dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setContentView(binding.getRoot());
        // Not cancelable, so back presses and outside touches do not close it; it closes only
        // through buttons whose listener setter has been called.
        dialog.setCancelable(false);
        return this;
    }

    /** The model is the page's; the dialog only shows the state it loaded. */
    public SignDialog setData(SignStatusBean status, BenefitsModel model, String adSignIn) {
        // Order matters: a signed status wins even when Is_Super_sign is "2", and the super branch
        // applies only when not signed.
        if (status.isSign()) {
            binding.tvDialogTitle.setText("移动端签到成功");
            binding.tvConfirm.setText("立即领取");
            binding.tvContent.setText("完成多端打卡签到可获得");
            binding.ivPoint.setAlpha(1f);
        } else if ("2".equals(status.getIs_Super_sign())) {
            binding.tvDialogTitle.setText("超级签到奖励");
            // Only adSignIn "1" switches both texts to the video wording; any other value,
            // including null, uses the plain claim wording.
            binding.tvConfirm.setText("1".equals(adSignIn) ? "看视频领奖励" : "去领取");
            binding.tvContent.setText("1".equals(adSignIn) ? "看视频即可领取" : "已完成多端打卡签到请领取");
            binding.ivPoint.setAlpha(1f);
        } else {
            binding.tvDialogTitle.setText("未完成多端打卡签到");
            binding.tvConfirm.setText("知道啦");
            binding.tvContent.setText("请先完成多端打卡签到再来领取");
            // In the unfinished state the point icon is dimmed to 40% opacity, against full
            // opacity in the other two states.
            binding.ivPoint.setAlpha(0.4f);
        }
        // The points label hides when the value is null or empty, but its text is still set.
        binding.tvPoint.setVisibility(TextUtils.isEmpty(status.getIs_Super_sign_points()) ? View.GONE : View.VISIBLE);
        binding.tvPoint.setText(status.getIs_Super_sign_points());
        binding.ivAppSign.setImageResource(signIcon(status.getIs_APP_sign()));
        binding.ivClientSign.setImageResource(signIcon(status.getIs_Client_sign()));
        binding.ivWebSign.setImageResource(signIcon(status.getIs_WEB_sign()));
        return this;
    }

    private static int signIcon(String signed) {
        // Only the exact string "0" shows unchecked; null or any other value shows checked.
        return "0".equals(signed) ? R.drawable.icon_benefits_sign_uncheck : R.drawable.icon_benefits_sign_check;
    }

    public SignDialog setOnCancelClickListener(View.OnClickListener listener) {
        // The caller's listener runs before dismiss; a null listener still dismisses.
        binding.ivDialogClose.setOnClickListener(v -> {
            if (listener != null) listener.onClick(v);
            dismiss();
        });
        return this;
    }

    public SignDialog setOnConfirmClickListener(View.OnClickListener listener) {
        binding.tvConfirm.setOnClickListener(v -> {
            if (listener != null) listener.onClick(v);
            dismiss();
        });
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
