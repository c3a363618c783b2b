package app.transfer.notification

import java.util.concurrent.ConcurrentHashMap

/**
 * 通知 ID 生成管理器
 * 为每个 taskId 生成唯一的通知 ID
 * 使用方法：NotificationIdGenerator.getNotificationId("taskId")
 */
object NotificationIdGenerator {
    // taskId 到通知 ID 的映射
    private val taskIdToNotificationId = ConcurrentHashMap<String, Int>()

    // 从 19000 开始递增分配
    private var nextId = 19000

    /**
     * 获取或创建通知 ID
     * @param taskId 下载任务的 taskId
     * @return 对应的通知 ID
     */
    fun getNotificationId(taskId: String): Int {
        // 如果已存在，直接返回
        taskIdToNotificationId[taskId]?.let { return it }

        // 否则生成新的 ID
        val newId = synchronized(this) {
            // Ids only grow and are never reused. clearAllMappings does not reset this counter.
            return@synchronized nextId++
        }

        // Two threads racing on a new taskId both draw an id, but only the first one stored is
        // kept. The other number is skipped.
        return taskIdToNotificationId.putIfAbsent(taskId, newId) ?: newId
    }

    /**
     * 获取所有活跃的通知 ID
     * @return 所有通知 ID 的列表
     */
    fun getAllActiveNotificationIds(): List<Int> {
        return taskIdToNotificationId.values.toList()
    }

    /**
     * 移除通知 ID 映射
     * @param taskId 下载任务的 taskId
     * @return 被移除的通知 ID
     */
    fun removeNotificationId(taskId: String): Int? {
        return taskIdToNotificationId.remove(taskId)
    }

    fun clearAllMappings() {
        taskIdToNotificationId.clear()
    }
}
