/*
 * Binds a RecyclerView and two text views from the dialog_service_type_select layout under a
 * LinearLayout root. The inflate overloads load the layout and then call bind on its root. bind
 * resolves every child by ID before construction, so the public fields are never null once a
 * holder is returned.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;

public final class DialogServiceTypeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcType;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDetermine;

  /**
   * Private, so every instance has passed the checks in bind.
   */
  private DialogServiceTypeSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcType, @NonNull TextView tvCancel, @NonNull TextView tvDetermine) {
    this.rootView = rootView;
    this.rcType = rcType;
    this.tvCancel = tvCancel;
    this.tvDetermine = tvDetermine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogServiceTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogServiceTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached during inflation so the return value is the new root that bind expects.
    View root = inflater.inflate(R.layout.dialog_service_type_select, parent, false);
    // A true flag with a null parent fails at the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogServiceTypeSelectBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, and it is read only when the labeled block is exited
    // early.
    int id;
    missingId: {
      id = R.id.rc_type;
      RecyclerView rcType = ViewBindings.findChildViewById(rootView, id);
      if (rcType == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_determine;
      TextView tvDetermine = ViewBindings.findChildViewById(rootView, id);
      if (tvDetermine == null) {
        break missingId;
      }

      // Reached only when rc_type, tv_cancel and tv_determine were all found. A root that is not a
      // LinearLayout makes this cast throw.
      return new DialogServiceTypeSelectBinding((LinearLayout) rootView, rcType, tvCancel,
          tvDetermine);
    }
    // Only the first absent ID in lookup order is named. If rc_type is missing, the message names
    // it even if the two text views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
