/*
 * Binds the video_file_item layout, a LinearLayout root, to typed fields for its frames, images,
 * card, text views and an included empty-state layout. inflate builds the tree and passes the root
 * to bind, which looks the children up in a fixed order. The first one not found stops the lookups
 * and is reported by resource name, so no partly filled binding is returned. The include is
 * wrapped in a ViewJmyHomeEmptyBinding rather than exposed as a plain View.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class VideoFileItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flVideo;

  /**
   * Binding for the included layout, built by bind from the view found under R.id.include_empty.
   */
  @NonNull
  public final ViewJmyHomeEmptyBinding includeEmpty;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final ImageView ivVideoStart;

  @NonNull
  public final LinearLayout llFile;

  /**
   * Refers to the same LinearLayout as getRoot(), not a separate child.
   */
  @NonNull
  public final LinearLayout llRestoreFile;

  @NonNull
  public final CardView mCardView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTimeSize;

  @NonNull
  public final TextView tvType;

  private VideoFileItemBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flVideo,
      @NonNull ViewJmyHomeEmptyBinding includeEmpty, @NonNull ImageView ivVideo,
      @NonNull ImageView ivVideoStart, @NonNull LinearLayout llFile,
      @NonNull LinearLayout llRestoreFile, @NonNull CardView mCardView,
      @NonNull TextView tvContent, @NonNull TextView tvLook, @NonNull TextView tvName,
      @NonNull TextView tvTimeSize, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.flVideo = flVideo;
    this.includeEmpty = includeEmpty;
    this.ivVideo = ivVideo;
    this.ivVideoStart = ivVideoStart;
    this.llFile = llFile;
    this.llRestoreFile = llRestoreFile;
    this.mCardView = mCardView;
    this.tvContent = tvContent;
    this.tvLook = tvLook;
    this.tvName = tvName;
    this.tvTimeSize = tvTimeSize;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is done below so that
    // the returned view stays the layout root.
    View root = inflater.inflate(R.layout.video_file_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoFileItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // Each step stores the ID before its lookup, so the ID left in id names the missing view. For
    // example, if tv_look is absent, lookups stop there, tv_name and later are never checked, and
    // the message ends in id/tv_look.
    missingId: {
      id = R.id.fl_video;
      FrameLayout flVideo = rootView.findViewById(id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.include_empty;
      View includeEmpty = rootView.findViewById(id);
      if (includeEmpty == null) {
        break missingId;
      }
      // The include root is handed to ViewJmyHomeEmptyBinding.bind only after it is found, so a
      // missing include is reported here under include_empty.
      ViewJmyHomeEmptyBinding binding_includeEmpty = ViewJmyHomeEmptyBinding.bind(includeEmpty);

      id = R.id.iv_video;
      ImageView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.iv_video_start;
      ImageView ivVideoStart = rootView.findViewById(id);
      if (ivVideoStart == null) {
        break missingId;
      }

      id = R.id.llFile;
      LinearLayout llFile = rootView.findViewById(id);
      if (llFile == null) {
        break missingId;
      }

      // No lookup for llRestoreFile: the root itself is reused under this name, so it can never be
      // the missing view.
      LinearLayout llRestoreFile = (LinearLayout) rootView;

      id = R.id.mCardView;
      CardView mCardView = rootView.findViewById(id);
      if (mCardView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_look;
      TextView tvLook = rootView.findViewById(id);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time_size;
      TextView tvTimeSize = rootView.findViewById(id);
      if (tvTimeSize == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // This root cast is to the same type as the llRestoreFile cast above, which would already
      // have thrown for a non-LinearLayout root.
      return new VideoFileItemBinding((LinearLayout) rootView, flVideo, binding_includeEmpty,
          ivVideo, ivVideoStart, llFile, llRestoreFile, mCardView, tvContent, tvLook, tvName,
          tvTimeSize, tvType);
    }
    // getResourceName turns the numeric ID into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
