/*
 * Looks up the splash screen's logo, title, content, confirm, skip and guide views and wires the
 * skip label and the guide layout to the activity's onclick handler. The two clickable views are
 * kept in this binding's own fields, so unbind can detach their listeners after nulling the
 * activity's references.
 */
package com.ixvador.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvador.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View tvSkipView;

  private View llGuideView;

  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    // The field tvTitle is bound to the layout id tvTitle01, so here the field name and the id
    // differ.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle01, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    // The skip view is looked up once as a plain View, cast for the activity field, and remembered
    // for listener removal in unbind.
    view = Utils.findRequiredView(source, R.id.tvSkip, "field 'tvSkip' and method 'onclick'");
    target.tvSkip = Utils.castView(view, R.id.tvSkip, "field 'tvSkip'", TextView.class);
    tvSkipView = view;
    // Both listeners call the same onclick method and pass the clicked view, so the handler can
    // tell skip from guide by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.llGuide01 = Utils.findRequiredViewAsType(source, R.id.llGuide01, "field 'llGuide01'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.llGuide, "field 'llGuide' and method 'onclick'");
    target.llGuide = Utils.castView(view, R.id.llGuide, "field 'llGuide'", RelativeLayout.class);
    llGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvConfirm = null;
    target.tvSkip = null;
    target.llGuide01 = null;
    target.llGuide = null;

    // Clearing the listeners stops these views from holding the activity through the anonymous
    // listener objects.
    tvSkipView.setOnClickListener(null);
    tvSkipView = null;
    llGuideView.setOnClickListener(null);
    llGuideView = null;
  }
}
