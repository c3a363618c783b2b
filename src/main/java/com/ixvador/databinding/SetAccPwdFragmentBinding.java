/*
 * Wraps the set_acc_pwd_fragment layout, rooted in a ConstraintLayout, in twelve typed final
 * fields: three ClearEditTexts, a ConstraintLayout Group, an included title layout, an ImageView
 * and six TextViews. The inflate overloads inflate the layout and defer to bind. bind resolves
 * every id in a fixed order, binds the include through IncludeTitleLoginBinding and builds the
 * instance. bind throws on the first absent id, so a returned instance never holds a missing view.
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
import com.ixvador.widget.ClearEditText;

public final class SetAccPwdFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClearEditText etAcc;

  @NonNull
  public final ClearEditText etPwd;

  @NonNull
  public final ClearEditText etPwdAgain;

  /**
   * A ConstraintLayout Group is a helper rather than a container; setting its visibility or
   * elevation applies to each view it references in the layout.
   */
  @NonNull
  public final Group groupZone;

  /**
   * A nested IncludeTitleLoginBinding, not a view; it is built from the include's root found under
   * include_title.
   */
  @NonNull
  public final IncludeTitleLoginBinding includeTitle;

  @NonNull
  public final ImageView ivZone;

  @NonNull
  public final TextView tvAcc;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvServer;

  @NonNull
  public final TextView tvZoneHint;

  @NonNull
  public final TextView tvZoneType;

  /**
   * Every argument is stored as given; only bind calls this, after checking that each view is
   * non-null.
   */
  private SetAccPwdFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ClearEditText etAcc,
      @NonNull ClearEditText etPwd, @NonNull ClearEditText etPwdAgain, @NonNull Group groupZone,
      @NonNull IncludeTitleLoginBinding includeTitle, @NonNull ImageView ivZone,
      @NonNull TextView tvAcc, @NonNull TextView tvConfirm, @NonNull TextView tvContent,
      @NonNull TextView tvServer, @NonNull TextView tvZoneHint, @NonNull TextView tvZoneType) {
    this.rootView = rootView;
    this.etAcc = etAcc;
    this.etPwd = etPwd;
    this.etPwdAgain = etPwdAgain;
    this.groupZone = groupZone;
    this.includeTitle = includeTitle;
    this.ivZone = ivZone;
    this.tvAcc = tvAcc;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvServer = tvServer;
    this.tvZoneHint = tvZoneHint;
    this.tvZoneType = tvZoneType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetAccPwdFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gives the root no layout params from a container and nothing is
    // attached; the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetAccPwdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced off and done by hand afterward. The parent is passed so the root's
    // layout params suit it, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.set_acc_pwd_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetAccPwdFragmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Twelve lookups run in a fixed order; if et_pwd_again and tv_server are both missing, only
    // et_pwd_again is named because its check runs first.
    missingId: {
      id = R.id.et_acc;
      ClearEditText etAcc = ViewBindings.findChildViewById(rootView, id);
      if (etAcc == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      ClearEditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_pwd_again;
      ClearEditText etPwdAgain = ViewBindings.findChildViewById(rootView, id);
      if (etPwdAgain == null) {
        break missingId;
      }

      id = R.id.group_zone;
      // findChildViewById can return the Group because a Group is itself a View with an id in this
      // layout.
      Group groupZone = ViewBindings.findChildViewById(rootView, id);
      if (groupZone == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeTitleLoginBinding binding_includeTitle = IncludeTitleLoginBinding.bind(includeTitle);

      id = R.id.iv_zone;
      ImageView ivZone = ViewBindings.findChildViewById(rootView, id);
      if (ivZone == null) {
        break missingId;
      }

      id = R.id.tv_acc;
      TextView tvAcc = ViewBindings.findChildViewById(rootView, id);
      if (tvAcc == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_server;
      TextView tvServer = ViewBindings.findChildViewById(rootView, id);
      if (tvServer == null) {
        break missingId;
      }

      id = R.id.tv_zone_hint;
      TextView tvZoneHint = ViewBindings.findChildViewById(rootView, id);
      if (tvZoneHint == null) {
        break missingId;
      }

      id = R.id.tv_zone_type;
      TextView tvZoneType = ViewBindings.findChildViewById(rootView, id);
      if (tvZoneType == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new SetAccPwdFragmentBinding((ConstraintLayout) rootView, etAcc, etPwd, etPwdAgain,
          groupZone, binding_includeTitle, ivZone, tvAcc, tvConfirm, tvContent, tvServer,
          tvZoneHint, tvZoneType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
