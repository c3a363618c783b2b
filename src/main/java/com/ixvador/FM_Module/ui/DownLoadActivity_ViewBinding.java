/*
 * Binds DownLoadActivity's view fields to views in its layout and sends clicks on twenty views to
 * the activity's single onClick(View) handler, then undoes all of it on unbind. The constructor
 * looks up each view under the given root and assigns typed fields on the target. It also keeps
 * its own reference to each clickable view so unbind can detach the listener later. The lookups
 * are required, so the layout must already be inflated under source when the binding is built.
 * unbind works only once: it clears the target's fields, removes the listeners and drops the
 * views, and a second call throws.
 */
package com.ixvador.FM_Module.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.ixvador.widget.BorderTextView;
import com.ixvador.widget.CircleImageView;
import com.youth.banner.Banner;

public class DownLoadActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in. unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    private DownLoadActivity target;

    /**
     * Clickable views, one per click binding, kept only so unbind can clear their listeners. The
     * first six of these also back a field on the target; the other fourteen exist only in this
     * binding.
     */
    private View view7f0a0569;
    private View view7f0a0074;
    private View view7f0a0077;
    private View view7f0a04ab;
    private View view7f0a0493;
    private View view7f0a0192;
    private View view7f0a03ab;
    private View view7f0a03ac;
    private View view7f0a04db;
    private View view7f0a039e;
    private View view7f0a024c;
    private View view7f0a024f;
    private View view7f0a03a6;
    private View view7f0a0253;
    private View view7f0a0254;
    private View view7f0a038f;
    private View view7f0a03a3;
    private View view7f0a03a4;
    private View view7f0a039c;
    private View view7f0a03c1;

    /**
     * Searches from the window's decor view, so each id is looked up across the whole window
     * rather than one sub-tree. Call it only after the activity has set its content view, or the
     * first required lookup throws.
     */
    public DownLoadActivity_ViewBinding(DownLoadActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root searched for every id, and target is the activity whose fields are
     * assigned. Lookups run in the order written. The first missing or wrongly typed view throws
     * an IllegalStateException, which leaves the earlier fields assigned and returns no binding.
     */
    public DownLoadActivity_ViewBinding(final DownLoadActivity target, View source) {
        this.target = target;

        // Reused for each clickable view. It holds the found view long enough to cast it into the
        // target field, store it in this binding's matching field and attach the listener.
        View view;
        // Each required lookup throws an IllegalStateException that names the quoted field when
        // the id is absent under source, rather than leaving the field null.
        target.myScrollView = Utils.findRequiredViewAsType(source, R.id.myScrollView, "field 'myScrollView'", NestedScrollView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        // Stored as a plain View, so no type check is made on it, unlike the typed lookups around
        // it.
        target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
        target.llvip_nopass = Utils.findRequiredViewAsType(source, R.id.llvip_nopass, "field 'llvip_nopass'", LinearLayout.class);
        target.llvip_pass = Utils.findRequiredViewAsType(source, R.id.llvip_pass, "field 'llvip_pass'", LinearLayout.class);
        target.tvVip01 = Utils.findRequiredViewAsType(source, R.id.tvVip01, "field 'tvVip01'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
        target.sl05 = Utils.findRequiredViewAsType(source, R.id.sl05, "field 'sl05'", CardView.class);
        // The ids for these five image fields begin with tv while the field names begin with iv.
        // Match them to the layout by the id, not by the field name.
        target.ivnoVip = Utils.findRequiredViewAsType(source, R.id.tvnoVip, "field 'ivnoVip'", ImageView.class);
        target.ivdcVip = Utils.findRequiredViewAsType(source, R.id.tvdcVip, "field 'ivdcVip'", ImageView.class);
        target.ivJmVip = Utils.findRequiredViewAsType(source, R.id.tvJmVip, "field 'ivJmVip'", ImageView.class);
        target.ivFmVip = Utils.findRequiredViewAsType(source, R.id.tvFmVip, "field 'ivFmVip'", ImageView.class);
        target.ivqcVip = Utils.findRequiredViewAsType(source, R.id.tvqcVip, "field 'ivqcVip'", ImageView.class);
        target.llNotVip = Utils.findRequiredViewAsType(source, R.id.llNotVip, "field 'llNotVip'", LinearLayout.class);
        // For a view that is both a field and a click target, the raw View is fetched once and
        // then cast into the field. The description names both uses, so a failure message points
        // at either one.
        view = Utils.findRequiredView(source, R.id.tv_share01, "field 'tv_share01' and method 'onClick'");
        target.tv_share01 = Utils.castView(view, R.id.tv_share01, "field 'tv_share01'", ImageView.class);
        view7f0a0569 = view;
        // Every listener in this constructor forwards to the same target.onClick, so the activity
        // has to tell clicks apart by the id of the view passed in. The debouncing base drops
        // rapid repeat clicks before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llTuiGY = Utils.findRequiredViewAsType(source, R.id.llTuiGY, "field 'llTuiGY'", LinearLayout.class);
        target.toHimPace = Utils.findRequiredViewAsType(source, R.id.toHimPace, "field 'toHimPace'", LinearLayout.class);
        target.tvVipName = Utils.findRequiredViewAsType(source, R.id.tvVipName, "field 'tvVipName'", BorderTextView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", CircleImageView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
        target.tvVip = Utils.findRequiredViewAsType(source, R.id.tvVip, "field 'tvVip'", BorderTextView.class);
        // From here some ids differ from their field names, for example ll_task_banner feeds
        // llTaskBanner and banner_task feeds taskBannerView. Use the id when tracing a field to
        // the layout.
        target.llTaskBanner = Utils.findRequiredViewAsType(source, R.id.ll_task_banner, "field 'llTaskBanner'", LinearLayout.class);
        target.tvTGYRight = Utils.findRequiredViewAsType(source, R.id.tvTGYRight, "field 'tvTGYRight'", TextView.class);
        target.ivTGY03 = Utils.findRequiredViewAsType(source, R.id.ivTGY03, "field 'ivTGY03'", ImageView.class);
        target.tvGameRight = Utils.findRequiredViewAsType(source, R.id.tvGameRight, "field 'tvGameRight'", TextView.class);
        target.ivGame03 = Utils.findRequiredViewAsType(source, R.id.ivGame03, "field 'ivGame03'", ImageView.class);
        target.ll_games_banner = Utils.findRequiredViewAsType(source, R.id.ll_games_banner, "field 'll_games_banner'", LinearLayout.class);
        target.taskBannerView = Utils.findRequiredViewAsType(source, R.id.banner_task, "field 'taskBannerView'", Banner.class);
        target.banner_games = Utils.findRequiredViewAsType(source, R.id.banner_games, "field 'banner_games'", Banner.class);
        // banner_left and banner_right follow the same pattern as tv_share01: one lookup feeds
        // both the ImageView field and the click binding, and both arrows reach the shared
        // onClick.
        view = Utils.findRequiredView(source, R.id.banner_left, "field 'banner_left' and method 'onClick'");
        target.banner_left = Utils.castView(view, R.id.banner_left, "field 'banner_left'", ImageView.class);
        view7f0a0074 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.banner_right, "field 'banner_right' and method 'onClick'");
        target.banner_right = Utils.castView(view, R.id.banner_right, "field 'banner_right'", ImageView.class);
        view7f0a0077 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvCouponNum = Utils.findRequiredViewAsType(source, R.id.tvCouponNum, "field 'tvCouponNum'", TextView.class);
        // tvGetCoupon is typed as a TextView here, so the layout must declare a TextView or a
        // subclass, or the cast fails during binding.
        view = Utils.findRequiredView(source, R.id.tvGetCoupon, "field 'tvGetCoupon' and method 'onClick'");
        target.tvGetCoupon = Utils.castView(view, R.id.tvGetCoupon, "field 'tvGetCoupon'", TextView.class);
        view7f0a04ab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRecycleViewVip = Utils.findRequiredViewAsType(source, R.id.mRecycleViewVip, "field 'mRecycleViewVip'", RecyclerView.class);
        target.tvHBRight = Utils.findRequiredViewAsType(source, R.id.tvHBRight, "field 'tvHBRight'", TextView.class);
        target.ivHB02 = Utils.findRequiredViewAsType(source, R.id.ivHB02, "field 'ivHB02'", ImageView.class);
        target.llYesVip = Utils.findRequiredViewAsType(source, R.id.llYesVip, "field 'llYesVip'", LinearLayout.class);
        // ivYesAvatar and tvYesName read from the ids ivAvatar1 and tvName02, not from ids that
        // match the field names.
        target.ivYesAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar1, "field 'ivYesAvatar'", CircleImageView.class);
        target.tvYesName = Utils.findRequiredViewAsType(source, R.id.tvName02, "field 'tvYesName'", TextView.class);
        target.tvVipPackage = Utils.findRequiredViewAsType(source, R.id.tvVipPackage, "field 'tvVipPackage'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvContent01, "field 'tvContent01' and method 'onClick'");
        target.tvContent01 = Utils.castView(view, R.id.tvContent01, "field 'tvContent01'", TextView.class);
        view7f0a0493 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivBanner, "field 'ivBanner' and method 'onClick'");
        target.ivBanner = Utils.castView(view, R.id.ivBanner, "field 'ivBanner'", ImageView.class);
        view7f0a0192 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
        target.tvDate02 = Utils.findRequiredViewAsType(source, R.id.tvDate02, "field 'tvDate02'", TextView.class);
        target.tvName01 = Utils.findRequiredViewAsType(source, R.id.tvName01, "field 'tvName01'", TextView.class);
        target.tvtvVipPackage01 = Utils.findRequiredViewAsType(source, R.id.tvtvVipPackage01, "field 'tvtvVipPackage01'", TextView.class);
        target.ivHuaBei = Utils.findRequiredViewAsType(source, R.id.ivHuaBei, "field 'ivHuaBei'", ImageView.class);
        target.llNoVipNews = Utils.findRequiredViewAsType(source, R.id.llNoVipNews, "field 'llNoVipNews'", LinearLayout.class);
        target.llYesVipNews = Utils.findRequiredViewAsType(source, R.id.llYesVipNews, "field 'llYesVipNews'", LinearLayout.class);
        // From here the clickable views have no target field. The description names only the
        // method, and the view is kept only in this binding's own field so unbind can clear it.
        view = Utils.findRequiredView(source, R.id.rlYesRestore, "method 'onClick'");
        view7f0a03ab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlYesSvipDown, "method 'onClick'");
        view7f0a03ac = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvReport, "method 'onClick'");
        view7f0a04db = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlRestore, "method 'onClick'");
        view7f0a039e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // llTuiGY01 and rlTuiGY are ids separate from the llTuiGY field bound above. Clicks on
        // these two reach onClick, while llTuiGY itself gets no listener here.
        view = Utils.findRequiredView(source, R.id.llTuiGY01, "method 'onClick'");
        view7f0a024c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llUser, "method 'onClick'");
        view7f0a024f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlTuiGY, "method 'onClick'");
        view7f0a03a6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // llVip and llVip01 both go to the same onClick, so any change to one handler branch has
        // to check which of the two ids it matches.
        view = Utils.findRequiredView(source, R.id.llVip, "method 'onClick'");
        view7f0a0253 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llVip01, "method 'onClick'");
        view7f0a0254 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlCloud, "method 'onClick'");
        view7f0a038f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlStar, "method 'onClick'");
        view7f0a03a3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlSvipDown, "method 'onClick'");
        view7f0a03a4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlQuanDown, "method 'onClick'");
        view7f0a039c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rlvip is a lower-case id separate from llVip. It is the last of the twenty click
        // bindings, and unbind releases the same views in the same order.
        view = Utils.findRequiredView(source, R.id.rlvip, "method 'onClick'");
        view7f0a03c1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Call it at most once. Afterwards every bound field on the activity is null, so any later use
     * of those fields by the activity throws a NullPointerException.
     */
    @Override
    public void unbind() {
        // Copied to a local before this.target is cleared, so the fields below can still be
        // reached after the binding already counts as released.
        DownLoadActivity target = this.target;
        // A second call throws instead of passing silently, because target is null after the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each bound field drops the activity's references into the view tree.
        target.myScrollView = null;
        target.mToolbar = null;
        target.status_bar_view = null;
        target.ivPic = null;
        target.tvName = null;
        target.tvSize = null;
        target.tvContent = null;
        target.llvip_nopass = null;
        target.llvip_pass = null;
        target.tvVip01 = null;
        target.tvEndTime = null;
        target.sl05 = null;
        target.ivnoVip = null;
        target.ivdcVip = null;
        target.ivJmVip = null;
        target.ivFmVip = null;
        target.ivqcVip = null;
        target.llNotVip = null;
        target.tv_share01 = null;
        target.llTuiGY = null;
        target.toHimPace = null;
        target.tvVipName = null;
        target.ivAvatar = null;
        target.tvNickName = null;
        target.tvVip = null;
        target.llTaskBanner = null;
        target.tvTGYRight = null;
        target.ivTGY03 = null;
        target.tvGameRight = null;
        target.ivGame03 = null;
        target.ll_games_banner = null;
        target.taskBannerView = null;
        target.banner_games = null;
        target.banner_left = null;
        target.banner_right = null;
        target.tvCouponNum = null;
        target.tvGetCoupon = null;
        target.mRecycleViewVip = null;
        target.tvHBRight = null;
        target.ivHB02 = null;
        target.llYesVip = null;
        target.ivYesAvatar = null;
        target.tvYesName = null;
        target.tvVipPackage = null;
        target.tvDate = null;
        target.tvContent01 = null;
        target.ivBanner = null;
        target.text5 = null;
        target.tvDate02 = null;
        target.tvName01 = null;
        target.tvtvVipPackage01 = null;
        target.ivHuaBei = null;
        target.llNoVipNews = null;
        target.llYesVipNews = null;

        // Listeners are removed before the references are dropped, because each anonymous listener
        // holds target, and a listener left on a view would keep the activity reachable from it.
        // No null checks are needed: the constructor either sets all twenty views or throws.
        view7f0a0569.setOnClickListener(null);
        view7f0a0569 = null;
        view7f0a0074.setOnClickListener(null);
        view7f0a0074 = null;
        view7f0a0077.setOnClickListener(null);
        view7f0a0077 = null;
        view7f0a04ab.setOnClickListener(null);
        view7f0a04ab = null;
        view7f0a0493.setOnClickListener(null);
        view7f0a0493 = null;
        view7f0a0192.setOnClickListener(null);
        view7f0a0192 = null;
        view7f0a03ab.setOnClickListener(null);
        view7f0a03ab = null;
        view7f0a03ac.setOnClickListener(null);
        view7f0a03ac = null;
        view7f0a04db.setOnClickListener(null);
        view7f0a04db = null;
        view7f0a039e.setOnClickListener(null);
        view7f0a039e = null;
        view7f0a024c.setOnClickListener(null);
        view7f0a024c = null;
        view7f0a024f.setOnClickListener(null);
        view7f0a024f = null;
        view7f0a03a6.setOnClickListener(null);
        view7f0a03a6 = null;
        view7f0a0253.setOnClickListener(null);
        view7f0a0253 = null;
        view7f0a0254.setOnClickListener(null);
        view7f0a0254 = null;
        view7f0a038f.setOnClickListener(null);
        view7f0a038f = null;
        view7f0a03a3.setOnClickListener(null);
        view7f0a03a3 = null;
        view7f0a03a4.setOnClickListener(null);
        view7f0a03a4 = null;
        view7f0a039c.setOnClickListener(null);
        view7f0a039c = null;
        view7f0a03c1.setOnClickListener(null);
        view7f0a03c1 = null;
    }
}
