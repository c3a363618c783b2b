/*
 * Keeps a bounded first-in, first-out list of ErrorLog entries in memory and mirrors it to MMKV as
 * one JSON string after every change. init loads the stored list. enqueue appends to the tail and
 * drops from the head when the list is full. A caller can read a batch from the head with peek,
 * then remove it with dequeue once it has been handled. Reads take the read lock, and changes take
 * the write lock and rewrite the stored JSON before releasing it.
 */
package com.ixvador.utils.log

import app.log.LogUtil2
import app.storage.MMKVUtil
import com.blankj.utilcode.util.GsonUtils
import com.ixvador.utils.log.model.ErrorLog
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

/**
 * 日志队列管理器
 * 管理错误日志队列的 MMKV 持久化，支持容量限制和滚动机制
 */
object LogQueue {

    /**
     * MMKV key under which the entire queue is stored as a single JSON array.
     */
    private const val MMKV_ERROR_LOG_QUEUE = "mmkv_error_log_queue"
    private const val DEFAULT_MAX_QUEUE_SIZE = 200 // 默认最大队列容量
    private const val TAG = "LogQueue"

    // 可配置的最大队列大小
    private var maxQueueSize = DEFAULT_MAX_QUEUE_SIZE

    // 内存中的错误日志队列
    private val errorLogQueue = mutableListOf<ErrorLog>()

    // 线程锁
    private val lock = ReentrantReadWriteLock()

    /**
     * 初始化队列，从 MMKV 加载持久化数据
     *
     * @param maxSize 最大队列容量
     */
    @JvmStatic
    fun init(maxSize: Int = DEFAULT_MAX_QUEUE_SIZE) {
        maxQueueSize = maxSize
        lock.write {
            try {
                // An empty default means nothing has been stored yet, and the in-memory list is
                // left as it is.
                val json = MMKVUtil.get(MMKV_ERROR_LOG_QUEUE, "")
                if (json.isNotEmpty()) {
                    val logs = GsonUtils.fromJson<List<ErrorLog>>(
                        json,
                        GsonUtils.getListType(ErrorLog::class.java)
                    )
                    // Clearing before addAll makes a repeated init replace the entries instead of
                    // duplicating them. The loaded list is not trimmed to maxQueueSize here; the
                    // while loop in enqueue does that on the next add.
                    errorLogQueue.clear()
                    errorLogQueue.addAll(logs ?: emptyList())

                    LogUtil2.e(TAG, "Loaded ${errorLogQueue.size} error logs from MMKV")
                }
            } catch (e: Exception) {
                LogUtil2.e(TAG, "Failed to load error log queue: ${e.message}")
                // If parsing fails, the queue starts empty, and the stored JSON stays until the
                // next persist overwrites it.
                errorLogQueue.clear()
            }
        }
    }

    /**
     * 添加错误日志到队列
     *
     * @param log 错误日志
     * @return 是否成功添加
     */
    @JvmStatic
    fun enqueue(log: ErrorLog): Boolean {
        return lock.write {
            try {
                // 如果队列已满，删除最旧的日志
                while (errorLogQueue.size >= maxQueueSize) {
                    // A while loop, not an if, so a list already over the limit is cut back before
                    // the add. For example, with a max of 200 and 203 loaded entries, four are
                    // dropped and one is added, which leaves 200.
                    val droppedLog = errorLogQueue.removeAt(0)
                    LogUtil2.e(TAG, "Queue full (max: $maxQueueSize), removed oldest log: ${droppedLog.event_id}")
                }

                // 添加新日志
                errorLogQueue.add(log)

                // 持久化
                persistToMMKV()

                LogUtil2.e(TAG, "Enqueued error log, queue size: ${errorLogQueue.size}/$maxQueueSize")
                true
            } catch (e: Exception) {
                LogUtil2.e(TAG, "Failed to enqueue error log: ${e.message}")
                false
            }
        }
    }

    /**
     * 获取队列头部指定数量的日志（不删除）
     *
     * @param count 要获取的数量
     * @return 日志列表
     */
    @JvmStatic
    fun peek(count: Int = 20): List<ErrorLog> {
        return lock.read {
            // take copies the head entries into a new list, so the caller can use it after the
            // lock is released. If count is larger than the size, all entries are returned.
            errorLogQueue.take(count).toList()
        }
    }

    /**
     * 从队列头部删除已上传的日志
     *
     * @param count 要删除的数量
     * @return 是否成功删除
     */
    @JvmStatic
    fun dequeue(count: Int): Boolean {
        return lock.write {
            try {
                // A count of zero or less, or an empty queue, changes nothing, skips persisting
                // and still returns true.
                if (count > 0 && errorLogQueue.isNotEmpty()) {
                    // The count is capped at the size: dequeue(50) on 30 entries removes all 30.
                    val removeCount = minOf(count, errorLogQueue.size)
                    repeat(removeCount) {
                        if (errorLogQueue.isNotEmpty()) {
                            errorLogQueue.removeAt(0)
                        }
                    }

                    // 持久化
                    persistToMMKV()

                    LogUtil2.e(TAG, "Dequeued $removeCount logs, remaining: ${errorLogQueue.size}")
                }
                true
            } catch (e: Exception) {
                LogUtil2.e(TAG, "Failed to dequeue error logs: ${e.message}")
                false
            }
        }
    }

    /**
     * 获取当前队列大小
     *
     * @return 队列大小
     */
    @JvmStatic
    fun size(): Int {
        return lock.read {
            errorLogQueue.size
        }
    }

    /**
     * 更新最大队列容量
     *
     * @param newMaxSize 新的最大容量
     */
    @JvmStatic
    fun updateMaxQueueSize(newMaxSize: Int) {
        lock.write {
            val oldMaxSize = maxQueueSize
            if (newMaxSize != oldMaxSize) {
                maxQueueSize = newMaxSize

                // 如果缩小了容量，需要删除多余的日志
                while (errorLogQueue.size > maxQueueSize) {
                    // Raising the limit only stores it. Lowering it from 200 to 50 while holding
                    // 120 entries drops the 70 oldest.
                    val droppedLog = errorLogQueue.removeAt(0)
                    LogUtil2.e(TAG, "队列容量缩小 ($oldMaxSize -> $maxQueueSize), 删除最旧日志: ${droppedLog.event_id}")
                }

                // 持久化更新后的队列
                persistToMMKV()

                LogUtil2.e(TAG, "队列容量已更新: $oldMaxSize -> $maxQueueSize, 当前大小: ${errorLogQueue.size}")
            } else {
                LogUtil2.e(TAG, "队列容量未变化: $maxQueueSize")
            }
        }
    }

    /**
     * 清空队列
     */
    @JvmStatic
    fun clear() {
        lock.write {
            errorLogQueue.clear()
            persistToMMKV()
            LogUtil2.e(TAG, "Cleared error log queue")
        }
    }

    /**
     * 检查队列是否为空
     *
     * @return 是否为空
     */
    @JvmStatic
    fun isEmpty(): Boolean {
        return lock.read {
            errorLogQueue.isEmpty()
        }
    }

    /**
     * 持久化队列到 MMKV
     */
    private fun persistToMMKV() {
        // Every caller holds the write lock. The whole list is serialized on each call, and a
        // failure is only logged, so the caller still reports success.
        try {
            val json = GsonUtils.toJson(errorLogQueue)
            MMKVUtil.put(MMKV_ERROR_LOG_QUEUE, json)
        } catch (e: Exception) {
            LogUtil2.e(TAG, "Failed to persist queue to MMKV: ${e.message}")
        }
    }
}
