/*
 * Binds item_private_alltype, a LinearLayout root holding a RecyclerView and a TextView found by
 * id. Both inflate overloads end in bind, which either returns a binding holding both children or
 * throws a NullPointerException naming the first id it could not find.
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

import com.ixvador.R;

public final class ItemPrivateAlltypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewType;

  @NonNull
  public final TextView tvAlltypeName;

  private ItemPrivateAlltypeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewType, @NonNull TextView tvAlltypeName) {
    this.rootView = rootView;
    this.recyclerViewType = recyclerViewType;
    this.tvAlltypeName = tvAlltypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrivateAlltypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrivateAlltypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the view stays detached, and parent only shapes its layout params;
    // attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_private_alltype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrivateAlltypeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A failed lookup breaks out of this block past the return; if recyclerView_type is found but
    // tv_alltype_name is not, id still equals R.id.tv_alltype_name and the message names that
    // view.
    missingId: {
      id = R.id.recyclerView_type;
      // findViewById checks the root and all its descendants, so the child may sit at any depth.
      RecyclerView recyclerViewType = rootView.findViewById(id);
      if (recyclerViewType == null) {
        break missingId;
      }

      id = R.id.tv_alltype_name;
      TextView tvAlltypeName = rootView.findViewById(id);
      if (tvAlltypeName == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemPrivateAlltypeBinding((LinearLayout) rootView, recyclerViewType,
          tvAlltypeName);
    }
    // getResourceName yields the package:id/entry form, which makes the missing view easy to find
    // in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
