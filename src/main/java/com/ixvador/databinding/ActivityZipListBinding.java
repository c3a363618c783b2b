/*
 * Binds the activity_zip_list layout, whose root is a RelativeLayout, and exposes ten child views.
 * These include plain widgets such as a RecyclerView, a SmartRefreshLayout and a status bar view,
 * plus four included layouts, each wrapped in its own binding class. The inflate overloads build
 * the tree and pass its root to bind. bind resolves the ten IDs in a fixed order, building each
 * nested binding as soon as its include is found, and hands everything to the private constructor.
 * A missing ID stops the lookups and is reported by resource name in a NullPointerException.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A view binding for the layout resource <code>activity_zip_list.xml</code>.
 *
 * <p>The instance can be obtained with the following:
 * <pre><code class="language-java">
 * ActivityZipListBinding binding = ActivityZipListBinding.inflate(layoutInflater);
 * </code></pre>
 *
 * <p>or one of the other ViewBinding inflate() methods:
 * <ul>
 * <li>{@link #inflate(LayoutInflater, ViewGroup, boolean)}</li>
 * <li>{@link #bind(View)}</li>
 * </ul>
 */
public final class ActivityZipListBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that class; a layout with another root
   * type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout framelayout;

  /**
   * This field, includeTitle, includeTitleChoose and llBottom hold nested bindings instead of
   * views; each wraps the root of an included layout, whose children are reached through it.
   */
  @NonNull
  public final IncludeEmptyBinding includeEmpty;

  @NonNull
  public final IncludeJmyHeaderToolbarBinding includeTitle;

  @NonNull
  public final IncludeJmyHeaderToolbarChooseBinding includeTitleChoose;

  @NonNull
  public final ImageView ivUpload;

  @NonNull
  public final LlPrivateBottomCheckAllBinding llBottom;

  @NonNull
  public final LinearLayout operationView;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Typed as SmartRefreshLayout, so the view with ID refresh_view must be of that class or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final View statusBarView;

  /**
   * Private, so instances come only from bind, after all ten lookups and the four nested binds
   * have succeeded.
   */
  private ActivityZipListBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout framelayout, @NonNull IncludeEmptyBinding includeEmpty,
      @NonNull IncludeJmyHeaderToolbarBinding includeTitle,
      @NonNull IncludeJmyHeaderToolbarChooseBinding includeTitleChoose,
      @NonNull ImageView ivUpload, @NonNull LlPrivateBottomCheckAllBinding llBottom,
      @NonNull LinearLayout operationView, @NonNull RecyclerView recyclerview,
      @NonNull SmartRefreshLayout refreshView, @NonNull View statusBarView) {
    this.rootView = rootView;
    this.framelayout = framelayout;
    this.includeEmpty = includeEmpty;
    this.includeTitle = includeTitle;
    this.includeTitleChoose = includeTitleChoose;
    this.ivUpload = ivUpload;
    this.llBottom = llBottom;
    this.operationView = operationView;
    this.recyclerview = recyclerview;
    this.refreshView = refreshView;
    this.statusBarView = statusBarView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZipListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only contributes layout parameters; attachment happens through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_zip_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZipListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // For example, if framelayout and include_empty resolve but include_title does not, id holds
    // R.id.include_title at the break, the IncludeEmptyBinding already built is dropped, and the
    // remaining seven IDs are never searched for.
    missingId: {
      id = R.id.framelayout;
      FrameLayout framelayout = rootView.findViewById(id);
      if (framelayout == null) {
        break missingId;
      }

      id = R.id.include_empty;
      View includeEmpty = rootView.findViewById(id);
      if (includeEmpty == null) {
        break missingId;
      }
      // Built immediately after its include is found, so the constructor later receives this
      // binding rather than the raw include view.
      IncludeEmptyBinding binding_includeEmpty = IncludeEmptyBinding.bind(includeEmpty);

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeJmyHeaderToolbarBinding binding_includeTitle = IncludeJmyHeaderToolbarBinding.bind(includeTitle);

      id = R.id.include_title_choose;
      View includeTitleChoose = rootView.findViewById(id);
      if (includeTitleChoose == null) {
        break missingId;
      }
      // A second header include with its own ID and binding class, kept separate from
      // includeTitle.
      IncludeJmyHeaderToolbarChooseBinding binding_includeTitleChoose = IncludeJmyHeaderToolbarChooseBinding.bind(includeTitleChoose);

      id = R.id.iv_upload;
      ImageView ivUpload = rootView.findViewById(id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      View llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }
      // ll_bottom is an include too, so it is wrapped in LlPrivateBottomCheckAllBinding rather
      // than kept as a plain view.
      LlPrivateBottomCheckAllBinding binding_llBottom = LlPrivateBottomCheckAllBinding.bind(llBottom);

      id = R.id.operation_view;
      LinearLayout operationView = rootView.findViewById(id);
      if (operationView == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      SmartRefreshLayout refreshView = rootView.findViewById(id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = rootView.findViewById(id);
      if (statusBarView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed, and the argument order must match the
      // constructor's parameter list.
      return new ActivityZipListBinding((RelativeLayout) rootView, framelayout, binding_includeEmpty,
          binding_includeTitle, binding_includeTitleChoose, ivUpload, binding_llBottom, operationView,
          recyclerview, refreshView, statusBarView);
    }
    // getResourceName converts the int left in id into a readable package:type/entry name for the
    // message; it runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
