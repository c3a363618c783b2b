/*
 * Binds the view_controller layout, a RelativeLayout root, to typed fields for its text, image,
 * checkbox, list and container views, including the app widgets FollowButton and CircleImageView.
 * inflate builds the view tree and passes its root to bind, which looks each child up by ID in
 * declaration order. The binding is constructed only once every lookup has returned a view. The
 * first ID that resolves to nothing aborts the remaining lookups and is reported by resource name
 * in a NullPointerException, so no partly filled binding is ever returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;
import com.ixvador.widget.CircleImageView;
import com.ixvador.widget.video.FollowButton;

public final class ViewControllerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as TextView, so the layout may hold any TextView subclass under et_input_message, an
   * EditText included.
   */
  @NonNull
  public final TextView etInputMessage;

  @NonNull
  public final ImageView ivComment;

  /**
   * Despite its prefix this is a TextView; bind assigns the lookup to a TextView local, so a view
   * of another class here fails with ClassCastException.
   */
  @NonNull
  public final TextView ivConfirm;

  /**
   * A CheckBox, so callers can read or set its checked state; iv_danMu must be a CheckBox or
   * subclass in the layout.
   */
  @NonNull
  public final CheckBox ivDanMu;

  @NonNull
  public final ImageView ivFilemultiIcon;

  @NonNull
  public final TextView ivFilemultiName;

  @NonNull
  public final ImageView ivFilesingleIcon;

  @NonNull
  public final TextView ivFilesingleName;

  @NonNull
  public final TextView ivFilesingleSize;

  /**
   * Typed with the app's own widget classes; the layout must use these exact classes or
   * subclasses, since the assignment in bind casts to them.
   */
  @NonNull
  public final FollowButton ivFocus;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivLikeButton;

  @NonNull
  public final ImageView ivSelectThumb;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llMultiFile;

  @NonNull
  public final LinearLayout llSingleFile;

  /**
   * The list view found under R.id.mRecycleView_tag; bind only looks it up and sets no adapter on
   * it.
   */
  @NonNull
  public final RecyclerView mRecycleViewTag;

  /**
   * Both are LinearLayouts despite their prefixes; their declared types must match the layout or
   * bind fails at the cast.
   */
  @NonNull
  public final LinearLayout rklSelect;

  @NonNull
  public final LinearLayout rlComment;

  @NonNull
  public final TextView tvCommentcount;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvLikecount;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvLookNums;

  @NonNull
  public final TextView tvMoreFile;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSelectTitle;

  @NonNull
  public final TextView tvSharecount;

  @NonNull
  public final TextView tvSource;

  /**
   * Private so instances come only from bind, which has checked every argument for null
   * beforehand.
   */
  private ViewControllerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView etInputMessage, @NonNull ImageView ivComment, @NonNull TextView ivConfirm,
      @NonNull CheckBox ivDanMu, @NonNull ImageView ivFilemultiIcon,
      @NonNull TextView ivFilemultiName, @NonNull ImageView ivFilesingleIcon,
      @NonNull TextView ivFilesingleName, @NonNull TextView ivFilesingleSize,
      @NonNull FollowButton ivFocus, @NonNull CircleImageView ivHead,
      @NonNull ImageView ivLikeButton, @NonNull ImageView ivSelectThumb,
      @NonNull ImageView ivShare, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llMultiFile, @NonNull LinearLayout llSingleFile,
      @NonNull RecyclerView mRecycleViewTag, @NonNull LinearLayout rklSelect,
      @NonNull LinearLayout rlComment, @NonNull TextView tvCommentcount,
      @NonNull TextView tvContent, @NonNull TextView tvDownload, @NonNull TextView tvLikecount,
      @NonNull TextView tvLook, @NonNull TextView tvLookNums, @NonNull TextView tvMoreFile,
      @NonNull TextView tvNickname, @NonNull TextView tvSelectTitle,
      @NonNull TextView tvSharecount, @NonNull TextView tvSource) {
    this.rootView = rootView;
    this.etInputMessage = etInputMessage;
    this.ivComment = ivComment;
    this.ivConfirm = ivConfirm;
    this.ivDanMu = ivDanMu;
    this.ivFilemultiIcon = ivFilemultiIcon;
    this.ivFilemultiName = ivFilemultiName;
    this.ivFilesingleIcon = ivFilesingleIcon;
    this.ivFilesingleName = ivFilesingleName;
    this.ivFilesingleSize = ivFilesingleSize;
    this.ivFocus = ivFocus;
    this.ivHead = ivHead;
    this.ivLikeButton = ivLikeButton;
    this.ivSelectThumb = ivSelectThumb;
    this.ivShare = ivShare;
    this.llContent = llContent;
    this.llMultiFile = llMultiFile;
    this.llSingleFile = llSingleFile;
    this.mRecycleViewTag = mRecycleViewTag;
    this.rklSelect = rklSelect;
    this.rlComment = rlComment;
    this.tvCommentcount = tvCommentcount;
    this.tvContent = tvContent;
    this.tvDownload = tvDownload;
    this.tvLikecount = tvLikecount;
    this.tvLook = tvLook;
    this.tvLookNums = tvLookNums;
    this.tvMoreFile = tvMoreFile;
    this.tvNickname = tvNickname;
    this.tvSelectTitle = tvSelectTitle;
    this.tvSharecount = tvSharecount;
    this.tvSource = tvSource;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToParent false returns the layout root rather than the parent, which is
   * what bind needs. A non-null parent still supplies layout params, and the root is added to it
   * afterwards only when asked.
   */
  @NonNull
  public static ViewControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_controller, parent, false);
    if (attachToParent) {
      // Reaching here with attachToParent true and a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // Each lookup sets id first, so after a break id still holds the ID that was not found. For
    // example, if iv_focus is absent, the nine lookups before it have passed, the later ones never
    // run, and the message ends in id/iv_focus.
    missingId: {
      id = R.id.et_input_message;
      // findViewById searches the whole subtree under the root, not only direct children, so
      // nested views are found too.
      TextView etInputMessage = rootView.findViewById(id);
      if (etInputMessage == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = rootView.findViewById(id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      // The result type is inferred from the local's declared type, so a view of another class
      // under this ID throws ClassCastException rather than breaking out.
      TextView ivConfirm = rootView.findViewById(id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.iv_danMu;
      CheckBox ivDanMu = rootView.findViewById(id);
      if (ivDanMu == null) {
        break missingId;
      }

      id = R.id.iv_filemulti_icon;
      ImageView ivFilemultiIcon = rootView.findViewById(id);
      if (ivFilemultiIcon == null) {
        break missingId;
      }

      id = R.id.iv_filemulti_name;
      TextView ivFilemultiName = rootView.findViewById(id);
      if (ivFilemultiName == null) {
        break missingId;
      }

      id = R.id.iv_filesingle_icon;
      ImageView ivFilesingleIcon = rootView.findViewById(id);
      if (ivFilesingleIcon == null) {
        break missingId;
      }

      id = R.id.iv_filesingle_name;
      TextView ivFilesingleName = rootView.findViewById(id);
      if (ivFilesingleName == null) {
        break missingId;
      }

      id = R.id.iv_filesingle_size;
      TextView ivFilesingleSize = rootView.findViewById(id);
      if (ivFilesingleSize == null) {
        break missingId;
      }

      id = R.id.iv_focus;
      FollowButton ivFocus = rootView.findViewById(id);
      if (ivFocus == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_like_button;
      ImageView ivLikeButton = rootView.findViewById(id);
      if (ivLikeButton == null) {
        break missingId;
      }

      // IDs here mix camelCase and snake_case; each must match the layout's android:id spelling
      // exactly, since the R.id names are generated from them.
      id = R.id.ivSelectThumb;
      ImageView ivSelectThumb = rootView.findViewById(id);
      if (ivSelectThumb == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_multi_file;
      LinearLayout llMultiFile = rootView.findViewById(id);
      if (llMultiFile == null) {
        break missingId;
      }

      id = R.id.ll_single_file;
      LinearLayout llSingleFile = rootView.findViewById(id);
      if (llSingleFile == null) {
        break missingId;
      }

      // The same holds for mRecycleView_tag, whose Java field drops the underscore.
      id = R.id.mRecycleView_tag;
      RecyclerView mRecycleViewTag = rootView.findViewById(id);
      if (mRecycleViewTag == null) {
        break missingId;
      }

      id = R.id.rklSelect;
      LinearLayout rklSelect = rootView.findViewById(id);
      if (rklSelect == null) {
        break missingId;
      }

      id = R.id.rl_comment;
      LinearLayout rlComment = rootView.findViewById(id);
      if (rlComment == null) {
        break missingId;
      }

      id = R.id.tv_commentcount;
      TextView tvCommentcount = rootView.findViewById(id);
      if (tvCommentcount == null) {
        break missingId;
      }

      // R.id.tv_content is also looked up by the video item binding; IDs are shared across
      // layouts, and this lookup only searches under this root.
      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = rootView.findViewById(id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_likecount;
      TextView tvLikecount = rootView.findViewById(id);
      if (tvLikecount == null) {
        break missingId;
      }

      // tvLook here and tv_look in the video item layout are different IDs, so the two are not
      // interchangeable.
      id = R.id.tvLook;
      TextView tvLook = rootView.findViewById(id);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tvLookNums;
      TextView tvLookNums = rootView.findViewById(id);
      if (tvLookNums == null) {
        break missingId;
      }

      id = R.id.tv_more_file;
      TextView tvMoreFile = rootView.findViewById(id);
      if (tvMoreFile == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvSelectTitle;
      TextView tvSelectTitle = rootView.findViewById(id);
      if (tvSelectTitle == null) {
        break missingId;
      }

      id = R.id.tv_sharecount;
      TextView tvSharecount = rootView.findViewById(id);
      if (tvSharecount == null) {
        break missingId;
      }

      // tvSource is the last lookup, so once it passes, the binding is built with no further
      // checks.
      id = R.id.tvSource;
      TextView tvSource = rootView.findViewById(id);
      if (tvSource == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; a different root class throws ClassCastException even
      // after every child was found.
      return new ViewControllerBinding((RelativeLayout) rootView, etInputMessage, ivComment,
          ivConfirm, ivDanMu, ivFilemultiIcon, ivFilemultiName, ivFilesingleIcon, ivFilesingleName,
          ivFilesingleSize, ivFocus, ivHead, ivLikeButton, ivSelectThumb, ivShare, llContent,
          llMultiFile, llSingleFile, mRecycleViewTag, rklSelect, rlComment, tvCommentcount,
          tvContent, tvDownload, tvLikecount, tvLook, tvLookNums, tvMoreFile, tvNickname,
          tvSelectTitle, tvSharecount, tvSource);
    }
    // Only reached after a break; getResourceName turns the saved ID into a package:type/entry
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
