/*
 * Runs the VIP-expired reminder screen under Robolectric against the shared StandInServer. A
 * signed-in user's membership is pushed into the past and the reminder activity is built with the
 * server's wording. Tapping renew must claim the renewal coupon, then start VipActivity, and still
 * leave the user without VIP.
 */
package com.ixvador.jobs;

import static com.ixvador.jobs.JobUi.signIn;
import static com.ixvador.jobs.JobUi.status;
import static com.ixvador.jobs.JobUi.tap;
import static com.ixvador.jobs.JobUi.texts;
import static com.ixvador.jobs.JobUi.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixvador.R;
import com.ixvador.module_vip.activity.VipActivity;
import com.ixvador.module_vip.activity.VipOverdueActivity;
import com.ixvador.server.StandInServer;
import com.ixvador.server.Store;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The VIP-expired reminder and its renew button. */
@RunWith(RobolectricTestRunner.class)
public class VipJobsTest {
    static StandInServer s;

    @BeforeClass
    public static void backend() throws Exception {
        s = StandInServer.shared();
        JobUi.failOnCrash();
    }

    // An expired member sees the reminder the server words; renewing claims the renewal coupon the server offers
    // and opens the VIP page; VIP stays off.
    @Test
    public void vipExpiredReminder() {
        // signIn's result is a key of the store's tokens map, and that map's value is a key of
        // users, so this is the store's own User record and the edits below reach the server.
        Store.User me = s.store().users.get(s.store().tokens.get(signIn(s, "13900000047")));
        // 24 * 3600 * 1000 = 86,400,000 ms, one day before now, so the membership has ended.
        me.vipEnd = System.currentTimeMillis() - 24 * 3600 * 1000L;
        // status() reads requests from this count on, so only the requests sent after this point
        // are checked.
        int mark = s.requests().size();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), VipOverdueActivity.class).putExtra("msg", "会员已到期");
        VipOverdueActivity a = Robolectric.buildActivity(VipOverdueActivity.class, i).setup().get();
        until("the reminder", () -> texts(a.getWindow().getDecorView()).contains("续费后恢复会员权益"));

        tap(a, R.id.shadow_layout);
        until("the renewal coupon claimed", () -> "1".equals(status(s, mark, "userGetCoupon")));
        assertEquals("会员续费5元优惠券", me.coupons.get(0).name);
        Intent[] vip = new Intent[1];
        // The one-element array lets the lambda keep the started intent; until keeps polling while
        // it is null.
        until("the VIP page", () -> (vip[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(VipActivity.class.getName(), vip[0].getComponent().getClassName());
        // Claiming the coupon must not turn VIP back on.
        assertFalse(me.isVip());
    }
}
