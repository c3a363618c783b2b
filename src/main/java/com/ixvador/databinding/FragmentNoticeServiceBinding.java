/*
 * Binds the two required children of the fragment_notice_service layout, a RecyclerView and a
 * TextView, under a LinearLayout root. inflate always inflates the layout unattached, optionally
 * adds the root to parent, then calls bind. bind looks each id up in order, throws naming the
 * first one missing, and otherwise builds the binding from both views.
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

public final class FragmentNoticeServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcAgree;

  @NonNull
  public final TextView tv;

  private FragmentNoticeServiceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcAgree, @NonNull TextView tv) {
    this.rootView = rootView;
    this.rcAgree = rcAgree;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoticeServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoticeServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root, which bind needs; passing
    // attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_notice_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoticeServiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rcAgree;
      RecyclerView rcAgree = ViewBindings.findChildViewById(rootView, id);
      if (rcAgree == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new FragmentNoticeServiceBinding((LinearLayout) rootView, rcAgree, tv);
    }
    // Example: if rcAgree is absent, id still holds R.id.rcAgree, tv is never looked up, and the
    // message names rcAgree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
