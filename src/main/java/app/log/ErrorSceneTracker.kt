/*
 * Keeps a short rolling record of activity and fragment resume events, plus a summary of the
 * AppManager activity stack, to describe the scene when an error happens. The two record methods
 * tag a name with "A:" or "F:" and drop blank names. They then pass it to appendEntry, which trims
 * it, skips it if it equals the newest entry, and evicts the oldest entry once fifteen are held.
 * Every read and write of the buffer goes through one lock.
 */
package app.log

import activity.AppManager

/**
 * 累积 **Activity/Fragment** 事件名作为面包屑，并提供 Activity 栈摘要，便于定位错误发生时的场景。
 */
object ErrorSceneTracker {

    /** 滚动缓冲区上限（条数），满后丢弃最旧事件 */
    private const val MAX_BREADCRUMB_ENTRIES = 15

    /** 单条面包屑最大字符数 */
    private const val MAX_BREADCRUMB_LENGTH = 64

    /** 当前 AppManager Activity 栈摘要最大长度 */
    private const val MAX_ACTIVITY_STACK_LENGTH = 320

    /** 面包屑摘要总长度上限 */
    private const val MAX_ENTRY_LENGTH = 720

    /**
     * Guards breadcrumbs, so appends and summary joins never see the deque mid-change.
     */
    private val lock = Any()
    private val breadcrumbs = ArrayDeque<String>(MAX_BREADCRUMB_ENTRIES)

    /**
     * 从 [AppManager] 的 Activity 栈构建摘要：类名以 `>` 连接。
     * 若栈为空或出错返回空串。
     */
    @JvmStatic
    fun getActivityStackSummary(): String {
        return try {
            val stack = AppManager.getActivityStack()
            if (stack.isEmpty()) {
                ""
            } else {
                // Null activities and blank simple names are dropped. For example, a stack of
                // MainActivity then DetailActivity gives "MainActivity>DetailActivity", cut to 320
                // characters.
                stack
                    .mapNotNull { it?.javaClass?.simpleName }
                    .filter { it.isNotBlank() }
                    .joinToString(">")
                    .take(MAX_ACTIVITY_STACK_LENGTH)
            }
        } catch (_: Exception) {
            ""
        }
    }

    /** 面包屑摘要：以 `|` 连接，无数据时返回空串 */
    @JvmStatic
    fun getBreadcrumbSummary(): String {
        synchronized(lock) {
            if (breadcrumbs.isEmpty()) return ""
            // Fifteen entries of up to 64 characters plus fourteen separators can reach 974
            // characters, so the join is cut at 720, possibly mid-entry.
            return breadcrumbs.joinToString("|").take(MAX_ENTRY_LENGTH)
        }
    }

    @JvmStatic
    fun recordActivityResume(activitySimpleName: String) {
        if (activitySimpleName.isBlank()) return
        appendEntry("A:$activitySimpleName")
    }

    @JvmStatic
    fun recordFragmentResume(fragmentSimpleName: String) {
        if (fragmentSimpleName.isBlank()) return
        appendEntry("F:$fragmentSimpleName")
    }

    private fun appendEntry(raw: String) {
        // The trim happens before the duplicate check, so two names that share their first 64
        // characters count as the same entry.
        val trimmed = raw.take(MAX_BREADCRUMB_LENGTH)
        synchronized(lock) {
            // 与最近一条相同则不重复记录
            if (breadcrumbs.lastOrNull() == trimmed) return

            // Evicts from the oldest end, so after the add the deque holds at most fifteen
            // entries.
            while (breadcrumbs.size >= MAX_BREADCRUMB_ENTRIES) {
                breadcrumbs.removeFirst()
            }
            breadcrumbs.addLast(trimmed)
        }
    }
}
