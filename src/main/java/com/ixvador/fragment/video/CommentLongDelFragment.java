/*
 * Long-press sheet built in onCreateView from its arguments, with copy, delete and cancel actions,
 * then sized in onStart to full width at the bottom of the screen. Delete does no work itself; it
 * passes the tag and position to the host activity and then closes.
 */
package com.ixvador.fragment.video;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ixvador.R;
import com.ixvador.module_subscribe.bean.SecondLevelBean;
import com.ixvador.network.model.video.CommentListModel;
import com.ixvador.utils.alert.TToast;

/**
 * 长按视频评论的操作：复制评论内容；本人的评论（isself 为 "1"）可删除。
 * 参数：flag（0 一级评论、1 回复）、tag（true 为一级评论）、isself、position（列表位置）、data（评论）。
 * 删除交给宿主 Activity 实现的 CommentLongDelFragment_Listener。
 */
public class CommentLongDelFragment extends DialogFragment {

    /**
     * The host activity implements this; it receives the level flag and the list position of the
     * comment to delete.
     */
    public interface CommentLongDelFragment_Listener {
        void getDataFrom_DialogFragment(boolean tag, int position);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_comment_long_del, container, false);
        // Missing arguments become an empty bundle, so tag is false, position is -1 and isself is
        // null, which hides delete.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        final boolean tag = args.getBoolean("tag");
        // -1 means no position was given; delete then only closes the sheet.
        final int position = args.getInt("position", -1);
        final Object data = args.getSerializable("data");

        TextView tvDelete = view.findViewById(R.id.tv_delete);
        tvDelete.setVisibility("1".equals(args.getString("isself")) ? View.VISIBLE : View.GONE);
        tvDelete.setOnClickListener(v -> {
            // If the host activity does not implement the listener, or the position is missing,
            // the tap is ignored apart from the dismiss.
            if (getActivity() instanceof CommentLongDelFragment_Listener && position >= 0) {
                ((CommentLongDelFragment_Listener) getActivity()).getDataFrom_DialogFragment(tag, position);
            }
            dismiss();
        });
        view.findViewById(R.id.tv_copy).setOnClickListener(v -> {
            // Only the two known comment models supply text; any other or missing data gives null,
            // so nothing is copied.
            String text = data instanceof CommentListModel ? ((CommentListModel) data).getComment()
                    : data instanceof SecondLevelBean ? ((SecondLevelBean) data).getComment() : null;
            ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // The "copied" toast only shows when text was actually written to the clipboard; the
            // sheet closes either way.
            if (clipboard != null && text != null) {
                clipboard.setPrimaryClip(ClipData.newPlainText("comment", text));
                TToast.show("已复制");
            }
            dismiss();
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        return view;
    }

    /**
     * Sizes the window each time the fragment starts, once the dialog window exists, so it fills
     * the width at the bottom.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() != null ? getDialog().getWindow() : null;
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }
}
