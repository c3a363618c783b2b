/*
 * Wraps the item_home_footer layout, whose LinearLayout root holds one required TextView,
 * tvDynamicSettings. inflate builds the layout and calls bind, which finds that TextView by ID, or
 * throws a NullPointerException naming the ID when it is absent.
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
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;

public final class ItemHomeFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDynamicSettings;

  private ItemHomeFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDynamicSettings) {
    this.rootView = rootView;
    this.tvDynamicSettings = tvDynamicSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added with addView only when attachToParent is true, so
    // bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.item_home_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_dynamic_settings;
      TextView tvDynamicSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicSettings == null) {
        break missingId;
      }

      // bind expects a LinearLayout root; any other root type fails this cast.
      return new ItemHomeFooterBinding((LinearLayout) rootView, tvDynamicSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
