/*
 * Holds typed references to the views of the activity_vip_overdue layout: a LinearLayout root, a
 * FrameLayout, a status bar view and two TextViews. Both inflate overloads build the view tree
 * from the layout resource and then call bind. bind finds each required view by ID and passes them
 * all to the private constructor, or throws naming the first view it could not find.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

/**
 * A view binding for the layout resource <code>activity_vip_overdue.xml</code>.
 *
 * <p>The instance can be obtained with the following:
 * <pre><code class="language-java">
 * ActivityVipOverdueBinding binding = ActivityVipOverdueBinding.inflate(layoutInflater);
 * </code></pre>
 *
 * <p>or one of the other ViewBinding inflate() methods:
 * <ul>
 * <li>{@link #inflate(LayoutInflater, ViewGroup, boolean)}</li>
 * <li>{@link #bind(View)}</li>
 * </ul>
 */
public final class ActivityVipOverdueBinding implements ViewBinding {
  /**
   * Returned by getRoot and typed as LinearLayout because bind casts the root view to that class,
   * so a layout whose root is another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvTitleLeft;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityVipOverdueBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout content,
      @NonNull View statusBarView, @NonNull TextView tvClose, @NonNull TextView tvTitleLeft) {
    this.rootView = rootView;
    this.content = content;
    this.statusBarView = statusBarView;
    this.tvClose = tvClose;
    this.tvTitleLeft = tvTitleLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipOverdueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipOverdueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout parameters; addView below does
    // the attaching, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_vip_overdue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipOverdueBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Any break skips the return and lands on the throw with id still set to the lookup that
    // failed; for example, if content is found but status_bar_view is not, the message names
    // status_bar_view and tv_close is never searched for.
    missingId: {
      id = R.id.content;
      FrameLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = rootView.findViewById(id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_title_left;
      TextView tvTitleLeft = rootView.findViewById(id);
      if (tvTitleLeft == null) {
        break missingId;
      }

      return new ActivityVipOverdueBinding((LinearLayout) rootView, content, statusBarView, tvClose,
          tvTitleLeft);
    }
    // getResourceName turns the stored int into a readable package:type/entry name for the
    // message, and it runs only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
