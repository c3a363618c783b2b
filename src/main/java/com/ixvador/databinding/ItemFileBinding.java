/*
 * Binds the item_file row layout to typed fields for its checkbox, two images, three
 * RelativeLayouts and four text views. inflate creates the tree and passes it to bind. bind
 * searches the ten child ids in a fixed order and aborts on the first one missing. llItem is not
 * searched: it is the LinearLayout root itself, so it and getRoot() return the same view. The
 * references are fixed at construction.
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

import com.ixvador.R;

public final class ItemFileBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also held in llItem.
   */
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

  /**
   * layoutItemRoot is a looked-up child RelativeLayout, not the root of this binding despite its
   * name.
   */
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
   * The constructor is private; bind passes rootView twice, once as rootView and once as llItem.
   */
  private ItemFileBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbChoose,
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
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container LayoutParams; in a list, pass the parent
    // through the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the row root, never the parent, because attachToRoot is false and attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.item_file, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps its resource id for the exception below.
    int id;
    // findViewById also matches the root, and the first null breaks out. Example: if layout_dir is
    // absent, the search stops there and layout_file through tv_name are never looked up.
    missingId: {
      id = R.id.cb_choose;
      CheckBox cbChoose = rootView.findViewById(id);
      if (cbChoose == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.layout_dir;
      RelativeLayout layoutDir = rootView.findViewById(id);
      if (layoutDir == null) {
        break missingId;
      }

      id = R.id.layout_file;
      RelativeLayout layoutFile = rootView.findViewById(id);
      if (layoutFile == null) {
        break missingId;
      }

      id = R.id.layout_item_root;
      RelativeLayout layoutItemRoot = rootView.findViewById(id);
      if (layoutItemRoot == null) {
        break missingId;
      }

      // This cast comes in the middle of the lookups, so a root that is not a LinearLayout throws
      // ClassCastException before tv_detail, tv_dir_name, tv_dir_num and tv_name are searched.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tv_detail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_dir_name;
      TextView tvDirName = rootView.findViewById(id);
      if (tvDirName == null) {
        break missingId;
      }

      id = R.id.tv_dir_num;
      TextView tvDirNum = rootView.findViewById(id);
      if (tvDirNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root cast repeats the earlier one, so it
      // cannot fail at this point.
      return new ItemFileBinding((LinearLayout) rootView, cbChoose, ivRight, ivType, layoutDir,
          layoutFile, layoutItemRoot, llItem, tvDetail, tvDirName, tvDirNum, tvName);
    }
    // id still holds the last id tried, which is the one that was not found, and it is turned into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
