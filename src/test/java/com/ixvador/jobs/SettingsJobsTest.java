package com.ixvador.jobs;

import static com.ixvador.jobs.JobUi.signIn;
import static com.ixvador.jobs.JobUi.storedToken;
import static com.ixvador.jobs.JobUi.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.telephony.TelephonyManager;

import com.ixvador.activity.main.MainActivity;
import com.ixvador.module_main.activity.ReferralProgramActivity;
import com.ixvador.module_setting.activity.SettingActivity;
import com.ixvador.module_setting.fragment.AboutUsFragment;
import com.ixvador.module_setting.fragment.SettingFragment;
import com.ixvador.module_login.activity.FastLoginActivity;
import com.ixvador.module_login.fragment.PhoneCheckFragment;
import com.ixvador.module_login.fragment.SmsCodeFragment;
import com.ixvador.module_setting.activity.SettingActivity;
import com.ixvador.module_setting.fragment.LogoutCheckFragment;
import com.ixvador.module_login.viewmodel.SmsCodeViewModel;
import com.ixvador.module_setting.activity.SettingActivity;
import com.ixvador.module_setting.fragment.LogoutCheckFragment;
import com.ixvador.module_setting.fragment.LogoutMessageFragment;
import com.ixvador.module_setting.fragment.LogoutSuccessFragment;
import com.ixvador.module_setting.viewmodel.LogoutCheckViewModel;
import com.ixvador.module_setting.viewmodel.LogoutMessageViewModel;
import com.ixvador.server.StandInServer;
import com.ixvador.R;
import com.ixvador.server.Store;
import com.ixvador.utils.OperateUtil;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Logging out and deleting the account (the settings page's entry and the pending request's page; the
 * code and the request through the calls the check and message pages make), and the app update offered when the app
 * comes to the foreground.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    static StandInServer s;

    @BeforeClass
    public static void backend() throws Exception {
        s = StandInServer.shared();
        JobUi.failOnCrash();
    }

    // Logging out (the settings button's OperateUtil.logout) forgets the token and opens the login screen.
    @Test
    public void logOut() {
        signIn(s, "13900000014");
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        OperateUtil.logout(a);
        Intent[] login = {null};
        until("the login screen", () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && FastLoginActivity.class.getName().equals(next.getComponent().getClassName())) login[0] = next;
            return login[0] != null;
        });
        assertEquals("", storedToken());
        assertTrue(a.isFinishing());
    }

    /** "Delete account" on the settings page opens the check page (申请注销) while no request is pending. */
    private static void openTheCheckPage(SettingActivity a) {
        JobUi.tap(JobUi.page(a), R.id.tv_destroy_account);
        until("the check page", () -> JobUi.page(a) instanceof LogoutCheckFragment);
        JobUi.settle();
    }

    // "delete account" on the settings page opens the check page while no request is pending, whose "next" opens
    // the code page; the request needs
    // the code sent to the bound phone (a wrong one is refused) and leaves the account signed in while pending; then
    // "delete account" (the settings page opened again) opens the pending request's page, whose "revoke" withdraws it.
    @Test
    public void deleteTheAccountAndRevoke() {
        String phone = "13900000015";
        Store.User me = s.store().users.get(s.store().tokens.get(signIn(s, phone)));
        com.ixvador.Launch.newProcess();
        SettingActivity a = JobUi.settings();
        openTheCheckPage(a);
        JobUi.tap(JobUi.page(a), R.id.tv_next);
        until("the code page", () -> JobUi.page(a) instanceof SmsCodeFragment);
        // back from the code page shows the check page again, and it stays there
        a.getOnBackPressedDispatcher().onBackPressed();
        until("back on the check page", () -> JobUi.page(a) instanceof LogoutCheckFragment);
        JobUi.settle();
        assertTrue(JobUi.page(a) instanceof LogoutCheckFragment);
        assertTrue(JobUi.texts(JobUi.page(a).requireView()).contains("申请注销"));
        a.getOnBackPressedDispatcher().onBackPressed(); // a second back shows the settings page, which stays
        JobUi.settle();
        assertTrue(JobUi.page(a) instanceof SettingFragment);
        openTheCheckPage(a);
        JobUi.tap(JobUi.page(a), R.id.tv_next);
        until("the code page again", () -> JobUi.page(a) instanceof SmsCodeFragment);
        a.getWindow().getDecorView().requestLayout(); // the check page's layout listeners are gone with its view
        JobUi.settle();

        LogoutCheckViewModel check = new LogoutCheckViewModel();
        check.sendLogoutCode(false);
        until("the code is sent", () -> check.getSmsCodeData().getValue() != null);
        String msgid = check.getSmsCodeData().getValue().getMsgid();

        SmsCodeViewModel code = new SmsCodeViewModel();
        code.setSms_id(msgid);
        code.setUCode(s.smsCode(phone).equals("000000") ? "111111" : "000000");
        code.checkLogout();
        until("the refusal", () -> Boolean.TRUE.equals(code.isError().getValue()));
        code.setUCode(s.smsCode(phone));
        code.checkLogout();
        until("the code is accepted", () -> Boolean.TRUE.equals(code.getMailCodeData().getValue()));

        LogoutMessageViewModel message = new LogoutMessageViewModel();
        message.submitLogout(msgid, s.smsCode(phone), "1", List.of("不再使用"));
        until("the request is filed", () -> Boolean.TRUE.equals(message.getLogoutSuccess().getValue()));
        assertEquals(me, s.store().userByToken(storedToken()));

        SettingActivity again = JobUi.settings();
        JobUi.tap(JobUi.page(again), R.id.tv_destroy_account);
        until("the pending request's page", () -> JobUi.page(again) instanceof LogoutSuccessFragment
                && JobUi.texts(JobUi.page(again).requireView()).contains("注销申请已提交"));
        JobUi.settle();
        JobUi.tap(JobUi.page(again), R.id.tv_revocation);
        until("the request is revoked", () -> me.cancelRequested == 0);
    }

    // With the SIM ready: the one-click way asks for the carrier's check, which is not available here; the app
    // comes back to the check page and stays there, and the SMS code way goes on to the deletion's reasons.
    @Test
    public void deleteTheAccountAfterAFailedOneClickCheck() {
        String phone = "13900000115";
        signIn(s, phone);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setSimState(TelephonyManager.SIM_STATE_READY);
        com.ixvador.Launch.newProcess();
        SettingActivity a = JobUi.settings();
        openTheCheckPage(a);
        JobUi.tap(JobUi.page(a), R.id.tv_one_key_verify);
        until("the phone check page", () -> JobUi.page(a) instanceof PhoneCheckFragment);
        JobUi.settle();
        JobUi.tap(JobUi.page(a), R.id.tv_check);
        until("back on the check page", () -> JobUi.page(a) instanceof LogoutCheckFragment);
        JobUi.settle();
        assertTrue(JobUi.page(a) instanceof LogoutCheckFragment);

        JobUi.tap(JobUi.page(a), R.id.tv_next);
        until("the code page", () -> JobUi.page(a) instanceof SmsCodeFragment);
        JobUi.type(JobUi.page(a), R.id.verification_code_view, s.smsCode(phone));
        until("the reasons page", () -> JobUi.page(a) instanceof LogoutMessageFragment);
    }

    // A newer release on the server is offered when the app comes to the foreground, with its version and
    // notes; updating downloads that APK (checked against its MD5) and hands it to the installer. Checking for
    // updates on the settings' About page offers it again with its notes, and the user declines it; a release the
    // server marks as forced is offered with no way to decline.
    @Test
    public void appUpdate() throws Exception {
        signIn(s, "13900000055");
        byte[] apk = "a newer release".getBytes("UTF-8");
        s.store().publish(2, "1.1.0", apk, false, "修复了一些问题");
        try {
            ReferralProgramActivity a = Robolectric.buildActivity(ReferralProgramActivity.class).setup().get();
            Dialog[] offer = {null};
            until("the update offer", () -> {
                for (Dialog d : ShadowDialog.getShownDialogs())
                    if (d.isShowing() && JobUi.texts(d.getWindow().getDecorView()).contains("修复了一些问题")) offer[0] = d;
                return offer[0] != null;
            });
            assertTrue(JobUi.texts(offer[0].getWindow().getDecorView()).contains("1.1.0"));

            JobUi.tap(offer[0].findViewById(R.id.tv_app_download));
            File apkFile = new File(a.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "app-1.1.0.apk");
            until("the download", () -> apkFile.exists() && apkFile.length() == apk.length);
            assertTrue(Arrays.equals(apk, Files.readAllBytes(apkFile.toPath())));
            until("the installer", () -> {
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return next != null && Intent.ACTION_VIEW.equals(next.getAction());
            });

            SettingActivity settings = JobUi.settings();
            JobUi.tap(JobUi.page(settings), R.id.tv_about_us);
            until("the about page", () -> JobUi.page(settings) instanceof AboutUsFragment);
            JobUi.settle();
            JobUi.tap(JobUi.page(settings), R.id.tv_check_update);
            until("the offer from the about page", () -> {
                Dialog d = ShadowDialog.getLatestDialog();
                return d != offer[0] && d.isShowing() && JobUi.texts(d.getWindow().getDecorView()).contains("修复了一些问题");
            });
            Dialog optional = ShadowDialog.getLatestDialog();
            JobUi.tap(optional.findViewById(R.id.iv_close));
            assertFalse(optional.isShowing());

            s.store().publish(3, "1.2.0", apk, true, "必须更新的版本");
            JobUi.tap(JobUi.page(settings), R.id.tv_check_update);
            until("the forced offer", () -> {
                Dialog d = ShadowDialog.getLatestDialog();
                return d != optional && d.isShowing() && JobUi.texts(d.getWindow().getDecorView()).contains("必须更新的版本");
            });
            assertEquals(android.view.View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.iv_close).getVisibility());
        } finally {
            s.store().release = null;
        }
    }
}
