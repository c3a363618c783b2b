/*
 * Binds the dialog_private_music layout, a LinearLayout root with an image, a RecyclerView and two
 * text views, to typed final fields. inflate builds the tree and calls bind. bind resolves the
 * four children by id in order and constructs the binding only after all four are present, so
 * callers can use every field without null checks.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class DialogPrivateMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMusicModel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvMusicModel;

  @NonNull
  public final TextView tvNum;

  private DialogPrivateMusicBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMusicModel, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvMusicModel, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.ivMusicModel = ivMusicModel;
    this.recyclerView = recyclerView;
    this.tvMusicModel = tvMusicModel;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivateMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivateMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout parameters. Attaching afterwards
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_private_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivateMusicBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report its resource name.
    int id;
    // Each lookup overwrites id before searching, so on a break id names the first absent child.
    // For example, a layout lacking both recyclerView and tv_num reports recyclerView.
    missingId: {
      id = R.id.iv_music_model;
      ImageView ivMusicModel = rootView.findViewById(id);
      if (ivMusicModel == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_music_model;
      TextView tvMusicModel = rootView.findViewById(id);
      if (tvMusicModel == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups pass. A root of another type fails
      // here with ClassCastException.
      return new DialogPrivateMusicBinding((LinearLayout) rootView, ivMusicModel, recyclerView,
          tvMusicModel, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
