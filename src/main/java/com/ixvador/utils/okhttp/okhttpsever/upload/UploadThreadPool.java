package com.ixvador.utils.okhttp.okhttpsever.upload;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The threads uploads run on: {@link #getCorePoolSize()} at a time, the rest wait in order. */
public class UploadThreadPool {

    private static final int MAX_POOL_SIZE = 5;

    private int corePoolSize = 1;
    private ExecutorService executor;

    public synchronized ExecutorService getExecutor() {
        if (executor == null) {
            executor = Executors.newFixedThreadPool(corePoolSize);
        }
        return executor;
    }

    /** How many uploads run at once (1 to 5); applies to uploads started afterwards. */
    public synchronized void setCorePoolSize(int corePoolSize) {
        int size = Math.max(1, Math.min(MAX_POOL_SIZE, corePoolSize));
        if (size != this.corePoolSize) {
            this.corePoolSize = size;
            if (executor != null) {
                executor.shutdown();
                executor = null;
            }
        }
    }

    public int getCorePoolSize() {
        return corePoolSize;
    }

    public synchronized void execute(Runnable runnable) {
        if (runnable != null) {
            getExecutor().execute(runnable);
        }
    }
}
