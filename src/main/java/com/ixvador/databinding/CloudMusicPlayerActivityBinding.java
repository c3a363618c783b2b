/*
 * Binds the cloud_music_player_activity layout to public final fields: a LinearLayout root with an
 * included title bar, six ImageViews, a SeekBar and four TextViews. Both inflate overloads inflate
 * the layout detached and then call bind. bind resolves the twelve ids in declaration order and
 * builds the binding only when all are present. The include is handed to IncludeTitleLeftBinding,
 * so its inner views are checked too. A missing view surfaces as a NullPointerException with the
 * resource name, and nothing partial is returned.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;

/**
 * @describe 音乐播放详情
 */
public final class CloudMusicPlayerActivityBinding implements ViewBinding {
  /**
   * The same object that bind received, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /** 标题 */
  @NonNull
  public final IncludeTitleLeftBinding includeTitle;

  /**
   * Bound from id iv_disc with no other description; the layout must give that id an ImageView,
   * since the typed lookup casts it.
   */
  @NonNull
  public final ImageView ivDisc;

  /** 上一首 */
  @NonNull
  public final ImageView ivLastSong;

  /** 播放列表 */
  @NonNull
  public final ImageView ivList;

  /** 下一首 */
  @NonNull
  public final ImageView ivNextSong;

  /** 播放/暂停 */
  @NonNull
  public final ImageView ivPlayer;

  /** 播放模式 */
  @NonNull
  public final ImageView ivPlayerModel;

  /**
   * Its id is camel case, seekBar, unlike the snake_case ids around it; renaming it in the layout
   * also requires changing R.id.seekBar in bind.
   */
  @NonNull
  public final SeekBar seekBar;

  /** 当前时长 */
  @NonNull
  public final TextView tvCurrentTime;

  /** 歌曲名称 */
  @NonNull
  public final TextView tvName;

  /** 文件大小 */
  @NonNull
  public final TextView tvSize;

  /** 总时长 */
  @NonNull
  public final TextView tvTotalTime;

  private CloudMusicPlayerActivityBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleLeftBinding includeTitle, @NonNull ImageView ivDisc,
      @NonNull ImageView ivLastSong, @NonNull ImageView ivList, @NonNull ImageView ivNextSong,
      @NonNull ImageView ivPlayer, @NonNull ImageView ivPlayerModel, @NonNull SeekBar seekBar,
      @NonNull TextView tvCurrentTime, @NonNull TextView tvName, @NonNull TextView tvSize,
      @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.ivDisc = ivDisc;
    this.ivLastSong = ivLastSong;
    this.ivList = ivList;
    this.ivNextSong = ivNextSong;
    this.ivPlayer = ivPlayer;
    this.ivPlayerModel = ivPlayerModel;
    this.seekBar = seekBar;
    this.tvCurrentTime = tvCurrentTime;
    this.tvName = tvName;
    this.tvSize = tvSize;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudMusicPlayerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudMusicPlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of attachToParent, so layout parameters come from
    // parent while addView below does the attaching; passing true with a null parent reaches
    // addView on null.
    View root = inflater.inflate(R.layout.cloud_music_player_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudMusicPlayerActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.include_title;
      // The include is fetched as a plain View because only its root is needed for
      // IncludeTitleLeftBinding.bind, which can itself throw if a view inside the title bar is
      // missing.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeTitleLeftBinding binding_includeTitle = IncludeTitleLeftBinding.bind(includeTitle);

      // From here, each id is assigned before its lookup, so the labelled break leaves the first
      // missing id in id; if iv_list is absent, for instance, iv_next_song through tv_total_time
      // are never searched.
      id = R.id.iv_disc;
      ImageView ivDisc = ViewBindings.findChildViewById(rootView, id);
      if (ivDisc == null) {
        break missingId;
      }

      id = R.id.iv_last_song;
      ImageView ivLastSong = ViewBindings.findChildViewById(rootView, id);
      if (ivLastSong == null) {
        break missingId;
      }

      id = R.id.iv_list;
      ImageView ivList = ViewBindings.findChildViewById(rootView, id);
      if (ivList == null) {
        break missingId;
      }

      id = R.id.iv_next_song;
      ImageView ivNextSong = ViewBindings.findChildViewById(rootView, id);
      if (ivNextSong == null) {
        break missingId;
      }

      id = R.id.iv_player;
      ImageView ivPlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayer == null) {
        break missingId;
      }

      id = R.id.iv_player_model;
      ImageView ivPlayerModel = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerModel == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order; the ImageView and
      // TextView runs share types, so a swap would still compile.
      return new CloudMusicPlayerActivityBinding((LinearLayout) rootView, binding_includeTitle,
          ivDisc, ivLastSong, ivList, ivNextSong, ivPlayer, ivPlayerModel, seekBar, tvCurrentTime,
          tvName, tvSize, tvTotalTime);
    }
    // getResourceName returns the full name, for example "com.ixvador:id/seekBar", for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
