/*
 * Holds typed references to the include_jmy_header_toolbar_choose layout: a status bar view, left
 * and right texts, a centred title text and the root LinearLayout, which is exposed as
 * toolbarChooseView. inflate builds the tree and hands the root to bind, which checks each
 * required child by id and throws on the first one that is absent.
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

public final class IncludeJmyHeaderToolbarChooseBinding implements ViewBinding {
  /**
   * The same object as toolbarChooseView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final LinearLayout toolbarChooseView;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitleCenter;

  private IncludeJmyHeaderToolbarChooseBinding(@NonNull LinearLayout rootView,
      @NonNull View statusBarView, @NonNull LinearLayout toolbarChooseView,
      @NonNull TextView tvLeft, @NonNull TextView tvRight, @NonNull TextView tvTitleCenter) {
    this.rootView = rootView;
    this.statusBarView = statusBarView;
    this.toolbarChooseView = toolbarChooseView;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitleCenter = tvTitleCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeJmyHeaderToolbarChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeJmyHeaderToolbarChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent supply the root's layout params while the
    // call still returns the root. addView below then attaches it, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.include_jmy_header_toolbar_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeJmyHeaderToolbarChooseBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the exception below.
    int id;
    // Lookups run in field order, so with tvLeft and tvTitleCenter both absent only tvLeft is
    // reported.
    missingId: {
      id = R.id.status_bar_view;
      View statusBarView = rootView.findViewById(id);
      if (statusBarView == null) {
        break missingId;
      }

      // The root itself serves as this view, and the cast fails with ClassCastException if the
      // root is of another type.
      LinearLayout toolbarChooseView = (LinearLayout) rootView;

      id = R.id.tvLeft;
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvTitleCenter;
      TextView tvTitleCenter = rootView.findViewById(id);
      if (tvTitleCenter == null) {
        break missingId;
      }

      return new IncludeJmyHeaderToolbarChooseBinding((LinearLayout) rootView, statusBarView,
          toolbarChooseView, tvLeft, tvRight, tvTitleCenter);
    }
    // getResourceName turns the stored int id into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
