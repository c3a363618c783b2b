/*
 * Process-wide holder of the application Context and a service thread count, both fixed by the
 * first init call.
 */
package common.app.service.core;

import android.content.Context;

/**
 * 应用服务的入口：MyApplication 启动时 init 一次，给出应用 Context 和服务线程数（用 3）。
 */
public class ServiceManager {

    private static final ServiceManager INSTANCE = new ServiceManager();

    private Context context;
    private int threadCount = 1;

    public static ServiceManager getInstance() {
        return INSTANCE;
    }

    /** 只有第一次调用生效。 */
    public synchronized void init(Context context, int threadCount) {
        // Later calls are ignored, even with different values.
        if (this.context != null) return;
        this.context = context.getApplicationContext();
        // Clamped to at least 1, so 0 or a negative count stores 1; before init the count is 1 and
        // the context is null.
        this.threadCount = Math.max(1, threadCount);
    }

    public Context getContext() {
        return context;
    }

    public int getThreadCount() {
        return threadCount;
    }
}
