package module;

import android.content.Context;

import app.jsbridge2.SdkConfig;

/**
 * 容器初始化时依次初始化的模块，模块在 init 里登记自己的服务和 JS 插件。
 */
public interface ContainerModule {

    void init(Context context, SdkConfig sdkConfig);
}
