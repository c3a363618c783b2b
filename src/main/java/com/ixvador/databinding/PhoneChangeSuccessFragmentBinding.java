/*
 * Binds the phone_change_success_fragment layout: an included title, a success image, a
 * change-bind text, four hint texts, the phone text and a plain divider view. inflate creates the
 * tree detached, optionally adds it to a parent, and passes it to bind. bind checks the nine ids
 * in a fixed order and builds the binding only when all are present. The first absent id stops it
 * with a NullPointerException naming that id.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.ixvador.databinding.IncludeTitleBinding;

public final class PhoneChangeSuccessFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the title include, built by IncludeTitleBinding.bind from the view found
   * under include_title.
   */
  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final TextView tvChangeBind;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvHint2;

  @NonNull
  public final TextView tvHint3;

  @NonNull
  public final TextView tvHint4;

  @NonNull
  public final TextView tvPhone;

  /**
   * Typed as a plain View, so a widget of any class under view_divider satisfies the lookup
   * without a ClassCastException.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Private: only bind creates instances, after confirming all nine views exist.
   */
  private PhoneChangeSuccessFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeTitleBinding includeTitle, @NonNull ImageView ivSuccess,
      @NonNull TextView tvChangeBind, @NonNull TextView tvHint1, @NonNull TextView tvHint2,
      @NonNull TextView tvHint3, @NonNull TextView tvHint4, @NonNull TextView tvPhone,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.ivSuccess = ivSuccess;
    this.tvChangeBind = tvChangeBind;
    this.tvHint1 = tvHint1;
    this.tvHint2 = tvHint2;
    this.tvHint3 = tvHint3;
    this.tvHint4 = tvHint4;
    this.tvPhone = tvPhone;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneChangeSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneChangeSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate; parent supplies layout params only. When attachToParent is true, parent
    // must be non-null for the addView call.
    View root = inflater.inflate(R.layout.phone_change_success_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneChangeSuccessFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The title binding is created before the later lookups, so the include's own children are
      // resolved before the image and hint views are checked.
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.iv_success;
      ImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.tv_change_bind;
      TextView tvChangeBind = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeBind == null) {
        break missingId;
      }

      // The four hints use ids tv_hint_1 through tv_hint_4 and map in order to tvHint1 through
      // tvHint4.
      id = R.id.tv_hint_1;
      TextView tvHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint1 == null) {
        break missingId;
      }

      id = R.id.tv_hint_2;
      TextView tvHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint2 == null) {
        break missingId;
      }

      id = R.id.tv_hint_3;
      TextView tvHint3 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint3 == null) {
        break missingId;
      }

      id = R.id.tv_hint_4;
      TextView tvHint4 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint4 == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException.
      return new PhoneChangeSuccessFragmentBinding((ConstraintLayout) rootView, binding_includeTitle,
          ivSuccess, tvChangeBind, tvHint1, tvHint2, tvHint3, tvHint4, tvPhone, viewDivider);
    }
    // Example: if tv_hint_3 were missing, hints 1 and 2 pass and id holds R.id.tv_hint_3. The
    // message then ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
