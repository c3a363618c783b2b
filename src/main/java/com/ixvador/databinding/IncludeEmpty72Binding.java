/*
 * Binds the include_empty_72 layout and gives callers typed, non-null references to its image,
 * text views, click group and move container. Either inflate overload builds the layout and passes
 * the root to bind, or callers call bind directly on a view hierarchy that already exists. bind
 * looks up each required child by id in a fixed order and calls the private constructor only after
 * every lookup succeeds, so a built instance never holds a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;

public final class IncludeEmpty72Binding implements ViewBinding {
  /**
   * This is the same object as llEmpty, because bind passes the cast root for both; getRoot
   * returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEmptyImg;

  /**
   * This is a ConstraintLayout Group, so visibility set on it is applied to the views it
   * references rather than to a view of its own.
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
   * The constructor is private, so the checked path in bind is the only way to build an instance.
   */
  private IncludeEmpty72Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEmptyImg,
      @NonNull Group llClickView, @NonNull ConstraintLayout llEmpty,
      @NonNull ConstraintLayout llEmptyMove, @NonNull TextView tvButton, @NonNull TextView tvClick,
      @NonNull TextView tvEmptyFolder, @NonNull TextView tvEmptyFolderName,
      @NonNull TextView tvEmptyMoveto, @NonNull TextView tvEmptyMsg, @NonNull TextView tvEmptySubmsg,
      @NonNull TextView tvText) {
    this.rootView = rootView;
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
  public static IncludeEmpty72Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeEmpty72Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: parent only supplies layout params, and the addView call
    // below does the attaching. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.include_empty_72, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeEmpty72Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the code after the labeled block can tell which
    // view was missing.
    int id;
    // Any break jumps past the return to the exception below. Only a complete set of views reaches
    // the constructor. When several views are missing, the first one in this order is the one
    // reported.
    missingId: {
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

      // The root itself is the ll_empty container, so it is cast rather than searched for. A root
      // that is not a ConstraintLayout throws ClassCastException here, before the remaining
      // lookups run.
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

      return new IncludeEmpty72Binding((ConstraintLayout) rootView, ivEmptyImg, llClickView,
          llEmpty, llEmptyMove, tvButton, tvClick, tvEmptyFolder, tvEmptyFolderName, tvEmptyMoveto,
          tvEmptyMsg, tvEmptySubmsg, tvText);
    }
    // getResourceName turns the numeric id back into a name of the form package:id/entry. If the
    // tv_click lookup failed, for example, the message ends in id/tv_click.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
