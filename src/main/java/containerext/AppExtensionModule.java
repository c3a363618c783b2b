/*
 * Provider whose init registers nothing, so no extension services are added.
 */
package containerext;

import android.content.Context;

import app.jsbridge2.SdkConfig;
import provider.BaseProvider;

/**
 * 应用提供的容器扩展（资源拦截、UA、JS 权限等）。这个应用不带这些扩展，容器按默认行为运行。
 */
public class AppExtensionModule extends BaseProvider {

    @Override
    public void init(Context context, SdkConfig sdkConfig) {
    }
}
