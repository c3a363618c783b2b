/*
 * Binds the activity_txt_online2 layout to a KbWithWordsCircleProgressBar, an included title bar,
 * an image and three text views. inflate creates the tree under an optional parent. bind resolves
 * the six IDs in order, starting with circle_progress, and stores them in final fields. The first
 * missing ID ends binding with an exception naming it, so a returned binding has every field set.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;
import com.ixvador.library_txt.download.KbWithWordsCircleProgressBar;

public final class ActivityTxtOnline2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the app's KbWithWordsCircleProgressBar, so the layout must declare that class at
   * circle_progress for the cast in bind to succeed.
   */
  @NonNull
  public final KbWithWordsCircleProgressBar circleProgress;

  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSize;

  /**
   * Private, so instances come only from bind, which passes arguments only after every lookup has
   * returned non-null.
   */
  private ActivityTxtOnline2Binding(@NonNull RelativeLayout rootView,
      @NonNull KbWithWordsCircleProgressBar circleProgress,
      @NonNull IncludeTitleBinding includeTitle, @NonNull ImageView ivImg,
      @NonNull TextView tvConfirm, @NonNull TextView tvName, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.circleProgress = circleProgress;
    this.includeTitle = includeTitle;
    this.ivImg = ivImg;
    this.tvConfirm = tvConfirm;
    this.tvName = tvName;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTxtOnline2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTxtOnline2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only provides layout params. The optional addView afterwards
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_txt_online2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTxtOnline2Binding bind(@NonNull View rootView) {
    int id;
    // A break from anywhere in this labelled block jumps to the exception below; only when all six
    // lookups succeed does control reach the return.
    missingId: {
      id = R.id.circle_progress;
      // circle_progress is the first ID checked, so its absence is reported before any other
      // missing view.
      KbWithWordsCircleProgressBar circleProgress = (KbWithWordsCircleProgressBar) rootView.findViewById(id);
      if (circleProgress == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The title bar's own children are resolved by IncludeTitleBinding.bind on the included
      // root, before iv_img is looked up.
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.iv_img;
      ImageView ivImg = (ImageView) rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = (TextView) rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout at the top of the layout, matching getRoot()'s
      // declared type.
      return new ActivityTxtOnline2Binding((RelativeLayout) rootView, circleProgress,
          binding_includeTitle, ivImg, tvConfirm, tvName, tvSize);
    }
    // For example, with tv_name present but tv_size missing, id equals R.id.tv_size and the
    // message ends in :id/tv_size.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
