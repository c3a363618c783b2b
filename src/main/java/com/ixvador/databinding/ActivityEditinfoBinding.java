/*
 * Binds the activity_editinfo layout, a LinearLayout root holding an included title, a
 * CircleImageView, two LinearLayouts and two TextViews, into typed fields. inflate produces the
 * root and, when asked, adds it to the parent before calling bind. bind looks up six IDs in field
 * order and returns a binding only if all exist; otherwise it throws naming the first missing one.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;
import com.ixvador.widget.CircleImageView;

/**
 * Instances exist only through bind, so no field is ever null on a returned binding.
 */
public final class ActivityEditinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeTitleBinding includeTitle;

  /**
   * Typed with the app's CircleImageView class, so the assignment in bind throws
   * ClassCastException if the view under iv_avatar is of another class.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LinearLayout llIntro;

  @NonNull
  public final LinearLayout llNickname;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvNickname;

  private ActivityEditinfoBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleBinding includeTitle, @NonNull CircleImageView ivAvatar,
      @NonNull LinearLayout llIntro, @NonNull LinearLayout llNickname, @NonNull TextView tvIntro,
      @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.ivAvatar = ivAvatar;
    this.llIntro = llIntro;
    this.llNickname = llNickname;
    this.tvIntro = tvIntro;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout parameters at inflation; attachment follows and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_editinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditinfoBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out and is reported by its resource name.
    int id;
    // The include is looked up first, so a layout missing both include_title and tv_nickname is
    // reported as include_title.
    missingId: {
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_intro;
      LinearLayout llIntro = rootView.findViewById(id);
      if (llIntro == null) {
        break missingId;
      }

      id = R.id.ll_nickname;
      LinearLayout llNickname = rootView.findViewById(id);
      if (llNickname == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = rootView.findViewById(id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException when the layout's root is
      // another class.
      return new ActivityEditinfoBinding((LinearLayout) rootView, binding_includeTitle, ivAvatar,
          llIntro, llNickname, tvIntro, tvNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
