package com.ixvador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.RectF;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.Arrays;
import java.util.List;

import com.blankj.utilcode.util.SPUtils;
import com.ixvador.activity.main.MainActivity;
import com.ixvador.activity.main.WhiteActivity;
import com.ixvador.activity.start.GalleryImageActivity;
import com.ixvador.module_login.activity.FastLoginActivity;
import com.ixvador.server.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start, as a device runs it: the launcher's WhiteActivity through MyApplication, the app's own code moving on
 * from screen to screen against the stand-in backend. Each test prints the texts of the screen it reaches and writes
 * a PNG of it under target/ (the README's start command runs this class). The device is in English: each screen reads
 * English apart from the words that the app's code or the backend writes itself.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "en-rUS-w360dp-h640dp")
public class AppStartTest {
    static StandInServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = Launch.backend();
    }

    @Test
    public void freshInstallShowsTheGuideAndTheAgreement() throws Exception {
        SPUtils.getInstance().clear(true); // its store outlives a test in this JVM: a fresh install has none
        Activity screen = Launch.fromLauncher();
        assertEquals(GalleryImageActivity.class, screen.getClass());
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertNotNull("the privacy agreement is asked for", agreement);
        Launch.show("first run", screen);
        readsEnglish(screen); // the agreement over it is the code's own words
    }

    @Test
    public void afterTheAgreementTheLoginScreenShows() throws Exception {
        Launch.prefs().edit().putBoolean("is_agree_agreement", true).commit();
        Launch.skipGuide();
        Activity screen = Launch.fromLauncher();
        assertEquals(FastLoginActivity.class, screen.getClass());
        Launch.show("login", screen);
        readsEnglish(screen, "我已阅读并同意《用户服务协议》和《隐私政策》");
    }

    @Test
    public void withAStoredTokenTheMainScreenShowsItsFourTabs() throws Exception {
        Launch.login(server, "13800000000");
        Activity screen = Launch.fromLauncher();
        assertEquals(MainActivity.class, screen.getClass());
        Launch.show("main", screen);
        // the backend's nickname and Home menu (the dialog is the backend's)
        readsEnglish(screen, server.store().userByPhone("13800000000").nickname, "我的分享", "回收站", "下载记录", "设备管理");
        ViewPager tabs = screen.findViewById(R.id.mViewPager);
        assertEquals("home, cloud, transfer and VIP", 4, tabs.getAdapter().getCount());
        for (int button : new int[] {R.id.ll_sub, R.id.ll_cloud, R.id.ib_transfer, R.id.ll_vip}) {
            assertEquals(View.VISIBLE, screen.findViewById(button).getVisibility());
        }

        // the VIP page (its link) has a settings entry: its English word lies beside its icon, not over it
        Launch.newProcess();
        Robolectric.buildActivity(WhiteActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("fmdisk://open?type=9")).setClass(screen, WhiteActivity.class)).setup();
        Intent next = shadowOf(Launch.app()).getNextStartedActivity();
        while (next.getComponent().getClassName().equals(MainActivity.class.getName())) next = shadowOf(Launch.app()).getNextStartedActivity();
        Activity vip = Launch.open(next);
        for (int i = 0; i < 100 && (vip.findViewById(R.id.menu_set) == null || !vip.findViewById(R.id.menu_set).isShown()); i++) {
            Thread.sleep(50); // the VIP page's plans come from the backend
            Launch.follow(vip);
        }
        ImageView icon = vip.findViewById(R.id.menu_set);
        ViewGroup entry = (ViewGroup) icon.getParent();
        TextView word = null;
        for (int i = 0; i < entry.getChildCount(); i++) if (entry.getChildAt(i) instanceof TextView && entry.getChildAt(i).getId() == View.NO_ID) word = (TextView) entry.getChildAt(i);
        assertEquals("Settings", word.getText().toString());
        RectF drawn = new RectF(icon.getDrawable().getBounds());
        icon.getImageMatrix().mapRect(drawn);
        int[] at = new int[2], wordAt = new int[2];
        icon.getLocationInWindow(at);
        word.getLocationInWindow(wordAt);
        assertTrue("the word clear of the icon", wordAt[0] + word.getTotalPaddingLeft() + word.getLayout().getLineLeft(0) >= at[0] + icon.getPaddingLeft() + drawn.right);
    }

    /** Every Chinese text on the screen (not a dialog over it) is one of those given. */
    private static void readsEnglish(Activity screen, String... fromCode) {
        List<String> allowed = Arrays.asList(fromCode);
        for (String t : Launch.texts(screen.getWindow().getDecorView())) {
            boolean chinese = t.codePoints().anyMatch(c -> Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN);
            assertTrue("a layout's word in Chinese on a device in English: " + t, !chinese || allowed.contains(t));
        }
    }
}
