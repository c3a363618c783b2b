package com.ixvador;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.ixvador.activity.main.WhiteActivity;
import com.ixvador.server.StandInServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.storage.SpUtils;

/** Starts the app as a device does and follows it from screen to screen; shared by the job tests. */
public final class Launch {
    /** The stand-in backend on a free localhost port, with the app's base-URL setting pointed at it. */
    static StandInServer backend() throws Exception {
        return StandInServer.shared();
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static SharedPreferences prefs() {
        return SpUtils.getPreferences(app());
    }

    /** The first-run guide has been seen (the splash checks this flag). */
    static void skipGuide() {
        SPUtils.getInstance().put("is_first_launch_app_v1", false);
    }

    /** A user the backend knows, signed in on this device: its token stored where the login stores it. */
    static String login(StandInServer server, String phone) {
        String token = "token-" + phone;
        server.store().tokens.put(token, server.store().newUser(phone, "86").id);
        prefs().edit().putBoolean("is_agree_agreement", true).putString("token", token).commit();
        skipGuide();
        return token;
    }

    /**
     * MyApplication's crash guard loops the main looper forever on an uncaught error, which would hang a test:
     * here an uncaught error fails the test instead.
     */
    public static void failOnCrash() {
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            throw new AssertionError("the app crashed", e);
        });
    }

    /** Taps the launcher icon and lets the app move on until it rests on a screen; returns that screen. */
    static Activity fromLauncher() {
        failOnCrash();
        newProcess();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app(), WhiteActivity.class);
        return follow(Robolectric.buildActivity(WhiteActivity.class, launcher).setup().get());
    }

    /**
     * A launch starts a new process: Robolectric keeps the app's static activity stacks between tests, so the
     * screens and the update offer of an earlier test are dropped (else the launcher sees them and steps aside).
     * A crash on the main thread fails the test: the app's own guard loops the paused main looper for ever.
     */
    public static void newProcess() {
        Thread.UncaughtExceptionHandler guard = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            if (thread != Looper.getMainLooper().getThread() && guard != null) guard.uncaughtException(thread, e);
            else throw new AssertionError("the app crashed", e);
        });
        endScreens();
        com.ixvador.activity.dialog.UpdateAppDialog.dialogShowing = false;
        UserManager.getInstance().folder_id = "0"; // the folder a page had open
    }

    /**
     * A test's process ends with the test (TestMyApplication, while the app is still there): the screens it left open are
     * ended and their windows taken down. Else a reply or a finished download of its threads that reaches the main thread
     * later lays out such a screen while Robolectric sets up the next test, before that test has an application (its
     * keyboard listener then fails that test before its first line).
     */
    static void endScreens() {
        List<Activity> open = new ArrayList<>(activity.AppManager.getActivityStack());
        for (Activity a; (a = app.util.ActivityStackManager.getInstance().currentActivity()) != null; ) {
            app.util.ActivityStackManager.getInstance().removeActivity(a);
            open.add(a);
        }
        activity.AppManager.getActivityStack().clear();
        for (Activity a : open) end(a);
    }

    /**
     * The old process is gone with its screens: a screen an earlier test left open is closed, so its pages no longer
     * answer the app's events (a page of another user's folder would reload it and toast the refusal into this test),
     * and its window is taken down, as Robolectric does for a screen it destroys.
     */
    private static void end(Activity a) {
        if (a.isDestroyed()) return;
        android.app.Instrumentation i = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        androidx.lifecycle.Lifecycle.State state = ((androidx.lifecycle.LifecycleOwner) a).getLifecycle().getCurrentState();
        if (state.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) i.callActivityOnPause(a);
        if (state.isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) i.callActivityOnStop(a);
        i.callActivityOnDestroy(a);
        View window = a.getWindow().peekDecorView();
        if (window != null && window.getParent() != null) a.getWindowManager().removeViewImmediate(window);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Refuses a view that a user could not tap: not shown, without a size, in a pager's page other than the one shown,
     * outside its window (unless a scrolling view that holds it lies in the window), or a control that shows neither a
     * word nor a shape.
     */
    public static void usable(View v) {
        String name = v.getId() == View.NO_ID ? v.getClass().getSimpleName() : v.getResources().getResourceEntryName(v.getId());
        if (v.getWidth() == 0 || v.getHeight() == 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        if (!v.isShown()) throw new AssertionError(name + " is not shown");
        for (View page = v; page.getParent() instanceof View; page = (View) page.getParent()) {
            if (onHiddenPage((View) page.getParent(), page)) throw new AssertionError(name + " lies in a pager's page that is not shown");
        }
        if (v.getWidth() == 0 || v.getHeight() == 0) throw new AssertionError(name + " has no size: " + v.getWidth() + "x" + v.getHeight());
        android.graphics.Rect seen = new android.graphics.Rect();
        View in = v;
        while (!in.getGlobalVisibleRect(seen)) {
            if (!(in.getParent() instanceof View)) throw new AssertionError(name + " lies outside the window");
            in = (View) in.getParent();
            if (scrolls(in)) {
                if (in.getGlobalVisibleRect(seen)) break;
            }
        }
        if (!shows(v)) throw new AssertionError(name + " shows neither a word nor a shape");
    }

    /** Whether child is a page of a pager (ViewPager, or ViewPager2's list) other than the page it shows. */
    public static boolean onHiddenPage(View parent, View child) {
        return parent instanceof androidx.viewpager.widget.ViewPager && !isCurrentPage((androidx.viewpager.widget.ViewPager) parent, child)
                || parent.getParent() instanceof androidx.viewpager2.widget.ViewPager2 && ((androidx.recyclerview.widget.RecyclerView) parent)
                .getChildAdapterPosition(child) != ((androidx.viewpager2.widget.ViewPager2) parent.getParent()).getCurrentItem();
    }

    /** Whether the view can scroll its content in some direction. */
    public static boolean scrolls(View v) {
        return v.canScrollVertically(1) || v.canScrollVertically(-1) || v.canScrollHorizontally(1) || v.canScrollHorizontally(-1);
    }

    /** The page a ViewPager shows (the pager itself while it has none). */
    public static View currentPage(androidx.viewpager.widget.ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) if (isCurrentPage(pager, pager.getChildAt(i))) return pager.getChildAt(i);
        return pager;
    }

    /** Lets a pager scroll to rest on its current page: it scrolls (and ends its scroll) as frames are drawn, which the host does not draw. */
    public static void settle(androidx.viewpager.widget.ViewPager pager) {
        for (int i = 0; i < 45; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            pager.computeScroll();
        }
    }

    /** A user's touch on the middle of a view, delivered through its window to whichever view takes it there. */
    public static void touchMiddle(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        long t = android.os.SystemClock.uptimeMillis();
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP})
            v.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, action, at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f, 0));
    }

    /**
     * Whether a ViewPager's child is its current page (or a decor view such as a tab strip); the pager keeps a page's item
     * in its layout params, out of public reach.
     */
    public static boolean isCurrentPage(androidx.viewpager.widget.ViewPager pager, View page) {
        androidx.viewpager.widget.ViewPager.LayoutParams lp = (androidx.viewpager.widget.ViewPager.LayoutParams) page.getLayoutParams();
        if (lp.isDecor) return true;
        try {
            java.lang.reflect.Field position = androidx.viewpager.widget.ViewPager.LayoutParams.class.getDeclaredField("position");
            position.setAccessible(true);
            return position.getInt(lp) == pager.getCurrentItem();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A word (text or hint) or a shape (an image, a background) on the view or a view inside it. */
    private static boolean shows(View v) {
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v.getBackground() != null) return true;
        if (v instanceof TextView && (((TextView) v).getText().toString().trim().length() > 0
                || ((TextView) v).getHint() != null && ((TextView) v).getHint().length() > 0 || ((TextView) v).getCompoundDrawables()[0] != null)) return true;
        if (v instanceof android.widget.ImageView && ((android.widget.ImageView) v).getDrawable() != null) return true;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i))) return true;
        return false;
    }

    /** Runs the main looper (timers included) and opens each screen the app starts, until none follows. */
    public static Activity follow(Activity screen) {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            Intent next = shadowOf(app()).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(screen).getNextStartedActivity();
            }
            if (next == null) {
                return screen;
            }
            screen = open(next);
        }
        return screen;
    }

    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(c, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Prints the texts of the screen (and of a dialog over it) and writes a PNG of each under target/
     * (start-NAME.png, and start-NAME-dialog.png for the dialog).
     */
    static List<String> show(String name, Activity screen) throws Exception {
        List<String> texts = new ArrayList<>();
        System.out.println("== " + name + ": " + screen.getClass().getSimpleName() + " ==");
        picture(name, screen.getWindow().getDecorView(), texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            picture(name + "-dialog", dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private static void picture(String name, View root, List<String> texts) throws Exception {
        List<String> own = texts(root);
        for (String t : own) {
            System.out.println("  " + t);
        }
        texts.addAll(own);
        Bitmap png = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(png));
        File out = new File("target/start-" + name.replace(' ', '-') + ".png");
        try (FileOutputStream f = new FileOutputStream(out)) {
            png.compress(Bitmap.CompressFormat.PNG, 100, f);
        }
        System.out.println("  (picture: " + out.getPath() + ")");
    }

    /** The texts shown under root, in layout order. */
    static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View v, List<String> texts) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) texts.add(t.toString().trim());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), texts);
        }
    }
}
