/*
 * Shows a bottom sheet for one download-history entry, with its icon, name, size and time, a
 * re-download action and a close action. Each instance is tied by its constructor to one of two
 * listener types. Both are wrapped in one DownCallback, which passes the entry on only when it is
 * the bean type that listener takes. Either BottomDialog overload pulls out the fields and calls
 * show. show closes any earlier sheet from this instance, builds a new Dialog, and wires the
 * buttons so they close the sheet before calling back.
 */
package com.ixvador.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvador.R;
import com.ixvador.network.bean.DownloadHistoryBean;
import com.ixvador.privatecloud.data.DownloadHistoryModel;
import com.ixvador.utils.ActivityUtils;
import com.ixvador.utils.FileIconUtils;

/**
 * Bottom sheet for one entry of the private-cloud download history: the file's icon, name, size
 * and download time, a "download again" button that hands the entry back to the screen, and a
 * close button.
 */
public class showPrivateHistoryBottomDialog {

    /**
     * Taking the entry as Object lets the one show method serve both bean types and both listener
     * types.
     */
    private interface DownCallback {
        void down(Object item);
    }

    private final DownCallback callback;
    private Dialog dialog;

    public showPrivateHistoryBottomDialog(final com.ixvador.interfaces.OnFileDownCompleted listener) {
        callback = new DownCallback() {
            @Override
            public void down(Object item) {
                // An entry of the other bean type, or a null listener, is ignored without error.
                // For example, an instance built with the privatecloud listener drops a
                // DownloadHistoryBean.ListBean.
                if (listener != null && item instanceof DownloadHistoryBean.ListBean) {
                    listener.downSuccess((DownloadHistoryBean.ListBean) item);
                }
            }
        };
    }

    public showPrivateHistoryBottomDialog(final com.ixvador.privatecloud.interfaces.OnFileDownCompleted listener) {
        callback = new DownCallback() {
            @Override
            public void down(Object item) {
                if (listener != null && item instanceof DownloadHistoryModel.ListBean) {
                    listener.downSuccess((DownloadHistoryModel.ListBean) item);
                }
            }
        };
    }

    public void BottomDialog(Context context, DownloadHistoryBean.ListBean item, String tag, int position) {
        // A null entry shows nothing.
        if (item != null) {
            show(context, item, item.getName(), item.getExt(), item.getSize(), item.getCreate_time());
        }
    }

    public void BottomDialog(Context context, DownloadHistoryModel.ListBean item, String tag, int position) {
        if (item != null) {
            show(context, item, item.getName(), item.getExt(), item.getSize(), item.getCreate_time());
        }
    }

    private void show(Context context, final Object item, String name, String ext, String size, String time) {
        // This keeps at most one sheet from this instance open: the previous Dialog is closed
        // before its reference is replaced.
        dismiss();
        dialog = new Dialog(context, R.style.DialogTheme1);
        View view = View.inflate(context, R.layout.dialog_history_operete, null);
        dialog.setContentView(view);
        // Tapping outside the sheet closes it.
        dialog.setCanceledOnTouchOutside(true);

        ImageView icon = view.findViewById(R.id.iv_file_icon);
        TextView tvName = view.findViewById(R.id.tv_file_name);
        TextView tvInfo = view.findViewById(R.id.tv_file_info);
        TextView tvDown = view.findViewById(R.id.tv_file_down);
        TextView tvClose = view.findViewById(R.id.tv_file_delete);
        View llDown = view.findViewById(R.id.ll_file_down);

        // The extension is lower-cased so "PDF" and "pdf" get the same icon. A null or empty
        // extension is looked up as "".
        icon.setImageResource(FileIconUtils.GetHeaderImgById(TextUtils.isEmpty(ext) ? "" : ext.toLowerCase()));
        tvName.setText(name);
        StringBuilder info = new StringBuilder();
        // This builds the info line as the converted size, two spaces, then the time. The gap is
        // added only when both parts are present, and if both are empty the line stays blank.
        if (!TextUtils.isEmpty(size)) {
            info.append(ActivityUtils.byteToMB(size));
        }
        if (!TextUtils.isEmpty(time)) {
            if (info.length() > 0) {
                info.append("  ");
            }
            info.append(time);
        }
        tvInfo.setText(info);
        // These default captions apply only when the layout left the views empty, so text set in
        // the layout wins.
        if (TextUtils.isEmpty(tvDown.getText())) {
            tvDown.setText("重新下载");
        }
        if (TextUtils.isEmpty(tvClose.getText())) {
            tvClose.setText("取消");
        }
        // One listener serves both the row and its text, so either tap re-downloads. The sheet
        // closes before the callback hands the entry back.
        View.OnClickListener down = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                callback.down(item);
            }
        };
        llDown.setOnClickListener(down);
        tvDown.setOnClickListener(down);
        // The view with id tv_file_delete only closes the sheet here.
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        Window window = dialog.getWindow();
        if (window != null) {
            // The transparent background lets the layout's own shape show. Bottom gravity with
            // full width and wrapped height makes the dialog sit as a sheet along the bottom edge.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.main_menu_animStyle);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    public boolean isShowing() {
        // This is true only while the sheet most recently built by show is on screen.
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        // The guard makes repeated calls, or calls made before any show, into no-ops.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
