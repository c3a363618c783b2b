/*
 * Holds typed references to the dialog_ios layout. That layout has a title, a message text, an
 * editable message, negative and positive buttons, a divider-like view and a LinearLayout root.
 * inflate loads the layout and passes it to bind. bind resolves the six child ids in a fixed
 * order, reuses the root as llDialogBg, and throws naming the first id not found. Callers use the
 * public fields once binding returns.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class DialogIosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNeg;

  @NonNull
  public final Button btnPos;

  @NonNull
  public final EditText editMsg;

  /**
   * This is typed as plain View, so any view class carrying the img_line id satisfies the lookup.
   */
  @NonNull
  public final View imgLine;

  /**
   * This is the root itself, as assigned in bind, so it refers to the same object as getRoot.
   */
  @NonNull
  public final LinearLayout llDialogBg;

  @NonNull
  public final TextView txtMsg;

  @NonNull
  public final TextView txtTitle;

  private DialogIosBinding(@NonNull LinearLayout rootView, @NonNull Button btnNeg,
      @NonNull Button btnPos, @NonNull EditText editMsg, @NonNull View imgLine,
      @NonNull LinearLayout llDialogBg, @NonNull TextView txtMsg, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnNeg = btnNeg;
    this.btnPos = btnPos;
    this.editMsg = editMsg;
    this.imgLine = imgLine;
    this.llDialogBg = llDialogBg;
    this.txtMsg = txtMsg;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and parent only provides layout parameters. The manual addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_ios, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIosBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // The order is btn_neg, btn_pos, edit_msg, img_line, txt_msg, txt_title. If both edit_msg and
    // txt_title are missing, the exception names edit_msg, because the block exits at the first
    // null.
    missingId: {
      id = R.id.btn_neg;
      Button btnNeg = rootView.findViewById(id);
      if (btnNeg == null) {
        break missingId;
      }

      id = R.id.btn_pos;
      Button btnPos = rootView.findViewById(id);
      if (btnPos == null) {
        break missingId;
      }

      id = R.id.edit_msg;
      EditText editMsg = rootView.findViewById(id);
      if (editMsg == null) {
        break missingId;
      }

      id = R.id.img_line;
      View imgLine = rootView.findViewById(id);
      if (imgLine == null) {
        break missingId;
      }

      // The cast happens midway, so a wrong root type throws ClassCastException only if btn_neg
      // through img_line were all found.
      LinearLayout llDialogBg = (LinearLayout) rootView;

      id = R.id.txt_msg;
      TextView txtMsg = rootView.findViewById(id);
      if (txtMsg == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reaching this point means all six lookups returned non-null views.
      return new DialogIosBinding((LinearLayout) rootView, btnNeg, btnPos, editMsg, imgLine,
          llDialogBg, txtMsg, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
