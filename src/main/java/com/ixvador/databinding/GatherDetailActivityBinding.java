/*
 * Gives typed access to the views of the gather_detail_activity layout, including two nested
 * layouts that get their own binding objects. inflate builds the tree and forwards its root to
 * bind. bind resolves each id in a fixed order, wraps the two included roots in their binding
 * classes, and constructs the binding only once every lookup has succeeded. A missing id ends
 * binding with a NullPointerException naming that id, so a half-filled binding is never returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.ixvador.widget.CircleImageView;
import com.ixvador.widget.MarqueeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class GatherDetailActivityBinding implements ViewBinding {
  /**
   * Top-level LinearLayout of the layout, kept private and reached through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding for the included empty-state layout; its views are reached through this object rather
   * than as direct fields here.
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
  public final LinearLayout llAllFiles;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final RelativeLayout rlFile;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  /**
   * Declared as MarqueeView even though the name starts with tv. The view found under
   * tv_pubNickname must therefore be that widget type, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final MarqueeView tvPubNickname;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvViolation;

  /**
   * Private so that the only way to obtain an instance is through bind's full set of successful
   * lookups.
   */
  private GatherDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeEmptyBinding includeEmpty, @NonNull IncludeTitleCloseBinding includeTitle,
      @NonNull CircleImageView ivHead, @NonNull CircleImageView ivImg,
      @NonNull LinearLayout llAllFiles, @NonNull LinearLayout llCancel,
      @NonNull LinearLayout llCollect, @NonNull RecyclerView recyclerview,
      @NonNull SmartRefreshLayout refreshView, @NonNull RelativeLayout rlFile,
      @NonNull TextView tvCollect, @NonNull TextView tvContent, @NonNull TextView tvHelp,
      @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull MarqueeView tvPubNickname,
      @NonNull TextView tvReport, @NonNull TextView tvViolation) {
    this.rootView = rootView;
    this.includeEmpty = includeEmpty;
    this.includeTitle = includeTitle;
    this.ivHead = ivHead;
    this.ivImg = ivImg;
    this.llAllFiles = llAllFiles;
    this.llCancel = llCancel;
    this.llCollect = llCollect;
    this.recyclerview = recyclerview;
    this.refreshView = refreshView;
    this.rlFile = rlFile;
    this.tvCollect = tvCollect;
    this.tvContent = tvContent;
    this.tvHelp = tvHelp;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvPubNickname = tvPubNickname;
    this.tvReport = tvReport;
    this.tvViolation = tvViolation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GatherDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached and without a parent, as done for an activity's content
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GatherDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the inflater returns the layout's own root rather than
    // the parent. Attaching is then done manually, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.gather_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GatherDetailActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block, leaving id set to the id that failed. The
    // return inside is reached only when all nineteen views and bindings have been resolved.
    missingId: {
      id = R.id.include_empty;
      // An include is looked up by the include tag's id as a plain View, because its concrete type
      // belongs to the included layout.
      View includeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (includeEmpty == null) {
        break missingId;
      }
      // Converted right away, so the nested binding exists before the next id is searched. If
      // include_title is missing, this object is simply discarded when the exception is thrown.
      IncludeEmptyBinding binding_includeEmpty = IncludeEmptyBinding.bind(includeEmpty);

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeTitleCloseBinding binding_includeTitle = IncludeTitleCloseBinding.bind(includeTitle);

      id = R.id.iv_head;
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_img;
      CircleImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_all_files;
      LinearLayout llAllFiles = ViewBindings.findChildViewById(rootView, id);
      if (llAllFiles == null) {
        break missingId;
      }

      id = R.id.ll_cancel;
      LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      LinearLayout llCollect = ViewBindings.findChildViewById(rootView, id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      // SmartRefreshLayout comes from the imported refresh library, and the lookup only needs the
      // id to hold a view of that class.
      SmartRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.rl_file;
      RelativeLayout rlFile = ViewBindings.findChildViewById(rootView, id);
      if (rlFile == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_pubNickname;
      MarqueeView tvPubNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvPubNickname == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_violation;
      TextView tvViolation = ViewBindings.findChildViewById(rootView, id);
      if (tvViolation == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, matching the private field, so a root of another type
      // fails here with ClassCastException.
      return new GatherDetailActivityBinding((LinearLayout) rootView, binding_includeEmpty,
          binding_includeTitle, ivHead, ivImg, llAllFiles, llCancel, llCollect, recyclerview,
          refreshView, rlFile, tvCollect, tvContent, tvHelp, tvName, tvNum, tvPubNickname,
          tvReport, tvViolation);
    }
    // The resource name, such as one ending in id/tv_violation, makes the exception message
    // readable without a table of numeric ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
