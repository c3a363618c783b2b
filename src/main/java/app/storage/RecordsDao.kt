/*
 * Keeps search keywords per username in a SQLite table through a RecordSQLiteOpenHelper that is
 * created at construction. addRecords first looks up the keyword's _id. It inserts a new row when
 * none exists and otherwise rewrites that row's time, and getRecordsByNumber reads the newest
 * keywords by time. Each method reassigns the shared recordsDb field, which closeDatabase closes.
 * Every write method then calls the optional NotifyDataChanged listener.
 */
package app.storage

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

/**
 * username defaults to "" and scopes inserts, lookups and deleteUsernameAllRecords.
 * deleteAllRecords ignores it.
 */
class RecordsDao @JvmOverloads constructor(context: Context?, val username: String? = "") {
    private val tableName = "records"
    private var recordHelper: RecordSQLiteOpenHelper? = null
    private var recordsDb: SQLiteDatabase? = null
    private var mNotifyDataChanged: NotifyDataChanged? = null
    fun setNotifyDataChanged(notifyDataChanged: NotifyDataChanged) {
        this.mNotifyDataChanged = notifyDataChanged
    }

    fun removeNotifyDataChanged() {
        mNotifyDataChanged = null
    }

    @Synchronized
    private fun getWritableDatabase(): SQLiteDatabase? {
        return recordHelper?.getWritableDatabase()
    }

    @Synchronized
    private fun getReadableDatabase(): SQLiteDatabase? {
        return recordHelper?.getReadableDatabase()
    }

    fun addRecords(record: String) {
        val id: Int = getRecordId(record)
        try {
            recordsDb = getReadableDatabase()
            // An id of -1 from getRecordId means no row for this user holds the keyword, so a new
            // row gets only username and keyword. A repeated keyword only has its time refreshed,
            // which moves it to the front of the time desc query.
            if (-1 == id) {
                val contentValues: ContentValues = ContentValues()
                contentValues.put("username", username)
                contentValues.put("keyword", record)
                recordsDb?.insert(tableName, null, contentValues)
            } else {
                val currentTime: Date = Date()
                // The fixed-width yyyy-MM-dd HH:mm:ss text makes string order match time order,
                // and the time desc sort relies on that.
                val formatter: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val contentValues: ContentValues = ContentValues()
                contentValues.put("time", formatter.format(currentTime))
                recordsDb?.update(
                    tableName,
                    contentValues,
                    "_id = ?",
                    arrayOf(id.toString())
                )
            }
            // The listener is called after either branch, including when insert reports failure by
            // returning -1 instead of throwing.
            mNotifyDataChanged?.notifyDataChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getRecordsByNumber(recordNumber: Int): List<String> {
        val records: MutableList<String> = ArrayList()
        // A negative count throws IllegalArgumentException here, outside the try. A count of zero
        // returns an empty list without opening the database.
        require(recordNumber >= 0)
        if (recordNumber == 0) {
            return records
        }
        var cursor: Cursor? = null
        try {
            recordsDb = getReadableDatabase()
            recordsDb?.let {
                // The limit is appended to the orderBy text. For example, recordNumber 5 gives
                // "time desc limit 5", so at most five of the newest keywords come back.
                cursor = it.query(
                    tableName,
                    null,
                    "username = ?",
                    arrayOf(username),
                    null,
                    null,
                    "time desc limit " + recordNumber
                )
            }
            cursor?.run {
                while (moveToNext()) {
                    val keyWord: String =
                        cursor!!.getString(cursor!!.getColumnIndexOrThrow("keyword"))
                    records.add(keyWord)
                }
            }
        } catch (e: IllegalArgumentException) {
            // Only IllegalArgumentException, such as a missing keyword column from
            // getColumnIndexOrThrow, is caught here. Other exceptions propagate after finally
            // closes the cursor.
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return records
    }

    fun deleteAllRecords() {
        try {
            recordsDb = getWritableDatabase()
            // Removes the rows of every user, unlike deleteUsernameAllRecords.
            recordsDb?.execSQL("delete from " + tableName)
            mNotifyDataChanged?.notifyDataChanged()
        } catch (e: SQLException) {
            e.printStackTrace()
        }
    }

    fun deleteUsernameAllRecords() {
        try {
            recordsDb = getWritableDatabase()
            recordsDb?.delete(tableName, "username = ?", arrayOf(username))
            mNotifyDataChanged?.notifyDataChanged()
        } catch (e: SQLException) {
            e.printStackTrace()
        }
    }

    fun closeDatabase() {
        // Closes only the handle last stored in recordsDb. Each later method fetches a handle from
        // the helper again.
        recordsDb?.close()
    }

    /**
     * Scans all of the user's rows and compares keywords in Kotlin. When several rows match, the
     * last one read wins. The result is -1 when none match or the query throws.
     */
    private fun getRecordId(record: String): Int {
        var id = -1
        var cursor: Cursor? = null
        try {
            recordsDb = getReadableDatabase()
            cursor = recordsDb!!.query(
                tableName,
                null,
                "username = ?",
                arrayOf(username),
                null,
                null,
                null
            )
            while (cursor!!.moveToNext()) {
                if ((record
                            == cursor!!.getString(
                        cursor!!.getColumnIndexOrThrow(
                            "keyword"
                        )
                    ))
                ) {
                    id = (cursor!!.getInt(
                        cursor!!.getColumnIndexOrThrow(
                            "_id"
                        )
                    ))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return id
    }


    /**
     * Callback for the single listener set by setNotifyDataChanged, which removeNotifyDataChanged
     * clears.
     */
    interface NotifyDataChanged {
        open fun notifyDataChanged()
    }

    init {
        // This block runs after the property initialisers above it, so recordHelper is set before
        // any method can be called.
        recordHelper = RecordSQLiteOpenHelper(context)
    }
}
