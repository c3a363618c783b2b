/*
 * Binds the image_file_item layout, whose root is a LinearLayout, to eleven fields. One of them is
 * the root itself under a second name, and one is a nested binding for include_empty. The inflate
 * overloads inflate the layout and call bind, which resolves each id in field order and throws a
 * NullPointerException naming the first missing id. The private constructor receives only fully
 * resolved views.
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

public final class ImageFileItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flImg;

  /**
   * A nested binding built by ViewJmyHomeEmptyBinding.bind from the view under include_empty.
   */
  @NonNull
  public final ViewJmyHomeEmptyBinding includeEmpty;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llFile;

  /**
   * The same object as the private root field, not a separate child. bind assigns the cast root
   * here without any id lookup.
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

  private ImageFileItemBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flImg,
      @NonNull ViewJmyHomeEmptyBinding includeEmpty, @NonNull ImageView ivVideo,
      @NonNull LinearLayout llFile, @NonNull LinearLayout llRestoreFile,
      @NonNull CardView mCardView, @NonNull TextView tvContent, @NonNull TextView tvLook,
      @NonNull TextView tvName, @NonNull TextView tvTimeSize, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.flImg = flImg;
    this.includeEmpty = includeEmpty;
    this.ivVideo = ivVideo;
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
  public static ImageFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets a non-null parent supply layout params for
    // the root without attaching it. addView below attaches only when requested and throws on a
    // null parent.
    View root = inflater.inflate(R.layout.image_file_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageFileItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fl_img;
      FrameLayout flImg = rootView.findViewById(id);
      if (flImg == null) {
        break missingId;
      }

      id = R.id.include_empty;
      View includeEmpty = rootView.findViewById(id);
      if (includeEmpty == null) {
        break missingId;
      }
      // Built right after its null check, so a failure inside ViewJmyHomeEmptyBinding.bind
      // surfaces before iv_video and the later ids are checked.
      ViewJmyHomeEmptyBinding binding_includeEmpty = ViewJmyHomeEmptyBinding.bind(includeEmpty);

      id = R.id.iv_video;
      ImageView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.llFile;
      LinearLayout llFile = rootView.findViewById(id);
      if (llFile == null) {
        break missingId;
      }

      // The root serves as llRestoreFile, so no findViewById or null check is needed. The cast
      // here throws ClassCastException for a root that is not a LinearLayout, before mCardView and
      // the text views are looked up.
      LinearLayout llRestoreFile = (LinearLayout) rootView;

      // Checked after the root cast, so a missing mCardView is reported only when the root is a
      // LinearLayout.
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

      // The root is passed twice, as rootView and as llRestoreFile, so getRoot() and the
      // llRestoreFile field return the same LinearLayout.
      return new ImageFileItemBinding((LinearLayout) rootView, flImg, binding_includeEmpty, ivVideo,
          llFile, llRestoreFile, mCardView, tvContent, tvLook, tvName, tvTimeSize, tvType);
    }
    // For example, with every view present except tv_look, id equals R.id.tv_look here and the
    // message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
