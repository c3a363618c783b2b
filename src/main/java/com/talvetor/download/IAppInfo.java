/*
 * Declares a token getter and a Context getter; the privateDownload classes use their own
 * interface of the same name.
 */
package com.talvetor.download;

import android.content.Context;

public interface IAppInfo {
    String getToken();
    Context getInstance();
}
