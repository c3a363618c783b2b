package com.alipay.plus.webview.manifest;

public final class R {

    public static final class raw {
        public static final int h5_bridge = com.alipay.ams.component.all.R.raw.h5_bridge;
    }
}
