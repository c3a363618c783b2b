package com.ixvador.jobs;

import static com.ixvador.jobs.JobUi.calls;
import static com.ixvador.jobs.JobUi.status;
import static com.ixvador.jobs.JobUi.child;
import static com.ixvador.jobs.JobUi.page;
import static com.ixvador.jobs.JobUi.storedToken;
import static com.ixvador.jobs.JobUi.tap;
import static com.ixvador.jobs.JobUi.type;
import static com.ixvador.jobs.JobUi.until;
import static com.ixvador.jobs.JobUi.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvador.R;
import com.ixvador.module_login.activity.FastLoginActivity;
import com.ixvador.module_login.fragment.ForgetPwdFragment;
import com.ixvador.module_login.fragment.LoginAccountFragment;
import com.ixvador.module_login.fragment.LoginFragment;
import com.ixvador.module_login.fragment.LoginPhoneFragment;
import com.ixvador.module_login.fragment.PhoneCheckFragment;
import com.ixvador.module_login.fragment.RegisterFragment;
import com.ixvador.module_login.fragment.SetAccPwdFragment;
import com.ixvador.module_login.fragment.SetPwdFragment;
import com.ixvador.module_login.fragment.SmsCodeFragment;
import com.ixvador.server.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Logging in, registering and resetting a forgotten password on the login screen (FastLoginActivity and its navigation graph). */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    static StandInServer s;

    @BeforeClass
    public static void backend() throws Exception {
        s = StandInServer.shared();
        JobUi.failOnCrash();
    }

    /** The login screen as the launcher opens it without a token, with the agreement ticked. */
    private static LoginFragment loginScreen() {
        FastLoginActivity a = Robolectric.buildActivity(FastLoginActivity.class).setup().get();
        until("the login page", () -> page(a) instanceof LoginFragment);
        LoginFragment login = (LoginFragment) page(a);
        tap(login, R.id.checkbox01);
        return login;
    }

    private static Fragment current(Fragment f) {
        return page(f.requireActivity());
    }

    private static SmsCodeFragment askCode(LoginFragment login, Class<? extends Fragment> pageType, String phone) {
        Fragment p = child(login, pageType);
        type(p, R.id.edPhone, phone);
        tap(p, R.id.tv_next);
        until("the code page", () -> current(login) instanceof SmsCodeFragment);
        return (SmsCodeFragment) current(login);
    }

    /**
     * Back from the code page a moment after it showed, as a user (the app drops a page change within 200 ms of the last):
     * the login page shows again and stays (no new code page opens).
     */
    private static void backFromCode(LoginFragment login) {
        JobUi.settle();
        login.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        JobUi.settle();
        assertTrue("back on the login page", current(login) instanceof LoginFragment);
    }

    // Phone + SMS code. A wrong code is refused and stores nothing; the code the SMS carried logs in.
    @Test
    public void phoneAndSmsCodeLogIn() {
        String phone = "13900000003";
        s.store().newUser(phone, "86");
        int mark = s.requests().size();
        LoginFragment login = loginScreen();
        askCode(login, LoginPhoneFragment.class, phone);
        backFromCode(login);
        askCode(login, LoginPhoneFragment.class, phone);
        backFromCode(login);
        login.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        assertTrue("a second back leaves the login screen, as before a code was asked", login.requireActivity().isFinishing());
        SmsCodeFragment code = askCode(loginScreen(), LoginPhoneFragment.class, phone);
        String sent = s.smsCode(phone);

        type(code, R.id.verification_code_view, sent.equals("000000") ? "111111" : "000000");
        until("the refusal", () -> status(s, mark, "phoneLogin") != null);
        assertEquals("10003", status(s, mark, "phoneLogin"));
        assertEquals("", storedToken());

        type(code, R.id.verification_code_view, sent);
        until("the token", () -> !storedToken().isEmpty());
        assertEquals(phone, s.store().userByToken(storedToken()).phone);
    }

    // Account + password. A wrong password stores nothing; the right one logs that account in.
    @Test
    public void accountAndPasswordLogIn() {
        String phone = "13900000004";
        s.store().newUser(phone, "86").password = JobUi.hashOf("secret44");
        int mark = s.requests().size();
        LoginFragment login = loginScreen();
        tap(login, R.id.iv_login_account);
        LoginAccountFragment acc = child(login, LoginAccountFragment.class);

        type(acc, R.id.edAccount, phone);
        type(acc, R.id.edPassWord, "wrong444");
        tap(acc, R.id.tvLogin);
        until("the refusal", () -> status(s, mark, "accountLogin") != null);
        assertEquals("22001", status(s, mark, "accountLogin"));
        assertEquals("", storedToken());

        type(acc, R.id.edPassWord, "secret44");
        tap(acc, R.id.tvLogin);
        until("the token", () -> !storedToken().isEmpty());
        assertEquals(phone, s.store().userByToken(storedToken()).phone);
        assertEquals(1, calls(s, mark, "multipleLogin").size());
    }

    // A name and password that match two accounts open the account picker, each row with its kind in words; the
    // chosen account is logged in.
    @Test
    public void pickOneOfTwoAccounts() {
        String phone = "13900000040";
        com.ixvador.server.Store.User one = s.store().newUser(phone, "86"), two = s.store().newUser(phone, "86");
        one.nickname = "first-40";
        two.nickname = "second-40";
        one.password = two.password = JobUi.hashOf("secret40");
        LoginFragment login = loginScreen();
        tap(login, R.id.iv_login_account);
        LoginAccountFragment acc = child(login, LoginAccountFragment.class);
        type(acc, R.id.edAccount, phone);
        type(acc, R.id.edPassWord, "secret40");
        tap(acc, R.id.tvLogin);

        Activity host = login.requireActivity();
        Intent[] ask = {null};
        until("the account picker", () -> (ask[0] = shadowOf(host).getNextStartedActivity()) != null);
        Activity picker = com.ixvador.Launch.open(ask[0]);
        View screen = picker.getWindow().getDecorView();
        until("both accounts listed", () -> CloudKit.row(screen, "first-40") != null && CloudKit.row(screen, "second-40") != null);
        assertTrue(CloudKit.texts(CloudKit.row(screen, "second-40")).contains("手机号账号"));
        CloudKit.tap(CloudKit.row(screen, "second-40"));
        tap(picker, R.id.tv_confirm);
        assertTrue(picker.isFinishing());
        shadowOf(host).receiveResult(ask[0], shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        until("the token", () -> !storedToken().isEmpty());
        assertEquals(two.id, s.store().userByToken(storedToken()).id);
    }

    // One-click carrier login is not available here: its entries on the login pages are hidden, and the
    // register page's one-click entry offers the phone page instead.
    @Test
    public void oneClickLoginIsNotOfferedAndThePhonePageIs() {
        int mark = s.requests().size();
        LoginFragment login = loginScreen();
        assertNotEquals(View.VISIBLE, view(child(login, LoginPhoneFragment.class), R.id.tv_one_login).getVisibility());
        tap(login, R.id.iv_login_account);
        assertNotEquals(View.VISIBLE, view(child(login, LoginAccountFragment.class), R.id.tv_one_login).getVisibility());

        tap(login, R.id.ll_register);
        tap(child(login, RegisterFragment.class), R.id.tv_one_register);
        androidx.viewpager2.widget.ViewPager2 pager = view(login, R.id.mViewPager);
        assertEquals("the phone page is shown instead", 0, pager.getCurrentItem());
        assertTrue(calls(s, mark, "geeOneLogin").isEmpty());
    }

    // A new number registers under a picked area code (its label reads +852): SMS code, then a user name and
    // password; the account exists under that code and is logged in.
    @Test
    public void registerByPhone() {
        String phone = "51230007";
        LoginFragment login = loginScreen();
        tap(login, R.id.ll_register);
        Fragment register = child(login, RegisterFragment.class);
        Intent[] ask = {null};
        until("the area picker", () -> { // it opens once the area list has come
            tap(register, R.id.mTvName01);
            return (ask[0] = shadowOf(login.requireActivity()).getNextStartedActivity()) != null;
        });
        Activity picker = com.ixvador.Launch.open(ask[0]);
        until("the areas", () -> CloudKit.row(picker.getWindow().getDecorView(), "中国香港") != null);
        CloudKit.tap(CloudKit.row(picker.getWindow().getDecorView(), "中国香港"));
        shadowOf(login.requireActivity()).receiveResult(ask[0], shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("+852", ((TextView) view(register, R.id.mTvName01)).getText().toString());
        SmsCodeFragment code = askCode(login, RegisterFragment.class, phone);
        backFromCode(login);
        assertTrue("the register tab, as left", view(login, R.id.tv_register).isSelected());
        assertEquals("+852", ((TextView) view(register, R.id.mTvName01)).getText().toString());
        code = askCode(login, RegisterFragment.class, phone);
        type(code, R.id.verification_code_view, s.smsCode(phone));
        nameTheAccount(login, "newcomer", phone);
        assertEquals("852", s.store().userByPhone(phone).pcode);
    }

    // The register page's e-mail way: its list of supported mailboxes, no area code, suggestions that leave 下一步
    // whole, the address completed from a name and an offered mailbox, the code the mail carried, then a user name and password.
    @Test
    public void registerByEmail() {
        String mail = "newcomer7@qq.com";
        int mark = s.requests().size();
        LoginFragment login = loginScreen();
        until("the supported mailboxes", () -> JobUi.status(s, mark, "getEmailRegisterSuffix") != null);
        JobUi.settle();
        tap(login, R.id.ll_register);
        tap(login, R.id.iv_login_account);
        JobUi.settle();
        Fragment register = child(login, RegisterFragment.class);
        tap(register, R.id.tv_look_mail);
        assertEquals("支持的邮箱", ((TextView) JobUi.inDialog(R.id.tv_title)).getText().toString());
        RecyclerView mailboxes = (RecyclerView) JobUi.inDialog(R.id.recyclerView);
        until("the mailboxes", () -> !JobUi.rows(mailboxes).isEmpty() && JobUi.texts(mailboxes).stream().allMatch(t -> t.contains("@")));
        ShadowDialog.getLatestDialog().onBackPressed();
        assertFalse("no area code before a mailbox", view(register, R.id.mTvName01).isShown());
        type(register, R.id.edPhone, "newcomer7");
        JobUi.settle();
        View next = view(register, R.id.tv_next);
        android.graphics.Rect seen = new android.graphics.Rect();
        assertTrue("the suggestions show", view(register, R.id.shadow_layout).isShown());
        assertTrue("下一步 shows whole below them", next.getGlobalVisibleRect(seen) && seen.height() == next.getHeight());
        View[] offered = new View[1];
        until("the offered address", () -> (offered[0] = CloudKit.row(view(register, R.id.recyclerView), mail)) != null);
        tap(offered[0]);
        assertEquals(mail, ((TextView) view(register, R.id.edPhone)).getText().toString());
        tap(register, R.id.tv_next);
        until("the code page", () -> current(login) instanceof SmsCodeFragment);
        backFromCode(login);
        assertEquals("the e-mail way, as left", register.getString(R.string.fm_Enter_mailbox_number), ((TextView) view(register, R.id.edPhone)).getHint().toString());
        tap(register, R.id.tv_next);
        until("the code page", () -> current(login) instanceof SmsCodeFragment);
        type(current(login), R.id.verification_code_view, s.smsCode(mail));
        nameTheAccount(login, "mailcomer", mail);
    }

    /** The account page after a new user's code: a user name and password log the user with that phone or mail in under it. */
    private static void nameTheAccount(LoginFragment login, String name, String phoneOrMail) {
        until("the account page", () -> current(login) instanceof SetAccPwdFragment);
        JobUi.settle();
        login.requireActivity().getOnBackPressedDispatcher().onBackPressed(); // back on the code page, which stays
        JobUi.settle();
        assertTrue(current(login) instanceof SmsCodeFragment);
        String used = s.smsCode(phoneOrMail);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61)); // a new code is offered after 60 s
        tap(current(login), R.id.tv_code_send);
        until("a new code", () -> !used.equals(s.smsCode(phoneOrMail)));
        type(current(login), R.id.verification_code_view, s.smsCode(phoneOrMail));
        until("the account page again", () -> current(login) instanceof SetAccPwdFragment);
        Fragment set = current(login);
        type(set, R.id.et_acc, name);
        type(set, R.id.et_pwd, "secret77");
        type(set, R.id.et_pwd_again, "secret77");
        tap(set, R.id.tv_confirm);
        until("the token", () -> !storedToken().isEmpty());
        com.ixvador.server.Store.User u = s.store().userByPhone(phoneOrMail);
        assertEquals(name, u.nickname);
        assertEquals(u.id, s.store().userByToken(storedToken()).id);
    }

    // A forgotten password is reset with an SMS code; two different entries are refused before anything is sent.
    @Test
    public void resetAForgottenPassword() {
        String phone = "13900000008";
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setSimState(TelephonyManager.SIM_STATE_READY);
        s.store().newUser(phone, "86").password = JobUi.hashOf("old-pass8");
        int mark = s.requests().size();
        LoginFragment login = loginScreen();
        tap(login, R.id.iv_login_account);
        tap(child(login, LoginAccountFragment.class), R.id.mTvForgetpass);
        until("the forgotten-password page", () -> current(login) instanceof ForgetPwdFragment);
        Fragment forget = current(login);
        type(forget, R.id.et_phone, phone);
        tap(forget, R.id.tv_one_key_verify); // the carrier's check fails: back here, where the SMS way is taken
        until("the phone check page", () -> current(login) instanceof PhoneCheckFragment);
        JobUi.settle();
        tap(current(login), R.id.tv_check);
        until("back on the forgotten-password page", () -> current(login) instanceof ForgetPwdFragment);
        JobUi.settle();
        assertTrue(current(login) instanceof ForgetPwdFragment);
        tap(forget, R.id.tv_next);
        until("the code page", () -> current(login) instanceof SmsCodeFragment);
        tap(current(login), R.id.iv_back); // back from the code page: the forgotten-password page stays, to change the number
        until("the forgotten-password page again", () -> current(login) instanceof ForgetPwdFragment);
        JobUi.settle();
        assertTrue(current(login) instanceof ForgetPwdFragment);
        tap(forget, R.id.tv_next);
        until("the code page again", () -> current(login) instanceof SmsCodeFragment);
        type(current(login), R.id.verification_code_view, s.smsCode(phone));
        until("the new-password page", () -> current(login) instanceof SetPwdFragment);

        Fragment set = current(login);
        type(set, R.id.et_pwd, "new-pass8");
        type(set, R.id.et_pwd_again, "new-pass9");
        tap(set, R.id.tv_confirm);
        JobUi.settle();
        assertTrue(calls(s, mark, "resetPassword").isEmpty());

        type(set, R.id.et_pwd_again, "new-pass8");
        tap(set, R.id.tv_confirm);
        until("back on the login page", () -> current(login) instanceof LoginFragment);
        assertEquals(JobUi.hashOf("new-pass8"), s.store().userByPhone(phone).password);
    }
}
