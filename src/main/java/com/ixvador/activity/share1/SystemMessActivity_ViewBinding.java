/*
 * Wires the view fields of SystemMessActivity to the views with matching ids, and clears them
 * again. The one-argument constructor searches the activity window's decor view, while the
 * two-argument one searches any root it is given. Each lookup fails, naming the field, if the id
 * is missing or the view has the wrong type. unbind nulls every field that was set and may run
 * only once per binding.
 */
package com.ixvador.activity.share1;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.ixvador.widget.CircleImageView;

public class SystemMessActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which marks the binding as
   * cleared.
   */
  private SystemMessActivity target;

  public SystemMessActivity_ViewBinding(SystemMessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns all fields in one pass. Because each required lookup throws on a missing view, a
   * layout lacking any of these ids fails here rather than later through a null field.
   */
  public SystemMessActivity_ViewBinding(SystemMessActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.tvTitles = Utils.findRequiredViewAsType(source, R.id.tvTitles, "field 'tvTitles'", TextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
    target.ivSuccess = Utils.findRequiredViewAsType(source, R.id.ivSuccess, "field 'ivSuccess'", CircleImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", CircleImageView.class);
    target.llAmount = Utils.findRequiredViewAsType(source, R.id.llAmount, "field 'llAmount'", LinearLayout.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.llDetails = Utils.findRequiredViewAsType(source, R.id.llDetails, "field 'llDetails'", LinearLayout.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tvDetails, "field 'tvDetails'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.tvSuccess, "field 'tvSuccess'", TextView.class);
    target.sl01 = Utils.findRequiredViewAsType(source, R.id.sl01, "field 'sl01'", CardView.class);
  }

  @Override
  public void unbind() {
    SystemMessActivity target = this.target;
    // A second unbind throws IllegalStateException, because target was already nulled by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be released with the activity; the fields must not
    // be read after this point.
    target.mToolbar = null;
    target.status_bar_view = null;
    target.tvTitles = null;
    target.mRecycleView = null;
    target.ivSuccess = null;
    target.ivAvatar = null;
    target.llAmount = null;
    target.tvAmount = null;
    target.llDetails = null;
    target.tvDetails = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.tvSuccess = null;
    target.sl01 = null;
  }
}
