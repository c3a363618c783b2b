/*
 * Wraps the editinfo_fragment layout. inflate builds the view tree and passes its root to bind,
 * which finds the title include, the avatar, the two row containers and their text views by id and
 * stores them in final fields. bind checks the views in a fixed order and stops at the first one
 * absent, throwing an exception that names its id, so a returned binding always has every field
 * set. The root itself must be a LinearLayout, because bind casts it to one.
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
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.ixvador.databinding.IncludeTitleBinding;
import com.ixvador.widget.CircleImageView;

public final class EditinfoFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeTitleBinding includeTitle;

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

  /**
   * Private, so instances only come from bind, which has already checked every argument for null.
   */
  private EditinfoFragmentBinding(@NonNull LinearLayout rootView,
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
    // Returns the LinearLayout that was passed to bind, which is the top of the inflated layout
    // rather than any child view.
    return rootView;
  }

  @NonNull
  public static EditinfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so no container layout params are applied; the caller
    // must add getRoot() to the screen itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditinfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the parent only supplies layout params; attaching here
    // instead would make inflate return the parent, and bind needs the layout's own root. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.editinfo_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditinfoFragmentBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set, for the error message.
    int id;
    missingId: {
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The include's root becomes its own binding here, so the title views are reached through
      // includeTitle and are not fields of this class.
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_intro;
      LinearLayout llIntro = ViewBindings.findChildViewById(rootView, id);
      if (llIntro == null) {
        break missingId;
      }

      id = R.id.ll_nickname;
      LinearLayout llNickname = ViewBindings.findChildViewById(rootView, id);
      if (llNickname == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      return new EditinfoFragmentBinding((LinearLayout) rootView, binding_includeTitle, ivAvatar,
          llIntro, llNickname, tvIntro, tvNickname);
    }
    // Example: if ll_intro is absent, include_title and iv_avatar were found, the block exits with
    // id set to R.id.ll_intro, and the message names that resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
