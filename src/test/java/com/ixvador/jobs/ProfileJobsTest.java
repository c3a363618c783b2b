package com.ixvador.jobs;

import static com.ixvador.jobs.JobUi.calls;
import static com.ixvador.jobs.JobUi.page;
import static com.ixvador.jobs.JobUi.signIn;
import static com.ixvador.jobs.JobUi.status;
import static com.ixvador.jobs.JobUi.tap;
import static com.ixvador.jobs.JobUi.type;
import static com.ixvador.jobs.JobUi.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LanguageUtils;
import com.ixvador.R;
import com.ixvador.activity.main.MainActivity;
import com.ixvador.library_base.widget.AlertDialog;
import com.ixvador.module_bind.fragment.BindPhoneFragment;
import com.ixvador.module_login.fragment.PhoneCheckFragment;
import com.ixvador.module_login.fragment.SmsCodeFragment;
import com.ixvador.module_main.fragment.CloudFragment;
import com.ixvador.module_setting.activity.SetHeadActivity;
import com.ixvador.module_setting.activity.SettingActivity;
import com.ixvador.module_setting.fragment.ChangePhoneFragment;
import com.ixvador.module_setting.fragment.ChangePhoneSuccessFragment;
import com.ixvador.module_setting.fragment.DynamicSettingFragment;
import com.ixvador.module_setting.fragment.EditInfoFragment;
import com.ixvador.module_setting.fragment.InvoiceInfoFragment;
import com.ixvador.module_setting.fragment.InvoiceManagerFragment;
import com.ixvador.module_setting.fragment.InvoiceOrderFragment;
import com.ixvador.module_setting.fragment.InvoiceRecordsFragment;
import com.ixvador.module_setting.fragment.LanguageFragment;
import com.ixvador.module_setting.fragment.PrivacySettingFragment;
import com.ixvador.module_setting.fragment.SettingFragment;
import com.ixvador.module_setting.fragment.TransportSetFragment;
import com.ixvador.server.StandInServer;
import com.ixvador.server.Store;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.storage.MMKVUtil;
import app.storage.SpUtils;

