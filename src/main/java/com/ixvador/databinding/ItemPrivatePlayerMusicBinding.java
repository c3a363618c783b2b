/*
 * Binds item_private_player_music, a LinearLayout root holding an ImageView and a TextView looked
 * up by id. inflate creates the view tree and passes it to bind, which returns a binding only when
 * both children exist and otherwise throws, naming the first id that failed.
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
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class ItemPrivatePlayerMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlayerTiem;

  @NonNull
  public final TextView tvPlayerItemName;

  private ItemPrivatePlayerMusicBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPlayerTiem, @NonNull TextView tvPlayerItemName) {
    this.rootView = rootView;
    this.ivPlayerTiem = ivPlayerTiem;
    this.tvPlayerItemName = tvPlayerItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrivatePlayerMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrivatePlayerMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the new view itself because attach is false here; with attachToParent
    // true it is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.item_private_player_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrivatePlayerMusicBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in a fixed order, iv_player_tiem then tv_player_item_name, and the first failure
    // breaks here with id left at that lookup, so when both are missing only iv_player_tiem is
    // reported.
    missingId: {
      id = R.id.iv_player_tiem;
      ImageView ivPlayerTiem = rootView.findViewById(id);
      if (ivPlayerTiem == null) {
        break missingId;
      }

      id = R.id.tv_player_item_name;
      // findViewById searches the whole subtree, so a matching id anywhere under the root
      // satisfies this lookup.
      TextView tvPlayerItemName = rootView.findViewById(id);
      if (tvPlayerItemName == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here.
      return new ItemPrivatePlayerMusicBinding((LinearLayout) rootView, ivPlayerTiem,
          tvPlayerItemName);
    }
    // Turns the numeric id into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
