/*
 * Turns the vip_pic_activity layout into a typed holder whose root is a LinearLayout containing an
 * image, a text view and an included title section. Both inflate overloads inflate the layout and
 * hand its root to bind. bind looks up each required child in a fixed order and calls the private
 * constructor only when all of them are present. A missing child ends binding with a
 * NullPointerException that names its resource id.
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
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.ixvador.databinding.IncludeTitleBinding;

public final class VipPicActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Holds a nested binding built from the included view rather than the raw view, so callers reach
   * the title's children through it.
   */
  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final TextView tvPrivilegeCompare;

  private VipPicActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull IncludeTitleBinding includeTitle, @NonNull TextView tvPrivilegeCompare) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.includeTitle = includeTitle;
    this.tvPrivilegeCompare = tvPrivilegeCompare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipPicActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipPicActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root's layout params are still resolved against parent
    // when one is given; the next step does the attaching, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.vip_pic_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipPicActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error path, with id still
    // holding the lookup that failed. For example, if include_title is absent, the message names
    // that id and tv_privilege_compare is never searched.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.include_title;
      View include_title;
      include_title = ViewBindings.findChildViewById(rootView, R.id.include_title);
      if (include_title == null) {
        break missingId;
      }
      IncludeTitleBinding binding_include_title = IncludeTitleBinding.bind(include_title);

      id = R.id.tv_privilege_compare;
      TextView tvPrivilegeCompare = ViewBindings.findChildViewById(rootView, R.id.tv_privilege_compare);
      if (tvPrivilegeCompare == null) {
        break missingId;
      }

      return new VipPicActivityBinding((LinearLayout) rootView, imageView, binding_include_title,
          tvPrivilegeCompare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
