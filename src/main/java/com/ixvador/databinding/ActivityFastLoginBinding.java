/*
 * Wraps the fast-login screen's views so callers reach each one through a typed final field
 * instead of repeated lookups. Either inflate overload builds the layout tree and passes its root
 * to bind. bind finds every required child by ID, stops at the first one that is absent and
 * otherwise builds one holder whose fields never change. bind can also be called directly on a
 * tree inflated elsewhere, as long as its root is a LinearLayout, because bind casts it.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;
import com.ixvador.widget.NoScrollViewPager;

public final class ActivityFastLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox01;

  @NonNull
  public final ImageView ivLoginAccount;

  @NonNull
  public final ImageView ivLoginPhone;

  @NonNull
  public final ImageView ivLoginQq;

  @NonNull
  public final ImageView ivLoginWechat;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llLogin;

  /**
   * This is the same object as the root returned by getRoot, so a change made through it, such as
   * its background or visibility, applies to the whole screen.
   */
  @NonNull
  public final LinearLayout llLoginBg;

  @NonNull
  public final LinearLayout llRegister;

  @NonNull
  public final NoScrollViewPager mViewPager;

  @NonNull
  public final NestedScrollView myScrollView;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final View viewLogin;

  @NonNull
  public final View viewRegistry;

  private ActivityFastLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox01,
      @NonNull ImageView ivLoginAccount, @NonNull ImageView ivLoginPhone,
      @NonNull ImageView ivLoginQq, @NonNull ImageView ivLoginWechat, @NonNull LinearLayout llAccount,
      @NonNull LinearLayout llLogin, @NonNull LinearLayout llLoginBg, @NonNull LinearLayout llRegister,
      @NonNull NoScrollViewPager mViewPager, @NonNull NestedScrollView myScrollView,
      @NonNull TextView tvAgreement, @NonNull TextView tvLogin, @NonNull TextView tvRegister,
      @NonNull View viewLogin, @NonNull View viewRegistry) {
    this.rootView = rootView;
    this.checkbox01 = checkbox01;
    this.ivLoginAccount = ivLoginAccount;
    this.ivLoginPhone = ivLoginPhone;
    this.ivLoginQq = ivLoginQq;
    this.ivLoginWechat = ivLoginWechat;
    this.llAccount = llAccount;
    this.llLogin = llLogin;
    this.llLoginBg = llLoginBg;
    this.llRegister = llRegister;
    this.mViewPager = mViewPager;
    this.myScrollView = myScrollView;
    this.tvAgreement = tvAgreement;
    this.tvLogin = tvLogin;
    this.tvRegister = tvRegister;
    this.viewLogin = viewLogin;
    this.viewRegistry = viewRegistry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFastLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the layout parameters declared on the XML root are not
    // resolved against any container; use the three-argument form when the eventual parent is
    // known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFastLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because attaching there would make it return the
    // parent instead of the layout root. Passing parent still lets it build the root's layout
    // parameters. If attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_fast_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFastLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the view that
    // was not found. The message below therefore reports only the first absent view in lookup
    // order: if both iv_login_qq and tv_login are missing, only iv_login_qq is named.
    missingId: {
      id = R.id.checkbox01;
      CheckBox checkbox01 = rootView.findViewById(id);
      if (checkbox01 == null) {
        break missingId;
      }

      id = R.id.iv_login_account;
      ImageView ivLoginAccount = rootView.findViewById(id);
      if (ivLoginAccount == null) {
        break missingId;
      }

      id = R.id.iv_login_phone;
      ImageView ivLoginPhone = rootView.findViewById(id);
      if (ivLoginPhone == null) {
        break missingId;
      }

      id = R.id.iv_login_qq;
      ImageView ivLoginQq = rootView.findViewById(id);
      if (ivLoginQq == null) {
        break missingId;
      }

      id = R.id.iv_login_wechat;
      ImageView ivLoginWechat = rootView.findViewById(id);
      if (ivLoginWechat == null) {
        break missingId;
      }

      id = R.id.ll_account;
      LinearLayout llAccount = rootView.findViewById(id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.ll_login;
      LinearLayout llLogin = rootView.findViewById(id);
      if (llLogin == null) {
        break missingId;
      }

      // No lookup or null check here: the background container is the root itself, and the cast
      // throws ClassCastException if the layout root is not a LinearLayout.
      LinearLayout llLoginBg = (LinearLayout) rootView;

      id = R.id.ll_register;
      LinearLayout llRegister = rootView.findViewById(id);
      if (llRegister == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      NoScrollViewPager mViewPager = rootView.findViewById(id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.myScrollView;
      NestedScrollView myScrollView = rootView.findViewById(id);
      if (myScrollView == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.view_login;
      View viewLogin = rootView.findViewById(id);
      if (viewLogin == null) {
        break missingId;
      }

      id = R.id.view_registry;
      View viewRegistry = rootView.findViewById(id);
      if (viewRegistry == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; rootView is cast again for the private
      // root field.
      return new ActivityFastLoginBinding((LinearLayout) rootView, checkbox01, ivLoginAccount,
          ivLoginPhone, ivLoginQq, ivLoginWechat, llAccount, llLogin, llLoginBg, llRegister,
          mViewPager, myScrollView, tvAgreement, tvLogin, tvRegister, viewLogin, viewRegistry);
    }
    // Turns the numeric ID back into its resource name, in package:type/entry form, so the message
    // names the view the layout lacks rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The mismatch surfaces as a NullPointerException, so only handlers for that type, or a
    // supertype, intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
