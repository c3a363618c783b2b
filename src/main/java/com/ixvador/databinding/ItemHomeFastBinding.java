/*
 * Binds the item_home_fast layout: a ConstraintLayout root holding an ImageView, two TextViews and
 * a Space, exposed as final fields. inflate creates the view tree and passes its root to bind,
 * which resolves the four children in a fixed order and either builds the holder or throws a
 * NullPointerException for the first absent ID.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;

public final class ItemHomeFastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMeun;

  @NonNull
  public final TextView ivNum;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvName;

  private ItemHomeFastBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMeun,
      @NonNull TextView ivNum, @NonNull Space space, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivMeun = ivMeun;
    this.ivNum = ivNum;
    this.space = space;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeFastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeFastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_fast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFastBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before the lookup, so a break carries the ID of the view that was not
    // found to the message below.
    missingId: {
      id = R.id.iv_meun;
      ImageView ivMeun = ViewBindings.findChildViewById(rootView, id);
      if (ivMeun == null) {
        break missingId;
      }

      id = R.id.ivNum;
      // findChildViewById is generic, so the found view is taken as a TextView here; a view of
      // another type under this ID would fail with ClassCastException.
      TextView ivNum = ViewBindings.findChildViewById(rootView, id);
      if (ivNum == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemHomeFastBinding((ConstraintLayout) rootView, ivMeun, ivNum, space, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