/** The settings screen's own pages: change the bound phone, invoices, the profile, app settings. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    static StandInServer s;

    @BeforeClass
    public static void backend() throws Exception {
        s = StandInServer.shared();
        JobUi.failOnCrash();
    }

    /** The settings screen as a user opens it (the VIP page's settings icon), resting on its root page. */
    private static SettingActivity settings() {
        com.ixvador.Launch.newProcess();
        return JobUi.settings();
    }

    /** A user's tap on a page that has just opened (the app drops a page change within 200 ms of the last one). */
    private static void tapOn(Fragment page, int id) {
        JobUi.settle();
        tap(page, id);
    }

    private static void back(SettingActivity a) {
        a.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    // The bound phone is changed after the old number's code and the new number's code; a wrong code for the
    // new number changes nothing.
    @Test
    public void changeTheBoundPhone() {
        String old = "13900000011", fresh = "13900000111";
        Store.User u = s.store().users.get(s.store().tokens.get(signIn(s, old)));
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setSimState(TelephonyManager.SIM_STATE_READY);
        SettingActivity a = settings();
        TextView bind = JobUi.view(page(a), R.id.tv_bind_phone);
        until("the change-phone entry", () -> bind.getText().toString().equals(a.getString(R.string.fm_change_phone)));
        JobUi.settle();
        tap(bind);
        until("the change-phone page", () -> page(a) instanceof ChangePhoneFragment);
        assertEquals("+86 139****0011", ((TextView) JobUi.view(page(a), R.id.tv_phone)).getText().toString());
        // with the SIM ready, the one-click way checks this phone's own number on its page; the carrier's check is not
        // available here, so its button leads back to the SMS way
        tapOn(page(a), R.id.tv_one_key_verify);
        until("the phone check page", () -> page(a) instanceof PhoneCheckFragment);
        List<String> texts = JobUi.texts(page(a).requireView());
        assertTrue("the check page's texts and button: " + texts, texts.containsAll(List.of("本机手机号校验", "验证本机手机号", "139****0011", page(a).getString(R.string.One_tap_verify_this_number))));
        tapOn(page(a), R.id.tv_check);
        until("back on the change-phone page", () -> page(a) instanceof ChangePhoneFragment);

        tapOn(page(a), R.id.tv_change_bind);
        until("the old number's code page", () -> page(a) instanceof SmsCodeFragment);
        type(page(a), R.id.verification_code_view, s.smsCode(old));
        until("the new number page", () -> page(a) instanceof BindPhoneFragment);

        type(page(a), R.id.edPhone, fresh);
        tapOn(page(a), R.id.tv_next);
        until("the new number's code page", () -> page(a) instanceof SmsCodeFragment);
        Fragment code = page(a);
        int mark = s.requests().size();
        type(code, R.id.verification_code_view, s.smsCode(fresh).equals("000000") ? "111111" : "000000");
        until("the refusal", () -> status(s, mark, "bindPhone") != null);
        assertEquals(old, u.phone);
        assertTrue(page(a) == code);

        type(code, R.id.verification_code_view, s.smsCode(fresh));
        until("the success page", () -> page(a) instanceof ChangePhoneSuccessFragment);
        assertEquals(fresh, u.phone);
        assertEquals("+86 " + fresh, JobUi.<TextView>view(page(a), R.id.tv_phone).getText().toString());
    }

    // A paid order is invoiced from the order list; a personal title with an invalid ID number is refused
    // before anything is sent, a company title is sent as a company's with its tax number; the invoice then shows
    // among the records, waiting to be issued.
    @Test
    public void requestAnInvoice() {
        String token = signIn(s, "13900000049");
        Store.User u = s.store().users.get(s.store().tokens.get(token));
        @SuppressWarnings("unchecked")
        String orderId = (String) ((Map<String, Object>) JobUi.call(s, "createVipOrder", "token", token, "pay_id", "1").get("data")).get("out_trade_no");
        s.store().markPaid(orderId);

        SettingActivity a = settings();
        View entry = JobUi.view(page(a), R.id.tv_invoice_manager);
        until("the invoice entry", () -> entry.getVisibility() == View.VISIBLE);
        JobUi.settle();
        tap(entry);
        until("the invoice page", () -> page(a) instanceof InvoiceManagerFragment);
        tapOn(page(a), R.id.tv_invoice_order);
        until("the order page", () -> page(a) instanceof InvoiceOrderFragment);
        RecyclerView orders = JobUi.view(page(a), R.id.recyclerview);
        until("the paid order", () -> JobUi.rows(orders).size() == 1);
        tap(JobUi.rows(orders).get(0));
        tapOn(page(a), R.id.tv_next);
        until("the invoice details page", () -> page(a) instanceof InvoiceInfoFragment);

        InvoiceInfoFragment info = (InvoiceInfoFragment) page(a);
        type(info, R.id.et_title, "张三");
        type(info, R.id.et_number, "1101051949");
        type(info, R.id.et_email, "zs@example.com");
        int mark = s.requests().size();
        tap(info, R.id.tv_submit);
        JobUi.settle();
        assertFalse(info.getAlertDialog().isShowing());

        tap(info, R.id.rb_company);
        type(info, R.id.et_title, "某某科技有限公司");
        type(info, R.id.et_number, "91110000MA01ABCD1X");
        tap(info, R.id.tv_submit);
        assertTrue(info.getAlertDialog().isShowing());
        tap(info.getAlertDialog().getBinding().btnPos);
        until("the invoice is issued", () -> !s.store().orders.get(orderId).invoiceId.isEmpty());
        assertEquals(1, calls(s, mark, "issueInvoice").size());
        Store.Record invoice = s.store().records(u, "invoice").get(0);
        assertEquals("2", invoice.f.get("type"));
        assertEquals("某某科技有限公司", invoice.f.get("invoice"));
        assertEquals("91110000MA01ABCD1X", invoice.f.get("card_no"));

        AlertDialog done = info.getAlertDialog();
        until("the success notice", done::isShowing);
        tap(done.getBinding().btnPos);
        until("the records page", () -> page(a) instanceof InvoiceRecordsFragment);
        RecyclerView records = JobUi.view(page(a), R.id.recyclerview);
        until("the invoice record", () -> JobUi.rows(records).size() == 1);
        assertTrue(JobUi.texts(JobUi.rows(records).get(0)).contains("待开票"));
    }

    // The nickname and the intro are edited in their dialogs and saved on the server; an empty nickname is
    // not sent and the old one stays; the avatar opens its own page, which offers the server's preset avatars; a picture
    // from the gallery, uploaded and saved there, is the avatar at once on the open profile page, and when it opens again.
    @Test
    public void editTheProfile() throws Exception {
        Store.User u = s.store().users.get(s.store().tokens.get(signIn(s, "13900000052")));
        u.nickname = "老名字";
        SettingActivity a = settings();
        tapOn(page(a), R.id.tv_edit_info);
        until("the profile page", () -> page(a) instanceof EditInfoFragment);
        Fragment edit = page(a);
        TextView nickname = JobUi.view(edit, R.id.tv_nickname);
        until("the nickname", () -> nickname.getText().toString().equals("老名字"));

        int mark = s.requests().size();
        tap(edit, R.id.ll_nickname);
        ((TextView) JobUi.inDialog(R.id.editText)).setText("   ");
        tap(JobUi.inDialog(R.id.tv_dialog_confirm));
        JobUi.settle();
        assertTrue(calls(s, mark, "saveBasicInfo").isEmpty());
        assertEquals("老名字", u.nickname);

        ((TextView) JobUi.inDialog(R.id.editText)).setText("新名字");
        tap(JobUi.inDialog(R.id.tv_dialog_confirm));
        until("the new nickname", () -> nickname.getText().toString().equals("新名字"));
        assertEquals("新名字", u.nickname);

        tap(edit, R.id.ll_intro);
        ((TextView) JobUi.inDialog(R.id.editText)).setText("喜欢整理文件");
        tap(JobUi.inDialog(R.id.tv_dialog_confirm));
        TextView intro = JobUi.view(edit, R.id.tv_intro);
        until("the new intro", () -> intro.getText().toString().equals("喜欢整理文件"));
        assertEquals("喜欢整理文件", u.intro);

        tap(edit, R.id.iv_avatar);
        android.app.Activity head = CloudKit.next(a);
        assertEquals(SetHeadActivity.class, head.getClass());
        tap(head, R.id.tv_right); // "保存" with no new picture closes the avatar page
        until("the avatar page closes", head::isFinishing);

        JobUi.settle();
        tap(edit, R.id.iv_avatar);
        android.app.Activity pick = CloudKit.next(a);
        RecyclerView presets = pick.findViewById(R.id.recyclerView);
        until("the preset avatars", () -> !JobUi.rows(presets).isEmpty() && shown(JobUi.rows(presets).get(0).findViewById(R.id.iv_avatar)));
        File photo = new File(pick.getCacheDir(), "me-52.png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", photo);
        CloudKit.allowAllFiles();
        tap(pick, R.id.tv_local);
        LocalMedia picked = new LocalMedia();
        picked.setPath(photo.getPath());
        picked.setRealPath(photo.getPath());
        shadowOf(pick).receiveResult(shadowOf(pick).getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(List.of(picked))));
        until("the uploaded picture shown", () -> shown(pick.findViewById(R.id.iv_avatar)));
        tap(pick, R.id.tv_right);
        until("the avatar saved", () -> pick.isFinishing() && u.logo.startsWith(s.baseUrl() + "pic/"));
        until("the new avatar on the open profile page", () -> shown(JobUi.view(edit, R.id.iv_avatar)));
        back(a);
        tapOn(page(a), R.id.tv_edit_info);
        until("the avatar on the profile page opened again", () -> page(a) instanceof EditInfoFragment && shown(JobUi.view(page(a), R.id.iv_avatar)));
    }

    // A picture cropped to a square in the gallery is the one uploaded and saved as the avatar.
    @Test
    public void theCroppedPictureIsTheAvatar() throws Exception {
        Store.User u = s.store().users.get(s.store().tokens.get(signIn(s, "13900000252")));
        SetHeadActivity pick = Robolectric.buildActivity(SetHeadActivity.class).setup().get();
        RecyclerView presets = pick.findViewById(R.id.recyclerView);
        until("the preset avatars", () -> !JobUi.rows(presets).isEmpty());
        File photo = new File(pick.getCacheDir(), "me-252.png"), square = new File(pick.getCacheDir(), "me-252-square.png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 6, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", photo);
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(6, 6, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", square);
        CloudKit.allowAllFiles();
        tap(pick, R.id.tv_local);
        LocalMedia picked = new LocalMedia();
        picked.setPath(photo.getPath());
        picked.setRealPath(photo.getPath());
        picked.setCut(true);
        picked.setCutPath(square.getPath());
        shadowOf(pick).receiveResult(shadowOf(pick).getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(List.of(picked))));
        until("the uploaded picture shown", () -> shown(pick.findViewById(R.id.iv_avatar)));
        tap(pick, R.id.tv_right);
        until("the avatar saved", () -> pick.isFinishing() && u.logo.startsWith(s.baseUrl() + "pic/"));
        try (java.io.InputStream saved = new java.net.URL(u.logo).openStream()) {
            assertArrayEquals(Files.readAllBytes(square.toPath()), saved.readAllBytes());
        }
    }

    /** An image view showing a loaded picture (not its placeholder). */
    private static boolean shown(View image) {
        return ((android.widget.ImageView) image).getDrawable() instanceof android.graphics.drawable.BitmapDrawable;
    }

    // Transfer switches and clipboard access are kept on the phone (turning clipboard access off needs a
    // confirmation), and turning off an activity-feed kind is saved on the server.
    @Test
    public void transferPrivacyAndFeedSettings() {
        Store.User u = s.store().users.get(s.store().tokens.get(signIn(s, "13900000053")));
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("emulated"); // the privacy page asks about shared storage
        SettingActivity a = settings();
        tapOn(page(a), R.id.tv_transport_set);
        until("the transfer page", () -> page(a) instanceof TransportSetFragment);
        CompoundButton mobile = JobUi.view(page(a), R.id.switch_4g), unzip = JobUi.view(page(a), R.id.switch_zip);
        assertTrue(mobile.isChecked());
        tap(mobile);
        tap(unzip);
        assertTrue(MMKVUtil.get("is4Gs", false));
        assertTrue(MMKVUtil.get("isZips", false));
        // the sound a finished transfer plays (the transfer list's notice) stops when its switch is turned off
        android.media.RingtoneManager.setActualDefaultRingtoneUri(a, android.media.RingtoneManager.TYPE_NOTIFICATION, android.net.Uri.parse("content://media/internal/audio/media/7"));
        java.util.List<Object> sounds = new java.util.ArrayList<>();
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(src -> sounds.add(src) ? new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0) : null);
        app.tools.util.CompleteNotifier.notifyNewComplete();
        assertEquals(1, sounds.size());
        tap(JobUi.view(page(a), R.id.switch_voice));
        app.tools.util.CompleteNotifier.notifyNewComplete();
        assertEquals(1, sounds.size());
        back(a);

        tapOn(page(a), R.id.tv_privacy_settings);
        until("the privacy page", () -> page(a) instanceof PrivacySettingFragment);
        CompoundButton clip = JobUi.view(page(a), R.id.sw_clipboard_setting);
        tap(clip);
        tap(JobUi.inDialog(R.id.tv_unagree)); // "think again"
        assertTrue(clip.isChecked());
        assertTrue(MMKVUtil.get("isClipboard", true));
        tap(clip);
        tap(JobUi.inDialog(R.id.tv_agree)); // "turn it off anyway"
        assertFalse(MMKVUtil.get("isClipboard", true));
        back(a);

        tapOn(page(a), R.id.tv_dynamic_settings);
        until("the activity-feed page", () -> page(a) instanceof DynamicSettingFragment);
        DynamicSettingFragment feed = (DynamicSettingFragment) page(a);
        CompoundButton uploads = JobUi.view(feed, R.id.switch_upload_file);
        until("the server's switches", () -> !calls(s, 0, "appDynamicsSwitch").isEmpty() && uploads.isChecked());
        uploads.setPressed(true); // a finger on the switch
        tap(uploads);
        uploads.setPressed(false);
        tap(feed.getAlertDialog().getBinding().btnPos); // "confirm"
        until("the server turns uploads off", () -> "0".equals(u.settings.get("upload_switch")));
        assertEquals("1", u.settings.get("download_switch"));
        assertFalse(MMKVUtil.get("is_upload_file_dynamic", true));
    }

    // Choosing traditional Chinese applies it and restarts the main screen in it: its tabs, Home, the Cloud tab's
    // file-type tabs, its folder rows' counts and the settings list (their layouts' words as well as the code's) read
    // traditional; choosing English then reads English.
    @Test
    public void switchTheLanguage() {
        signIn(s, "13900000153");
        s.store().mkdir(s.store().userByPhone("13900000153"), "cloud", "0", "Box");
        Locale before = Locale.getDefault();
        try {
            android.app.Activity main = choose(R.id.tv_tw);
            shows(main, "首頁", "雲盤", "傳輸", "最近檔案");
            cloudShows(main, "0項", "全部", "圖片", "影片", "音訊", "其他");
            assertEquals("zh$HK", SpUtils.getString(RuntimeEnvironment.getApplication(), "select_language", ""));
            assertEquals(Locale.TRADITIONAL_CHINESE, LanguageUtils.getAppliedLanguage());
            shows(settings(), "設定", "編輯個人資料", "清除快取");
            shows(main = choose(R.id.tv_en), "Home", "Cloud", "Transfer", "Recent files");
            cloudShows(main, "0 items", "All", "Images", "Videos", "Audio", "Other");
            shows(settings(), "Settings", "Edit profile", "Clear cache");
        } finally {
            Locale.setDefault(before);
        }
    }

    private static void shows(android.app.Activity screen, String... words) {
        until(String.join(", ", words), () -> JobUi.texts(screen.getWindow().getDecorView()).containsAll(java.util.List.of(words)));
    }

    /** Taps the main screen's Cloud tab: its file-type tabs read the words, a folder row's count ends in count. */
    private static void cloudShows(android.app.Activity main, String count, String... tabs) {
        CloudKit.tap(main.findViewById(R.id.ll_sub));
        until(String.join(", ", tabs) + ", " + count, () -> CloudKit.page(main, CloudFragment.class) != null
                && JobUi.texts(CloudKit.page(main, CloudFragment.class)).containsAll(java.util.List.of(tabs))
                && JobUi.texts(CloudKit.page(main, CloudFragment.class)).stream().anyMatch(t -> t.endsWith(count)));
    }

    /** Settings, 多语言, the language with that id: returns the main screen the app restarts in it (a new task). */
    private static android.app.Activity choose(int language) {
        SettingActivity a = settings();
        tapOn(page(a), R.id.tv_transport_languages);
        until("the language page", () -> page(a) instanceof LanguageFragment);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ; // screens started before
        tapOn(page(a), language);
        Intent[] main = {null};
        // (the link's screen below the VIP page, recreated in the new language, opens the main screen on top as well)
        until("the main screen restarts", () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && MainActivity.class.getName().equals(next.getComponent().getClassName())
                    && (next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) main[0] = next;
            return main[0] != null;
        });
        return com.ixvador.Launch.open(main[0]);
    }

    // Clearing the cache (after the confirmation) deletes the app's cached files.
    @Test
    public void clearTheCache() throws Exception {
        signIn(s, "13900000253");
        SettingActivity a = settings();
        File cached = new File(a.getCacheDir(), "thumbs/t1.jpg");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[4096]);
        Fragment root = page(a);
        tapOn(root, R.id.tv_clear_cache);
        tap(((SettingFragment) root).getAlertDialog().getBinding().btnPos);
        assertFalse(cached.exists());
    }
}
