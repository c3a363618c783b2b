// Stand-in for the yzq zxing scanner (com.github.yuzhiqiang1993:zxing): ZxingConfig, the look and scan area of CaptureActivity.
package com.yzq.zxinglibrary.bean;

import java.io.Serializable;

/**
 * Only the look and scan-area options exist here; the library's config also has switches for beep,
 * vibration, flashlight, album and barcode decoding.
 */
public class ZxingConfig implements Serializable {
    private boolean isShowbottomLayout = true;
    private boolean isFullScreenScan = true;
    private int reactColor;
    private int frameLineColor = -1;
    private int scanLineColor;

    public boolean isShowbottomLayout() {
        return isShowbottomLayout;
    }

    public void setShowbottomLayout(boolean showbottomLayout) {
        isShowbottomLayout = showbottomLayout;
    }

    public boolean isFullScreenScan() {
        return isFullScreenScan;
    }

    public void setFullScreenScan(boolean fullScreenScan) {
        isFullScreenScan = fullScreenScan;
    }

    public int getReactColor() {
        return reactColor;
    }

    public void setReactColor(int reactColor) {
        this.reactColor = reactColor;
    }

    public int getFrameLineColor() {
        return frameLineColor;
    }

    public void setFrameLineColor(int frameLineColor) {
        this.frameLineColor = frameLineColor;
    }

    public int getScanLineColor() {
        return scanLineColor;
    }

    public void setScanLineColor(int scanLineColor) {
        this.scanLineColor = scanLineColor;
    }
}
