package com.ixvador.module_fmp.activity.videoview;

import app.callback.VisibilityListener;

/**
 * 播放控制栏显示/隐藏的回调（播放页据此同步标题栏等）。
 */
public interface IVisibilityCallback extends VisibilityListener {
}
