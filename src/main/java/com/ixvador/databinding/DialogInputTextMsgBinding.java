/*
 * Holds typed references to the views of the text-message input dialog, whose root is a
 * LinearLayout. Both inflate overloads load the layout and pass its root to bind. bind finds the
 * message field, the confirm text and the check box by id, reuses the root as rlInputdlgView, and
 * throws if any lookup comes back null. Callers reach the views through the public fields and
 * getRoot.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class DialogInputTextMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInputMessage;

  @NonNull
  public final TextView ivConfirm;

  @NonNull
  public final CheckBox ivDanMu;

  /**
   * bind takes this from the root itself rather than from a lookup, so it is the same LinearLayout
   * that getRoot returns.
   */
  @NonNull
  public final LinearLayout rlInputdlgView;

  private DialogInputTextMsgBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etInputMessage, @NonNull TextView ivConfirm, @NonNull CheckBox ivDanMu,
      @NonNull LinearLayout rlInputdlgView) {
    this.rootView = rootView;
    this.etInputMessage = etInputMessage;
    this.ivConfirm = ivConfirm;
    this.ivDanMu = ivDanMu;
    this.rlInputdlgView = rlInputdlgView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputTextMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputTextMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters.
    // Attaching is done by hand below, and that step needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_input_text_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputTextMsgBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // The lookups run in a fixed order and the first null stops the block. For example, if
    // iv_confirm is absent, id is still R.id.iv_confirm when the exception below is built.
    missingId: {
      id = R.id.et_input_message;
      EditText etInputMessage = rootView.findViewById(id);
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

      // If the bound root is not a LinearLayout, this cast throws ClassCastException, but only
      // after all three lookups have succeeded.
      LinearLayout rlInputdlgView = (LinearLayout) rootView;

      return new DialogInputTextMsgBinding((LinearLayout) rootView, etInputMessage, ivConfirm,
          ivDanMu, rlInputdlgView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
