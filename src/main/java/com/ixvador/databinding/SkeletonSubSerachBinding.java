/*
 * Binds the skeleton_sub_serach layout: a LinearLayout root, a ViewFlipper found by
 * flipper_notice, and a LinearLayout found by ll_search. Every inflate call reaches bind, which
 * looks up flipper_notice first and then ll_search. If either is absent, bind throws with that
 * id's resource name.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class SkeletonSubSerachBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewFlipper flipperNotice;

  @NonNull
  public final LinearLayout llSearch;

  private SkeletonSubSerachBinding(@NonNull LinearLayout rootView,
      @NonNull ViewFlipper flipperNotice, @NonNull LinearLayout llSearch) {
    this.rootView = rootView;
    this.flipperNotice = flipperNotice;
    this.llSearch = llSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonSubSerachBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller adds the returned root to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonSubSerachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides LayoutParams here, since attach is false. addView runs when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.skeleton_sub_serach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonSubSerachBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    // A failed lookup breaks out of this block, leaving id at the view that was not found.
    missingId: {
      id = R.id.flipper_notice;
      ViewFlipper flipperNotice = rootView.findViewById(id);
      if (flipperNotice == null) {
        break missingId;
      }

      // This lookup runs only after flipper_notice was found, so it is never reached when both
      // views are missing.
      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      return new SkeletonSubSerachBinding((LinearLayout) rootView, flipperNotice, llSearch);
    }
    // Only the first missing id is reported. With both views absent, the message names
    // flipper_notice, because the ll_search lookup never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
