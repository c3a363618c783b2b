package com.ixvador.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.ixvador.UserManager;
import com.ixvador.activity.main.WhiteActivity;
import com.ixvador.server.StandInServer;
import com.ixvador.server.Store;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.storage.SpUtils;

/** Signs a user in, starts the app from the launcher and reads or taps what its screens show (cloud job tests). */
final class CloudKit {
    /** When each view id was last tapped: the app drops a second tap on one view within a second (wall clock). */
    private static final java.util.Map<Integer, Long> lastTap = new java.util.HashMap<>();

    static StandInServer server() throws Exception {
        return StandInServer.shared();
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A user the backend knows, signed in on this device (its token where the login stores it). */
    static Store.User login(String phone) throws Exception {
        Store st = server().store();
        Store.User u = st.userByPhone(phone) != null ? st.userByPhone(phone) : st.newUser(phone, "86");
        String token = "tok-" + phone;
        st.tokens.put(token, u.id);
        u.settings.put("pwd_popup_shown", "1"); // the "set a password" pop-up was seen before
        SpUtils.getPreferences(app()).edit().putBoolean("is_agree_agreement", true).putString("token", token).commit();
        SPUtils.getInstance().put("is_first_launch_app_v1", false);
        return u;
    }

    /** Taps the launcher icon and follows the screens the app opens until it rests; returns that screen. */
    static Activity launch() {
        com.ixvador.Launch.newProcess();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app(), WhiteActivity.class);
        Activity screen = com.ixvador.Launch.follow(Robolectric.buildActivity(WhiteActivity.class, launcher).setup().get());
        // Home and the Cloud tab open a tapped file only once the user's info (with its phone) is in
        if (!await(() -> UserManager.getInstance().getUserInfo().getValue() != null)) throw new AssertionError("no user info");
        return screen;
    }

    /** Signs in (see login) and starts the app from the launcher, then taps the Cloud tab of the bottom bar. */
    static Activity cloudTab() {
        Activity main = launch();
        tap(main.findViewById(com.ixvador.R.id.ll_sub));
        return main;
    }

    /** Idles the main looper until the condition holds (network replies come on other threads); false after 8 s. */
    static boolean await(BooleanSupplier cond) {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (cond.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return cond.getAsBoolean();
    }

    /** The root of the dialog in front, else of the screen. */
    static View front(Activity a) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d.getWindow().getDecorView() : a.getWindow().getDecorView();
    }

    /** Every shown text under root, in layout order. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out, null);
        return out;
    }

    /** The shown view whose text is exactly t, or null. */
    static View find(View root, String t) {
        List<View> hit = new ArrayList<>();
        collect(root, new ArrayList<>(), v -> {
            if (hit.isEmpty() && v instanceof TextView && t.equals(String.valueOf(((TextView) v).getText()).trim())) hit.add(v);
        });
        return hit.isEmpty() ? null : hit.get(0);
    }

    /** The list row (a RecyclerView's child) that shows text t, or null. */
    static View row(View root, String t) {
        View v = find(root, t);
        while (v != null && !(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView))
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        return v;
    }

    /** Waits for text t to show under root (the dialog in front when dialog is true) and taps it. */
    static void tapText(Activity a, boolean dialog, String t) {
        View[] hit = new View[1];
        if (!await(() -> (hit[0] = find(dialog ? front(a) : a.getWindow().getDecorView(), t)) != null))
            throw new AssertionError("no \"" + t + "\" in " + texts(dialog ? front(a) : a.getWindow().getDecorView()));
        tap(hit[0]);
    }

    /** Long-presses a row (a list's child): the app's lists start multiple selection this way. */
    static void longPress(View row) {
        row.performLongClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Opens the screen the app asks for from a (for a result, when it did so; replies may come first), as the system would. */
    static Activity next(Activity from) {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null || (next[0] = shadowOf(app()).getNextStartedActivity()) != null);
        Intent i = next[0];
        if (i == null) throw new AssertionError("no screen was opened from " + from);
        return com.ixvador.Launch.open(i);
    }

    /** The user has given the app "all files" access (which the file picker and downloads ask for). */
    static void allowAllFiles() {
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("emulated"); // a device has its shared storage
        shadowOf(app()).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        for (int uid : new int[]{android.os.Process.myUid(), app().getApplicationInfo().uid})
            shadowOf(app().getPackageManager()).setPackagesForUid(uid, app().getPackageName());
    }

    /** A file with that name anywhere in the phone's shared storage, or null. */
    static java.io.File localFile(String name) {
        try (java.util.stream.Stream<java.nio.file.Path> all = java.nio.file.Files.walk(android.os.Environment.getExternalStorageDirectory().toPath())) {
            return all.filter(p -> p.getFileName().toString().equals(name)).map(java.nio.file.Path::toFile).findFirst().orElse(null);
        } catch (java.io.IOException | java.io.UncheckedIOException e) {
            return null;
        }
    }

    /** The view of the first fragment of that class anywhere in the screen (a page of one of its tabs), or null. */
    static View page(Activity a, Class<?> fragment) {
        return page(a, fragment::isInstance);
    }

    /** The view of the first fragment anywhere in the screen that passes the test, or null. */
    static View page(Activity a, java.util.function.Predicate<androidx.fragment.app.Fragment> which) {
        java.util.ArrayDeque<androidx.fragment.app.Fragment> todo = new java.util.ArrayDeque<>(
                ((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager().getFragments());
        while (!todo.isEmpty()) {
            androidx.fragment.app.Fragment f = todo.poll();
            if (which.test(f) && f.getView() != null) return f.getView();
            if (f.isAdded()) todo.addAll(f.getChildFragmentManager().getFragments());
        }
        return null;
    }

    /** Whether a select-all box (its end drawable) shows the checked look: the row boxes' orange, not their light grey. */
    static boolean looksChecked(TextView box) {
        return ((android.graphics.drawable.GradientDrawable) box.getCompoundDrawables()[2].getCurrent()).getColor().getDefaultColor() == 0xFFFF7A1A;
    }

    /** Taps a view (or its nearest clickable parent) and runs the looper. */
    static void tap(View v) {
        View c = v;
        while (c != null && !c.isClickable() && c.getParent() instanceof View) c = (View) c.getParent();
        View target = c != null && c.isClickable() ? c : v;
        long wait = lastTap.getOrDefault(target.getId(), 0L) + 1100 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        lastTap.put(target.getId(), System.currentTimeMillis());
        com.ixvador.Launch.usable(target);
        target.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static void collect(View v, List<String> out, java.util.function.Consumer<View> each) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (each != null) each.accept(v);
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out, each);
        }
    }
}
