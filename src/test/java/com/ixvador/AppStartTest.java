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
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.time.Duration;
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

    /**
     * The way in on a phone of 360 by 740 dp, by touch from the first screen: the agreement and the guide of a fresh
     * install, the sign-in page and, signed in, each main tab and each page of its own tab strip. On each, every control
     * (a view the code listens to) has a size, lies in the window or in a view that scrolls it there, and takes a touch
     * at its middle itself.
     */
    @Test
    @Config(qualifiers = "en-rUS-w360dp-h740dp")
    public void everyControlOnTheWayInTakesATouch() throws Exception {
        SPUtils.getInstance().clear(true);
        Activity screen = Launch.fromLauncher();
        View agreement = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        touchable(agreement);
        touch(controls(agreement).stream().filter(c -> "同意并继续".equals(((TextView) c).getText().toString())).findFirst().get());
        ViewPager guide = screen.findViewById(R.id.viewpager);
        for (int step = 0; step < 3; step++) { // three pages, each touched to go on
            touchable(screen.getWindow().getDecorView());
            touch(Launch.currentPage(guide));
            Launch.settle(guide);
        }
        screen = Launch.follow(screen);
        assertEquals(FastLoginActivity.class, screen.getClass());
        touchable(screen.getWindow().getDecorView());

        Launch.login(server, "13800000001");
        Activity main = Launch.fromLauncher();
        java.util.Set<View> walked = new java.util.HashSet<>();
        for (int tab : new int[] {R.id.ll_cloud, R.id.ll_sub, R.id.ib_transfer, R.id.ll_vip}) {
            touch(main.findViewById(tab));
            settle();
            touchable(main.getWindow().getDecorView());
            for (View page : controls(main.getWindow().getDecorView())) // the tab's own pages (File, Share... or Download, Upload, Extract)
                if (page.isShown() && page.getId() != View.NO_ID && name(page).startsWith("tab_click_") && walked.add(page)) {
                    touch(page);
                    settle();
                    touchable(main.getWindow().getDecorView());
                }
        }
    }

    /**
     * Lets the app take the backend's replies and settle, as a user waits a moment before the next touch. The main
     * looper runs a bounded number of tasks a step: a page that lays itself out again on every frame would never let
     * it rest.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            org.robolectric.shadows.ShadowSystemClock.advanceBy(Duration.ofMillis(100));
            run();
            Thread.sleep(40);
        }
    }

    private static void run() {
        for (int n = 0; n < 300 && !shadowOf(Looper.getMainLooper()).isIdle(); n++) shadowOf(Looper.getMainLooper()).runOneTask();
    }

    /** The controls under root: views with a click listener, outside the pages of a pager that are not shown. */
    private static List<View> controls(View root) {
        List<View> out = new java.util.ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) return out;
        if (root.hasOnClickListeners()) out.add(root);
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            View c = ((ViewGroup) root).getChildAt(i);
            if (!Launch.onHiddenPage(root, c)) out.addAll(controls(c));
        }
        return out;
    }

    /**
     * Each control under root has a size, lies in the window (or in a view that scrolls it there) and takes a touch at
     * its middle itself; one that lies wholly under another control (a backdrop, an icon under its touch area) leaves
     * its touches to that one.
     */
    private static void touchable(View root) {
        for (View c : controls(root)) {
            String name = name(c);
            if (c.getWidth() == 0 || c.getHeight() == 0) throw new AssertionError(name + " has no size: " + c.getWidth() + "x" + c.getHeight());
            android.graphics.Rect seen = new android.graphics.Rect(), whole = rect(c);
            c.getGlobalVisibleRect(seen);
            boolean scrolled = false;
            for (View in = c; in.getParent() instanceof View && !scrolled; in = (View) in.getParent()) scrolled = Launch.scrolls(in);
            if (!scrolled && (seen.isEmpty() || whole.left < 0 || whole.top < 0 || whole.right > root.getWidth() || whole.bottom > root.getHeight()))
                throw new AssertionError(name + " lies off the screen: " + whole.toShortString());
            if (scrolled && !whole.equals(seen)) continue; // partly scrolled out of sight: the user scrolls it in first
            View hit = hit(root, whole.exactCenterX(), whole.exactCenterY());
            boolean reached = false;
            for (View h = hit; h != null && !reached; h = h.getParent() instanceof View ? (View) h.getParent() : null) reached = h == c;
            if (!reached && !(hit != null && rect(hit).contains(whole))) throw new AssertionError(name + " is under " + name(hit) + ": a touch at its middle goes there");
        }
    }

    private static android.graphics.Rect rect(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return new android.graphics.Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }

    /** The view that takes a touch at (x, y) of the window, as ViewGroup hands it on: the top child first, a clickable one takes it. */
    private static View hit(View v, float x, float y) {
        android.graphics.Rect r = rect(v);
        if (v.getVisibility() != View.VISIBLE || x < r.left || y < r.top || x >= r.right || y >= r.bottom) return null;
        if (v instanceof ViewGroup) {
            List<View> kids = new java.util.ArrayList<>();
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) kids.add(((ViewGroup) v).getChildAt(i));
            kids.sort((p, q) -> Float.compare(q.getZ(), p.getZ()));
            for (View c : kids) {
                View h = hit(c, x, y);
                if (h != null) return h;
            }
        }
        return v.isClickable() || v.isLongClickable() ? v : null;
    }

    private static String name(View v) {
        return v == null ? "nothing" : v.getId() == View.NO_ID ? v.getClass().getSimpleName() : v.getResources().getResourceEntryName(v.getId());
    }

    /** A user's touch on the middle of a view, delivered through its window. */
    private static void touch(View v) {
        Launch.touchMiddle(v);
        run();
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
