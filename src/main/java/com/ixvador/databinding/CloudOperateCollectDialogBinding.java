/*
 * Binds the cloud_operate_collect_dialog layout to typed fields: a LinearLayout root holding an
 * included file-info block and five action TextViews. inflate builds the view tree detached,
 * optionally adds it to a parent, and passes it to bind. bind resolves the six ids in order,
 * delegating the include to IncludeFileInfoBinding, and throws a NullPointerException naming the
 * first id it cannot find.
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

/**
 * @describe 收藏文件操作弹窗
 */
public final class CloudOperateCollectDialogBinding implements ViewBinding {
  /**
   * The same View that bind received, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /** 文件信息 */
  @NonNull
  public final IncludeFileInfoBinding includeInfo;

  /** 取消收藏 */
  @NonNull
  public final TextView tvCancelCollect;

  /** 复制链接 */
  @NonNull
  public final TextView tvCopyLink;

  /** 查看 */
  @NonNull
  public final TextView tvLook;

  /** 移动/搜索 */
  @NonNull
  public final TextView tvMoveSearch;

  /** 多文件还原 */
  @NonNull
  public final TextView tvMultipleRestore;

  /**
   * Private; bind is the only path to an instance, so every field is non-null once one exists.
   */
  private CloudOperateCollectDialogBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeFileInfoBinding includeInfo, @NonNull TextView tvCancelCollect,
      @NonNull TextView tvCopyLink, @NonNull TextView tvLook, @NonNull TextView tvMoveSearch,
      @NonNull TextView tvMultipleRestore) {
    this.rootView = rootView;
    this.includeInfo = includeInfo;
    this.tvCancelCollect = tvCancelCollect;
    this.tvCopyLink = tvCopyLink;
    this.tvLook = tvLook;
    this.tvMoveSearch = tvMoveSearch;
    this.tvMultipleRestore = tvMultipleRestore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudOperateCollectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root gets no parent layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudOperateCollectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cloud_operate_collect_dialog, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudOperateCollectDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.include_info;
      // The include's root is looked up by the include's id and passed to
      // IncludeFileInfoBinding.bind, which checks the views inside it and may throw before the
      // action TextViews are looked up.
      View includeInfo = ViewBindings.findChildViewById(rootView, id);
      if (includeInfo == null) {
        break missingId;
      }
      IncludeFileInfoBinding binding_includeInfo = IncludeFileInfoBinding.bind(includeInfo);

      // id is set before each lookup, so a break leaves it on the missing view; if tv_look is
      // absent, tv_move_search and tv_multiple_restore are never searched.
      id = R.id.tv_cancel_collect;
      TextView tvCancelCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelCollect == null) {
        break missingId;
      }

      id = R.id.tv_copy_link;
      TextView tvCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyLink == null) {
        break missingId;
      }

      id = R.id.tv_look;
      TextView tvLook = ViewBindings.findChildViewById(rootView, id);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tv_move_search;
      TextView tvMoveSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvMoveSearch == null) {
        break missingId;
      }

      id = R.id.tv_multiple_restore;
      TextView tvMultipleRestore = ViewBindings.findChildViewById(rootView, id);
      if (tvMultipleRestore == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new CloudOperateCollectDialogBinding((LinearLayout) rootView, binding_includeInfo,
          tvCancelCollect, tvCopyLink, tvLook, tvMoveSearch, tvMultipleRestore);
    }
    // The message holds the full resource name, for example "com.ixvador:id/tv_look".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
