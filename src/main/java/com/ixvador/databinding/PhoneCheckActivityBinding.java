/*
 * Binds the views of the phone_check_activity layout to typed fields so that callers need no ID
 * lookups of their own. Both inflate overloads inflate the layout and pass its root to bind. bind
 * finds each required child by ID, wraps the included title view in its own binding, and builds
 * the instance through the private constructor. Every field is final and set once, so one binding
 * stays tied to one inflated view tree.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixvador.R;
import com.ixvador.databinding.IncludeTitleBinding;

public final class PhoneCheckActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView imgLoad;

  /**
   * Holds a nested binding for the included title layout rather than a raw view, so the title's
   * children are reached through this object.
   */
  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvPhone;

  private PhoneCheckActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView imgLoad, @NonNull IncludeTitleBinding includeTitle,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView tvCheck,
      @NonNull TextView tvContentTitle, @NonNull TextView tvLabel, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.imgLoad = imgLoad;
    this.includeTitle = includeTitle;
    this.relativeLayout = relativeLayout;
    this.tvCheck = tvCheck;
    this.tvContentTitle = tvContentTitle;
    this.tvLabel = tvLabel;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneCheckActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached
    // anywhere; the caller must place it, for example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneCheckActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so a given
    // parent only supplies layout params for the root; any attaching is done by hand on the next
    // lines.
    View root = inflater.inflate(R.layout.phone_check_activity, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneCheckActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still names the view that failed.
      id = R.id.img_load;
      LottieAnimationView imgLoad = ViewBindings.findChildViewById(rootView, id);
      if (imgLoad == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The found include root is wrapped at once, before the later lookups run.
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here, and only after every lookup has succeeded.
      return new PhoneCheckActivityBinding((LinearLayout) rootView, imgLoad, binding_includeTitle,
          relativeLayout, tvCheck, tvContentTitle, tvLabel, tvPhone);
    }
    // getResourceName turns the numeric ID into its full resource name, so a missing tv_phone
    // gives a name ending in id/tv_phone.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a missing view is reported when the binding is created, instead of the
    // binding being returned with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
