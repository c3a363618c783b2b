/*
 * Holds typed references to the views of the activity_watch_video_download layout, whose root is a
 * LinearLayout. Both inflate overloads inflate that layout and pass the root to bind. bind looks
 * up each required child by ID, wraps the included title view in its own binding and hands
 * everything to the private constructor. An instance therefore exists only when every listed view
 * was found; otherwise bind throws, naming the first ID it could not find. All fields are final
 * and set once, so callers keep the instance for as long as they use that view tree.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.ixvador.databinding.IncludeTitleBinding;
import com.ixvador.widget.MarqueeView;

public final class ActivityWatchVideoDownloadBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is typed LinearLayout because bind casts
   * the root view to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  /**
   * A binding for the included title layout rather than a raw View, so the title's own children
   * are reached through this object.
   */
  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivFileIcon;

  @NonNull
  public final LinearLayout llPubNickname;

  @NonNull
  public final ProgressBar pg;

  @NonNull
  public final TextView tvDownOrWatchVideo;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final MarqueeView tvPubNickname;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final FragmentContainerView vipContent;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private ActivityWatchVideoDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull IncludeTitleBinding includeTitle,
      @NonNull ImageView ivCollect, @NonNull ImageView ivFileIcon,
      @NonNull LinearLayout llPubNickname, @NonNull ProgressBar pg,
      @NonNull TextView tvDownOrWatchVideo, @NonNull TextView tvFileName,
      @NonNull MarqueeView tvPubNickname, @NonNull TextView tvReport, @NonNull TextView tvSize,
      @NonNull FragmentContainerView vipContent) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.includeTitle = includeTitle;
    this.ivCollect = ivCollect;
    this.ivFileIcon = ivFileIcon;
    this.llPubNickname = llPubNickname;
    this.pg = pg;
    this.tvDownOrWatchVideo = tvDownOrWatchVideo;
    this.tvFileName = tvFileName;
    this.tvPubNickname = tvPubNickname;
    this.tvReport = tvReport;
    this.tvSize = tvSize;
    this.vipContent = vipContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add getRoot() somewhere itself.
   */
  @NonNull
  public static ActivityWatchVideoDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatchVideoDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params; attachment is
    // done by the explicit addView below, which throws a NullPointerException if attachToParent is
    // true and parent is null.
    View root = inflater.inflate(R.layout.activity_watch_video_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWatchVideoDownloadBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and set before each lookup, so after any break it
    // still holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.banner_container;
      // ViewBindings.findChildViewById searches beneath rootView; a null result means the layout
      // lacks this view, and the break skips straight to the exception.
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.include_title;
      View include_title = ViewBindings.findChildViewById(rootView, id);
      if (include_title == null) {
        break missingId;
      }
      // The include is first found as a plain View and then wrapped; any failure inside
      // IncludeTitleBinding.bind propagates from here unchanged.
      IncludeTitleBinding includeTitle = IncludeTitleBinding.bind(include_title);

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_file_icon;
      ImageView ivFileIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFileIcon == null) {
        break missingId;
      }

      id = R.id.ll_pubNickname;
      LinearLayout llPubNickname = ViewBindings.findChildViewById(rootView, id);
      if (llPubNickname == null) {
        break missingId;
      }

      id = R.id.pg;
      ProgressBar pg = ViewBindings.findChildViewById(rootView, id);
      if (pg == null) {
        break missingId;
      }

      id = R.id.tv_down_or_watch_video;
      TextView tvDownOrWatchVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvDownOrWatchVideo == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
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

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.vip_content;
      FragmentContainerView vipContent = ViewBindings.findChildViewById(rootView, id);
      if (vipContent == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityWatchVideoDownloadBinding((LinearLayout) rootView, bannerContainer,
          includeTitle, ivCollect, ivFileIcon, llPubNickname, pg, tvDownOrWatchVideo, tvFileName,
          tvPubNickname, tvReport, tvSize, vipContent);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so a missing
    // tv_size yields a message ending in id/tv_size.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
