/*
 * Holds typed references to the views of the activity_post_details layout and builds them from an
 * inflated view tree. Callers either use one of the two inflate methods, which inflate the layout
 * and pass its root to bind, or call bind on a view they already hold. bind looks up each required
 * id in a fixed order within the given root and returns a populated instance only when all 36
 * lookups succeed; otherwise it throws a NullPointerException that names the first id it could not
 * find. Every field is final and set once in the private constructor, so an instance never changes
 * which views it refers to.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;
import com.ixvador.widget.CircleImageView;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityPostDetailsBinding implements ViewBinding {
  /**
   * The root of the layout, which is the very view handed to bind, cast to LinearLayout; it is
   * private and reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final RecyclerView commentRecyclerview;

  @NonNull
  public final RecyclerView fileRecyclerview;

  /**
   * Holds a nested binding rather than a view: bind finds the view under include_title and passes
   * it to IncludeTitleBinding.bind, keeping the result here.
   */
  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivSubFocus;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llDown;

  @NonNull
  public final LinearLayout llFile;

  @NonNull
  public final LinearLayout llFocusSub;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llReload;

  @NonNull
  public final LinearLayout llRestore;

  @NonNull
  public final LinearLayout llUserinfo;

  @NonNull
  public final RecyclerView mRecycleViewTag;

  @NonNull
  public final FrameLayout picBannerContainer;

  @NonNull
  public final RecyclerView recyclerviewImg;

  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvFocus;

  @NonNull
  public final TextView tvFocusSub;

  @NonNull
  public final TextView tvInputMessage;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReload;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitles;

  /**
   * webContent and webContentMore share a type but are looked up under separate ids, and bind
   * fails if either one is absent.
   */
  @NonNull
  public final BridgeWebView webContent;

  @NonNull
  public final BridgeWebView webContentMore;

  /**
   * Private, so the only way to get an instance is through bind, directly or via inflate. It
   * stores each reference without checking it, because bind has already rejected every null before
   * calling it.
   */
  private ActivityPostDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull RecyclerView commentRecyclerview,
      @NonNull RecyclerView fileRecyclerview, @NonNull IncludeTitleBinding includeTitle,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivDown, @NonNull ImageView ivIcon,
      @NonNull ImageView ivSubFocus, @NonNull LinearLayout llBottom, @NonNull LinearLayout llDown,
      @NonNull LinearLayout llFile, @NonNull LinearLayout llFocusSub, @NonNull LinearLayout llMore,
      @NonNull LinearLayout llReload, @NonNull LinearLayout llRestore,
      @NonNull LinearLayout llUserinfo, @NonNull RecyclerView mRecycleViewTag,
      @NonNull FrameLayout picBannerContainer, @NonNull RecyclerView recyclerviewImg,
      @NonNull SmartRefreshLayout refreshView, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvCommentCount, @NonNull TextView tvConfirm, @NonNull TextView tvDownload,
      @NonNull TextView tvFileName, @NonNull TextView tvFileSize, @NonNull TextView tvFocus,
      @NonNull TextView tvFocusSub, @NonNull TextView tvInputMessage, @NonNull TextView tvMore,
      @NonNull TextView tvName, @NonNull TextView tvReload, @NonNull TextView tvTime,
      @NonNull TextView tvTitles, @NonNull BridgeWebView webContent,
      @NonNull BridgeWebView webContentMore) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.commentRecyclerview = commentRecyclerview;
    this.fileRecyclerview = fileRecyclerview;
    this.includeTitle = includeTitle;
    this.ivAvatar = ivAvatar;
    this.ivDown = ivDown;
    this.ivIcon = ivIcon;
    this.ivSubFocus = ivSubFocus;
    this.llBottom = llBottom;
    this.llDown = llDown;
    this.llFile = llFile;
    this.llFocusSub = llFocusSub;
    this.llMore = llMore;
    this.llReload = llReload;
    this.llRestore = llRestore;
    this.llUserinfo = llUserinfo;
    this.mRecycleViewTag = mRecycleViewTag;
    this.picBannerContainer = picBannerContainer;
    this.recyclerviewImg = recyclerviewImg;
    this.refreshView = refreshView;
    this.scrollView = scrollView;
    this.tvCommentCount = tvCommentCount;
    this.tvConfirm = tvConfirm;
    this.tvDownload = tvDownload;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
    this.tvFocus = tvFocus;
    this.tvFocusSub = tvFocusSub;
    this.tvInputMessage = tvInputMessage;
    this.tvMore = tvMore;
    this.tvName = tvName;
    this.tvReload = tvReload;
    this.tvTime = tvTime;
    this.tvTitles = tvTitles;
    this.webContent = webContent;
    this.webContentMore = webContentMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, not a new view. The return type is
    // narrowed from the interface's View, so callers get a LinearLayout without casting.
    return rootView;
  }

  @NonNull
  public static ActivityPostDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build layout parameters from, so the
    // layout_ attributes on the XML root are not applied to the returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the inflated root itself rather
    // than the parent. The parent, if given, only supplies layout parameters. Adding the view by
    // hand below keeps bind working on the layout's own root, which its LinearLayout cast depends
    // on.
    View root = inflater.inflate(R.layout.activity_post_details, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent throws a NullPointerException here,
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it stays in scope after a break. At that point it
    // still holds the id of the lookup that failed.
    int id;
    // Each step sets id first and then checks the lookup. The first null breaks out of the block
    // and skips the rest, including the constructor. Because the checks run in this fixed order,
    // only the first missing view in the sequence is reported, even when several are absent.
    missingId: {
      id = R.id.banner_container;
      // The cast throws a ClassCastException if a view with this id exists but has a different
      // type. That is a separate failure from the missing-view case, which ends in the
      // NullPointerException below.
      FrameLayout bannerContainer = (FrameLayout) rootView.findViewById(id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.comment_recyclerview;
      RecyclerView commentRecyclerview = (RecyclerView) rootView.findViewById(id);
      if (commentRecyclerview == null) {
        break missingId;
      }

      id = R.id.file_recyclerview;
      RecyclerView fileRecyclerview = (RecyclerView) rootView.findViewById(id);
      if (fileRecyclerview == null) {
        break missingId;
      }

      id = R.id.include_title;
      // Fetched as a plain View and null-checked before use, so IncludeTitleBinding.bind is never
      // called with null.
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found. Anything it throws therefore
      // surfaces before any of the later lookups run.
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = (CircleImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_down;
      ImageView ivDown = (ImageView) rootView.findViewById(id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_sub_focus;
      ImageView ivSubFocus = (ImageView) rootView.findViewById(id);
      if (ivSubFocus == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_down;
      LinearLayout llDown = (LinearLayout) rootView.findViewById(id);
      if (llDown == null) {
        break missingId;
      }

      id = R.id.ll_file;
      LinearLayout llFile = (LinearLayout) rootView.findViewById(id);
      if (llFile == null) {
        break missingId;
      }

      id = R.id.ll_focus_sub;
      LinearLayout llFocusSub = (LinearLayout) rootView.findViewById(id);
      if (llFocusSub == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = (LinearLayout) rootView.findViewById(id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.ll_reload;
      LinearLayout llReload = (LinearLayout) rootView.findViewById(id);
      if (llReload == null) {
        break missingId;
      }

      id = R.id.ll_restore;
      LinearLayout llRestore = (LinearLayout) rootView.findViewById(id);
      if (llRestore == null) {
        break missingId;
      }

      id = R.id.ll_userinfo;
      LinearLayout llUserinfo = (LinearLayout) rootView.findViewById(id);
      if (llUserinfo == null) {
        break missingId;
      }

      id = R.id.mRecycleView_tag;
      RecyclerView mRecycleViewTag = (RecyclerView) rootView.findViewById(id);
      if (mRecycleViewTag == null) {
        break missingId;
      }

      id = R.id.pic_banner_container;
      FrameLayout picBannerContainer = (FrameLayout) rootView.findViewById(id);
      if (picBannerContainer == null) {
        break missingId;
      }

      id = R.id.recyclerview_img;
      RecyclerView recyclerviewImg = (RecyclerView) rootView.findViewById(id);
      if (recyclerviewImg == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      SmartRefreshLayout refreshView = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = (TextView) rootView.findViewById(id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = (TextView) rootView.findViewById(id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = (TextView) rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = (TextView) rootView.findViewById(id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tv_focus;
      TextView tvFocus = (TextView) rootView.findViewById(id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.tv_focus_sub;
      TextView tvFocusSub = (TextView) rootView.findViewById(id);
      if (tvFocusSub == null) {
        break missingId;
      }

      id = R.id.tv_input_message;
      TextView tvInputMessage = (TextView) rootView.findViewById(id);
      if (tvInputMessage == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = (TextView) rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reload;
      TextView tvReload = (TextView) rootView.findViewById(id);
      if (tvReload == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_titles;
      TextView tvTitles = (TextView) rootView.findViewById(id);
      if (tvTitles == null) {
        break missingId;
      }

      id = R.id.web_content;
      BridgeWebView webContent = (BridgeWebView) rootView.findViewById(id);
      if (webContent == null) {
        break missingId;
      }

      id = R.id.web_content_more;
      BridgeWebView webContentMore = (BridgeWebView) rootView.findViewById(id);
      if (webContentMore == null) {
        break missingId;
      }

      // Reached only after all 36 lookups have returned a non-null view. The root is cast to
      // LinearLayout here, so a layout whose root is another type fails with a ClassCastException
      // only after every child lookup has succeeded.
      return new ActivityPostDetailsBinding((LinearLayout) rootView, bannerContainer,
          commentRecyclerview, fileRecyclerview, binding_includeTitle, ivAvatar, ivDown, ivIcon,
          ivSubFocus, llBottom, llDown, llFile, llFocusSub, llMore, llReload, llRestore, llUserinfo,
          mRecycleViewTag, picBannerContainer, recyclerviewImg, refreshView, scrollView,
          tvCommentCount, tvConfirm, tvDownload, tvFileName, tvFileSize, tvFocus, tvFocusSub,
          tvInputMessage, tvMore, tvName, tvReload, tvTime, tvTitles, webContent, webContentMore);
    }
    // The label above and this local share the name missingId. Java keeps labels and variables
    // apart. getResourceName yields the package:type/entry form, for example
    // "com.ixvador:id/tv_time".
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if ll_more is missing, the lookups from banner_container through ll_focus_sub
    // succeed, id is set to R.id.ll_more, the break skips the constructor, and the message ends in
    // "id/ll_more".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
