package com.ixvador.jobs;

import static com.ixvador.jobs.JobUi.calls;
import static com.ixvador.jobs.JobUi.signIn;
import static com.ixvador.jobs.JobUi.status;
import static com.ixvador.jobs.JobUi.tap;
import static com.ixvador.jobs.JobUi.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvador.R;
import com.ixvador.UserManager;
import com.ixvador.module_benefits.activity.BenefitsActivity;
import com.ixvador.module_vip.activity.VipActivity;
import com.ixvador.server.StandInServer;
import com.ixvador.server.Store;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/** Buying VIP (an order nobody pays leaves VIP off), and earning and spending points. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {
    static StandInServer s;

    @BeforeClass
    public static void backend() throws Exception {
        s = StandInServer.shared();
    }

    /** The app sets its crash guard when it starts (each test): an error fails the test instead of looping the main looper. */
    @Before
    public void failOnCrash() {
        JobUi.failOnCrash();
    }

    private static Store.User me(String phone) {
        return s.store().users.get(s.store().tokens.get(signIn(s, phone)));
    }

    // The VIP link opens the plans the server offers, on the VIP典藏版 tab its two rows, the picked one told apart by
    // its picture; buying the first places an order for that plan with Alipay at its price (no coupon picked), then the
    // second row with WeChat less the coupon picked; as no payment completes the orders stay unpaid and VIP stays off. The
    // privilege comparison opens its picture.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the rows' pictures are told apart by their colour
    public void buyingVipPlacesAnOrderThatStaysUnpaid() {
        String token = signIn(s, "13900000046");
        Store.User me = s.store().users.get(s.store().tokens.get(token));
        me.points = 200;
        JobUi.call(s, "purchaseByPoint", "token", token, "id", "1"); // points for a coupon (another device)
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat());
        int mark = s.requests().size();
        VipActivity a = JobUi.openLink("fmdisk://open?type=9");
        until("the plans", () -> a.findViewById(R.id.tv_confirm) != null
                && "开通VIP典藏版".contentEquals(((TextView) a.findViewById(R.id.tv_confirm)).getText())
                && CloudKit.texts(a.getWindow().getDecorView()).contains("未开通会员"));
        RecyclerView plans = a.findViewById(R.id.recyclerView_always);
        until("two rows, the first picked", () -> JobUi.rows(plans).size() == 2 && colour(plans, 0) != 0 && colour(plans, 1) != 0
                && colour(plans, 0) != colour(plans, 1));
        int picked = colour(plans, 0);

        tap(a, R.id.tv_confirm);
        until("the order", () -> status(s, mark, "getAlipayappv2") != null);
        assertEquals("1", status(s, mark, "checkVipQual"));
        Store.Order o = s.store().orders.values().stream().filter(x -> x.userId.equals(me.id)).findFirst().orElseThrow(AssertionError::new);
        assertEquals("VIP典藏版", s.store().product(o.productId).name);
        assertEquals("alipay", o.payType);
        assertEquals("298.00", o.amount);
        JobUi.settle();

        tap(JobUi.rows(plans).get(1));
        until("the second row picked", () -> colour(plans, 1) == picked && colour(plans, 0) != picked
                && "开通橘猫Pro会员".contentEquals(((TextView) a.findViewById(R.id.tv_confirm)).getText()));
        android.view.View screen = a.getWindow().getDecorView();
        CloudKit.tap(CloudKit.row(screen, "微信支付"));
        tap(a, R.id.rl_coupon);
        until("my coupons", () -> ShadowDialog.getLatestDialog() != null && CloudKit.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "会员5元优惠券") != null);
        android.view.View coupons = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        CloudKit.tap(CloudKit.row(coupons, "会员5元优惠券"));
        CloudKit.tap(coupons.findViewById(R.id.tv_finish));
        tap(a, R.id.tv_confirm);
        until("the WeChat order", () -> status(s, mark, "getWxsign") != null);
        Store.Order w = s.store().orders.values().stream().filter(x -> x.userId.equals(me.id) && x.payType.equals("wxpay")).findFirst().orElseThrow(AssertionError::new);
        assertEquals("橘猫Pro会员", s.store().product(w.productId).name);
        assertEquals("163.00", w.amount);
        JobUi.settle();
        assertEquals(0, o.paid + w.paid);
        assertFalse(me.isVip());
        assertTrue("no paid status was claimed", calls(s, mark, "verifyPayStatus").stream().noneMatch(r -> "1".equals(r.reply.get("status"))));

        tap(a, R.id.tv_prer_compar);
        Activity compare = CloudKit.next(a);
        until("the comparison picture", () -> ((ImageView) compare.findViewById(R.id.imageView)).getDrawable() instanceof BitmapDrawable);
        ImageView picture = compare.findViewById(R.id.imageView);
        JobUi.settle();
        android.graphics.RectF drawn = new android.graphics.RectF(picture.getDrawable().getBounds());
        picture.getImageMatrix().mapRect(drawn);
        assertEquals("the picture fills the page's width", compare.getWindow().getDecorView().getWidth(), drawn.width(), 1);
        View title = compare.findViewById(R.id.include_title), heading = compare.findViewById(R.id.tv_privilege_compare);
        int[] at = new int[2], titleAt = new int[2], headingAt = new int[2];
        picture.getLocationInWindow(at);
        title.getLocationInWindow(titleAt);
        heading.getLocationInWindow(headingAt);
        assertTrue("the picture under the title and its heading", headingAt[1] >= titleAt[1] + title.getHeight() && at[1] >= headingAt[1] + heading.getHeight());
    }

    // The Pro tab lists the period plans, each row with the unit text the server sends ("元/月", with no part to
    // highlight in it).
    @Test
    public void proPlanRowsShowTheirUnitText() {
        signIn(s, "13900000846");
        VipActivity a = JobUi.openLink("fmdisk://open?type=9");
        until("the plans", () -> a.findViewById(R.id.tv_confirm) != null
                && "开通VIP典藏版".contentEquals(((TextView) a.findViewById(R.id.tv_confirm)).getText()));
        tap(a, R.id.rb_pro);
        RecyclerView plans = a.findViewById(R.id.recyclerView_pro);
        until("the Pro plans", () -> JobUi.rows(plans).size() == 3);
        JobUi.settle();
        for (View row : JobUi.rows(plans)) assertEquals("元/月", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
    }

    /** The colour of a VIP典藏版 row's picture (0 before it has loaded). */
    private static int colour(RecyclerView plans, int row) {
        Drawable d = ((ImageView) JobUi.rows(plans).get(row).findViewById(R.id.iv_img)).getDrawable();
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap().getPixel(0, 0) : 0;
    }

    /**
     * The points page from its link. Its energy balls float without end: frames are drawn only as the test's clock moves
     * (idleFor), so that idling the looper ends.
     */
    private static BenefitsActivity pointsPage() {
        ShadowChoreographer.setPaused(true);
        return JobUi.openLink("fmdisk://open?type=11");
    }

    /** The WeChat app, which WeChat Pay needs on the phone. */
    private static android.content.pm.PackageInfo wechat() {
        android.content.pm.PackageInfo p = new android.content.pm.PackageInfo();
        p.packageName = "com.tencent.mm";
        p.applicationInfo = new android.content.pm.ApplicationInfo();
        p.applicationInfo.packageName = p.packageName;
        p.signatures = new android.content.pm.Signature[]{new android.content.pm.Signature("00")};
        return p;
    }

    // The benefits link opens the points page; signing in earns the day's points, a second sign-in the same day
    // earns nothing; the list of what points buy sells a coupon for points, which my card package then lists.
    @Test
    public void dailySignInEarnsPointsOnce() {
        Store.User me = me("13900000050");
        me.points = 300;
        UserManager.getInstance().refreshUserInfo(); // the main screen loads the profile on start (the link opens it first)
        int page = s.requests().size();
        BenefitsActivity a = pointsPage();
        until("the points page", () -> JobUi.status(s, page, "getBenefitsPage") != null && UserManager.getInstance().getUserInfo().getValue() != null);
        JobUi.settle();
        tap(a, R.id.tv_sign_in_now);
        until("signed in", () -> me.points == 305 && me.signDays == 1);
        until("the streak line", () -> ((TextView) a.findViewById(R.id.tv_continuous_sign)).getText().toString().equals("已连续签到1天"));
        JobUi.settle();
        int mark = s.requests().size();
        tap(a, R.id.tv_sign_in_now);
        JobUi.settle();
        assertTrue(calls(s, mark, "userSign").stream().noneMatch(r -> r.reply != null && "1".equals(r.reply.get("status"))));
        assertEquals(305, me.points);

        RecyclerView cost = a.findViewById(R.id.recycleView_cost);
        until("what points buy", () -> JobUi.rows(cost).size() == 2);
        String button = ((TextView) JobUi.rows(cost).get(0).findViewById(R.id.tv_exchange)).getText().toString();
        assertTrue(button, java.util.List.of("兑换", "兌換", "Redeem").contains(button)); // the button says what it does
        tap(JobUi.rows(cost).get(0).findViewById(R.id.tv_exchange));
        tap(JobUi.inDialog(R.id.btn_neg));
        until("a coupon bought with points", () -> me.coupons.size() == 1 && me.points == 105);
        JobUi.settle();
        tap(a, R.id.tv_coupon);
        Activity pack = CloudKit.next(a);
        until("the coupon in my card package", () -> CloudKit.row(pack.getWindow().getDecorView(), "会员5元优惠券") != null);
    }

    // A task the user has done (a bound phone) is offered as an energy ball on the points page, beside the next task
    // to do; collecting the ball adds its points, and it is not offered again.
    @Test
    public void aDoneTasksBallAddsItsPointsOnce() {
        Store.User me = me("13900000150");
        BenefitsActivity a = pointsPage();
        TextView title = a.findViewById(R.id.tv_bubble_title1), points = a.findViewById(R.id.tv_point);
        until("the bind-phone task's ball and the next task", () -> a.findViewById(R.id.ll_bubble1).isShown() && "绑定手机号".contentEquals(title.getText())
                && CloudKit.texts(a.getWindow().getDecorView()).contains("上传一个文件"));
        tap(a, R.id.ll_bubble1);
        until("its points", () -> me.points == 30 && "30".contentEquals(points.getText()));
        BenefitsActivity again = pointsPage();
        JobUi.untilAnswered(s, "getBenefitsPage");
        assertFalse(again.findViewById(R.id.ll_bubble1).isShown());
        assertEquals(30, me.points);
    }
}
