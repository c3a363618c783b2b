/*
 * Holds the appearance and behaviour options for the scan screen as a Serializable bean, so one
 * object can carry every option in a single intent extra. The four color fields hold color
 * resource ids and start at 0 until a setter runs. The four flags start true, so a fresh instance
 * has every switch on. Two extra setters are aliases that write the same fields as the plain color
 * setters.
 */
package com.ixvador.module_scan.bean;

import java.io.Serializable;

/**
 * 扫码页（CaptureActivity，intent extra "zxingConfig"）的外观与行为：颜色都是颜色资源 id。
 */
public class ScanConfig implements Serializable {
    private int frameColor;
    private int lineColor;
    private int backgroundColor;
    private int hintTextColor;
    /**
     * Defaults to true, like the other three flags, so a caller only needs to call a setter to
     * turn an option off.
     */
    private boolean playBeep = true;
    private boolean shake = true;
    private boolean showFlashLight = true;
    private boolean showAlbum = true;

    public int getFrameColor() { return frameColor; }
    public void setFrameColor(int frameColor) { this.frameColor = frameColor; }
    /**
     * Alias of setFrameColor: both write frameColor, so whichever is called last wins.
     */
    public void setFrameLineColor(int color) { this.frameColor = color; }

    public int getLineColor() { return lineColor; }
    public void setLineColor(int lineColor) { this.lineColor = lineColor; }
    /**
     * Alias of setLineColor: both write lineColor, so whichever is called last wins.
     */
    public void setScanLineColor(int color) { this.lineColor = color; }

    public int getBackgroundColor() { return backgroundColor; }
    public void setBackgroundColor(int backgroundColor) { this.backgroundColor = backgroundColor; }

    public int getHintTextColor() { return hintTextColor; }
    public void setHintTextColor(int hintTextColor) { this.hintTextColor = hintTextColor; }

    public boolean isPlayBeep() { return playBeep; }
    public void setPlayBeep(boolean playBeep) { this.playBeep = playBeep; }

    public boolean isShake() { return shake; }
    public void setShake(boolean shake) { this.shake = shake; }

    public boolean isShowFlashLight() { return showFlashLight; }
    public void setShowFlashLight(boolean showFlashLight) { this.showFlashLight = showFlashLight; }

    public boolean isShowAlbum() { return showAlbum; }
    public void setShowAlbum(boolean showAlbum) { this.showAlbum = showAlbum; }
}
