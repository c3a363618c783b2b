/*
 * Inflates or attaches the activity_music_player view tree and keeps typed references to its title
 * section, cover image, time labels, track name, playback control icons, seek bar and status bar
 * spacer. Both inflate overloads end in bind. bind first builds the nested title binding from the
 * include's root, then finds the remaining eleven views under the root in a fixed order. The
 * binding is built only if every id resolves; the first absent one is named in a thrown
 * NullPointerException.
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

import com.ixvador.R;

public final class ActivityMusicPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included title section. Its views are reached through this object
   * rather than through fields here.
   */
  @NonNull
  public final IncludeJmyHeaderToolbarBinding includeTitle;

  /**
   * Name kept exactly as it appears in the layout id music_backgound.
   */
  @NonNull
  public final ImageView musicBackgound;

  @NonNull
  public final TextView musicCurrentTime;

  @NonNull
  public final ImageView musicLast;

  @NonNull
  public final TextView musicName;

  @NonNull
  public final ImageView musicNext;

  @NonNull
  public final ImageView musicPlayer;

  @NonNull
  public final ImageView musicPlayerModel;

  @NonNull
  public final ImageView musicPlaylist;

  /**
   * Stored as the concrete SeekBar type, so the cast in bind requires the layout to use a SeekBar,
   * or a subclass, for this id.
   */
  @NonNull
  public final SeekBar musicSeekBar;

  @NonNull
  public final TextView musicTotalTime;

  @NonNull
  public final View statusBarView;

  private ActivityMusicPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeJmyHeaderToolbarBinding includeTitle, @NonNull ImageView musicBackgound,
      @NonNull TextView musicCurrentTime, @NonNull ImageView musicLast, @NonNull TextView musicName,
      @NonNull ImageView musicNext, @NonNull ImageView musicPlayer,
      @NonNull ImageView musicPlayerModel, @NonNull ImageView musicPlaylist,
      @NonNull SeekBar musicSeekBar, @NonNull TextView musicTotalTime,
      @NonNull View statusBarView) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.musicBackgound = musicBackgound;
    this.musicCurrentTime = musicCurrentTime;
    this.musicLast = musicLast;
    this.musicName = musicName;
    this.musicNext = musicNext;
    this.musicPlayer = musicPlayer;
    this.musicPlayerModel = musicPlayerModel;
    this.musicPlaylist = musicPlaylist;
    this.musicSeekBar = musicSeekBar;
    this.musicTotalTime = musicTotalTime;
    this.statusBarView = statusBarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the root has no parent params and is not attached until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the parent only shapes layout params, and attaching is done by
    // addView below.
    View root = inflater.inflate(R.layout.activity_music_player, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicPlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // A break from this block skips the constructor and leaves id holding the failing lookup for
    // the message.
    missingId: {
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // Reached only when the include id was found. The nested bind searches only the include's
      // subtree, and anything it throws passes straight through this method.
      IncludeJmyHeaderToolbarBinding binding_includeTitle = IncludeJmyHeaderToolbarBinding.bind(includeTitle);

      id = R.id.music_backgound;
      // findViewById checks rootView and its descendants. A matching view of the wrong type makes
      // the cast throw ClassCastException instead of a missing-view error.
      ImageView musicBackgound = (ImageView) rootView.findViewById(id);
      if (musicBackgound == null) {
        break missingId;
      }

      id = R.id.music_current_time;
      TextView musicCurrentTime = (TextView) rootView.findViewById(id);
      if (musicCurrentTime == null) {
        break missingId;
      }

      id = R.id.music_last;
      ImageView musicLast = (ImageView) rootView.findViewById(id);
      if (musicLast == null) {
        break missingId;
      }

      id = R.id.music_name;
      TextView musicName = (TextView) rootView.findViewById(id);
      if (musicName == null) {
        break missingId;
      }

      id = R.id.music_next;
      ImageView musicNext = (ImageView) rootView.findViewById(id);
      if (musicNext == null) {
        break missingId;
      }

      id = R.id.music_player;
      ImageView musicPlayer = (ImageView) rootView.findViewById(id);
      if (musicPlayer == null) {
        break missingId;
      }

      id = R.id.music_player_model;
      ImageView musicPlayerModel = (ImageView) rootView.findViewById(id);
      if (musicPlayerModel == null) {
        break missingId;
      }

      id = R.id.music_playlist;
      ImageView musicPlaylist = (ImageView) rootView.findViewById(id);
      if (musicPlaylist == null) {
        break missingId;
      }

      id = R.id.music_seek_bar;
      SeekBar musicSeekBar = (SeekBar) rootView.findViewById(id);
      if (musicSeekBar == null) {
        break missingId;
      }

      id = R.id.music_total_time;
      TextView musicTotalTime = (TextView) rootView.findViewById(id);
      if (musicTotalTime == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      // Taken as plain View, so any view type with this id is accepted.
      View statusBarView = rootView.findViewById(id);
      if (statusBarView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws even though every child was
      // found.
      return new ActivityMusicPlayerBinding((LinearLayout) rootView, binding_includeTitle,
          musicBackgound, musicCurrentTime, musicLast, musicName, musicNext, musicPlayer,
          musicPlayerModel, musicPlaylist, musicSeekBar, musicTotalTime, statusBarView);
    }
    // Lookups run from include_title to status_bar_view, so if music_last and music_next are both
    // absent, only music_last is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
