package common.app.benefits.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.ixvador.R;
import com.ixvador.databinding.TaskCompleteDialogBinding;
import com.ixvador.module_benefits.bean.FuLiBean;

/**
 * One benefits task: its name, points and description (or, once done, where to claim it). The
 * close icon and the confirm button run the caller's listener, then dismiss.
 */
public class TaskDialog {
    private final Context context;
    private Dialog dialog;
    private TaskCompleteDialogBinding binding;

    public TaskDialog(Context context) {
        this.context = context;
    }

    public TaskDialog builder() {
        binding = TaskCompleteDialogBinding.inflate(LayoutInflater.from(context));
        dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(false);
        return this;
    }

    public TaskDialog setTitle(String title) {
        binding.tvDialogTitle.setText(title);
        return this;
    }

    public TaskDialog setConfirmText(String text) {
        binding.tvDialogConfirm.setText(text);
        return this;
    }

    /** done: the task is finished and its reward waits in the page's bubbles. */
    public TaskDialog setTask(FuLiBean.TasksBean task, boolean done) {
        binding.tvName.setText(task.getName());
        binding.tvPoint.setText(task.getPoint_txt());
        binding.tvContent.setText(done ? "请通过点击福利社气泡领取奖励" : task.getDesc());
        return this;
    }

    public TaskDialog setOnCancelClickListener(View.OnClickListener listener) {
        binding.ivDialogClose.setOnClickListener(v -> {
            if (listener != null) listener.onClick(v);
            dismiss();
        });
        return this;
    }

    public TaskDialog setOnConfirmClickListener(View.OnClickListener listener) {
        binding.tvDialogConfirm.setOnClickListener(v -> {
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
