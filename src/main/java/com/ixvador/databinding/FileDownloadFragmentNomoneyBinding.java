/*
 * Binds the views of the file_download_fragment_nomoney layout to typed final fields, so callers
 * reach them without repeated id lookups. Callers either inflate the layout through one of the two
 * inflate overloads, both of which end in bind, or pass an already inflated root to bind directly.
 * bind looks up twenty-one child views by id in a fixed order and builds the object only once
 * every one is found, so each public field is non-null for as long as the binding lives. The root
 * must be a LinearLayout, and getRoot returns that same view.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.ixvador.library_base.widget.EnhancedInnerShadowLayout;
import com.ixvador.widget.CircleImageView;
import com.ixvador.widget.MarqueeView;

public final class FileDownloadFragmentNomoneyBinding implements ViewBinding {
  /**
   * Top-level view of the layout. It is kept private and exposed only through getRoot, while the
   * child views below are public so callers read them directly.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EnhancedInnerShadowLayout btnDownWrap;

  @NonNull
  public final EnhancedInnerShadowLayout btnSaveWrap;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivFileIcon;

  /**
   * Typed as CircleImageView rather than ImageView, so the view with id iv_head must be that class
   * or a subclass, or the assignment in bind throws ClassCastException. The same holds for
   * tvPubNickname as MarqueeView and for the two wrap fields.
   */
  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final ImageView ivVideoStart;

  @NonNull
  public final LinearLayout llAllFiles;

  @NonNull
  public final LinearLayout llFile;

  @NonNull
  public final LinearLayout llSelectAll;

  @NonNull
  public final RelativeLayout rlFile;

  @NonNull
  public final TextView tvDownloadFile;

  @NonNull
  public final TextView tvExportFile;

  @NonNull
  public final TextView tvFileInfo;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final MarqueeView tvPubNickname;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvSelectAll;

  private FileDownloadFragmentNomoneyBinding(@NonNull LinearLayout rootView,
      @NonNull EnhancedInnerShadowLayout btnDownWrap,
      @NonNull EnhancedInnerShadowLayout btnSaveWrap, @NonNull ImageView checkbox,
      @NonNull ImageView ivCollect, @NonNull ImageView ivFileIcon, @NonNull CircleImageView ivHead,
      @NonNull ImageView ivSelectAll, @NonNull ImageView ivVideoStart,
      @NonNull LinearLayout llAllFiles, @NonNull LinearLayout llFile,
      @NonNull LinearLayout llSelectAll, @NonNull RelativeLayout rlFile,
      @NonNull TextView tvDownloadFile, @NonNull TextView tvExportFile, @NonNull TextView tvFileInfo,
      @NonNull TextView tvFileName, @NonNull TextView tvName, @NonNull TextView tvNum,
      @NonNull MarqueeView tvPubNickname, @NonNull TextView tvReport,
      @NonNull TextView tvSelectAll) {
    this.rootView = rootView;
    this.btnDownWrap = btnDownWrap;
    this.btnSaveWrap = btnSaveWrap;
    this.checkbox = checkbox;
    this.ivCollect = ivCollect;
    this.ivFileIcon = ivFileIcon;
    this.ivHead = ivHead;
    this.ivSelectAll = ivSelectAll;
    this.ivVideoStart = ivVideoStart;
    this.llAllFiles = llAllFiles;
    this.llFile = llFile;
    this.llSelectAll = llSelectAll;
    this.rlFile = rlFile;
    this.tvDownloadFile = tvDownloadFile;
    this.tvExportFile = tvExportFile;
    this.tvFileInfo = tvFileInfo;
    this.tvFileName = tvFileName;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvPubNickname = tvPubNickname;
    this.tvReport = tvReport;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the very LinearLayout that bind received.
    return rootView;
  }

  @NonNull
  public static FileDownloadFragmentNomoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no container to build params
    // from. The caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileDownloadFragmentNomoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed to false here so that inflate returns the inflated root rather than
    // parent, which is what bind needs. parent is still passed so the root's layout params are
    // generated for that container type.
    View root = inflater.inflate(R.layout.file_download_fragment_nomoney, parent, false);
    if (attachToParent) {
      // Adding the view after inflating gives the same end result as inflating with attachment.
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileDownloadFragmentNomoneyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup writes its id into id before searching, so a break leaves id naming the absent
    // view. Example: if btn_down_wrap is found but btn_save_wrap is not, the block exits at the
    // second check with id equal to R.id.btn_save_wrap, and none of the later lookups run.
    missingId: {
      id = R.id.btn_down_wrap;
      // findChildViewById searches below rootView at any depth but does not match rootView itself.
      EnhancedInnerShadowLayout btnDownWrap = ViewBindings.findChildViewById(rootView, id);
      if (btnDownWrap == null) {
        break missingId;
      }

      id = R.id.btn_save_wrap;
      EnhancedInnerShadowLayout btnSaveWrap = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveWrap == null) {
        break missingId;
      }

      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_file_icon;
      ImageView ivFileIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFileIcon == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_select_all;
      ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.iv_video_start;
      ImageView ivVideoStart = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoStart == null) {
        break missingId;
      }

      id = R.id.ll_all_files;
      LinearLayout llAllFiles = ViewBindings.findChildViewById(rootView, id);
      if (llAllFiles == null) {
        break missingId;
      }

      id = R.id.ll_file;
      LinearLayout llFile = ViewBindings.findChildViewById(rootView, id);
      if (llFile == null) {
        break missingId;
      }

      id = R.id.ll_select_all;
      LinearLayout llSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (llSelectAll == null) {
        break missingId;
      }

      id = R.id.rl_file;
      RelativeLayout rlFile = ViewBindings.findChildViewById(rootView, id);
      if (rlFile == null) {
        break missingId;
      }

      id = R.id.tv_download_file;
      TextView tvDownloadFile = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadFile == null) {
        break missingId;
      }

      id = R.id.tv_export_file;
      TextView tvExportFile = ViewBindings.findChildViewById(rootView, id);
      if (tvExportFile == null) {
        break missingId;
      }

      id = R.id.tv_file_info;
      TextView tvFileInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFileInfo == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_pubNickname;
      MarqueeView tvPubNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvPubNickname == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      // This is the last check. When it passes, every local is non-null and control reaches the
      // return rather than the throw below.
      id = R.id.tv_select_all;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded. The cast assumes the layout's top
      // element is a LinearLayout; any other root type fails here with ClassCastException.
      return new FileDownloadFragmentNomoneyBinding((LinearLayout) rootView, btnDownWrap,
          btnSaveWrap, checkbox, ivCollect, ivFileIcon, ivHead, ivSelectAll, ivVideoStart,
          llAllFiles, llFile, llSelectAll, rlFile, tvDownloadFile, tvExportFile, tvFileInfo,
          tvFileName, tvName, tvNum, tvPubNickname, tvReport, tvSelectAll);
    }
    // getResourceName gives the full package:type/entry form, so when tv_report was the first view
    // absent the message ends in the package name followed by :id/tv_report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
