/*
 * Keeps a list of live activities, oldest first, and finishes activities from it in four ways: by
 * exact class, by count from the top, all at once, or down to a target class. Each bulk operation
 * walks a copy taken under the lock and skips activities already finishing. Many public methods
 * are aliases that forward to one of these operations.
 */
package app.util;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面栈：BaseMvcActivity 在 onCreate 入栈、onDestroy 出栈；按类关闭页面或回到某个页面。
 */
public class ActivityStackManager {

    private static final ActivityStackManager INSTANCE = new ActivityStackManager();

    private final List<Activity> stack = new ArrayList<>();

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        // Null is ignored, and an activity already present is not added twice, so a repeated add
        // keeps its first position.
        if (activity != null && !stack.contains(activity)) {
            stack.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        stack.remove(activity);
    }

    /** The activity on top of the stack, or null. */
    public synchronized Activity currentActivity() {
        // The activity added last counts as the top.
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    public Activity getCurrentActivity() {
        return currentActivity();
    }

    /**
     * Loops walk this copy, taken under the lock, so finish() calls and other threads' adds or
     * removals never change the list being walked.
     */
    private synchronized List<Activity> snapshot() {
        return new ArrayList<>(stack);
    }

    private static void finish(Activity activity) {
        // Skipping activities that are already finishing avoids calling finish() on them a second
        // time.
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /** Finishes every activity of the class. */
    public void finishActivity(Class<?> cls) {
        for (Activity a : snapshot()) {
            // getClass().equals matches the exact class only, so a subclass of cls stays open.
            if (a.getClass().equals(cls)) {
                finish(a);
            }
        }
    }

    public void finishAllActivities(Class<?> cls) {
        finishActivity(cls);
    }

    /** Finishes the topmost count activities of the class. */
    public void finishActivities(Class<?> cls, int count) {
        List<Activity> list = snapshot();
        // Walks from the top down. With a stack A1, B, A2, A3 and count 2, it finishes A3 and A2
        // and keeps A1; a count of 0 or less finishes nothing.
        for (int i = list.size() - 1; i >= 0 && count > 0; i--) {
            if (list.get(i).getClass().equals(cls)) {
                finish(list.get(i));
                count--;
            }
        }
    }

    public void switchToActivityAt(Class<?> cls, int count) {
        finishActivities(cls, count);
    }

    public void finishAll() {
        for (Activity a : snapshot()) {
            finish(a);
        }
    }

    public void finishAllActivities() {
        finishAll();
    }

    /** Finishes every activity that is not of the class. */
    public void finishAllExcept(Class<?> cls) {
        for (Activity a : snapshot()) {
            if (!a.getClass().equals(cls)) {
                finish(a);
            }
        }
    }

    public void finishOthers(Class<?> cls) {
        finishAllExcept(cls);
    }

    /** Finishes the activities above the topmost one of the class, which then shows. */
    public void backTo(Class<?> cls) {
        List<Activity> list = snapshot();
        // If cls is not on the stack at all, this loop finishes every activity.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getClass().equals(cls)) {
                return;
            }
            finish(list.get(i));
        }
    }

    public void backToActivity(Class<?> cls) {
        backTo(cls);
    }

    public void returnTo(Class<?> cls) {
        backTo(cls);
    }

    public void returnToActivity(Class<?> cls) {
        backTo(cls);
    }

    public void finishToActivity(Class<?> cls) {
        backTo(cls);
    }

    public void jumpTo(Class<?> cls) {
        backTo(cls);
    }

    public void switchToActivity(Class<?> cls) {
        backTo(cls);
    }

    public boolean isActivityDestroyed(Activity activity) {
        // Null counts as destroyed, so a missing activity is reported like a dead one.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public boolean isActivityFinishing(Activity activity) {
        return isActivityDestroyed(activity);
    }

    public boolean isFinished(Activity activity) {
        return isActivityDestroyed(activity);
    }

    /** Whether a live activity of the class is on the stack. */
    public static boolean isActivityRunning(Context context, Class<?> cls) {
        // Scans a copy of the shared instance's list; an instance of cls that is already finishing
        // does not count.
        for (Activity a : INSTANCE.snapshot()) {
            if (a.getClass().equals(cls) && !a.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isActivityOnStack(Context context, Class<?> cls) {
        return isActivityRunning(context, cls);
    }
}
