/*
 * Wraps the file_picker_item layout in a holder whose public final fields give direct access to
 * each child. The LinearLayout root holds a CheckBox, two ImageViews, three RelativeLayouts and
 * four TextViews. Both inflate overloads end in bind, which looks the children up by id in a fixed
 * order and either builds the holder or throws naming the first absent id. llItem is not looked
 * up: it is the root view itself, so llItem and getRoot() return the same object.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;

public final class FilePickerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbChoose;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final RelativeLayout layoutDir;

  @NonNull
  public final RelativeLayout layoutFile;

  @NonNull
  public final RelativeLayout layoutItemRoot;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvDirName;

  @NonNull
  public final TextView tvDirNum;

  @NonNull
  public final TextView tvName;

  /**
   * Only bind calls this constructor, and only after every argument has been resolved, so no field
   * of a built instance is null.
   */
  private FilePickerItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbChoose,
      @NonNull ImageView ivRight, @NonNull ImageView ivType, @NonNull RelativeLayout layoutDir,
      @NonNull RelativeLayout layoutFile, @NonNull RelativeLayout layoutItemRoot,
      @NonNull LinearLayout llItem, @NonNull TextView tvDetail, @NonNull TextView tvDirName,
      @NonNull TextView tvDirNum, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cbChoose = cbChoose;
    this.ivRight = ivRight;
    this.ivType = ivType;
    this.layoutDir = layoutDir;
    this.layoutFile = layoutFile;
    this.layoutItemRoot = layoutItemRoot;
    this.llItem = llItem;
    this.tvDetail = tvDetail;
    this.tvDirName = tvDirName;
    this.tvDirNum = tvDirNum;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilePickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false yields a detached root with no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilePickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attach, so parent only lends layout params; the manual
    // addView below attaches the root, which requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.file_picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilePickerItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view and reports the first one that is missing.
    int id;
    missingId: {
      // Each lookup searches the root's descendants by id and yields null when none matches. The
      // order of these checks decides which id is reported: with both cb_choose and tv_name
      // missing, the message names cb_choose.
      CheckBox cbChoose = ViewBindings.findChildViewById(rootView, R.id.cb_choose);
      if (cbChoose == null) {
        id = R.id.cb_choose;
        break missingId;
      }
      ImageView ivRight = ViewBindings.findChildViewById(rootView, R.id.iv_right);
      if (ivRight == null) {
        id = R.id.iv_right;
        break missingId;
      }
      ImageView ivType = ViewBindings.findChildViewById(rootView, R.id.iv_type);
      if (ivType == null) {
        id = R.id.iv_type;
        break missingId;
      }
      RelativeLayout layoutDir = ViewBindings.findChildViewById(rootView, R.id.layout_dir);
      if (layoutDir == null) {
        id = R.id.layout_dir;
        break missingId;
      }
      RelativeLayout layoutFile = ViewBindings.findChildViewById(rootView, R.id.layout_file);
      if (layoutFile == null) {
        id = R.id.layout_file;
        break missingId;
      }
      RelativeLayout layoutItemRoot = ViewBindings.findChildViewById(rootView, R.id.layout_item_root);
      if (layoutItemRoot == null) {
        id = R.id.layout_item_root;
        break missingId;
      }
      // ll_item is the root cast to LinearLayout, not a searched child; the cast throws
      // ClassCastException if the root is another view type.
      LinearLayout ll_item = (LinearLayout) rootView;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, R.id.tv_detail);
      if (tvDetail == null) {
        id = R.id.tv_detail;
        break missingId;
      }
      TextView tvDirName = ViewBindings.findChildViewById(rootView, R.id.tv_dir_name);
      if (tvDirName == null) {
        id = R.id.tv_dir_name;
        break missingId;
      }
      TextView tvDirNum = ViewBindings.findChildViewById(rootView, R.id.tv_dir_num);
      if (tvDirNum == null) {
        id = R.id.tv_dir_num;
        break missingId;
      }
      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }
      // The root is passed twice, once as rootView and once as ll_item, so both fields hold the
      // same view.
      return new FilePickerItemBinding((LinearLayout) rootView, cbChoose, ivRight, ivType,
          layoutDir, layoutFile, layoutItemRoot, ll_item, tvDetail, tvDirName, tvDirNum, tvName);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message;
    // reaching here means exactly one id was found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
