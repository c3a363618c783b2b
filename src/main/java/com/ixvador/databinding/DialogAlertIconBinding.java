/*
 * Inflates the icon alert dialog layout and exposes its two buttons, a divider view, an icon, the
 * background root and two text views. inflate creates the tree, and bind collects the children by
 * ID in a fixed order. The root is taken as llDialogBg without a lookup. If any looked-up child is
 * absent, bind throws with its resource name, so a returned binding has every field set.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class DialogAlertIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNeg;

  @NonNull
  public final Button btnPos;

  @NonNull
  public final View imgLine;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llDialogBg;

  @NonNull
  public final TextView txtMsg;

  @NonNull
  public final TextView txtTitle;

  private DialogAlertIconBinding(@NonNull LinearLayout rootView, @NonNull Button btnNeg,
      @NonNull Button btnPos, @NonNull View imgLine, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llDialogBg, @NonNull TextView txtMsg, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnNeg = btnNeg;
    this.btnPos = btnPos;
    this.imgLine = imgLine;
    this.ivIcon = ivIcon;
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
  public static DialogAlertIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach. The caller must add getRoot() to a
    // window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation here never attaches, so the parent is used only for layout params. The branch
    // below performs the attach and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_alert_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertIconBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.img_line;
      // imgLine is held as a plain View, so only View methods are available on it without a cast.
      View imgLine = rootView.findViewById(id);
      if (imgLine == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // This field needs no lookup because it is the root view. The cast throws ClassCastException
      // if the root is not a LinearLayout.
      LinearLayout llDialogBg = (LinearLayout) rootView;

      // The remaining checks resume after the root assignment. A failure here reports txt_msg, or
      // txt_title below, through the id set just before.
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

      // llDialogBg and the private root field are the same view, so background changes made
      // through llDialogBg apply to getRoot().
      return new DialogAlertIconBinding((LinearLayout) rootView, btnNeg, btnPos, imgLine, ivIcon,
          llDialogBg, txtMsg, txtTitle);
    }
    // A break from any of the six lookups lands here with id holding that lookup's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
