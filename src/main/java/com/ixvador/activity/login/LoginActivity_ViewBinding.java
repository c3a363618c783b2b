/*
 * Wires LoginActivity's layout to its fields and its click handler through Butter Knife. The
 * constructor looks up each view by id in the source view and casts it into the matching activity
 * field. For each clickable view it installs a debouncing listener that forwards to
 * target.onClick. The binding keeps the activity and every clickable view in its own fields, so
 * that unbind can later null the activity's fields and detach each listener. Construction must
 * come first, and unbind may run only once: a second call throws IllegalStateException.
 */
package com.ixvador.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.ixvador.widget.BorderTextView;
import com.ixvador.widget.ClearEditText;
import com.wwhbygx.tablayout.TabLayout;

/**
 * One instance belongs to one activity. It stays valid from construction until unbind clears
 * target.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value here is how unbind detects that
   * bindings were already cleared.
   */
  private LoginActivity target;

  /**
   * Holds the clicked view itself, apart from the activity's typed field. This lets unbind remove
   * its listener after the activity field has been nulled.
   */
  private View mTvSelectView;

  private View mTvCodeView;

  private View mTvForgetpassView;

  private View protocolTvView;

  private View checkBoxView;

  private View mTvWeChatView;

  private View llQQView;

  private View llPhoneView;

  /**
   * send_code_btn, mTvLogin, mTvRegister and protocol_tv01 have no activity field. These
   * references are the only handle unbind has on them.
   */
  private View sendCodeBtnView;

  private View mTvLoginView;

  private View mTvRegisterView;

  private View protocolTv01View;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set.
   * Otherwise every required lookup fails.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds every field and listener in one pass. Each lookup is required, so the source view tree
   * must contain every id used here or construction fails on the first missing one.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is used only in the exception message when the id is missing or the
    // view has another type.
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.myScrollView, "field 'myScrollView'", NestedScrollView.class);
    target.ll01 = Utils.findRequiredViewAsType(source, R.id.ll01, "field 'll01'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mRlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'mRlHeader'", RelativeLayout.class);
    target.iv01 = Utils.findRequiredViewAsType(source, R.id.iv01, "field 'iv01'", ImageView.class);
    // Views that are both a field and a click target are found once as a plain View and then cast.
    // The same instance is stored in the activity field, kept in mTvSelectView, and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.mTvSelect, "field 'mTvSelect' and method 'onClick'");
    target.mTvSelect = Utils.castView(view, R.id.mTvSelect, "field 'mTvSelect'", TextView.class);
    mTvSelectView = view;
    // Butter Knife's debouncing listener ignores further clicks until the main thread has
    // processed the first, so a quick double tap calls onClick once. Every view here shares the
    // single onClick, which has to tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvName01 = Utils.findRequiredViewAsType(source, R.id.mTvName01, "field 'mTvName01'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mTvCode, "field 'mTvCode' and method 'onClick'");
    target.mTvCode = Utils.castView(view, R.id.mTvCode, "field 'mTvCode'", TextView.class);
    mTvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvForgetpass, "field 'mTvForgetpass' and method 'onClick'");
    target.mTvForgetpass = Utils.castView(view, R.id.mTvForgetpass, "field 'mTvForgetpass'", TextView.class);
    mTvForgetpassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.protocol_tv, "field 'protocol_tv' and method 'onClick'");
    target.protocol_tv = Utils.castView(view, R.id.protocol_tv, "field 'protocol_tv'", TextView.class);
    protocolTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.mEtName, "field 'mEtName'", ClearEditText.class);
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.mEtAccount, "field 'mEtAccount'", ClearEditText.class);
    target.mEtPass = Utils.findRequiredViewAsType(source, R.id.mEtPass, "field 'mEtPass'", ClearEditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.mEtCode, "field 'mEtCode'", ClearEditText.class);
    // Bound under id checkbox01 but stored as target.checkBox. A CheckBox toggles its checked
    // state before its click listener runs, so onClick sees the new state.
    view = Utils.findRequiredView(source, R.id.checkbox01, "field 'checkBox' and method 'onClick'");
    target.checkBox = Utils.castView(view, R.id.checkbox01, "field 'checkBox'", CheckBox.class);
    checkBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvWeChat, "field 'mTvWeChat' and method 'onClick'");
    target.mTvWeChat = Utils.castView(view, R.id.mTvWeChat, "field 'mTvWeChat'", BorderTextView.class);
    mTvWeChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llQQ, "field 'llQQ' and method 'onClick'");
    target.llQQ = Utils.castView(view, R.id.llQQ, "field 'llQQ'", LinearLayout.class);
    llQQView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPhone, "field 'llPhone' and method 'onClick'");
    target.llPhone = Utils.castView(view, R.id.llPhone, "field 'llPhone'", LinearLayout.class);
    llPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
    // From here on the views carry only a click handler. They are looked up without a cast and
    // never assigned to the activity.
    view = Utils.findRequiredView(source, R.id.send_code_btn, "method 'onClick'");
    sendCodeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvLogin, "method 'onClick'");
    mTvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvRegister, "method 'onClick'");
    mTvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.protocol_tv01, "method 'onClick'");
    protocolTv01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Reading target into a local and clearing the field before anything else makes a repeated
    // unbind fail here rather than run the clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any access to these view fields from the activity sees null.
    target.myScrollView = null;
    target.ll01 = null;
    target.mToolbar = null;
    target.mRlHeader = null;
    target.iv01 = null;
    target.mTvSelect = null;
    target.mTvName01 = null;
    target.mTvCode = null;
    target.mTvForgetpass = null;
    target.protocol_tv = null;
    target.mEtName = null;
    target.mEtAccount = null;
    target.mEtPass = null;
    target.mEtCode = null;
    target.checkBox = null;
    target.mTvWeChat = null;
    target.llQQ = null;
    target.llPhone = null;
    target.mTabLayout = null;

    // Each anonymous listener holds the activity as target. Detaching them stops the views from
    // keeping the activity reachable.
    mTvSelectView.setOnClickListener(null);
    mTvSelectView = null;
    mTvCodeView.setOnClickListener(null);
    mTvCodeView = null;
    mTvForgetpassView.setOnClickListener(null);
    mTvForgetpassView = null;
    protocolTvView.setOnClickListener(null);
    protocolTvView = null;
    checkBoxView.setOnClickListener(null);
    checkBoxView = null;
    mTvWeChatView.setOnClickListener(null);
    mTvWeChatView = null;
    llQQView.setOnClickListener(null);
    llQQView = null;
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
    sendCodeBtnView.setOnClickListener(null);
    sendCodeBtnView = null;
    mTvLoginView.setOnClickListener(null);
    mTvLoginView = null;
    mTvRegisterView.setOnClickListener(null);
    mTvRegisterView = null;
    protocolTv01View.setOnClickListener(null);
    protocolTv01View = null;
  }
}
