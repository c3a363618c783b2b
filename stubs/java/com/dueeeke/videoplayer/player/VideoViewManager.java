// Stand-in for DKVideoPlayer 3.x (com.github.dueeeke.dkplayer): VideoViewManager, the process-wide player manager.
package com.dueeeke.videoplayer.player;

/**
 * This stub keeps no player config or registered players.
 */
public class VideoViewManager {
    private static volatile VideoViewManager sInstance;

    private VideoViewManager() {
    }

    public static VideoViewManager instance() {
        if (sInstance == null) {
            synchronized (VideoViewManager.class) {
                if (sInstance == null) {
                    sInstance = new VideoViewManager();
                }
            }
        }
        return sInstance;
    }
}
