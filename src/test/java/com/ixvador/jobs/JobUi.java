package com.ixvador.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.ixvador.server.Req;
import com.ixvador.server.StandInServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import app.storage.SpUtils;

/** Drives the app's own screens in the job tests: the paused main looper, taps, typing, the navigation host's page. */
final class JobUi {
    private JobUi() {
    }

    private static final Map<Integer, Long> lastTap = new HashMap<>();

    /** Runs the main looper (and its timers) until cond holds; replies arrive from RxJava's io threads. Up to 5 s. */
    static void until(String what, BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (cond.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for: " + what + recent());
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The last requests the server got, with their reply status, to tell why a wait timed out. */
    private static String recent() {
        StringBuilder b = new StringBuilder("; last requests:");
        try {
            List<Req> l = StandInServer.shared().requests();
            for (int i = Math.max(0, l.size() - 8); i < l.size(); i++)
                b.append(' ').append(l.get(i).path).append('=').append(l.get(i).reply == null ? "-" : l.get(i).reply.get("status")).append(l.get(i).params);
        } catch (java.io.IOException e) {
            b.append(e);
        }
        return b.toString();
    }

    /** Lets the app settle a little (pending posts and replies) without waiting for anything in particular. */
    /**
     * The user acts once a page stopped loading: every request to name has its reply and the screen has taken them (a
     * reply asked before the user's change would show the old state again).
     */
    static void untilAnswered(StandInServer s, String name) {
        until("the " + name + " replies", () -> calls(s, 0, name).stream().allMatch(r -> r.reply != null));
        settle();
    }

    static void settle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A user's tap; the app drops a second tap on the same view id within 1 s (AntiShake), as a user would wait. */
    static void tap(View v) {
        spaced(v.getId());
        com.ixvador.Launch.usable(v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits, as a user would, until a tap on the view id is 1 s past the last one (the app's AntiShake drops it before). */
    private static void spaced(int id) {
        Long last = lastTap.get(id);
        long wait = last == null ? 0 : last + 1100 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        lastTap.put(id, System.currentTimeMillis());
    }

    /** A user's touch on the middle of a view, delivered through its window to whichever view takes it there. */
    static void touch(View v) {
        com.ixvador.Launch.usable(v);
        com.ixvador.Launch.touchMiddle(v);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A user's swipe from right to left across a pager, from the page it rests on to the next. */
    static void swipeLeft(androidx.viewpager.widget.ViewPager pager) {
        com.ixvador.Launch.usable(pager);
        com.ixvador.Launch.settle(pager);
        long t = android.os.SystemClock.uptimeMillis();
        float w = pager.getWidth(), y = pager.getHeight() / 2f;
        pager.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, w * 0.8f, y, 0));
        for (int i = 1; i <= 5; i++)
            pager.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10 * i, android.view.MotionEvent.ACTION_MOVE, w * (0.8f - 0.12f * i), y, 0));
        pager.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 60, android.view.MotionEvent.ACTION_UP, w * 0.2f, y, 0));
        com.ixvador.Launch.settle(pager);
    }

    static void tap(Fragment f, int id) {
        tap(view(f, id));
    }

