/*
 * Connects Member01Activity's annotated fields and click handler to the views in its layout. The
 * constructor looks up each required view by id and stores it in the matching activity field. It
 * also wires the avatar and save views to the activity's onClick through a debouncing listener,
 * and unbind reverses all of this.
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

public class Member01Activity_ViewBinding implements Unbinder {
  private Member01Activity target;

  private View ivAvatarView;

  private View mTvSaveView;

  /**
   * Searches the window's decor view, so the layout must already be set when this runs.
   */
  public Member01Activity_ViewBinding(Member01Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Member01Activity_ViewBinding(final Member01Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.ivAvatar, "field 'mIvHeader' and method 'onClick'");
    target.mIvHeader = Utils.castView(view, R.id.ivAvatar, "field 'mIvHeader'", CircleImageView.class);
    // The view is also kept here so unbind can clear its listener.
    ivAvatarView = view;
    // Debouncing drops rapid repeat taps, so a burst of taps reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvSave, "field 'mTvSave' and method 'onClick'");
    target.mTvSave = Utils.castView(view, R.id.mTvSave, "field 'mTvSave'", TextView.class);
    mTvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.mEtName, "field 'mEtName'", ClearEditText.class);
    target.status_bar_view01 = Utils.findRequiredView(source, R.id.status_bar_view01, "field 'status_bar_view01'");
  }

  @Override
  public void unbind() {
    Member01Activity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHeader = null;
    target.mTvSave = null;
    target.mToolbar = null;
    target.status_bar_view = null;
    target.mEtName = null;
    target.status_bar_view01 = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    mTvSaveView.setOnClickListener(null);
    mTvSaveView = null;
  }
}
