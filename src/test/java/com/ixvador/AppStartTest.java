package com.ixvador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.ixvador.activity.main.MainActivity;
import com.ixvador.activity.start.GalleryImageActivity;
import com.ixvador.module_login.activity.FastLoginActivity;
import com.ixvador.server.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start, as a device runs it: the launcher's WhiteActivity through MyApplication, the app's own code moving on
 * from screen to screen against the stand-in backend. Each test prints the texts of the screen it reaches and writes
 * a PNG of it under target/ (the README's start command runs this class).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
    }

    @Test
    public void afterTheAgreementTheLoginScreenShows() throws Exception {
        Launch.prefs().edit().putBoolean("is_agree_agreement", true).commit();
        Launch.skipGuide();
        Activity screen = Launch.fromLauncher();
        assertEquals(FastLoginActivity.class, screen.getClass());
        Launch.show("login", screen);
    }

    @Test
    public void withAStoredTokenTheMainScreenShowsItsFourTabs() throws Exception {
        Launch.login(server, "13800000000");
        Activity screen = Launch.fromLauncher();
        assertEquals(MainActivity.class, screen.getClass());
        Launch.show("main", screen);
        ViewPager tabs = screen.findViewById(R.id.mViewPager);
        assertEquals("home, cloud, transfer and VIP", 4, tabs.getAdapter().getCount());
        for (int button : new int[] {R.id.ll_sub, R.id.ll_cloud, R.id.ib_transfer, R.id.ll_vip}) {
            assertEquals(View.VISIBLE, screen.findViewById(button).getVisibility());
        }
    }
}
