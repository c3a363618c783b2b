/*
 * Tracks open Android activities in one shared Stack held in the companion object, reached through
 * a single lazily built AppManager that several equivalent accessors return. Callers push each
 * activity with addActivity and drop it with removeActivity; among the finishing methods only
 * finishAllActivitiesByClass, finishAllActivity and removeStackActivity also change the stack.
 * Class lookups compare the exact runtime class, so subclasses never match.
 */
package activity

import android.app.Activity
import java.util.Stack

/**
 * Activity管理类
 */
class AppManager {



    companion object {

        @get:JvmName("instanceLazyProperty")
        val instanceLazy: AppManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AppManager() }

        val INSTANCE: AppManager
            get() = instanceLazy

        @get:JvmName("instanceProperty")
        val instance: AppManager
            get() = instanceLazy

        @JvmStatic
        fun getInstance(): AppManager = instanceLazy

        @JvmStatic
        fun getAppManager(): AppManager = instanceLazy

        @JvmStatic
        fun getInstanceLazy(): AppManager = instanceLazy

        @JvmStatic
        fun getActivityStack(): Stack<Activity> = activityStack

        /**
         * 判断activtiy是否执行opDestroy方法
         */
        @JvmStatic
        fun isDestroy(activity: Activity?): Boolean {
            // Treats null, finishing and already destroyed activities alike as unusable.
            return activity == null || activity.isFinishing || activity.isDestroyed
        }

        /**
         * 管理activity
         */
        @get:JvmName("activityStackRef")
        var activityStack = Stack<Activity>()
    }

    fun getCurrentActivity(): Activity? = currentActivity()

    fun getCurrentBeforeActivity(): Activity? = currentBeforeActivity()

    /**
     * 添加activity
     */
    fun addActivity(activity: Activity) {
        Companion.activityStack.add(activity)
    }

    /**
     * 获取当前activity（堆栈中最后一个压入的)
     */
    fun currentActivity(): Activity? {
        try {
            // lastElement throws NoSuchElementException on an empty stack, so the catch turns an
            // empty stack into a null result.
            return Companion.activityStack.lastElement()
        } catch (e: NoSuchElementException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 获取当前activity的前一个activity
     */
    fun currentBeforeActivity(): Activity? {
        //如果只剩一个activity
        return if (Companion.activityStack.size > 1) {
            try {
                // Index size - 2 is the entry just below the top; with three activities it reads
                // index 1.
                Companion.activityStack[Companion.activityStack.size - 2]
            } catch (e: NoSuchElementException) {
                e.printStackTrace()
                null
            }
        } else null
    }

    /**
     * 结束给定activity
     */
    fun finishActivity(activity: Activity?) {
        activity?.finish()
    }

    /**
     * 获取给定类名的activity
     */
    fun getActivity(clazz: Class<*>): Activity? {
        // Scanning from the top means the most recently added instance of the class is returned.
        for (i in Companion.activityStack.indices.reversed()) {
            if (Companion.activityStack[i] != null && Companion.activityStack[i]!!.javaClass == clazz)
                return Companion.activityStack[i]
        }
        return null
    }

    /**
     * 结束给定类名的activity
     */
    fun finishActivity(clazz: Class<*>) {
        // Matches are gathered first and finished afterwards, and they stay in the stack until
        // removed elsewhere.
        val priList: MutableList<Activity> = ArrayList()
        for (act in Companion.activityStack) {
            if (act!!.javaClass == clazz)
                priList.add(act)
        }
        for (act in priList) {
            act.finish()
        }
    }

    /**
     * 从栈顶起结束至多num个给定类名的activity
     */
    fun finishActivity(clazz: Class<*>, num: Int) {
        var count = 0
        for (i in Companion.activityStack.indices.reversed()) {
            if (Companion.activityStack[i] != null && Companion.activityStack[i]!!.javaClass == clazz) {
                finishActivity(Companion.activityStack[i])
                count++
            }
            // The count is checked after each entry; with num 2 and three matching entries, the
            // top two are finished and the scan stops.
            if (count == num) {
                break
            }
        }
    }

    /**
     * 结束给定类名的所有activity并移出堆栈
     */
    fun finishAllActivitiesByClass(clazz: Class<*>) {
        val priList: MutableList<Activity> = ArrayList()
        for (act in Companion.activityStack) {
            if (act!!.javaClass == clazz)
                priList.add(act)
        }
        for (act in priList) {
            // Entries already finishing are not finished again, but all matches, finishing or not,
            // are removed from the stack below.
            if (!act.isFinishing)
                act.finish()
        }
        Companion.activityStack.removeAll(priList)
    }

    /**
     * 结束给定类名以外的所有activity
     */
    fun removeOtherAllActivity(clazz: Class<*>) {
        val priList: MutableList<Activity> = ArrayList()
        for (act in Companion.activityStack) {
            // Only the exact class is kept running; the finished activities remain in the stack.
            if (act!!.javaClass != clazz)
                priList.add(act)
        }
        for (act in priList) {
            act.finish()
        }
    }

    /**
     * 结束所有activity
     */

    fun finishAllActivity() {
        // Finishes from top to bottom, then empties the stack in one step.
        for (i in Companion.activityStack.indices.reversed()) {
            if (Companion.activityStack[i] != null) {
                Companion.activityStack[i]!!.finish()
            }
        }
        Companion.activityStack.clear()
    }

    /**
     * 判断Activity是否启动过了（是否在堆栈里）
     */
    fun isLaunchedActivity(clazz: Class<*>?): Boolean {
        return Companion.activityStack.any { activity -> activity.javaClass == clazz }
    }

    /**
     * 判断Activity是否在前台显示
     */
    fun isTopActivity(activityClass: Class<out Activity?>): Boolean {
        // peek reads the top, the last activity added.
        return !Companion.activityStack.isEmpty() && Companion.activityStack.peek().javaClass == activityClass
    }

    /**
     * 移除Activity
     */
    fun removeActivity(activity: Activity?) {
        if (activity != null) {
            Companion.activityStack.remove(activity)
        }
    }

    /**
     * 移除指定Activity类的实例
     */
    fun removeStackActivity(clazz: Class<*>?) {
        // find scans from the bottom, so only the earliest added instance is removed and finished.
        val priActivity: Activity? = Companion.activityStack.find { act -> act.javaClass == clazz }

        priActivity?.let {
            Companion.activityStack.remove(it)
            it.finish()
        }
    }
}
