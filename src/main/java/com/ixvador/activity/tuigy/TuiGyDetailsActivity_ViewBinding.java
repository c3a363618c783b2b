/*
 * Generated ButterKnife binder that finds each annotated view of TuiGyDetailsActivity in a root
 * view and assigns it to the matching field, then clears those fields again on unbind. Each lookup
 * is required, so a layout missing one of these ids fails at bind time rather than later, when a
 * field is used.
 */
package com.ixvador.activity.tuigy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.ixvador.widget.BorderTextView;
import com.ixvador.widget.CircleImageView;
import com.ixvador.widght.nineyout.NineGridLayout;

public class TuiGyDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private TuiGyDetailsActivity target;

  /**
   * Uses the activity's window decor view as the root, so the content view must already be set
   * when this constructor runs, or the required lookups fail.
   */
  public TuiGyDetailsActivity_ViewBinding(TuiGyDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TuiGyDetailsActivity_ViewBinding(TuiGyDetailsActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws IllegalStateException, naming the field in its message,
    // when the id is missing or the view has another type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // This field is typed as plain View, so it is looked up without a type check.
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", BorderTextView.class);
    target.remain = Utils.findRequiredViewAsType(source, R.id.remain, "field 'remain'", TextView.class);
    target.tget = Utils.findRequiredViewAsType(source, R.id.tget, "field 'tget'", BorderTextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.tvSYTime = Utils.findRequiredViewAsType(source, R.id.tvSYTime, "field 'tvSYTime'", TextView.class);
    target.tvTouGaoNum = Utils.findRequiredViewAsType(source, R.id.tvTouGaoNum, "field 'tvTouGaoNum'", TextView.class);
    target.rlLookDetails = Utils.findRequiredViewAsType(source, R.id.rlLookDetails, "field 'rlLookDetails'", RelativeLayout.class);
    target.tv_share01 = Utils.findRequiredViewAsType(source, R.id.tv_share01, "field 'tv_share01'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.nineRenWu = Utils.findRequiredViewAsType(source, R.id.nineRenWu, "field 'nineRenWu'", NineGridLayout.class);
    target.tvAstd = Utils.findRequiredViewAsType(source, R.id.tvAstd, "field 'tvAstd'", TextView.class);
    target.nineShenHe = Utils.findRequiredViewAsType(source, R.id.nineShenHe, "field 'nineShenHe'", NineGridLayout.class);
    target.llTouGao = Utils.findRequiredViewAsType(source, R.id.llTouGao, "field 'llTouGao'", LinearLayout.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'tvMore'", TextView.class);
    target.tv01 = Utils.findRequiredViewAsType(source, R.id.tv01, "field 'tv01'", TextView.class);
    // The layout id is mRecyclerView while the field is mRecycleView; the quoted name in the
    // message is the field's.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecycleView'", RecyclerView.class);
    target.slpinglun = Utils.findRequiredViewAsType(source, R.id.slpinglun, "field 'slpinglun'", CardView.class);
  }

  @Override
  public void unbind() {
    // Copies and clears target first, so a repeated call throws instead of clearing the fields a
    // second time.
    TuiGyDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field leaves the activity holding no references to the bound views.
    target.mToolbar = null;
    target.tvTitle = null;
    target.status_bar_view = null;
    target.tvName = null;
    target.tvStatus = null;
    target.remain = null;
    target.tget = null;
    target.ivAvatar = null;
    target.tvNickName = null;
    target.tvSYTime = null;
    target.tvTouGaoNum = null;
    target.rlLookDetails = null;
    target.tv_share01 = null;
    target.tvDesc = null;
    target.nineRenWu = null;
    target.tvAstd = null;
    target.nineShenHe = null;
    target.llTouGao = null;
    target.tvMore = null;
    target.tv01 = null;
    target.mRecycleView = null;
    target.slpinglun = null;
  }
}
