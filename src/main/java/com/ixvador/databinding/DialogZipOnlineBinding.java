/*
 * Binds the dialog_zip_online layout, a LinearLayout root holding an editable field and four text
 * views, to typed fields. Either inflate overload inflates the layout detached, optionally adds it
 * to the parent, and hands it to bind. bind looks up all five children in a fixed order and builds
 * the holder only when every one is present. Otherwise it throws a NullPointerException that names
 * the first missing id.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;
import com.ixvador.widget.ClearEditText;

public final class DialogZipOnlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText editText;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDialogConfirm;

  @NonNull
  public final TextView tvDialogLast;

  @NonNull
  public final TextView tvName;

  private DialogZipOnlineBinding(@NonNull LinearLayout rootView, @NonNull ClearEditText editText,
      @NonNull TextView tvConfirm, @NonNull TextView tvDialogConfirm, @NonNull TextView tvDialogLast,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.editText = editText;
    this.tvConfirm = tvConfirm;
    this.tvDialogConfirm = tvDialogConfirm;
    this.tvDialogLast = tvDialogLast;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZipOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZipOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually after inflation, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_zip_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZipOnlineBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    // Every lookup assigns id first. For example, if tv_dialog_confirm is absent, the break leaves
    // id at that resource and the later lookups are skipped.
    missingId: {
      id = R.id.editText;
      // The cast requires the layout to declare a ClearEditText, or a subclass, for editText.
      ClearEditText editText = (ClearEditText) rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dialog_confirm;
      TextView tvDialogConfirm = (TextView) rootView.findViewById(id);
      if (tvDialogConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dialog_last;
      TextView tvDialogLast = (TextView) rootView.findViewById(id);
      if (tvDialogLast == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups succeed. A different root
      // type still fails with ClassCastException, not with the missing-view message.
      return new DialogZipOnlineBinding((LinearLayout) rootView, editText, tvConfirm,
          tvDialogConfirm, tvDialogLast, tvName);
    }
    // Converts the failing id into its full resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
