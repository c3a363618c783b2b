package com.ixvador.jobs;

import static com.ixvador.jobs.JobUi.signIn;
import static com.ixvador.jobs.JobUi.tap;
import static com.ixvador.jobs.JobUi.until;
import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.ixvador.R;
import com.ixvador.module_main.activity.ReferralProgramActivity;
import com.ixvador.server.StandInServer;
import com.ixvador.server.Store;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Inviting friends: my invite code and link, and switching the referral reward. */
@RunWith(RobolectricTestRunner.class)
public class BenefitsJobsTest {
    static StandInServer s;

    @BeforeClass
    public static void backend() throws Exception {
        s = StandInServer.shared();
        JobUi.failOnCrash();
    }

    @Test
    public void inviteFriendsAndSwitchTheReward() {
        // The token from signIn keys tokens, whose value keys users; this gives the stored record
        // that the last step checks.
        Store.User me = s.store().users.get(s.store().tokens.get(signIn(s, "13900000051")));
        ReferralProgramActivity a = Robolectric.buildActivity(ReferralProgramActivity.class).setup().get();
        TextView code = a.findViewById(R.id.tv_invite_code);
        // A text that still ends in "-" is not taken as the code.
        until("my invite code", () -> code.getText().toString().startsWith("我的邀请码：") && !code.getText().toString().endsWith("-"));
        // For example, "我的邀请码：AB12" leaves "AB12".
        String invite = code.getText().toString().substring("我的邀请码：".length());

        tap(a, R.id.tv_copy_link);
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(s.baseUrl() + "invite/" + invite, clip.getPrimaryClip().getItemAt(0).getText().toString());

        tap(a, R.id.tv_change_grant);
        assertEquals("切换后，好友用你的邀请码注册，你获得的奖励将改为积分。", ((TextView) JobUi.inDialog(R.id.tv_content_tip)).getText().toString());
        assertEquals("切换后仍可随时再切换回来。", ((TextView) JobUi.inDialog(R.id.tv_extra_desc)).getText().toString());
        tap(JobUi.inDialog(R.id.tv_ok));
        // The reply may arrive after the tap returns, so this polls the record.
        until("the reward switched", () -> "2".equals(me.settings.get("grant_type")));
    }
}
