/*
 * Wraps a video address, its request headers and a cache flag into a MediaSource value, handed out
 * by one lazily created shared manager. getInstance builds the manager on first use with
 * double-checked locking and never reads its Context. createMediaSource does no network or file
 * work; it only packs its three arguments into a UrlMediaSource.
 */
package com.ixvador.module_jmy.videoview;

import android.content.Context;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.Map;

/**
 * 为 ExoVideoView 的地址建播放源。播放走系统 MediaPlayer（ExoMediaPlayer），它直接按地址边下边播，
 * 所以 cacheEnabled 只是记在源上，没有另外的本地缓存。
 */
public class HttpCacheManager {

    /**
     * Volatile so a thread reading it outside the lock sees a fully built object.
     */
    private static volatile HttpCacheManager instance;

    private HttpCacheManager() {
    }

    public static HttpCacheManager getInstance(Context context) {
        if (instance == null) {
            synchronized (HttpCacheManager.class) {
                if (instance == null) instance = new HttpCacheManager();
            }
        }
        return instance;
    }

    public MediaSource createMediaSource(String url, Map<String, String> headers, boolean cacheEnabled) {
        return new UrlMediaSource(url, headers, cacheEnabled);
    }

    /** 一个网络或本地地址及其请求头。 */
    public static final class UrlMediaSource implements MediaSource {
        public final String url;
        public final Map<String, String> headers;
        public final boolean cacheEnabled;

        UrlMediaSource(String url, Map<String, String> headers, boolean cacheEnabled) {
            this.url = url;
            this.headers = headers;
            this.cacheEnabled = cacheEnabled;
        }
    }
}
