/*
 * Shows a single-choice list dialog, built at once in the constructor from the titles of the given
 * beans. A tap closes the dialog and reports the tapped index. Because the titles are copied in
 * order, that index also points at the same bean in types. builder() only returns this, so the
 * usual builder-then-show chain still works.
 */
package com.ixvador.widget.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.ixvador.FM_Module.dialog.TypeSelectDialog;
import com.ixvador.network.bean.video.VideoTypeBean;

import java.util.List;

/**
 * Description :选择视频分类（发布时 type "0"）或举报原因（type "1"）：单选，选中的位置交给 listener。
 */
public class VideoTypeSelectDialog {
    private final AlertDialog dialog;

    public VideoTypeSelectDialog(Context context, TypeSelectDialog.TypeSelectFragment_Listener listener, int position,
                                 String type, List<VideoTypeBean> types) {
        // For example, three beans give a three-row list, and tapping the second row reports 1.
        String[] titles = new String[types.size()];
        for (int i = 0; i < titles.length; i++) titles[i] = types.get(i).getTitle();
        dialog = new AlertDialog.Builder(context)
                .setTitle("1".equals(type) ? "举报原因" : "视频分类")
                .setSingleChoiceItems(titles, position, (d, which) -> {
                    d.dismiss();
                    listener.getDataFrom_DialogFragment(which);
                })
                .create();
    }

    public VideoTypeSelectDialog builder() {
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
