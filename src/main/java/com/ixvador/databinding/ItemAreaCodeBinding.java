/*
 * Binds the two text views of the item_area_code layout, tvArea and tvCode, under a LinearLayout
 * root. inflate creates the tree and bind resolves both ids, returning the binding or throwing
 * with the name of the first id it could not find.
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

public final class ItemAreaCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCode;

  private ItemAreaCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvArea,
      @NonNull TextView tvCode) {
    this.rootView = rootView;
    this.tvArea = tvArea;
    this.tvCode = tvCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAreaCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAreaCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, and a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_area_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAreaCodeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the exception below.
    int id;
    // tvArea is checked before tvCode, so if both are missing the message names tvArea.
    missingId: {
      id = R.id.tvArea;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      // Unlike the children, the root is only cast and not checked, so a root that is not a
      // LinearLayout throws ClassCastException.
      return new ItemAreaCodeBinding((LinearLayout) rootView, tvArea, tvCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
