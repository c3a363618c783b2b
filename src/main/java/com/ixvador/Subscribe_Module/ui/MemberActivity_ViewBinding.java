/*
 * Connects MemberActivity to its layout: finds the avatar, nickname and signature views, fills the
 * three fields, and routes clicks on the avatar, the save button and the nickname and signature
 * rows to the activity's onClick. Listeners are debounced, and unbind detaches them and clears
 * every reference.
 */
package com.ixvador.Subscribe_Module.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.ixvador.widget.CircleImageView;

public class MemberActivity_ViewBinding implements Unbinder {
  private MemberActivity target;

  private View ivAvatarView;
  private View mTvSaveView;
  private View llNickNameView;
  private View llUsignView;

  public MemberActivity_ViewBinding(MemberActivity target) {
    // With no source view given, the activity's window decor view is searched, so the content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MemberActivity_ViewBinding(final MemberActivity target, View source) {
    this.target = target;

    View view;
    // The avatar is both a field and a click target, so it is found once and then cast to
    // CircleImageView.
    view = Utils.findRequiredView(source, R.id.ivAvatar, "field 'mIvHeader' and method 'onClick'");
    target.mIvHeader = Utils.castView(view, R.id.ivAvatar, "field 'mIvHeader'", CircleImageView.class);
    ivAvatarView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not open two
    // dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edNickname = Utils.findRequiredViewAsType(source, R.id.edNickname, "field 'edNickname'", TextView.class);
    target.edUsign = Utils.findRequiredViewAsType(source, R.id.edUsign, "field 'edUsign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mTvSave, "method 'onClick'");
    mTvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    // unbind may run only once; target is nulled first so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHeader = null;
    target.edNickname = null;
    target.edUsign = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // into the activity.
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    mTvSaveView.setOnClickListener(null);
    mTvSaveView = null;
    llNickNameView.setOnClickListener(null);
    llNickNameView = null;
    llUsignView.setOnClickListener(null);
    llUsignView = null;
  }
}
