/*
 * Keeps the Application and passes it to utilcode's Utils.init; getApplication returns null until
 * initialize has run.
 */
package common.startup.module.base.entry;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * 启动入口：Application.onCreate 最先调用，先把 Application 交给 utilcode（Utils.getApp()、
 * ThreadUtils、ToastUtils 等都靠它），后面的初始化才能用这些工具。
 */
public class StartupInitializer {

    private static Application application;

    public static void initialize(Application app) {
        application = app;
        Utils.init(app);
    }

    public static Application getApplication() {
        return application;
    }
}
