/*
 * A single no-argument callback that signals readiness.
 */
package container;

/**
 * 网页可以显示了。
 */
public interface PageReadyListener {

    void onReady();
}
