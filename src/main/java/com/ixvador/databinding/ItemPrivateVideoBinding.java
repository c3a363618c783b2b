/*
 * Binds item_private_video, a LinearLayout root holding a RecyclerView and a TextView found by id.
 * The inflate overloads create the view and bind fills the fields, throwing with the name of the
 * first child id that is absent.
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

public final class ItemPrivateVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewVideo;

  @NonNull
  public final TextView tvVideoTime;

  private ItemPrivateVideoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewVideo, @NonNull TextView tvVideoTime) {
    this.rootView = rootView;
    this.recyclerViewVideo = recyclerViewVideo;
    this.tvVideoTime = tvVideoTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrivateVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrivateVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it returns the new view rather than parent; attaching happens
    // below only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_private_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrivateVideoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // On a failed lookup the break skips the return, and id still names that lookup; if
    // recyclerView_video is found but tv_video_time is not, the error names tv_video_time.
    missingId: {
      id = R.id.recyclerView_video;
      // findViewById looks through the root and every descendant.
      RecyclerView recyclerViewVideo = rootView.findViewById(id);
      if (recyclerViewVideo == null) {
        break missingId;
      }

      id = R.id.tv_video_time;
      TextView tvVideoTime = rootView.findViewById(id);
      if (tvVideoTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemPrivateVideoBinding((LinearLayout) rootView, recyclerViewVideo, tvVideoTime);
    }
    // getResourceName gives the id in package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
