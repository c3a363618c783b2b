package com.ixvador.jobs;

import static com.ixvador.jobs.JobUi.calls;
import static com.ixvador.jobs.JobUi.hashOf;
import static com.ixvador.jobs.JobUi.page;
import static com.ixvador.jobs.JobUi.signIn;
import static com.ixvador.jobs.JobUi.status;
import static com.ixvador.jobs.JobUi.tap;
import static com.ixvador.jobs.JobUi.type;
import static com.ixvador.jobs.JobUi.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvador.R;
import com.ixvador.activity.main.MainActivity;
import com.ixvador.module_bind.activity.BindPhoneActivity;
import com.ixvador.module_bind.activity.RealNameActivity;
import com.ixvador.module_bind.fragment.BindPhoneFragment;
import com.ixvador.module_fmp.activity.FmpWithoutUploadActivity;
import com.ixvador.module_login.activity.NewBindPhoneActivity;
import com.ixvador.module_login.activity.VerifyPhoneActivity;
import com.ixvador.module_login.fragment.SetPwdFragment;
import com.ixvador.module_login.fragment.SmsCodeActivity;
import com.ixvador.module_login.fragment.SmsCodeFragment;
import com.ixvador.module_main.activity.RiskCheckActivity;
import com.ixvador.module_main.activity.ScanTransferActivity;
import com.ixvador.module_main.fragment.HomeFragment;
import com.ixvador.module_main.fragment.MainFragment;
import com.ixvador.module_setting.activity.DeviceManagerActivity;
import com.ixvador.server.StandInServer;
import com.ixvador.server.Store;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.common.Constant;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The signed-in user's account: login password, bound phone, real name, security check, QR login, devices. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    static StandInServer s;

    @BeforeClass
    public static void backend() throws Exception {
        s = StandInServer.shared();
        JobUi.failOnCrash();
    }

    // The main screen asks an account that has no password to set one; the password set there is the account's.
    @Test
    public void setAPasswordWhenPrompted() {
        String phone = "13900000009";
        signIn(s, phone);
        com.ixvador.Launch.newProcess();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        until("the prompt", () -> page(a) instanceof MainFragment && ((MainFragment) page(a)).getAlertDialog().isShowing());
        tap(((MainFragment) page(a)).getAlertDialog().getBinding().btnPos);
        until("the password page", () -> page(a) instanceof SetPwdFragment);

        Fragment set = page(a);
        type(set, R.id.et_pwd, "main-pass9");
        type(set, R.id.et_pwd_again, "main-pass9");
        tap(set, R.id.tv_confirm);
        until("back on the main page", () -> page(a) instanceof MainFragment);
        assertEquals(hashOf("main-pass9"), s.store().userByPhone(phone).password);
    }

    // An account without a phone binds one with the code sent to it; a number bound elsewhere is refused.
    @Test
    public void bindAPhone() {
        Store.User u = s.store().users.get(s.store().tokens.get(signIn(s, "")));
        s.store().newUser("13900000100", "86");
        int mark = s.requests().size();
        BindPhoneActivity a = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        until("the bind page", () -> page(a) instanceof BindPhoneFragment);
        Fragment bind = page(a);

        type(bind, R.id.edPhone, "13900000100");
        tap(bind, R.id.tv_next);
        until("the refusal", () -> status(s, mark, "getBindPhoneCode") != null);
        assertEquals("40005", status(s, mark, "getBindPhoneCode"));
        assertTrue(page(a) instanceof BindPhoneFragment);

        type(bind, R.id.edPhone, "13900000010");
        tap(bind, R.id.tv_next);
        until("the code page", () -> page(a) instanceof SmsCodeFragment);
        type(page(a), R.id.verification_code_view, s.smsCode("13900000010"));
        until("the bind screen closes", a::isFinishing);
        assertEquals("13900000010", u.phone);
    }

    // Sharing a file into the app without a bound phone asks for one; "去绑定" opens the bind page, and the code
    // sent to the number binds it.
    @Test
    public void bindAPhoneWhenSharingIntoTheApp() throws Exception {
        Store.User u = s.store().users.get(s.store().tokens.get(signIn(s, "")));
        CloudKit.allowAllFiles();
        java.io.File f = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "note-10.txt");
        java.nio.file.Files.write(f.toPath(), new byte[10]);
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_STREAM, android.net.Uri.fromFile(f))
                .setClass(RuntimeEnvironment.getApplication(), FmpWithoutUploadActivity.class);
        Activity sheet = Robolectric.buildActivity(FmpWithoutUploadActivity.class, send).setup().get();
        tap(sheet, R.id.tv_upload);
        CloudKit.tapText(sheet, true, "去绑定");
        Activity bind = CloudKit.next(sheet);
        assertEquals(NewBindPhoneActivity.class, bind.getClass());
        JobUi.type(bind, R.id.edPhone, "13900000110");
        tap(bind, R.id.tv_next);
        Activity code = CloudKit.next(bind);
        assertEquals(VerifyPhoneActivity.class, code.getClass());
        JobUi.firstOf(code.findViewById(R.id.verification_code_view), android.widget.EditText.class).setText(s.smsCode("13900000110"));
        until("the number bound", () -> "13900000110".equals(u.phone));
        until("the bind pages close", () -> code.isFinishing() && bind.isFinishing());
    }

    // Real-name check: an ID number with a wrong check digit is refused; a valid one is recorded and the screen closes.
    @Test
    public void realNameCheck() {
        Store.User u = s.store().users.get(s.store().tokens.get(signIn(s, "13900000012")));
        int mark = s.requests().size();
        RealNameActivity a = Robolectric.buildActivity(RealNameActivity.class).setup().get();
        JobUi.type(a, R.id.et_name, "张三");
        JobUi.type(a, R.id.et_number, "110105194912310021");
        tap(a, R.id.tv_confirm);
        until("the refusal", () -> status(s, mark, "idCardVerify") != null);
        assertEquals("10006", status(s, mark, "idCardVerify"));
        assertFalse(a.isFinishing());
        assertEquals("", u.idNumber);

        JobUi.type(a, R.id.et_number, "11010519491231002X");
        tap(a, R.id.tv_confirm);
        until("the screen closes", a::isFinishing);
        assertEquals("11010519491231002X", u.idNumber);
        assertEquals("张三", u.realName);
    }

    // A call the server holds for a security check (90101, here the Home page's) opens the risk page on the
    // account's number; with no carrier check on this machine it closes without an access id, and nothing is granted.
    @Test
    public void securityCheckWithoutTheCarrierCheckGrantsNothing() throws Exception {
        Store.User u = CloudKit.login("13900000013");
        u.checks.put("getHomeInfo", "90101");
        int mark = s.requests().size();
        Activity main = CloudKit.launch();
        Activity a = main instanceof RiskCheckActivity ? main : CloudKit.next(main);
        assertEquals(RiskCheckActivity.class, a.getClass());
        TextView phone = a.findViewById(R.id.tv_phone);
        until("the account's number", () -> phone.getText().toString().equals("139****0013"));
        JobUi.settle(); // the held call takes the page's answer

        tap(a, R.id.tv_check);
        until("the check closes", a::isFinishing);
        JobUi.settle();
        assertTrue(calls(s, mark, "riskCheckAccess").isEmpty());
        assertTrue(calls(s, mark, "getHomeInfo").stream().allMatch(r -> "90101".equals(r.reply.get("status"))));
    }

    // A call the server holds for a phone check (90200, here the Home page's) asks the user to verify the account's
    // number; the code sent by SMS passes the check and the held call is answered.
    @Test
    public void phoneCheckBySmsLetsTheHeldCallGoOn() throws Exception {
        Store.User u = CloudKit.login("13900000113");
        u.checks.put("getHomeInfo", "90200");
        int mark = s.requests().size();
        Activity main = CloudKit.launch();
        until("the phone check", () -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d.findViewById(R.id.btn_sms_wrap) != null));
        assertEquals("13900000113", ((TextView) JobUi.inDialog(R.id.tv_phone)).getText().toString());
        tap(JobUi.inDialog(R.id.btn_sms_wrap));
        Activity code = CloudKit.next(main);
        assertEquals(SmsCodeActivity.class, code.getClass());
        JobUi.settle(); // the check waits for this page before it takes its result
        JobUi.firstOf(code.findViewById(R.id.verification_code_view), EditText.class).setText(s.smsCode("13900000113"));
        until("the code page closes", code::isFinishing);
        until("the held call's answer", () -> calls(s, mark, "getHomeInfo").stream().anyMatch(r -> r.reply != null && "1".equals(r.reply.get("status"))));
        assertFalse(s.store().records(u, "phone-verified").isEmpty());
    }

    // Scanning the code a browser shows for a web login opens the confirm page; confirming starts a browser session.
    // Declining withdraws the code; a code that is no longer valid is refused.
    @Test
    public void scanToLogInOnTheWeb() throws Exception {
        Store.User u = CloudKit.login("13900000016");
        ScanTransferActivity expired = Robolectric.buildActivity(ScanTransferActivity.class, scanned("qr-gone")).setup().get();
        tap(expired, R.id.tv_confirm);
        TextView content = expired.findViewById(R.id.tv_content);
        until("the refusal", () -> content.getText().toString().contains("二维码已失效"));
        assertTrue(s.store().records(u, "web-session").isEmpty());

        String code = s.store().qrLogin("1");
        shadowOf(CloudKit.app()).grantPermissions(android.Manifest.permission.CAMERA);
        Activity main = CloudKit.launch();
        CloudKit.tap(CloudKit.page(main, HomeFragment.class).findViewById(R.id.iv_scan));
        Intent camera = shadowOf(main).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), camera.getComponent().getClassName());
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra(Constant.CODED_CONTENT, code));
        Activity a = CloudKit.next(main);
        assertEquals(ScanTransferActivity.class, a.getClass());
        assertTrue(((TextView) a.findViewById(R.id.tv_content)).getText().toString().contains("网页端"));
        tap(a, R.id.tv_confirm);
        until("the screen closes", a::isFinishing);
        assertEquals(1, s.store().records(u, "web-session").size());

        String declined = s.store().qrLogin("1");
        ScanTransferActivity b = Robolectric.buildActivity(ScanTransferActivity.class, scanned(declined)).setup().get();
        tap(b, R.id.tv_cancel);
        until("the screen closes", b::isFinishing);
        until("the code is withdrawn", () -> !s.store().qrLogins.containsKey(declined));
        assertEquals(1, s.store().records(u, "web-session").size());
    }

    /** What the main screen starts after scanning a web-login QR code (type 1). */
    private static Intent scanned(String code) {
        return new Intent(RuntimeEnvironment.getApplication(), ScanTransferActivity.class)
                .putExtra("cd", code).putExtra("ty", "1").putExtra("type", "login").putExtra("msg", "").putExtra("share_code", "");
    }

    // The device list shows this phone and another signed-in device by name (neither sent an alias) and by the
    // address each signed in from; signing the other one out ends its session.
    @Test
    public void signAnotherDeviceOut() {
        String phone = "13900000017";
        s.store().newUser(phone, "86");
        String other = JobUi.loginElsewhere(s, phone);
        JobUi.useToken(JobUi.loginElsewhere(s, phone));
        DeviceManagerActivity a = Robolectric.buildActivity(DeviceManagerActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_device);
        until("two devices", () -> JobUi.rows(list).size() == 2);
        for (View row : JobUi.rows(list)) {
            assertEquals("another phone", ((TextView) row.findViewById(R.id.tv_device_name)).getText().toString());
            assertEquals("127.0.0.1", ((TextView) row.findViewById(R.id.tv_device_address)).getText().toString());
        }

        View otherRow = null;
        for (View row : JobUi.rows(list)) if (row.findViewById(R.id.tv_logout).getVisibility() == View.VISIBLE) otherRow = row;
        assertEquals("only the other device can be signed out here", 1, JobUi.rows(list).stream()
                .filter(r -> r.findViewById(R.id.tv_logout).getVisibility() == View.VISIBLE).count());
        tap(otherRow.findViewById(R.id.tv_logout));
        assertEquals("确定退出设备 another phone 吗？", a.getAlertDialog().getBinding().txtMsg.getText().toString());
        tap(a.getAlertDialog().getBinding().btnNeg);
        until("the other device is signed out", () -> s.store().userByToken(other) == null);
        until("one device listed", () -> JobUi.rows(list).size() == 1);
        assertTrue(s.store().userByToken(JobUi.storedToken()) != null);
    }
    // An fmdisk:// login link opens the account page for the partner app, which shows who is signed in; agreeing
    // hands that partner app this account's token, declining hands it none.
    @Test
    public void signInToThePartnerApp() {
        String token = signIn(s, "13900000018");
        s.store().userByToken(token).nickname = "一八";
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("fmdisk://open?type=login"))
                .setClass(RuntimeEnvironment.getApplication(), com.ixvador.activity.main.WhiteActivity.class);
        com.ixvador.Launch.newProcess();
        Robolectric.buildActivity(com.ixvador.activity.main.WhiteActivity.class, link).setup();
        Intent opened = partner(com.ixvador.activity.login.ProviderActivity.class.getName());
        com.ixvador.activity.login.ProviderActivity a = Robolectric.buildActivity(com.ixvador.activity.login.ProviderActivity.class, opened).setup().get();
        TextView name = a.findViewById(R.id.tv_name);
        until("who is signed in", () -> name.getText().toString().equals("一八"));
        tap(a.findViewById(R.id.tv_agree));
        assertEquals(token, partner("com.wanyue.tuiguangyi.ui.activity.login.LoginActivity").getStringExtra("SECOND_APP_KEY"));

        a = Robolectric.buildActivity(com.ixvador.activity.login.ProviderActivity.class, opened).setup().get();
        tap(a.findViewById(R.id.tv_disagree));
        assertEquals("", partner("com.wanyue.tuiguangyi.ui.activity.login.LoginActivity").getStringExtra("SECOND_APP_KEY"));
    }

    /** The next screen started of that class (others started on the way, such as the main screen, are passed over). */
    private static Intent partner(String className) {
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            for (Intent n; (n = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
                if (n.getComponent() != null && n.getComponent().getClassName().equals(className)) next = n;
        }
        return next;
    }
}
