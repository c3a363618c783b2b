/*
 * Inflates the bottom sheet dialog layout, whose root is a RelativeLayout, and exposes a list,
 * input and confirm text views, a check box, a line image, a comment layout and a count label.
 * inflate builds the tree and passes it to bind. bind looks up each of the seven children in
 * declaration order and throws at the first one that is missing. A returned binding holds non-null
 * references that stay valid as long as the view tree lives.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class DialogBottomsheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView dialogBottomsheetRvLists;

  @NonNull
  public final TextView etInputMessage;

  /**
   * ivConfirm is typed as a TextView, so it offers text methods directly, and the lookup for its
   * ID must find a TextView or a subclass.
   */
  @NonNull
  public final TextView ivConfirm;

  /**
   * The check box's checked state is read and changed through this field. Binding does not set or
   * reset it.
   */
  @NonNull
  public final CheckBox ivDanMu;

  @NonNull
  public final ImageView ivLine;

  /**
   * rlComment is typed as a LinearLayout, and the cast from findViewById fails if the view with
   * this ID has another type.
   */
  @NonNull
  public final LinearLayout rlComment;

  @NonNull
  public final TextView tvCommentCount;

  private DialogBottomsheetBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView dialogBottomsheetRvLists, @NonNull TextView etInputMessage,
      @NonNull TextView ivConfirm, @NonNull CheckBox ivDanMu, @NonNull ImageView ivLine,
      @NonNull LinearLayout rlComment, @NonNull TextView tvCommentCount) {
    this.rootView = rootView;
    this.dialogBottomsheetRvLists = dialogBottomsheetRvLists;
    this.etInputMessage = etInputMessage;
    this.ivConfirm = ivConfirm;
    this.ivDanMu = ivDanMu;
    this.ivLine = ivLine;
    this.rlComment = rlComment;
    this.tvCommentCount = tvCommentCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are left for whatever container later receives it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params during inflation. When attachToParent is true, the
    // explicit addView below requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomsheetBinding bind(@NonNull View rootView) {
    // On a break, id holds the ID whose lookup just returned null, which lets the error name the
    // first missing child.
    int id;
    missingId: {
      // If both the list and tvCommentCount are absent, only dialog_bottomsheet_rv_lists is
      // reported, because the list is checked first.
      id = R.id.dialog_bottomsheet_rv_lists;
      RecyclerView dialogBottomsheetRvLists = rootView.findViewById(id);
      if (dialogBottomsheetRvLists == null) {
        break missingId;
      }

      id = R.id.et_input_message;
      TextView etInputMessage = rootView.findViewById(id);
      if (etInputMessage == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      TextView ivConfirm = rootView.findViewById(id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.iv_danMu;
      CheckBox ivDanMu = rootView.findViewById(id);
      if (ivDanMu == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = rootView.findViewById(id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.rl_comment;
      LinearLayout rlComment = rootView.findViewById(id);
      if (rlComment == null) {
        break missingId;
      }

      id = R.id.tvCommentCount;
      TextView tvCommentCount = rootView.findViewById(id);
      if (tvCommentCount == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all children are found, so a wrong root type
      // surfaces here as a ClassCastException, not as a missing-view error.
      return new DialogBottomsheetBinding((RelativeLayout) rootView, dialogBottomsheetRvLists,
          etInputMessage, ivConfirm, ivDanMu, ivLine, rlComment, tvCommentCount);
    }
    // getResourceName converts the stored ID into its full resource name for the message. The
    // exception is thrown in place of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
