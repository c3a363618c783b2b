/*
 * Looks up views under a root view, stores them in fields of the activity it serves, and routes
 * taps on many of those views to that activity's single onClick(View) method. The constructor does
 * all lookups and listener wiring in one pass, in a fixed order. It keeps the activity and every
 * view that got a listener in its own fields, so that unbind() can later detach those listeners
 * and null out the activity's view fields. unbind() works once: the activity field doubles as the
 * "still bound" marker, so a second call throws.
 */
package com.ixvador.activity.MyInfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.ixvador.widget.CircleImageView;
import com.ixvador.widget.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class JixuanHomeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind(); a null value means the bindings are
   * already cleared, which unbind() checks before doing anything.
   */
  private JixuanHomeActivity target;

  /**
   * Each view field of this kind keeps one view that received a click listener, so unbind() can
   * remove that listener; they are set only in the two-argument constructor.
   */
  private View view2131296693;

  private View view2131296694;

  private View view2131296731;

  private View view2131296732;

  private View view2131297917;

  private View view2131296690;

  private View view2131297921;

  private View view2131297912;

  private View view2131297873;

  private View view2131296739;

  private View view2131296727;

  private View view2131296728;

  private View view2131296733;

  private View view2131296734;

  private View view2131297922;

  private View view2131297913;

  private View view2131297874;

  private View view2131296882;

  private View view2131296885;

  private View view2131296866;

  /**
   * Uses the window's decor view as the lookup root, so it only finds views once the activity's
   * content is in that window; any id not yet present makes the lookup throw.
   */
  public JixuanHomeActivity_ViewBinding(JixuanHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run top to bottom, and each required lookup fails with an exception carrying its
   * description string if the id is missing or the view has the wrong type, so binding stops at
   * the first bad id.
   */
  public JixuanHomeActivity_ViewBinding(final JixuanHomeActivity target, View source) {
    this.target = target;

    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'mRlTitle'", RelativeLayout.class);
    target.mAblAppBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'mAblAppBar'", AppBarLayout.class);
    target.mTbToolbar = Utils.findRequiredViewAsType(source, R.id.tbToolbar, "field 'mTbToolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llHeader01 = Utils.findRequiredViewAsType(source, R.id.llHeader01, "field 'llHeader01'", LinearLayout.class);
    target.llHeader02 = Utils.findRequiredViewAsType(source, R.id.llHeader02, "field 'llHeader02'", LinearLayout.class);
    // Scratch variable reused for every view that also gets a listener; its value is copied into
    // the matching view field before being overwritten by the next lookup.
    View view;
    // Found as a plain View first and cast in a second step, because the untyped reference is what
    // the listener field keeps while the activity field needs the typed one.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view2131296693 = view;
    // All listeners here forward to the same target.onClick(v), so the activity tells the sources
    // apart by v; the debouncing base class drops a tap that arrives while an earlier tap is still
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack01, "field 'ivBack01' and method 'onClick'");
    target.ivBack01 = Utils.castView(view, R.id.ivBack01, "field 'ivBack01'", ImageView.class);
    view2131296694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSetting, "field 'ivSetting' and method 'onClick'");
    target.ivSetting = Utils.castView(view, R.id.ivSetting, "field 'ivSetting'", ImageView.class);
    view2131296731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSetting01, "field 'ivSetting01' and method 'onClick'");
    target.ivSetting01 = Utils.castView(view, R.id.ivSetting01, "field 'ivSetting01'", ImageView.class);
    view2131296732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFocus, "field 'tvFocus' and method 'onClick'");
    target.tvFocus = Utils.castView(view, R.id.tvFocus, "field 'tvFocus'", TextView.class);
    view2131297917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvContent01 = Utils.findRequiredViewAsType(source, R.id.tvContent01, "field 'tvContent01'", TextView.class);
    // Looked up for the field only; no listener, so no view field keeps it and unbind() just nulls
    // the activity field.
    target.image_view = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'image_view'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivAvatar, "field 'ivAvatar' and method 'onClick'");
    // Cast to the app's CircleImageView, so the layout must declare this id with that class or a
    // subclass, else the cast fails.
    target.ivAvatar = Utils.castView(view, R.id.ivAvatar, "field 'ivAvatar'", CircleImageView.class);
    view2131296690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGuanZhu, "field 'tvGuanZhu' and method 'onClick'");
    target.tvGuanZhu = Utils.castView(view, R.id.tvGuanZhu, "field 'tvGuanZhu'", TextView.class);
    view2131297921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Plain field lookup with no click handling, unlike the neighbouring counters below it that
    // are also clickable.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvFans, "field 'tvFans' and method 'onClick'");
    target.tvFans = Utils.castView(view, R.id.tvFans, "field 'tvFans'", TextView.class);
    view2131297912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCol, "field 'tvCol' and method 'onClick'");
    target.tvCol = Utils.castView(view, R.id.tvCol, "field 'tvCol'", TextView.class);
    view2131297873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    // These four views are bound to fields only; taps on them are not routed to onClick.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.collapsing_toolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsing_toolbar'", CollapsingToolbarLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.ivVideoPublish, "field 'ivVideoPublish' and method 'onClick'");
    target.ivVideoPublish = Utils.castView(view, R.id.ivVideoPublish, "field 'ivVideoPublish'", ImageView.class);
    view2131296739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on, views are bound only for their click and get no activity field, which is why
    // the description names just the method; the view field is their sole reference. Tapping this
    // view calls target.onClick with this view as v.
    view = Utils.findRequiredView(source, R.id.ivSearch, "method 'onClick'");
    view2131296727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSearch01, "method 'onClick'");
    view2131296728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShare, "method 'onClick'");
    view2131296733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShare01, "method 'onClick'");
    view2131296734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGuanZhu01, "method 'onClick'");
    view2131297922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFans01, "method 'onClick'");
    view2131297913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCol01, "method 'onClick'");
    view2131297874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The three containers are clickable as a whole, so a tap anywhere inside them reaches onClick
    // with the container as v, unless a child view handles the tap first.
    view = Utils.findRequiredView(source, R.id.llFans, "method 'onClick'");
    view2131296882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llFocus, "method 'onClick'");
    view2131296885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCol, "method 'onClick'");
    view2131296866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Reads and clears the activity field before touching anything else; a second call finds null
   * and throws IllegalStateException instead of dereferencing the fields already nulled.
   */
  @Override
  public void unbind() {
    JixuanHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field set in the constructor so the activity stops pointing at views
    // once bindings are cleared; views bound only for clicks have no such field.
    target.mRlTitle = null;
    target.mAblAppBar = null;
    target.mTbToolbar = null;
    target.tvTitle = null;
    target.llHeader01 = null;
    target.llHeader02 = null;
    target.ivBack = null;
    target.ivBack01 = null;
    target.ivSetting = null;
    target.ivSetting01 = null;
    target.tvFocus = null;
    target.tvContent01 = null;
    target.image_view = null;
    target.ivAvatar = null;
    target.tvGuanZhu = null;
    target.tvName = null;
    target.tvFans = null;
    target.tvCol = null;
    target.tvContent = null;
    target.mTabLayout = null;
    target.collapsing_toolbar = null;
    target.mViewPager = null;
    target.ivVideoPublish = null;

    // Each listener captures the activity, so removing it from the view breaks the link from the
    // view back to the activity; the view field is then nulled so this object no longer holds the
    // view.
    view2131296693.setOnClickListener(null);
    view2131296693 = null;
    view2131296694.setOnClickListener(null);
    view2131296694 = null;
    view2131296731.setOnClickListener(null);
    view2131296731 = null;
    view2131296732.setOnClickListener(null);
    view2131296732 = null;
    view2131297917.setOnClickListener(null);
    view2131297917 = null;
    view2131296690.setOnClickListener(null);
    view2131296690 = null;
    view2131297921.setOnClickListener(null);
    view2131297921 = null;
    view2131297912.setOnClickListener(null);
    view2131297912 = null;
    view2131297873.setOnClickListener(null);
    view2131297873 = null;
    view2131296739.setOnClickListener(null);
    view2131296739 = null;
    view2131296727.setOnClickListener(null);
    view2131296727 = null;
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
    view2131296733.setOnClickListener(null);
    view2131296733 = null;
    view2131296734.setOnClickListener(null);
    view2131296734 = null;
    view2131297922.setOnClickListener(null);
    view2131297922 = null;
    view2131297913.setOnClickListener(null);
    view2131297913 = null;
    view2131297874.setOnClickListener(null);
    view2131297874 = null;
    view2131296882.setOnClickListener(null);
    view2131296882 = null;
    view2131296885.setOnClickListener(null);
    view2131296885 = null;
    view2131296866.setOnClickListener(null);
    view2131296866 = null;
  }
}