    static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    static <T extends View> T view(Fragment f, int id) {
        T v = f.requireView().findViewById(id);
        if (v == null) throw new AssertionError("no view " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id) + " in " + f);
        return v;
    }

    /** Types into a field (or the first field inside a view) at a user's pace: the app drops a page change within 200 ms of the last. */
    static void type(Fragment f, int id, String text) {
        pause();
        View v = view(f, id);
        EditText e = v instanceof EditText ? (EditText) v : firstOf(v, EditText.class);
        e.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity a, int id, String text) {
        pause();
        ((EditText) a.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pause() {
        try {
            Thread.sleep(250);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    static <T extends View> T firstOf(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                T t = firstOf(g.getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The rows a list shows (it lays them out itself). */
    static List<View> rows(androidx.recyclerview.widget.RecyclerView list) {
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(list.getChildAt(i));
        return out;
    }

    /** A view of the newest showing dialog that has it (the app's own dialogs, opened by a tap). */
    static View inDialog(int id) {
        List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            android.app.Dialog d = shown.get(i);
            if (d.isShowing() && d.findViewById(id) != null) return d.findViewById(id);
        }
        throw new AssertionError("no showing dialog has " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id));
    }

    /** The page the activity's navigation host shows now. */
    static Fragment page(FragmentActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof NavHostFragment) return f.getChildFragmentManager().getPrimaryNavigationFragment();
        return null;
    }

    /**
     * Opens the settings screen as a signed-in user reaches it: the VIP link's page, a touch on the word 设置 of its
     * settings entry (the word beside the icon, the title bar's one label without an id); lets the settings page settle.
     */
    static com.ixvador.module_setting.activity.SettingActivity settings() {
        Activity vip = openLink("fmdisk://open?type=9");
        until("the VIP page's settings icon", () -> vip.findViewById(com.ixvador.R.id.menu_set) != null && vip.findViewById(com.ixvador.R.id.menu_set).isShown());
        settle();
        ViewGroup bar = (ViewGroup) vip.findViewById(com.ixvador.R.id.menu_set).getParent();
        View word = null;
        for (int i = 0; i < bar.getChildCount(); i++) if (bar.getChildAt(i) instanceof TextView && bar.getChildAt(i).getId() == View.NO_ID) word = bar.getChildAt(i);
        spaced(com.ixvador.R.id.menu_set); // the entry that takes the touch
        touch(word);
        android.content.Intent[] next = {null};
        until("the settings screen", () -> {
            android.content.Intent i = shadowOf(vip).getNextStartedActivity();
            if (i != null && com.ixvador.module_setting.activity.SettingActivity.class.getName().equals(i.getComponent().getClassName())) next[0] = i;
            return next[0] != null;
        });
        com.ixvador.module_setting.activity.SettingActivity a = org.robolectric.Robolectric.buildActivity(com.ixvador.module_setting.activity.SettingActivity.class, next[0]).setup().get();
        until("the settings page", () -> page(a) instanceof com.ixvador.module_setting.fragment.SettingFragment);
        settle();
        return a;
    }

    /** A child fragment of the given type (a pager's page). */
    static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName() + " in " + parent);
    }

    /** Every text shown under a view, for assertions on a screen's content. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** The requests the server received for a path ending in name, from the index mark on (s.requests().size() taken earlier). */
    static List<Req> calls(StandInServer s, int mark, String name) {
        List<Req> out = new ArrayList<>();
        List<Req> all = s.requests();
        for (int i = mark; i < all.size(); i++) if (all.get(i).path.replaceAll("/+$", "").endsWith("/" + name)) out.add(all.get(i));
        return out;
    }

    /** The reply status of the first such request, once it has been answered (else null). */
    static Object status(StandInServer s, int mark, String name) {
        List<Req> l = calls(s, mark, name);
        return l.isEmpty() || l.get(0).reply == null ? null : l.get(0).reply.get("status");
    }

    /** Calls the server directly, as another client would (a second phone, a browser); returns the reply envelope. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> call(StandInServer s, String name, String... keyValues) {
        try {
            StringBuilder q = new StringBuilder(s.baseUrl()).append(name).append('?');
            for (int i = 0; i < keyValues.length; i += 2)
                q.append(java.net.URLEncoder.encode(keyValues[i], "UTF-8")).append('=').append(java.net.URLEncoder.encode(keyValues[i + 1], "UTF-8")).append('&');
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(q.toString()).openConnection();
            try (java.io.InputStream in = c.getInputStream()) {
                return new com.google.gson.Gson().fromJson(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8), Map.class);
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs a phone in on another device (SMS code and phone login over HTTP); returns that device's token. */
    @SuppressWarnings("unchecked")
    static String loginElsewhere(StandInServer s, String phone) {
        call(s, "getPhoneSms", "phone", phone, "pcode", "86");
        Map<String, Object> r = call(s, "phoneLogin", "phone", phone, "ucode", s.smsCode(phone), "device_name", "another phone");
        return (String) ((Map<String, Object>) r.get("data")).get("token");
    }

    /** Makes the given token the one the app has stored, as after a login on this device. */
    static void useToken(String token) {
        SpUtils.getPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("is_agree_agreement", true).putString("token", token).commit();
    }

    /** The token the app stored at login (default SharedPreferences, key "token"). */
    static String storedToken() {
        return SpUtils.getString(RuntimeEnvironment.getApplication(), "token", "");
    }

    /** A password as the server keeps it (MD5 in hex). */
    static String hashOf(String password) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(password.getBytes(java.nio.charset.StandardCharsets.UTF_8)))
                hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        }
    }

    /** MyApplication's crash guard loops the main looper on an uncaught error: fail the test instead of hanging. */
    static void failOnCrash() {
        com.ixvador.Launch.failOnCrash();
    }

    /**
     * Opens an fmdisk:// link as the system does (WhiteActivity, in a new process) and builds the content screen the link
     * starts; the main screen the launcher opens first is passed over.
     */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T openLink(String uri) {
        com.ixvador.Launch.newProcess();
        android.app.Application app = RuntimeEnvironment.getApplication();
        android.content.Intent link = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(uri))
                .setClass(app, com.ixvador.activity.main.WhiteActivity.class);
        org.robolectric.Robolectric.buildActivity(com.ixvador.activity.main.WhiteActivity.class, link).setup();
        for (android.content.Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (next.getComponent().getClassName().equals(com.ixvador.activity.main.MainActivity.class.getName())) continue;
            try {
                return (T) org.robolectric.Robolectric.buildActivity((Class<T>) Class.forName(next.getComponent().getClassName()), next).setup().get();
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("the link " + uri + " opened no content screen");
    }

    /** A user the server knows (with that phone, or none when empty), signed in on this device; returns the token. */
    static String signIn(StandInServer s, String phone) {
        String t = "tok-" + (phone.isEmpty() ? "nophone-" + s.store().users.size() : phone);
        s.store().tokens.put(t, s.store().newUser(phone, "86").id);
        SpUtils.getPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("is_agree_agreement", true).putString("token", t).commit();
        return t;
    }
}
