/*
 * Runs submitted Runnables on one shared thread pool, reached through the lazily built INSTANCE;
 * start queues work, and stop shuts the pool down for every caller.
 */
package com.ixvador.utils.file.zip

import com.google.common.util.concurrent.ThreadFactoryBuilder
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class ThreadManager {
    private val corePoolSize = 5
    private val maximumPoolSize = 100
    private val keepAliveTime = 1L
    private val timeUnit: TimeUnit = TimeUnit.HOURS
    private val threadFactory = ThreadFactoryBuilder().setNameFormat("demo-pool-%d").build()
    private var threadPoolExecutor: ThreadPoolExecutor? = null
    private constructor() {
        // With an unbounded deque the executor never grows past its five core threads, so the
        // maximum of 100 is not reached.
        threadPoolExecutor = ThreadPoolExecutor(
            corePoolSize,
            maximumPoolSize,
            keepAliveTime,
            timeUnit,
            LinkedBlockingDeque(),
            threadFactory
        )
    }

    fun start(runnable: Runnable) {
        threadPoolExecutor?.execute(runnable)
    }

    /**
     * After shutdown, the executor rejects any later start call on this shared instance.
     */
    fun stop() {
        threadPoolExecutor?.shutdown()
    }

    companion object {
        val INSTANCE: ThreadManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED){
            ThreadManager()
        }

    }
}
