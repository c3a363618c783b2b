/*
 * All four methods make the same AntiShake.check call, so calling any of them with a key counts
 * exactly as calling another with that key.
 */
package app.click;

/**
 * 防重复点击：同一个 key 在 AntiShake 的间隔内再次点击时返回 true，调用方应忽略这次点击。
 */
public class ClickFilter {

    public static boolean isFastClick(Object key) {
        return AntiShake.check(key);
    }

    public static boolean isRepeatClick(Object key) {
        return AntiShake.check(key);
    }

    public static boolean isFastClickKey(Object key) {
        return AntiShake.check(key);
    }

    public static boolean isFastClickTag(Object key) {
        return AntiShake.check(key);
    }
}
