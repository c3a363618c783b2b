package com.ixvador.jobs;

import static com.ixvador.jobs.JobUi.calls;
import static com.ixvador.jobs.JobUi.signIn;
import static com.ixvador.jobs.JobUi.status;
import static com.ixvador.jobs.JobUi.tap;
import static com.ixvador.jobs.JobUi.texts;
import static com.ixvador.jobs.JobUi.until;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixvador.R;
import com.ixvador.module_vip.activity.VipOverdueActivity;
import com.ixvador.server.StandInServer;
import com.ixvador.server.Store;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 47: the VIP-expired reminder and its renew button. */
@RunWith(RobolectricTestRunner.class)
public class VipJobsTest {
    static StandInServer s;

    @BeforeClass
    public static void backend() throws Exception {
        s = StandInServer.shared();
        JobUi.failOnCrash();
    }

    // Job 47: an expired member sees the reminder the server words; renewing asks for the renewal offer of the
    // server's package, and with no offer to claim nothing opens and VIP stays off.
    @Test
    public void vipExpiredReminder() {
        Store.User me = s.store().users.get(s.store().tokens.get(signIn(s, "13900000047")));
        me.vipEnd = System.currentTimeMillis() - 24 * 3600 * 1000L;
        int mark = s.requests().size();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), VipOverdueActivity.class).putExtra("msg", "会员已到期");
        VipOverdueActivity a = Robolectric.buildActivity(VipOverdueActivity.class, i).setup().get();
        until("the reminder", () -> texts(a.getWindow().getDecorView()).contains("续费后恢复会员权益"));

        tap(a, R.id.shadow_layout);
        until("the renewal offer asked for", () -> status(s, mark, "userGetCoupon") != null);
        assertTrue("asked for the offer of the server's package",
                calls(s, mark, "userGetCoupon").get(0).params.toString().contains(s.store().products.get(0).id));
        JobUi.settle();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(me.isVip());
    }
}
