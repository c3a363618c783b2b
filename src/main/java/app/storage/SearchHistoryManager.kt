/*
 * Kotlin facade over RecordsDao for one search tag. Several method names are aliases for save,
 * getRecent, clear, dispose and release. Both listener setters adapt their listener to the DAO's
 * NotifyDataChanged, and passing null to either one calls removeNotifyDataChanged.
 */
package app.storage

import android.content.Context

/**
 * 某个搜索入口（tag）的搜索历史，存在 RecordsDao 里；记录变化时回调监听。
 */
class SearchHistoryManager(context: Context?, tag: String?) {

    interface OnHistoryChangeListener {
        fun onChanged()
    }

    interface OnHistoryChangedListener {
        fun onHistoryChanged()
    }

    /**
     * A null tag is passed to the DAO as an empty string.
     */
    private val dao = RecordsDao(context, tag ?: "")

    fun save(keyword: String?) {
        // Null and blank keywords are dropped here, so this class never sends whitespace-only
        // entries to the DAO.
        if (!keyword.isNullOrBlank()) dao.addRecords(keyword)
    }

    fun saveHistory(keyword: String?) = save(keyword)

    fun addHistory(keyword: String?) = save(keyword)

    /** The newest keywords first, at most limit of them. */
    fun getRecent(limit: Int): List<String> = dao.getRecordsByNumber(limit)

    fun getHistory(limit: Int): List<String> = getRecent(limit)

    fun clear() = dao.deleteUsernameAllRecords()

    fun clearHistory() = clear()

    /**
     * A null listener detaches the current one, and a non-null one is wrapped so that DAO change
     * notices call onChanged.
     */
    fun setOnChangeListener(listener: OnHistoryChangeListener?) {
        if (listener == null) {
            dao.removeNotifyDataChanged()
            return
        }
        dao.setNotifyDataChanged(object : RecordsDao.NotifyDataChanged {
            override fun notifyDataChanged() = listener.onChanged()
        })
    }

    fun setOnHistoryChangedListener(listener: OnHistoryChangedListener?) {
        if (listener == null) {
            dao.removeNotifyDataChanged()
            return
        }
        dao.setNotifyDataChanged(object : RecordsDao.NotifyDataChanged {
            override fun notifyDataChanged() = listener.onHistoryChanged()
        })
    }

    /**
     * dispose closes the DAO's database, while release only detaches the change listener.
     */
    fun dispose() = dao.closeDatabase()

    fun close() = dispose()

    fun release() = dao.removeNotifyDataChanged()

    fun removeListener() = release()
}
