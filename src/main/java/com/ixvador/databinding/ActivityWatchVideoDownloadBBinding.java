/*
 * Binds the views of the activity_watch_video_download_b layout to typed fields, including a
 * nested IncludeTitleBinding, a FragmentContainerView and a MarqueeView. Both inflate overloads
 * end in bind, which resolves the twelve ids in field order. On the first id it cannot find, bind
 * throws NullPointerException naming that id. A successful bind yields an instance whose fields
 * are all non-null and never reassigned.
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

public final class ActivityWatchVideoDownloadBBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to LinearLayout only after all twelve lookups
   * succeed, so another root type then throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  /**
   * Nested binding of type IncludeTitleBinding from this package, built by bind from the
   * include_title view rather than holding that view.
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

  /**
   * Typed as MarqueeView although the name starts with tv. bind assigns the lookup result to this
   * type, so the view under tv_pubNickname must be a MarqueeView or binding fails with
   * ClassCastException.
   */
  @NonNull
  public final MarqueeView tvPubNickname;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvSize;

  /**
   * Only the container view is held. Any fragment placed in it is not referenced by this binding.
   */
  @NonNull
  public final FragmentContainerView vipContent;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private ActivityWatchVideoDownloadBBinding(@NonNull LinearLayout rootView,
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

  @NonNull
  public static ActivityWatchVideoDownloadBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatchVideoDownloadBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects. A non-null
    // parent only lends layout params.
    View root = inflater.inflate(R.layout.activity_watch_video_download_b, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWatchVideoDownloadBBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.banner_container;
      // findChildViewById returns null when rootView is not a ViewGroup. Passing a leaf view
      // therefore fails at this first lookup, and the error names banner_container.
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Created only once include_title is known to exist. It is built before the remaining
      // lookups, so it is discarded if any later view is missing.
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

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

      // Mixed-case ids such as ll_pubNickname and tv_pubNickname must match the layout exactly,
      // because R.id field names are case-sensitive.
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

      // Reached only when all twelve lookups found a view. Arguments must follow the constructor's
      // parameter order, which mirrors the field order.
      return new ActivityWatchVideoDownloadBBinding((LinearLayout) rootView, bannerContainer,
          binding_includeTitle, ivCollect, ivFileIcon, llPubNickname, pg, tvDownOrWatchVideo,
          tvFileName, tvPubNickname, tvReport, tvSize, vipContent);
    }
    // For example, if every view but vip_content is present, id holds R.id.vip_content here, and
    // the exception message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
