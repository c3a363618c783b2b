/*
 * Holds the options for one page render and copies them to and from an Android Bundle under fixed
 * string keys. fromBundle fills a new instance and logs it, and toBundle writes fields into a
 * given or new Bundle. Both use the same key names, including the capitalized "ScreenOrientation".
 * A RenderProvider builds one from a RenderRequest and then passes both to process.
 */
package webview.render;

import android.os.Bundle;

import app.log.Logger;
import popup.PopupOrientation;

public class RenderBundle {

    /**
     * Starts as "", but fromBundle replaces it with the Bundle's value, which is null when the key
     * is absent.
     */
    public String bizCode = "";
    public String pageId;
    public String url;
    public String originUrl;
    public String instanceId;
    public String startMethod;
    public String postParams;
    public String transparentTitle;
    public int manifestCode;

    public long containerStartTime;
    public boolean manifestMode;
    /**
     * UNSPECIFIED unless a Bundle names another constant; also kept when the stored name matches
     * no constant.
     */
    public PopupOrientation screenOrientation = PopupOrientation.UNSPECIFIED;
    public boolean disableScreenRecord;
    public String screenRotateAngle;
    /**
     * -1 only on instances made directly or from a null Bundle; fromBundle with a Bundle lacking
     * the key stores 0, the getInt default.
     */
    public int windowGravity = -1;

    public boolean closeButtonHidden;
    public boolean disableRound;
    public boolean disableWindowAnim;
    public boolean canCloseOnOutsideClick;

    public String webviewBackgroundColor;
    public boolean adjustWebView;

    public RenderBundle() {
    }

    /**
     * Never returns null. A null bundle gives the field initializers, while a missing key gives
     * Bundle's own default (null, 0 or false) rather than the initializer, except for instanceId
     * and screenOrientation.
     */
    public static RenderBundle fromBundle(Bundle bundle) {
        RenderBundle renderBundle = new RenderBundle();
        if (bundle != null) {
            renderBundle.url = bundle.getString("url");
            renderBundle.originUrl = bundle.getString("originUrl");
            // A missing instanceId becomes the new instance's hashCode written as a decimal
            // string.
            renderBundle.instanceId = bundle.getString("instanceId", "" + renderBundle.hashCode());
            renderBundle.pageId = bundle.getString("pageId");
            renderBundle.transparentTitle = bundle.getString("transparentTitle");
            renderBundle.startMethod = bundle.getString("startMethod");
            renderBundle.postParams = bundle.getString("postParams");
            renderBundle.bizCode = bundle.getString("bizCode");
            renderBundle.manifestCode = bundle.getInt("manifestCode");
            renderBundle.containerStartTime = bundle.getLong("containerStartTime");
            renderBundle.manifestMode = bundle.getBoolean("manifestMode");
            renderBundle.windowGravity = bundle.getInt("windowGravity");
            renderBundle.closeButtonHidden = bundle.getBoolean("closeButtonHidden");
            renderBundle.disableRound = bundle.getBoolean("disableRound");
            renderBundle.disableWindowAnim = bundle.getBoolean("disableWindowAnim");
            renderBundle.canCloseOnOutsideClick = bundle.getBoolean("canCloseOnOutsideClick");
            renderBundle.disableScreenRecord = bundle.getBoolean("disableScreenRecord");
            renderBundle.screenRotateAngle = bundle.getString("screenRotateAngle");
            renderBundle.webviewBackgroundColor = bundle.getString("webviewBackgroundColor");
            try {
                // A missing or null value falls back to UNSPECIFIED's name before valueOf runs. A
                // name matching no constant makes valueOf throw IllegalArgumentException, which is
                // caught and logged, leaving UNSPECIFIED.
                renderBundle.screenOrientation = PopupOrientation.valueOf(bundle.getString("ScreenOrientation", PopupOrientation.UNSPECIFIED.name()));
            } catch (Exception exps) {
                Logger.log("WebViewRenderBundle", "fromBundle: error in key : ScreenOrientation");
            }
            Logger.log("WebViewRenderBundle", "bundle param: " + renderBundle);
        } else {
            Logger.log("WebViewRenderBundle", "bundle is null ... ");
        }
        return renderBundle;
    }

    /**
     * Writes into the given Bundle so these keys can join existing extras; null makes a new one,
     * and the Bundle written to is returned.
     */
    public Bundle toBundle(Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putString("url", this.url);
        bundle.putString("originUrl", this.originUrl);
        bundle.putString("instanceId", this.instanceId);
        bundle.putString("pageId", this.pageId);
        bundle.putString("transparentTitle", this.transparentTitle);
        bundle.putString("startMethod", this.startMethod);
        bundle.putString("postParams", this.postParams);
        bundle.putString("bizCode", this.bizCode);
        bundle.putInt("manifestCode", this.manifestCode);
        bundle.putLong("containerStartTime", this.containerStartTime);
        bundle.putBoolean("manifestMode", this.manifestMode);
        bundle.putInt("windowGravity", this.windowGravity);
        bundle.putBoolean("disableScreenRecord", this.disableScreenRecord);
        bundle.putString("screenRotateAngle", this.screenRotateAngle);

        // Guarded because name() on null would throw; fromBundle then reads the missing key as
        // UNSPECIFIED.
        if (this.screenOrientation != null) {
            bundle.putString("ScreenOrientation", this.screenOrientation.name());
        }

        // Left out when null, so fromBundle reads null for it either way.
        if (this.webviewBackgroundColor != null) {
            bundle.putString("webviewBackgroundColor", this.webviewBackgroundColor);
        }
        return bundle;
    }

    @Override
    public String toString() {
        // Some fields appear under other labels here (originalUrl, manifestHashCode,
        // urlStartTime), so log lines do not match the Bundle keys.
        return "WebViewRenderBundle{bizCode='" + this.bizCode + "', originalUrl='" + this.originUrl + "', url='" + this.url + "', instanceId='" + this.instanceId + "', pageId='" + this.pageId + "', startMethod='" + this.startMethod + "', postParams='" + this.postParams + "', manifestHashCode=" + this.manifestCode + ", transparentTitle='" + this.transparentTitle + "', urlStartTime=" + this.containerStartTime + ", isManifestMode=" + this.manifestMode + ", screenOrientation=" + this.screenOrientation + ", disableScreenRecord=" + this.disableScreenRecord + ", screenRotateAngle=" + this.screenRotateAngle + ", windowGravity=" + this.windowGravity + ", closeButtonHidden=" + this.closeButtonHidden + ", disableRound=" + this.disableRound + ", disableWindowAnim=" + this.disableWindowAnim + ", canCloseOnOutsideClick=" + this.canCloseOnOutsideClick + "}";
    }

}
