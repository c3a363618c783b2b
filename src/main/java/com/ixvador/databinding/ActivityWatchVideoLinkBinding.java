/*
 * Binds the activity_watch_video_link layout, whose root is a ConstraintLayout, to typed fields,
 * including the ConstraintLayout helpers barrier and groupCompleted. inflate produces the view
 * tree and always passes it through bind, and bind is the only path to the private constructor.
 * bind checks sixteen IDs in a fixed order and stops at the first one it cannot find. It then
 * throws a NullPointerException carrying that view's resource name, so a returned binding never
 * holds a null field. The included title is exposed as an IncludeTitleBinding, not as a bare View.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.ixvador.databinding.IncludeTitleBinding;
import com.ixvador.widget.MarqueeView;

public final class ActivityWatchVideoLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier and Group are ConstraintLayout helper views; they are found by ID like ordinary
   * children and are just as strictly required.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * div and div2 are declared as plain View, so through this binding only View members are
   * available on them.
   */
  @NonNull
  public final View div;

  @NonNull
  public final View div2;

  /**
   * Holding the Group lets a caller change the visibility of every view it references with one
   * call instead of touching each view.
   */
  @NonNull
  public final Group groupCompleted;

  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCompleted;

  @NonNull
  public final ImageView ivFileIcon;

  @NonNull
  public final ProgressBar pg;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvCompleted;

  @NonNull
  public final TextView tvDownOrWatchVideo;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final MarqueeView tvPubNickname;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvVideoNum;

  /**
   * Private so that the only way to build an instance is bind, which has already verified all
   * sixteen references.
   */
  private ActivityWatchVideoLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull View div, @NonNull View div2,
      @NonNull Group groupCompleted, @NonNull IncludeTitleBinding includeTitle,
      @NonNull ImageView ivBg, @NonNull ImageView ivCompleted, @NonNull ImageView ivFileIcon,
      @NonNull ProgressBar pg, @NonNull TextView tvAboutUs, @NonNull TextView tvCompleted,
      @NonNull TextView tvDownOrWatchVideo, @NonNull TextView tvFileName,
      @NonNull MarqueeView tvPubNickname, @NonNull TextView tvReport,
      @NonNull TextView tvVideoNum) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.div = div;
    this.div2 = div2;
    this.groupCompleted = groupCompleted;
    this.includeTitle = includeTitle;
    this.ivBg = ivBg;
    this.ivCompleted = ivCompleted;
    this.ivFileIcon = ivFileIcon;
    this.pg = pg;
    this.tvAboutUs = tvAboutUs;
    this.tvCompleted = tvCompleted;
    this.tvDownOrWatchVideo = tvDownOrWatchVideo;
    this.tvFileName = tvFileName;
    this.tvPubNickname = tvPubNickname;
    this.tvReport = tvReport;
    this.tvVideoNum = tvVideoNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWatchVideoLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise the addView call below
   * dereferences it.
   */
  @NonNull
  public static ActivityWatchVideoLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the root is attached at most once, by
    // the addView below, and only on request.
    View root = inflater.inflate(R.layout.activity_watch_video_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWatchVideoLinkBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up, so that the error path can report exactly which
    // view was absent.
    int id;
    // Labeled block: any break skips the constructor call and falls through to the throw after the
    // block.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.div;
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.div2;
      View div2 = ViewBindings.findChildViewById(rootView, id);
      if (div2 == null) {
        break missingId;
      }

      id = R.id.group_completed;
      Group groupCompleted = ViewBindings.findChildViewById(rootView, id);
      if (groupCompleted == null) {
        break missingId;
      }

      id = R.id.include_title;
      View include_title = ViewBindings.findChildViewById(rootView, id);
      if (include_title == null) {
        break missingId;
      }
      // IncludeTitleBinding.bind is given the include's root view, so its fields refer to views
      // inside that included layout.
      IncludeTitleBinding includeTitle = IncludeTitleBinding.bind(include_title);

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_completed;
      ImageView ivCompleted = ViewBindings.findChildViewById(rootView, id);
      if (ivCompleted == null) {
        break missingId;
      }

      id = R.id.iv_file_icon;
      ImageView ivFileIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFileIcon == null) {
        break missingId;
      }

      id = R.id.pg;
      ProgressBar pg = ViewBindings.findChildViewById(rootView, id);
      if (pg == null) {
        break missingId;
      }

      id = R.id.tv_about_us;
      TextView tvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tv_completed;
      TextView tvCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleted == null) {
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

      id = R.id.tv_video_num;
      TextView tvVideoNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoNum == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the root must really be a ConstraintLayout
      // or the cast throws ClassCastException.
      return new ActivityWatchVideoLinkBinding((ConstraintLayout) rootView, barrier, div, div2,
          groupCompleted, includeTitle, ivBg, ivCompleted, ivFileIcon, pg, tvAboutUs, tvCompleted,
          tvDownOrWatchVideo, tvFileName, tvPubNickname, tvReport, tvVideoNum);
    }
    // Turns the failing numeric ID into a readable resource name; if barrier is the first absent
    // view, the message ends in id/barrier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
