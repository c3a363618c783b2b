/*
 * Binds the include_empty layout, a ConstraintLayout that holds a guideline, an image, a click
 * group, a move container and several text views. inflate creates the view tree and forwards its
 * root to bind. bind resolves every child id one after another and stops at the first miss with an
 * exception that names it. A successful bind stores each reference in a public final field, so
 * callers read views straight from the binding after a single call.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;

public final class IncludeEmptyBinding implements ViewBinding {
  /**
   * Shares its object with llEmpty; both come from the single root passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a Guideline, a ConstraintLayout positioning helper that the layout keeps even though
   * it draws nothing. bind still requires it.
   */
  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView ivEmptyImg;

  /**
   * Because this is a Group, hiding or showing it changes the visibility of every view it
   * references.
   */
  @NonNull
  public final Group llClickView;

  @NonNull
  public final ConstraintLayout llEmpty;

  @NonNull
  public final ConstraintLayout llEmptyMove;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvClick;

  @NonNull
  public final TextView tvEmptyFolder;

  @NonNull
  public final TextView tvEmptyFolderName;

  @NonNull
  public final TextView tvEmptyMoveto;

  @NonNull
  public final TextView tvEmptyMsg;

  @NonNull
  public final TextView tvEmptySubmsg;

  @NonNull
  public final TextView tvText;

  /**
   * Reachable only from bind, which passes non-null arguments after all of its lookups have
   * passed.
   */
  private IncludeEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline4,
      @NonNull ImageView ivEmptyImg, @NonNull Group llClickView,
      @NonNull ConstraintLayout llEmpty, @NonNull ConstraintLayout llEmptyMove,
      @NonNull TextView tvButton, @NonNull TextView tvClick, @NonNull TextView tvEmptyFolder,
      @NonNull TextView tvEmptyFolderName, @NonNull TextView tvEmptyMoveto,
      @NonNull TextView tvEmptyMsg, @NonNull TextView tvEmptySubmsg, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.guideline4 = guideline4;
    this.ivEmptyImg = ivEmptyImg;
    this.llClickView = llClickView;
    this.llEmpty = llEmpty;
    this.llEmptyMove = llEmptyMove;
    this.tvButton = tvButton;
    this.tvClick = tvClick;
    this.tvEmptyFolder = tvEmptyFolder;
    this.tvEmptyFolderName = tvEmptyFolderName;
    this.tvEmptyMoveto = tvEmptyMoveto;
    this.tvEmptyMsg = tvEmptyMsg;
    this.tvEmptySubmsg = tvEmptySubmsg;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. The explicit addView below decides attachment,
    // and parent is read only for layout params. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.include_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeEmptyBinding bind(@NonNull View rootView) {
    // Starts at guideline4 and is reassigned before each lookup, so when a break happens it still
    // holds the id that could not be found.
    int id;
    // Each null check breaks out of this block to the throw at its end. Leaving the block without
    // a break is possible only through the return.
    missingId: {
      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.iv_empty_img;
      ImageView ivEmptyImg = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyImg == null) {
        break missingId;
      }

      id = R.id.ll_click_view;
      Group llClickView = ViewBindings.findChildViewById(rootView, id);
      if (llClickView == null) {
        break missingId;
      }

      // ll_empty is the root's own id, so the root is cast directly instead of searched among its
      // children. The cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout llEmpty = (ConstraintLayout) rootView;

      id = R.id.ll_empty_move;
      ConstraintLayout llEmptyMove = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyMove == null) {
        break missingId;
      }

      id = R.id.tv_button;
      TextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tv_click;
      TextView tvClick = ViewBindings.findChildViewById(rootView, id);
      if (tvClick == null) {
        break missingId;
      }

      id = R.id.tv_empty_folder;
      TextView tvEmptyFolder = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyFolder == null) {
        break missingId;
      }

      id = R.id.tv_empty_folder_name;
      TextView tvEmptyFolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyFolderName == null) {
        break missingId;
      }

      id = R.id.tv_empty_moveto;
      TextView tvEmptyMoveto = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyMoveto == null) {
        break missingId;
      }

      id = R.id.tv_empty_msg;
      TextView tvEmptyMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyMsg == null) {
        break missingId;
      }

      id = R.id.tv_empty_submsg;
      TextView tvEmptySubmsg = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptySubmsg == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new IncludeEmptyBinding((ConstraintLayout) rootView, guideline4, ivEmptyImg,
          llClickView, llEmpty, llEmptyMove, tvButton, tvClick, tvEmptyFolder, tvEmptyFolderName,
          tvEmptyMoveto, tvEmptyMsg, tvEmptySubmsg, tvText);
    }
    // Converts the failing id into its full resource name, such as package:id/guideline4 when the
    // first lookup fails. The NullPointerException message then points at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
