/*
 * Binds the dialog_recycle_operete layout to typed fields for an icon and four text views under a
 * LinearLayout root. inflate builds the tree using the parent's layout parameters and passes it to
 * bind, which resolves the five children by id in a fixed order. The binding is constructed only
 * once every lookup returns a view. The first null aborts with an exception naming that id, so
 * every public field is non-null on a returned instance.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class DialogRecycleOpereteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRecycleIcon;

  @NonNull
  public final TextView tvRecycleDelete;

  @NonNull
  public final TextView tvRecycleInfo;

  @NonNull
  public final TextView tvRecycleName;

  @NonNull
  public final TextView tvRecycleRestore;

  private DialogRecycleOpereteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRecycleIcon, @NonNull TextView tvRecycleDelete,
      @NonNull TextView tvRecycleInfo, @NonNull TextView tvRecycleName,
      @NonNull TextView tvRecycleRestore) {
    this.rootView = rootView;
    this.ivRecycleIcon = ivRecycleIcon;
    this.tvRecycleDelete = tvRecycleDelete;
    this.tvRecycleInfo = tvRecycleInfo;
    this.tvRecycleName = tvRecycleName;
    this.tvRecycleRestore = tvRecycleRestore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecycleOpereteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecycleOpereteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root takes the parent's layout parameters but is not added.
    // With attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_recycle_operete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecycleOpereteBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report its resource name.
    int id;
    // Order matters only for error reporting. With both tv_recycle_info and tv_recycle_restore
    // absent, the checks stop at tv_recycle_info, and that is the name thrown.
    missingId: {
      id = R.id.iv_recycle_icon;
      ImageView ivRecycleIcon = rootView.findViewById(id);
      if (ivRecycleIcon == null) {
        break missingId;
      }

      id = R.id.tv_recycle_delete;
      TextView tvRecycleDelete = rootView.findViewById(id);
      if (tvRecycleDelete == null) {
        break missingId;
      }

      id = R.id.tv_recycle_info;
      TextView tvRecycleInfo = rootView.findViewById(id);
      if (tvRecycleInfo == null) {
        break missingId;
      }

      id = R.id.tv_recycle_name;
      TextView tvRecycleName = rootView.findViewById(id);
      if (tvRecycleName == null) {
        break missingId;
      }

      id = R.id.tv_recycle_restore;
      TextView tvRecycleRestore = rootView.findViewById(id);
      if (tvRecycleRestore == null) {
        break missingId;
      }

      // The root cast to LinearLayout comes last, so a root of another type fails with
      // ClassCastException only after all five children are found.
      return new DialogRecycleOpereteBinding((LinearLayout) rootView, ivRecycleIcon,
          tvRecycleDelete, tvRecycleInfo, tvRecycleName, tvRecycleRestore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
