/*
 * Wraps the sub_home_header layout: a LinearLayout root, with a ViewFlipper flipper_notice and a
 * TextView tv_hot_text found under it. inflate builds the tree and passes it to bind, which checks
 * the children in a fixed order and throws naming the first id it cannot find. llSearch is not
 * looked up; it is the root cast to LinearLayout, so it and getRoot refer to the same view.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class SubHomeHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewFlipper flipperNotice;

  /**
   * Same object as rootView, so changes made through either affect one view.
   */
  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final TextView tvHotText;

  private SubHomeHeaderBinding(@NonNull LinearLayout rootView, @NonNull ViewFlipper flipperNotice,
      @NonNull LinearLayout llSearch, @NonNull TextView tvHotText) {
    this.rootView = rootView;
    this.flipperNotice = flipperNotice;
    this.llSearch = llSearch;
    this.tvHotText = tvHotText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so parent only supplies LayoutParams. Attaching happens
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.sub_home_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubHomeHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets each failed lookup jump to the single error path below. At that point
    // id holds the last id tried, which is the missing one.
    missingId: {
      id = R.id.flipper_notice;
      ViewFlipper flipperNotice = rootView.findViewById(id);
      if (flipperNotice == null) {
        break missingId;
      }

      // Taken from the root instead of by findViewById, so it cannot trigger the missing-id error.
      LinearLayout llSearch = (LinearLayout) rootView;

      // Checked after flipper_notice, so if both are missing only flipper_notice is reported.
      id = R.id.tv_hot_text;
      TextView tvHotText = rootView.findViewById(id);
      if (tvHotText == null) {
        break missingId;
      }

      return new SubHomeHeaderBinding((LinearLayout) rootView, flipperNotice, llSearch, tvHotText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
