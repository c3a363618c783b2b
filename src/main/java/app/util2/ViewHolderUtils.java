/*
 * Adds and removes child views behind guard checks. When the arguments don't fit, it logs a
 * warning and a runtime error instead of throwing.
 */
package app.util2;

import android.view.View;
import android.view.ViewGroup;

import monitor.SdkLogger;

import app.log.Logger;

public class ViewHolderUtils {
    private static final String TAG = "ViewHolderUtils";

    public static void removeView(ViewGroup parent, View view) {
        Logger.debug(TAG,"removeView start");
        // Removal proceeds only when view is a direct child of this exact parent.
        if (null == parent || null == view || view.getParent() != parent) {
            Logger.warn(TAG, "ViewHolderUtils.removeView failed! ");
            SdkLogger.logRuntimeError("ViewHolderUtils", "removeView failed!");
            return;
        }
        try {
            parent.removeView(view);
        } catch (Exception ex) {
            SdkLogger.logException("ViewHolderUtils.removeView", ex);
        }
    }

    public static void addView(ViewGroup parent, View view, ViewGroup.LayoutParams params) {
        Logger.debug(TAG,"addView start");
        // A view that already has a parent is refused, since ViewGroup.addView throws for a child
        // that is still attached.
        if (null == parent || null == view || view.getParent() != null) {
            Logger.warn(TAG, "ViewHolderUtils.addView failed! ");
            SdkLogger.logRuntimeError("ViewHolderUtils", "addView failed!");
            return;
        }
        try {
            // Without params, addView(view) keeps the view's own layout params or generates the
            // parent's defaults.
            if (null != params) {
                parent.addView(view, params);
            } else {
                parent.addView(view);
            }

        } catch (Exception ex) {
            SdkLogger.logException("ViewHolderUtils.addView", ex);
        }
    }
}
