/*
 * Connects VideoReportActivity's views to its fields and click handler through ButterKnife. The
 * constructor looks up tvType and etContent and attaches debouncing listeners to the rlType and
 * tvPublish views, and both listeners forward to the activity's onClick. Those two views are kept
 * so that unbind can detach their listeners, and unbind also clears the activity fields and may
 * run only once.
 */
package com.ixvador.Subscribe_Module.ui.video;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvador.R;

public class VideoReportActivity_ViewBinding implements Unbinder {
  private VideoReportActivity target;

  private View rlTypeView;
  private View tvPublishView;

  public VideoReportActivity_ViewBinding(VideoReportActivity target) {
    // Binding against the window's decor view means the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public VideoReportActivity_ViewBinding(final VideoReportActivity target, View source) {
    this.target = target;

    View view;
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rlType, "method 'onClick'");
    // The clickable view is kept in a field only so that unbind can remove its listener later.
    rlTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPublish, "method 'onClick'");
    tvPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoReportActivity target = this.target;
    // target is nulled on the first call, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.etContent = null;

    rlTypeView.setOnClickListener(null);
    rlTypeView = null;
    tvPublishView.setOnClickListener(null);
    tvPublishView = null;
  }
}
