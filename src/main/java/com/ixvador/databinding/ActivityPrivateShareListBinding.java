/*
 * Collects the views of the activity_private_share_list layout, among them a RecyclerView, a
 * SmartRefreshLayout and two included sections, into final fields. inflate creates the tree from
 * the layout and forwards its root to bind. bind looks up fourteen required ids in a fixed order,
 * wraps the two include roots in their own binding classes, and builds the instance only once
 * every lookup has succeeded. Instances share no state; each refers to exactly one view tree, and
 * its fields are never reassigned after construction.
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

import com.ixvador.R;
import com.ixvador.widget.CircleImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityPrivateShareListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This holds the binding of the included empty section rather than the view itself, so code
   * reaches that section's children through it.
   */
  @NonNull
  public final IncludeEmptyBinding includeEmpty;

  @NonNull
  public final IncludeTitleCloseBinding includeTitle;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final CircleImageView ivImg;

  @NonNull
  public final LinearLayout llCancle;

  @NonNull
  public final LinearLayout llContent;

  /**
   * recyclerview and refreshView are each found by id from the root, so the order in which they
   * nest in the layout does not affect lookup.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvViolation;

  private ActivityPrivateShareListBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeEmptyBinding includeEmpty, @NonNull IncludeTitleCloseBinding includeTitle,
      @NonNull CircleImageView ivHead, @NonNull CircleImageView ivImg,
      @NonNull LinearLayout llCancle, @NonNull LinearLayout llContent,
      @NonNull RecyclerView recyclerview, @NonNull SmartRefreshLayout refreshView,
      @NonNull TextView tvContent, @NonNull TextView tvHelp, @NonNull TextView tvName,
      @NonNull TextView tvNum, @NonNull TextView tvReport, @NonNull TextView tvViolation) {
    this.rootView = rootView;
    this.includeEmpty = includeEmpty;
    this.includeTitle = includeTitle;
    this.ivHead = ivHead;
    this.ivImg = ivImg;
    this.llCancle = llCancle;
    this.llContent = llContent;
    this.recyclerview = recyclerview;
    this.refreshView = refreshView;
    this.tvContent = tvContent;
    this.tvHelp = tvHelp;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvReport = tvReport;
    this.tvViolation = tvViolation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivateShareListBinding inflate(@NonNull LayoutInflater inflater) {
    // Use this form for a binding that is not placed in any parent; the caller must add getRoot()
    // to the screen itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivateShareListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, which is
    // what bind must receive. The parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_private_share_list, parent, false);
    // Only safe with a non-null parent: a true flag with null would fail on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivateShareListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each break jumps past the return to the throw, with id left at the lookup that came back
    // null.
    missingId: {
      id = R.id.include_empty;
      View includeEmpty = rootView.findViewById(id);
      if (includeEmpty == null) {
        break missingId;
      }
      // The include root is wrapped at once, so a failure inside IncludeEmptyBinding.bind happens
      // before any later id is checked.
      IncludeEmptyBinding binding_includeEmpty = IncludeEmptyBinding.bind(includeEmpty);

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeTitleCloseBinding binding_includeTitle = IncludeTitleCloseBinding.bind(includeTitle);

      id = R.id.iv_head;
      CircleImageView ivHead = (CircleImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_img;
      CircleImageView ivImg = (CircleImageView) rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_cancle;
      LinearLayout llCancle = (LinearLayout) rootView.findViewById(id);
      if (llCancle == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      // The cast is not checked against the layout. A view with this id but of another class
      // throws ClassCastException here rather than being reported as missing.
      RecyclerView recyclerview = (RecyclerView) rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      SmartRefreshLayout refreshView = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = (TextView) rootView.findViewById(id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = (TextView) rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = (TextView) rootView.findViewById(id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_violation;
      TextView tvViolation = (TextView) rootView.findViewById(id);
      if (tvViolation == null) {
        break missingId;
      }

      // This is reached only when all fourteen lookups found a view, so every @NonNull field is
      // filled.
      return new ActivityPrivateShareListBinding((LinearLayout) rootView, binding_includeEmpty,
          binding_includeTitle, ivHead, ivImg, llCancle, llContent, recyclerview, refreshView,
          tvContent, tvHelp, tvName, tvNum, tvReport, tvViolation);
    }
    // If ll_content is the first absent id, id still holds R.id.ll_content and the message ends
    // with its resource name, such as package:id/ll_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
