/*
 * Binds the cloud_operate_gather_dialog layout, whose root is a ShadowLayout, to an included
 * file-info block, a RecyclerView and five TextViews. inflate produces the detached view tree and
 * hands it to bind. bind resolves the ids in order and throws a NullPointerException naming the
 * first missing one. The root is exposed twice, as rootView through getRoot and as the public
 * shadowLayout field, and both refer to the same object.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.lihang.ShadowLayout;

/**
 * @describe 分享文件操作弹窗
 */
public final class CloudOperateGatherDialogBinding implements ViewBinding {
  /**
   * The same object as shadowLayout; bind passes the one root view for both.
   */
  @NonNull
  private final ShadowLayout rootView;

  /** 文件信息 */
  @NonNull
  public final IncludeFileInfoBinding includeInfo;

  /** 选项 */
  @NonNull
  public final RecyclerView rvShareActions;

  /** 外层 */
  @NonNull
  public final ShadowLayout shadowLayout;

  /** 取消分享 */
  @NonNull
  public final TextView tvCancelShare;

  /** 编辑 */
  @NonNull
  public final TextView tvEdit;

  /** 有效期 */
  @NonNull
  public final TextView tvIndate;

  /** 改名 */
  @NonNull
  public final TextView tvRename;

  /** 分享方式 */
  @NonNull
  public final TextView tvShareType;

  private CloudOperateGatherDialogBinding(@NonNull ShadowLayout rootView,
      @NonNull IncludeFileInfoBinding includeInfo, @NonNull RecyclerView rvShareActions,
      @NonNull ShadowLayout shadowLayout, @NonNull TextView tvCancelShare, @NonNull TextView tvEdit,
      @NonNull TextView tvIndate, @NonNull TextView tvRename, @NonNull TextView tvShareType) {
    this.rootView = rootView;
    this.includeInfo = includeInfo;
    this.rvShareActions = rvShareActions;
    this.shadowLayout = shadowLayout;
    this.tvCancelShare = tvCancelShare;
    this.tvEdit = tvEdit;
    this.tvIndate = tvIndate;
    this.tvRename = tvRename;
    this.tvShareType = tvShareType;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudOperateGatherDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without parent layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudOperateGatherDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; when attachToParent is true, the root is added below, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.cloud_operate_gather_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudOperateGatherDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.include_info;
      // The include is looked up as a plain View and bound by IncludeFileInfoBinding.bind, which
      // checks its own inner views and can throw before rv_share_actions is searched.
      View includeInfo = ViewBindings.findChildViewById(rootView, id);
      if (includeInfo == null) {
        break missingId;
      }
      IncludeFileInfoBinding binding_includeInfo = IncludeFileInfoBinding.bind(includeInfo);

      id = R.id.rv_share_actions;
      RecyclerView rvShareActions = ViewBindings.findChildViewById(rootView, id);
      if (rvShareActions == null) {
        break missingId;
      }

      // shadowLayout needs no lookup because it is the root itself, so the root is cast directly
      // and this step never breaks out of the block; the cast throws ClassCastException if the
      // root is not a ShadowLayout.
      ShadowLayout shadowLayout2 = (ShadowLayout) rootView;

      // Each id is set before its lookup, so a break leaves the first missing one in id; if
      // tv_edit is absent, tv_indate, tv_rename and tv_share_type are never searched.
      id = R.id.tv_cancel_share;
      TextView tvCancelShare = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelShare == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_indate;
      TextView tvIndate = ViewBindings.findChildViewById(rootView, id);
      if (tvIndate == null) {
        break missingId;
      }

      id = R.id.tv_rename;
      TextView tvRename = ViewBindings.findChildViewById(rootView, id);
      if (tvRename == null) {
        break missingId;
      }

      id = R.id.tv_share_type;
      TextView tvShareType = ViewBindings.findChildViewById(rootView, id);
      if (tvShareType == null) {
        break missingId;
      }

      return new CloudOperateGatherDialogBinding((ShadowLayout) rootView, binding_includeInfo,
          rvShareActions, shadowLayout2, tvCancelShare, tvEdit, tvIndate, tvRename, tvShareType);
    }
    // getResourceName turns the numeric id held in id into its full package:type/entry name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
