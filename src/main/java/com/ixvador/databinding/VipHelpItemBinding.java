/*
 * Binds the vip_help_item layout, a LinearLayout root with one required TextView, tv_help; inflate
 * creates the tree and passes its root to bind, which returns the binding or throws
 * NullPointerException naming tv_help if that view is absent.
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

public final class VipHelpItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHelp;

  private VipHelpItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHelp) {
    this.rootView = rootView;
    this.tvHelp = tvHelp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipHelpItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipHelpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the item root instead of parent, which bind
    // requires; parent then only provides layout params, and attaching below needs parent
    // non-null.
    View root = inflater.inflate(R.layout.vip_help_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipHelpItemBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means the view with the current id was not found.
    int id;
    missingId: {
      id = R.id.tv_help;
      TextView tvHelp = (TextView) rootView.findViewById(id);
      if (tvHelp == null) {
        break missingId;
      }

      // Casting fails with ClassCastException when the root is not a LinearLayout.
      return new VipHelpItemBinding((LinearLayout) rootView, tvHelp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
