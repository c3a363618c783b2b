/*
 * Keeps typed references to the views of the cloud_operete_file_dialog layout, whose root is a
 * LinearLayout. The inflate overloads create the view tree and pass its root to bind. bind finds
 * each required descendant by id, wraps the included file-info section in its own binding, and
 * builds the object only once every lookup has succeeded. If any view is absent, bind throws
 * instead, so a returned binding never holds a null field.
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

public final class CloudOpereteFileDialogBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it already typed as a LinearLayout, so callers
   * need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding built from the included view, so the file-info children are reached as
   * includeInfo's fields rather than as fields here.
   */
  @NonNull
  public final IncludeFileInfoBinding includeInfo;

  @NonNull
  public final View lineMultiple;

  /**
   * The row containers and the text views are separate fields, so a caller can work on a row's
   * layout and on its text independently.
   */
  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llMove;

  @NonNull
  public final LinearLayout llOpen;

  @NonNull
  public final LinearLayout llRename;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvFileDelete;

  @NonNull
  public final TextView tvMove;

  @NonNull
  public final TextView tvMultiple;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvRename;

  @NonNull
  public final TextView tvShare;

  /**
   * The constructor is private, so instances come only from bind after all lookups have passed;
   * the constructor itself checks nothing.
   */
  private CloudOpereteFileDialogBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeFileInfoBinding includeInfo, @NonNull View lineMultiple,
      @NonNull LinearLayout llDownload, @NonNull LinearLayout llMove, @NonNull LinearLayout llOpen,
      @NonNull LinearLayout llRename, @NonNull LinearLayout llShare, @NonNull TextView tvDownload,
      @NonNull TextView tvFileDelete, @NonNull TextView tvMove, @NonNull TextView tvMultiple,
      @NonNull TextView tvOpen, @NonNull TextView tvRename, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.includeInfo = includeInfo;
    this.lineMultiple = lineMultiple;
    this.llDownload = llDownload;
    this.llMove = llMove;
    this.llOpen = llOpen;
    this.llRename = llRename;
    this.llShare = llShare;
    this.tvDownload = tvDownload;
    this.tvFileDelete = tvFileDelete;
    this.tvMove = tvMove;
    this.tvMultiple = tvMultiple;
    this.tvOpen = tvOpen;
    this.tvRename = tvRename;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudOpereteFileDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with no attaching, so the root's XML layout params are
    // dropped and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudOpereteFileDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, which keeps the return value as the inflated
    // root rather than parent. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.cloud_operete_file_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudOpereteFileDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup updates id before it searches, so on any exit id holds the id that just failed.
    // For example, if tv_open and tv_share are both absent, tv_open is reported because it is
    // checked earlier.
    missingId: {
      id = R.id.include_info;
      View includeInfo = ViewBindings.findChildViewById(rootView, id);
      if (includeInfo == null) {
        break missingId;
      }
      // The nested bind runs only after the include itself has been found, so include_info is
      // always reported before any of its inner views.
      IncludeFileInfoBinding binding_includeInfo = IncludeFileInfoBinding.bind(includeInfo);

      id = R.id.line_multiple;
      View lineMultiple = ViewBindings.findChildViewById(rootView, id);
      if (lineMultiple == null) {
        break missingId;
      }

      id = R.id.ll_download;
      LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.ll_move;
      LinearLayout llMove = ViewBindings.findChildViewById(rootView, id);
      if (llMove == null) {
        break missingId;
      }

      id = R.id.ll_open;
      LinearLayout llOpen = ViewBindings.findChildViewById(rootView, id);
      if (llOpen == null) {
        break missingId;
      }

      id = R.id.ll_rename;
      LinearLayout llRename = ViewBindings.findChildViewById(rootView, id);
      if (llRename == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_file_delete;
      TextView tvFileDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvFileDelete == null) {
        break missingId;
      }

      id = R.id.tv_move;
      TextView tvMove = ViewBindings.findChildViewById(rootView, id);
      if (tvMove == null) {
        break missingId;
      }

      id = R.id.tv_multiple;
      TextView tvMultiple = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiple == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_rename;
      TextView tvRename = ViewBindings.findChildViewById(rootView, id);
      if (tvRename == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // The root is cast here, so a layout whose root is not a LinearLayout fails with
      // ClassCastException rather than with the missing-view message.
      return new CloudOpereteFileDialogBinding((LinearLayout) rootView, binding_includeInfo,
          lineMultiple, llDownload, llMove, llOpen, llRename, llShare, tvDownload, tvFileDelete,
          tvMove, tvMultiple, tvOpen, tvRename, tvShare);
    }
    // Reached only through a break; the resource name gives a readable view name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
