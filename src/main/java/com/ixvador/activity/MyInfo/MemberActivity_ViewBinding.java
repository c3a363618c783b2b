/*
 * Wires MemberActivity's views to its fields and routes clicks to its onClick. The constructor
 * looks up each required view by id, casts it to the field's type and assigns it into the target.
 * The five clickable views get debouncing listeners that forward to target.onClick. unbind
 * reverses this by nulling the fields and listeners.
 */
package com.ixvador.activity.MyInfo;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.ixvador.widget.CircleImageView;
import com.ixvador.widget.ClearEditText;
import com.makeramen.roundedimageview.RoundedImageView;

public class MemberActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks the bindings as already
   * released.
   */
  private MemberActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners.
   */
  private View ivAvatarView;

  private View mTvSaveView;

  private View ivWallView;

  private View llNickNameView;

  private View llUsignView;

  /**
   * Binds against the activity's window decor view, so the layout must already be set.
   */
  public MemberActivity_ViewBinding(MemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberActivity_ViewBinding(final MemberActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing, and the description string names the field
    // and method in that failure.
    view = Utils.findRequiredView(source, R.id.ivAvatar, "field 'mIvHeader' and method 'onClick'");
    target.mIvHeader = Utils.castView(view, R.id.ivAvatar, "field 'mIvHeader'", CircleImageView.class);
    ivAvatarView = view;
    // The debouncing listener drops rapid repeat taps before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvSave, "field 'mTvSave' and method 'onClick'");
    target.mTvSave = Utils.castView(view, R.id.mTvSave, "field 'mTvSave'", TextView.class);
    mTvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.mEtName, "field 'mEtName'", ClearEditText.class);
    target.edNickname = Utils.findRequiredViewAsType(source, R.id.edNickname, "field 'edNickname'", TextView.class);
    target.edUsign = Utils.findRequiredViewAsType(source, R.id.edUsign, "field 'edUsign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivWall, "field 'ivWall' and method 'onClick'");
    target.ivWall = Utils.castView(view, R.id.ivWall, "field 'ivWall'", RoundedImageView.class);
    ivWallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.status_bar_view01 = Utils.findRequiredView(source, R.id.status_bar_view01, "field 'status_bar_view01'");
    // llNickName and llUsign have no field in the target, so only their listeners are set.
    view = Utils.findRequiredView(source, R.id.llNickName, "method 'onClick'");
    llNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llUsign, "method 'onClick'");
    llUsignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MemberActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHeader = null;
    target.mTvSave = null;
    target.mToolbar = null;
    target.status_bar_view = null;
    target.mEtName = null;
    target.edNickname = null;
    target.edUsign = null;
    target.ivWall = null;
    target.status_bar_view01 = null;

    // Detaching the listeners drops their references to target, so the views no longer reach the
    // activity.
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    mTvSaveView.setOnClickListener(null);
    mTvSaveView = null;
    ivWallView.setOnClickListener(null);
    ivWallView = null;
    llNickNameView.setOnClickListener(null);
    llNickNameView = null;
    llUsignView.setOnClickListener(null);
    llUsignView = null;
  }
}
