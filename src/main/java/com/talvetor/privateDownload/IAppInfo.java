/*
 * DownloadPrivateManager's IAppInfo resolves to this same-package type, not the one in
 * com.talvetor.download.
 */
package com.talvetor.privateDownload;

import android.content.Context;

public interface IAppInfo {
    /**
     * 获取用户登录token
     *
     * @return token
     */
    String getToken();

    Context getInstance();
}
