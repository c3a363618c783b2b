/*
 * Gives typed access to every named view in the login_fragment layout through one holder object
 * whose public final fields are set once. The inflate methods build the view tree from the layout
 * and pass it to bind, or a caller can hand an already inflated root to bind directly. bind looks
 * up each required child by id in a fixed order and fails on the first one that is absent, so a
 * returned binding never holds a null view. The root view is cast to ConstraintLayout and is
 * stored twice, as rootView and as llLoginBg, so both refer to the same object.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixvador.R;

/**
 * The constructor is private, so instances come only from bind, after every required view has been
 * found.
 */
public final class LoginFragmentBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; it is the same object as llLoginBg.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageView checkbox01;

  @NonNull
  public final ImageView ivLoginAccount;

  @NonNull
  public final ImageView ivLoginGoogle;

  @NonNull
  public final ImageView ivLoginPhone;

  @NonNull
  public final ImageView ivLoginQq;

  @NonNull
  public final ImageView ivLoginWechat;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final ConstraintLayout llAgreement;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llLogin;

  /**
   * Not found by id: bind assigns the root view itself here, so changes to this view affect the
   * whole layout.
   */
  @NonNull
  public final ConstraintLayout llLoginBg;

  @NonNull
  public final LinearLayout llLoginRegister;

  @NonNull
  public final LinearLayout llRegister;

  @NonNull
  public final ViewPager2 mViewPager;

  @NonNull
  public final NestedScrollView myScrollView;

  @NonNull
  public final Space space;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAgreementHint;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final View viewLogin;

  @NonNull
  public final View viewRegistry;

  /**
   * Stores the references exactly as bind passes them, with no checks of its own; bind has already
   * rejected any null.
   */
  private LoginFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull ImageView checkbox01,
      @NonNull ImageView ivLoginAccount, @NonNull ImageView ivLoginGoogle,
      @NonNull ImageView ivLoginPhone, @NonNull ImageView ivLoginQq,
      @NonNull ImageView ivLoginWechat, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llAccount, @NonNull ConstraintLayout llAgreement,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llLogin,
      @NonNull ConstraintLayout llLoginBg, @NonNull LinearLayout llLoginRegister,
      @NonNull LinearLayout llRegister, @NonNull ViewPager2 mViewPager,
      @NonNull NestedScrollView myScrollView, @NonNull Space space, @NonNull View statusBarView,
      @NonNull TextView tvAgreement, @NonNull TextView tvAgreementHint, @NonNull TextView tvLogin,
      @NonNull TextView tvRegister, @NonNull View viewLogin, @NonNull View viewRegistry) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.checkbox01 = checkbox01;
    this.ivLoginAccount = ivLoginAccount;
    this.ivLoginGoogle = ivLoginGoogle;
    this.ivLoginPhone = ivLoginPhone;
    this.ivLoginQq = ivLoginQq;
    this.ivLoginWechat = ivLoginWechat;
    this.ivLogo = ivLogo;
    this.llAccount = llAccount;
    this.llAgreement = llAgreement;
    this.llContent = llContent;
    this.llLogin = llLogin;
    this.llLoginBg = llLoginBg;
    this.llLoginRegister = llLoginRegister;
    this.llRegister = llRegister;
    this.mViewPager = mViewPager;
    this.myScrollView = myScrollView;
    this.space = space;
    this.statusBarView = statusBarView;
    this.tvAgreement = tvAgreement;
    this.tvAgreementHint = tvAgreementHint;
    this.tvLogin = tvLogin;
    this.tvRegister = tvRegister;
    this.viewLogin = viewLogin;
    this.viewRegistry = viewRegistry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false inflates without parent layout params and leaves the
    // view detached, so the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout's
    // own root rather than the parent; bind needs that root. The parent is still used to build
    // layout params.
    View root = inflater.inflate(R.layout.login_fragment, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException, so callers
    // that pass true must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentBinding bind(@NonNull View rootView) {
    // Holds the most recent id tried, so after a break it names the view that was missing when the
    // message is built below.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, and reaching the
    // return means all lookups succeeded. Because the order is fixed, only the first missing id is
    // reported: if iv_logo and tv_login were both absent, the message names only iv_logo.
    missingId: {
      id = R.id.bottom_layout;
      // findChildViewById returns null when no child has the id. The result is cast to the
      // declared type on assignment, so a view of another class with this id raises
      // ClassCastException here instead of the missing-view error.
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.checkbox01;
      ImageView checkbox01 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox01 == null) {
        break missingId;
      }

      id = R.id.iv_login_account;
      ImageView ivLoginAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginAccount == null) {
        break missingId;
      }

      id = R.id.iv_login_google;
      ImageView ivLoginGoogle = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginGoogle == null) {
        break missingId;
      }

      id = R.id.iv_login_phone;
      ImageView ivLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginPhone == null) {
        break missingId;
      }

      id = R.id.iv_login_qq;
      ImageView ivLoginQq = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginQq == null) {
        break missingId;
      }

      id = R.id.iv_login_wechat;
      ImageView ivLoginWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginWechat == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_account;
      LinearLayout llAccount = ViewBindings.findChildViewById(rootView, id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      ConstraintLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_login;
      LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout; the
      // same cast is repeated for rootView in the constructor call.
      ConstraintLayout llLoginBg = (ConstraintLayout) rootView;

      id = R.id.ll_login_register;
      LinearLayout llLoginRegister = ViewBindings.findChildViewById(rootView, id);
      if (llLoginRegister == null) {
        break missingId;
      }

      id = R.id.ll_register;
      LinearLayout llRegister = ViewBindings.findChildViewById(rootView, id);
      if (llRegister == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      ViewPager2 mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.myScrollView;
      NestedScrollView myScrollView = ViewBindings.findChildViewById(rootView, id);
      if (myScrollView == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvAgreementHint;
      TextView tvAgreementHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementHint == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.view_login;
      View viewLogin = ViewBindings.findChildViewById(rootView, id);
      if (viewLogin == null) {
        break missingId;
      }

      id = R.id.view_registry;
      View viewRegistry = ViewBindings.findChildViewById(rootView, id);
      if (viewRegistry == null) {
        break missingId;
      }

      return new LoginFragmentBinding((ConstraintLayout) rootView, bottomLayout, checkbox01,
          ivLoginAccount, ivLoginGoogle, ivLoginPhone, ivLoginQq, ivLoginWechat, ivLogo, llAccount,
          llAgreement, llContent, llLogin, llLoginBg, llLoginRegister, llRegister, mViewPager,
          myScrollView, space, statusBarView, tvAgreement, tvAgreementHint, tvLogin, tvRegister,
          viewLogin, viewRegistry);
    }
    // Turns the numeric id into its full resource name so the error names the view from the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means the layout lacks a required view, and no binding with null fields is
    // ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
