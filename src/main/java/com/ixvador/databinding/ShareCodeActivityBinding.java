/*
 * Holds typed references to the views of the share_code_activity layout so callers need no
 * repeated ID lookups. The inflate overloads build the view tree from that layout and hand it to
 * bind. bind finds every required child by ID, wraps the included title section in its own
 * IncludeTitleCloseBinding, and builds the immutable holder. Any absent child stops binding with a
 * NullPointerException that names the missing ID, so a returned instance always has every field
 * set.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.ixvador.library_base.widget.EnhancedInnerShadowLayout;
import com.ixvador.library_common.widget.ClearLeftHintEditText;
import com.ixvador.widget.CircleImageView;
import com.ixvador.widget.MarqueeView;

public final class ShareCodeActivityBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it receives to LinearLayout, so a layout whose
   * top element is another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearLeftHintEditText editText;

  @NonNull
  public final View edtViewBg;

  /**
   * Nested binding for the included title section, built by IncludeTitleCloseBinding.bind, so its
   * children are reached through this object rather than looked up here.
   */
  @NonNull
  public final IncludeTitleCloseBinding includeTitle;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ConstraintLayout layoutShareCode;

  @NonNull
  public final EnhancedInnerShadowLayout tvGet;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final MarqueeView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPickUp;

  @NonNull
  public final TextView tvReport;

  /**
   * Private: instances come only from bind, which passes only views it actually found in the tree.
   */
  private ShareCodeActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ClearLeftHintEditText editText, @NonNull View edtViewBg,
      @NonNull IncludeTitleCloseBinding includeTitle, @NonNull ImageView ivClear,
      @NonNull CircleImageView ivHead, @NonNull ConstraintLayout layoutShareCode,
      @NonNull EnhancedInnerShadowLayout tvGet, @NonNull TextView tvHint,
      @NonNull MarqueeView tvInfo, @NonNull TextView tvName, @NonNull TextView tvPickUp,
      @NonNull TextView tvReport) {
    this.rootView = rootView;
    this.editText = editText;
    this.edtViewBg = edtViewBg;
    this.includeTitle = includeTitle;
    this.ivClear = ivClear;
    this.ivHead = ivHead;
    this.layoutShareCode = layoutShareCode;
    this.tvGet = tvGet;
    this.tvHint = tvHint;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvPickUp = tvPickUp;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareCodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareCodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; passing parent still lets it build layout params
    // for the root from that container. Attaching, when asked, is done by hand below, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.share_code_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the lookups search the same tree either way.
    return bind(root);
  }

  @NonNull
  public static ShareCodeActivityBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each step stores its ID in id before searching, so a break leaves id on the
    // first view that was not found, and the code after the block reports it. Lookups run in this
    // fixed order; if both editText and tv_report are absent, only editText is named.
    missingId: {
      id = R.id.editText;
      ClearLeftHintEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.edt_view_bg;
      View edtViewBg = ViewBindings.findChildViewById(rootView, id);
      if (edtViewBg == null) {
        break missingId;
      }

      id = R.id.include_title;
      // Only the include's root is looked up here; its own children are resolved inside
      // IncludeTitleCloseBinding.bind, which runs at this point, so if it throws, the remaining
      // views below are never checked.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeTitleCloseBinding binding_includeTitle = IncludeTitleCloseBinding.bind(includeTitle);

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.layout_share_code;
      ConstraintLayout layoutShareCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareCode == null) {
        break missingId;
      }

      id = R.id.tv_get;
      EnhancedInnerShadowLayout tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_info;
      MarqueeView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pick_up;
      TextView tvPickUp = ViewBindings.findChildViewById(rootView, id);
      if (tvPickUp == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root is cast to LinearLayout for the
      // rootView field.
      return new ShareCodeActivityBinding((LinearLayout) rootView, editText, edtViewBg,
          binding_includeTitle, ivClear, ivHead, layoutShareCode, tvGet, tvHint, tvInfo, tvName,
          tvPickUp, tvReport);
    }
    // Turns the numeric ID into its full resource name for the message; it is resolved against
    // rootView's resources, so the ID must belong to them.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
