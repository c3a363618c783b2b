/*
 * Binds the activity_recycle layout, whose LinearLayout root holds a list area, a status bar view
 * and four included sections: an empty section, two header toolbar variants and a bottom section.
 * bind resolves ten ids in a fixed order. Four of them are include roots passed to their own
 * binding classes, while status_bar_view is kept as a plain View. inflate only creates the tree
 * and hands its root to bind, and the result holds references to that one tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityRecycleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view must be a FrameLayout, since bind casts it without checking.
   */
  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final IncludeEmptyBinding includeEmpty;

  /**
   * Although named like the includeTitle fields of the other bindings, this field is an
   * IncludeJmyHeaderToolbarBinding, a different type.
   */
  @NonNull
  public final IncludeJmyHeaderToolbarBinding includeTitle;

  /**
   * This is bound alongside includeTitle, so bind requires both toolbar includes to be present in
   * the layout.
   */
  @NonNull
  public final IncludeJmyHeaderToolbarChooseBinding includeTitleChoose;

  /**
   * Although named like a LinearLayout, this is the binding for the included ll_bottom section,
   * obtained from LlPrivateBottomCheckAllBinding.bind.
   */
  @NonNull
  public final LlPrivateBottomCheckAllBinding llBottom;

  @NonNull
  public final LinearLayout operationView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshView;

  /**
   * Held as a plain View because bind does not cast it, so any view class with id status_bar_view
   * is accepted.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvContent;

  private ActivityRecycleBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout framelayout, @NonNull IncludeEmptyBinding includeEmpty,
      @NonNull IncludeJmyHeaderToolbarBinding includeTitle,
      @NonNull IncludeJmyHeaderToolbarChooseBinding includeTitleChoose,
      @NonNull LlPrivateBottomCheckAllBinding llBottom, @NonNull LinearLayout operationView,
      @NonNull RecyclerView recyclerview, @NonNull SmartRefreshLayout refreshView,
      @NonNull View statusBarView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.framelayout = framelayout;
    this.includeEmpty = includeEmpty;
    this.includeTitle = includeTitle;
    this.includeTitleChoose = includeTitleChoose;
    this.llBottom = llBottom;
    this.operationView = operationView;
    this.recyclerview = recyclerview;
    this.refreshView = refreshView;
    this.statusBarView = statusBarView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value, and the parent is used only for layout
    // params until the addView below.
    View root = inflater.inflate(R.layout.activity_recycle, parent, false);
    // A true flag with a null parent cannot succeed here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecycleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A break anywhere inside the block skips construction, and id names the view that was not
    // found.
    missingId: {
      id = R.id.framelayout;
      FrameLayout framelayout = (FrameLayout) rootView.findViewById(id);
      if (framelayout == null) {
        break missingId;
      }

      id = R.id.include_empty;
      View includeEmpty = rootView.findViewById(id);
      if (includeEmpty == null) {
        break missingId;
      }
      IncludeEmptyBinding binding_includeEmpty = IncludeEmptyBinding.bind(includeEmpty);

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeJmyHeaderToolbarBinding binding_includeTitle =
          IncludeJmyHeaderToolbarBinding.bind(includeTitle);

      id = R.id.include_title_choose;
      View includeTitleChoose = rootView.findViewById(id);
      if (includeTitleChoose == null) {
        break missingId;
      }
      IncludeJmyHeaderToolbarChooseBinding binding_includeTitleChoose =
          IncludeJmyHeaderToolbarChooseBinding.bind(includeTitleChoose);

      id = R.id.ll_bottom;
      View llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }
      // Each include binding is created right after its view is found, before the remaining ids
      // are checked.
      LlPrivateBottomCheckAllBinding binding_llBottom = LlPrivateBottomCheckAllBinding.bind(llBottom);

      id = R.id.operation_view;
      LinearLayout operationView = (LinearLayout) rootView.findViewById(id);
      if (operationView == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = (RecyclerView) rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      SmartRefreshLayout refreshView = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      // Unlike the other lookups, this result is not cast, so only its absence can fail.
      View statusBarView = rootView.findViewById(id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // Reaching this line means all ten ids were found and every field is non-null.
      return new ActivityRecycleBinding((LinearLayout) rootView, framelayout, binding_includeEmpty,
          binding_includeTitle, binding_includeTitleChoose, binding_llBottom, operationView,
          recyclerview, refreshView, statusBarView, tvContent);
    }
    // For example, if include_title_choose is absent but include_title is present, the message
    // names include_title_choose, because include_title was checked first and passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
