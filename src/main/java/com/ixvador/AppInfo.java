/*
 * Adapts the application to both download libraries' IAppInfo interfaces, answering token and
 * context requests through MyApplication's static accessors.
 */
package com.ixvador;

import android.app.Application;
import android.content.Context;

import com.talvetor.privateDownload.IAppInfo;

public class AppInfo implements IAppInfo, com.talvetor.download.IAppInfo {
    private Application mApplication;

    public AppInfo(Application application) {
        mApplication = application;
    }

    @Override
    public String getToken() {
        return MyApplication.getToken();
    }

    @Override
    public Context getInstance() {
        return MyApplication.getApplication();
    }
}
