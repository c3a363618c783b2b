/*
 * ButterKnife binding for ComplaintActivity. The constructor fills mTvType, mEtContent and mGvImg
 * from the source view and attaches debouncing click listeners to the type label and the submit
 * button, each forwarding to the activity's onClick. The type label is both a bound field and a
 * click target, so it is found once and then cast. Both clickable views are kept so that unbind
 * can remove their listeners; unbind then nulls the fields and refuses a second call.
 */
package com.ixvador.TGY_Module.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.ixvador.widget.CustomGridView;

public class ComplaintActivity_ViewBinding implements Unbinder {
  private ComplaintActivity target;

  private View tvComplaintTypeView;
  private View tvComplaintSubmitView;

  public ComplaintActivity_ViewBinding(ComplaintActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ComplaintActivity_ViewBinding(final ComplaintActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener, and the description string names
    // both uses.
    view = Utils.findRequiredView(source, R.id.tv_complaint_type, "field 'mTvType' and method 'onClick'");
    target.mTvType = Utils.castView(view, R.id.tv_complaint_type, "field 'mTvType'", TextView.class);
    // Kept only so that unbind can detach this listener.
    tvComplaintTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_complaint_content, "field 'mEtContent'", EditText.class);
    target.mGvImg = Utils.findRequiredViewAsType(source, R.id.gv_complaint_img, "field 'mGvImg'", CustomGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_complaint_submit, "method 'onClick'");
    tvComplaintSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ComplaintActivity target = this.target;
    // target is nulled on the first call, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvType = null;
    target.mEtContent = null;
    target.mGvImg = null;

    tvComplaintTypeView.setOnClickListener(null);
    tvComplaintTypeView = null;
    tvComplaintSubmitView.setOnClickListener(null);
    tvComplaintSubmitView = null;
  }
}
