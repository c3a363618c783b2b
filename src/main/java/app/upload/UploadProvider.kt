package app.upload

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.upload.old.OldUploadInfo
import com.ixvador.module_transfer.upload.UploadInfo

class UploadProvider(context: Context) {
    private val TAG = "UploadProvider"
    /**
     * One helper per provider; SQLiteOpenHelper opens the database file, running onCreate or
     * onUpgrade if needed, only on the first writableDatabase or readableDatabase access.
     */
    private var helper: DatabaseHelper = DatabaseHelper(context)


    /**
     * Owns the schema: table creation, version upgrades and the column names shared by every query
     * in the provider.
     */
    class DatabaseHelper(context: Context) : SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {

        companion object {
            const val DB_NAME = "FMAPP_B"
            /**
             * Raising this makes SQLiteOpenHelper call onUpgrade with the stored version, and
             * every oldVersion < n block below runs for each version skipped, so a step for a new
             * version must be added there too.
             */
            const val DB_VERSION = 4

            const val TABLE_NAME = "ixvador_upload"
            const val COLUMN_ID = "id"
            const val COLUMN_TASK_ID = "task_id"
            const val COLUMN_TYPE = "type"
            const val COLUMN_PATH = "path"
            const val COLUMN_NAME = "name"
            const val COLUMN_SIZE = "size"
            const val COLUMN_EXT = "ext"
            const val COLUMN_MD5 = "md5"
            const val COLUMN_FOLDER_ID = "folder_id"
            const val COLUMN_STATUS = "status"
            const val COLUMN_TIME = "time"

            const val COLUMN_FILE_ID = "file_id"
            const val COLUMN_UPLOAD_TYPE = "upload_type"
            const val COLUMN_CHUNK_URL = "chunk_url"
            const val COLUMN_UPLOAD_PART_SIZE = "upload_part_size"
            const val COLUMN_MERGE_PART_URL = "merge_part_url"
            const val COLUMN_CANCEL_URL = "cancel_url"
            const val COLUMN_PROGRESS_URL = "progress_url"
            /**
             * Written as the text "1" or "0" and read back as true only when it equals "1", so any
             * other stored value reads as false.
             */
            const val COLUMN_ALWAYS_ERROR = "always_error"
            /**
             * Absent from version 1 databases; added by the oldVersion < 2 step.
             */
            const val COLUMN_UPLOADED = "uploaded"
            /**
             * This column and finish_time are absent before version 3; they are added by the
             * oldVersion < 3 step.
             */
            const val COLUMN_CREATE_TIME = "create_time"
            const val COLUMN_FINISH_TIME = "finish_time"
        }

        // Runs only when no database file exists yet, so a fresh install gets every current column
        // at once and never needs the ALTER steps.
        override fun onCreate(db: SQLiteDatabase) {
            // 创建数据库表
            // 创建表格
            createTable(db)
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
            // CREATE TABLE IF NOT EXISTS does nothing when the table exists, but it rebuilds the
            // whole current schema if an old database lacks it; the later column checks then find
            // every column present and skip.
            createTable(db)

            // Example: upgrading from 1 to 4 runs all three blocks, adding uploaded, then
            // create_time and finish_time, then the repair step, which finds all three present and
            // adds nothing.
            if (oldVersion < 2) {
                addColumnIfMissing(
                    database = db,
                    column = COLUMN_UPLOADED,
                    definition = "TEXT"
                )
            }

            if (oldVersion < 3) {
                addColumnIfMissing(
                    database = db,
                    column = COLUMN_CREATE_TIME,
                    definition = "BIGINT"
                )
                addColumnIfMissing(
                    database = db,
                    column = COLUMN_FINISH_TIME,
                    definition = "BIGINT"
                )
            }

            if (oldVersion < 4) {
                // For a database already at version 3, this adds whichever of uploaded,
                // create_time and finish_time is still absent.
                repairMissingUploadColumns(db)
            }
        }

        private fun createTable(database: SQLiteDatabase) {
            // A column added here must also get a version-guarded addColumnIfMissing in onUpgrade,
            // or existing installs never receive it. AUTOINCREMENT keeps SQLite from reusing the
            // id of a deleted row.
            database.execSQL("""
                CREATE TABLE IF NOT EXISTS $TABLE_NAME(
                $COLUMN_ID INTEGER PRIMARY KEY AUTOINCREMENT,
                $COLUMN_TASK_ID TEXT,
                $COLUMN_TYPE TEXT,
                $COLUMN_PATH TEXT,
                $COLUMN_NAME TEXT,
                $COLUMN_SIZE BIGINT,
                $COLUMN_EXT TEXT,
                $COLUMN_MD5 TEXT,
                $COLUMN_FOLDER_ID TEXT,
                $COLUMN_STATUS INTEGER,
                $COLUMN_TIME TEXT,
                $COLUMN_FILE_ID TEXT,
                $COLUMN_UPLOAD_TYPE TEXT,
                $COLUMN_CHUNK_URL TEXT,
                $COLUMN_UPLOAD_PART_SIZE TEXT,
                $COLUMN_MERGE_PART_URL TEXT,
                $COLUMN_CANCEL_URL TEXT,
                $COLUMN_PROGRESS_URL TEXT,
                $COLUMN_UPLOADED TEXT,
                $COLUMN_ALWAYS_ERROR TEXT,
                $COLUMN_CREATE_TIME BIGINT,
                $COLUMN_FINISH_TIME BIGINT)
            """.trimIndent())
        }

        // SQLite rejects ADD COLUMN for a name the table already has, so the check is what makes
        // repeated upgrade steps harmless; existing rows get NULL in the new column.
        private fun addColumnIfMissing(database: SQLiteDatabase, column: String, definition: String) {
            if (!isColumnExists(database, TABLE_NAME, column)) {
                database.execSQL("ALTER TABLE $TABLE_NAME ADD COLUMN $column $definition")
            }
        }

        private fun repairMissingUploadColumns(database: SQLiteDatabase) {
            // 直接补齐缺失列，避免 create_time 等字段在升级后不存在。
            addColumnIfMissing(database, COLUMN_UPLOADED, "TEXT")
            addColumnIfMissing(database, COLUMN_CREATE_TIME, "BIGINT")
            addColumnIfMissing(database, COLUMN_FINISH_TIME, "BIGINT")
        }

        private fun isColumnExists(database: SQLiteDatabase, tableName: String, columnName: String): Boolean {
            val cursor = database.rawQuery("PRAGMA table_info($tableName)", null)
            try {
                while (cursor.moveToNext()) {
                    if (cursor.getString(1) == columnName) {
                        return true
                    }
                }
            } finally {
                // The finally block closes the cursor on the early return as well as after a full
                // scan.
                cursor.close()
            }
            return false
        }
    }

    /**
     * Returns the row id SQLite assigns, or -1 if the insert fails; uploadInfo.id is not written,
     * so the stored id comes from AUTOINCREMENT, and callers need the returned value to update or
     * delete this row later.
     */
    fun insert(uploadInfo: UploadInfo) : Long {
        // Locking the class object rather than this instance serializes access across every
        // UploadProvider that shares the same database file.
        synchronized(UploadProvider::class.java) {
            val database: SQLiteDatabase = helper.writableDatabase
            val values = ContentValues()
            values.put(DatabaseHelper.COLUMN_TASK_ID, uploadInfo.taskId)
            values.put(DatabaseHelper.COLUMN_TYPE, uploadInfo.type)
            values.put(DatabaseHelper.COLUMN_PATH, uploadInfo.path)
            values.put(DatabaseHelper.COLUMN_NAME, uploadInfo.name)
            values.put(DatabaseHelper.COLUMN_SIZE, uploadInfo.size)
            values.put(DatabaseHelper.COLUMN_EXT, uploadInfo.ext)
            values.put(DatabaseHelper.COLUMN_MD5, uploadInfo.md5)
            values.put(DatabaseHelper.COLUMN_FOLDER_ID, uploadInfo.folderId)
            values.put(DatabaseHelper.COLUMN_STATUS, uploadInfo.status)
            values.put(DatabaseHelper.COLUMN_TIME, uploadInfo.time)
            values.put(DatabaseHelper.COLUMN_FILE_ID, uploadInfo.fileId)
            values.put(DatabaseHelper.COLUMN_UPLOAD_TYPE, uploadInfo.uploadType)
            values.put(DatabaseHelper.COLUMN_CHUNK_URL, uploadInfo.chunkUrl)
            values.put(DatabaseHelper.COLUMN_UPLOAD_PART_SIZE, uploadInfo.uploadPartSize)
            values.put(DatabaseHelper.COLUMN_MERGE_PART_URL, uploadInfo.mergePartUrl)
            values.put(DatabaseHelper.COLUMN_CANCEL_URL, uploadInfo.cancelUrl)
            values.put(DatabaseHelper.COLUMN_PROGRESS_URL, uploadInfo.progressUrl)
            values.put(DatabaseHelper.COLUMN_UPLOADED, uploadInfo.uploaded)
            // The boolean is stored as text so it matches the == "1" comparison in query.
            values.put(DatabaseHelper.COLUMN_ALWAYS_ERROR, if (uploadInfo.alwaysError) "1" else "0")
            values.put(DatabaseHelper.COLUMN_CREATE_TIME, uploadInfo.createTime)
            values.put(DatabaseHelper.COLUMN_FINISH_TIME, uploadInfo.finishTime)

            return database.insert(DatabaseHelper.TABLE_NAME, null, values)
        }
    }

    @Deprecated(message = "该方法只用于首次升级到4.0版本时旧上传列表数据移植")
    fun insertOldData(uploadInfo: OldUploadInfo) : Boolean {
        synchronized(UploadProvider::class.java) {
            val database: SQLiteDatabase = helper.writableDatabase
            val values = ContentValues()
            values.put(DatabaseHelper.COLUMN_TASK_ID, uploadInfo.taskId)
            values.put(DatabaseHelper.COLUMN_TYPE, uploadInfo.type)
            values.put(DatabaseHelper.COLUMN_PATH, uploadInfo.path)
            values.put(DatabaseHelper.COLUMN_NAME, uploadInfo.name)
            values.put(DatabaseHelper.COLUMN_SIZE, uploadInfo.size)
            values.put(DatabaseHelper.COLUMN_EXT, uploadInfo.ext)
            values.put(DatabaseHelper.COLUMN_MD5, uploadInfo.md5)
            values.put(DatabaseHelper.COLUMN_FOLDER_ID, uploadInfo.folderId)
            values.put(DatabaseHelper.COLUMN_STATUS, uploadInfo.status)
            values.put(DatabaseHelper.COLUMN_TIME, uploadInfo.time)
            values.put(DatabaseHelper.COLUMN_FILE_ID, uploadInfo.fileId)
            values.put(DatabaseHelper.COLUMN_UPLOAD_TYPE, uploadInfo.uploadType)
            values.put(DatabaseHelper.COLUMN_CHUNK_URL, uploadInfo.chunkUrl)
            values.put(DatabaseHelper.COLUMN_UPLOAD_PART_SIZE, uploadInfo.uploadPartSize)
            values.put(DatabaseHelper.COLUMN_MERGE_PART_URL, uploadInfo.mergePartUrl)
            values.put(DatabaseHelper.COLUMN_CANCEL_URL, uploadInfo.cancelUrl)
            values.put(DatabaseHelper.COLUMN_PROGRESS_URL, uploadInfo.progressUrl)
            values.put(DatabaseHelper.COLUMN_ALWAYS_ERROR, if (uploadInfo.alwaysError) "1" else "0")

            // SQLiteDatabase.insert returns -1 on failure, so this is true exactly when a row was
            // written.
            return database.insert(DatabaseHelper.TABLE_NAME, null, values) != -1L
        }
    }

    /**
     * Returns every stored task whose display name is non-empty, newest first, as a new list; an
     * empty table gives an empty list.
     */
    fun query() : MutableList<UploadInfo> {
        synchronized(UploadProvider::class.java) {
            val list: MutableList<UploadInfo> = mutableListOf()
            val database: SQLiteDatabase = helper.readableDatabase
            // Sorted by time, then by id, both descending, so among rows with the same time the
            // most recently inserted comes first. time is a TEXT column, so the sort compares
            // strings.
            val sql = "select * from ${DatabaseHelper.TABLE_NAME} order by ${DatabaseHelper.COLUMN_TIME} desc ,${DatabaseHelper.COLUMN_ID} desc"
            val cursor: Cursor? = database.rawQuery(sql, null)
            if (cursor != null) {
                // Column positions are looked up once before the loop rather than for each row.
                val idColumnIndex = cursor.getColumnIndex(DatabaseHelper.COLUMN_ID)
                val taskIdColumnIndex = cursor.getColumnIndex(DatabaseHelper.COLUMN_TASK_ID)
                val typeColumnIndex = cursor.getColumnIndex(DatabaseHelper.COLUMN_TYPE)
                val pathColumnIndex = cursor.getColumnIndex(DatabaseHelper.COLUMN_PATH)
                val nameColumnIndex = cursor.getColumnIndex(DatabaseHelper.COLUMN_NAME)
                val sizeColumnIndex = cursor.getColumnIndex(DatabaseHelper.COLUMN_SIZE)
                val extColumnIndex = cursor.getColumnIndex(DatabaseHelper.COLUMN_EXT)
                val md5ColumnIndex = cursor.getColumnIndex(DatabaseHelper.COLUMN_MD5)
                val folderIdColumnIndex = cursor.getColumnIndex(DatabaseHelper.COLUMN_FOLDER_ID)
                val statusColumnIndex = cursor.getColumnIndex(DatabaseHelper.COLUMN_STATUS)
                val timeColumnIndex = cursor.getColumnIndex(DatabaseHelper.COLUMN_TIME)
                val fileIdColumnIndex = cursor.getColumnIndex(DatabaseHelper.COLUMN_FILE_ID)
                val uploadTypeColumnIndex = cursor.getColumnIndex(DatabaseHelper.COLUMN_UPLOAD_TYPE)
                val chunkUrlColumnIndex = cursor.getColumnIndex(DatabaseHelper.COLUMN_CHUNK_URL)
                val uploadPartSizeColumnIndex = cursor.getColumnIndex(DatabaseHelper.COLUMN_UPLOAD_PART_SIZE)
                val mergePartUrlColumnIndex = cursor.getColumnIndex(DatabaseHelper.COLUMN_MERGE_PART_URL)
                val cancelUrlColumnIndex = cursor.getColumnIndex(DatabaseHelper.COLUMN_CANCEL_URL)
                val uploadedColumnIndex = cursor.getColumnIndex(DatabaseHelper.COLUMN_UPLOADED)
                val progressUrlColumnIndex = cursor.getColumnIndex(DatabaseHelper.COLUMN_PROGRESS_URL)
                val alwaysErrorColumnIndex = cursor.getColumnIndex(DatabaseHelper.COLUMN_ALWAYS_ERROR)
                val createTimeColumnIndex = cursor.getColumnIndex(DatabaseHelper.COLUMN_CREATE_TIME)
                val finishTimeColumnIndex = cursor.getColumnIndex(DatabaseHelper.COLUMN_FINISH_TIME)
                while (cursor.moveToNext()) {
                    // The integer id becomes a string here because update and delete bind it as a
                    // text selection argument.
                    val uploadInfo = UploadInfo(
                        id = cursor.getInt(idColumnIndex).toString(),
                        taskId = cursor.getString(taskIdColumnIndex),
                        type = cursor.getString(typeColumnIndex),
                        path = cursor.getString(pathColumnIndex),
                        name = cursor.getString(nameColumnIndex),
                        size = cursor.getLong(sizeColumnIndex),
                        ext = cursor.getString(extColumnIndex),
                        md5 = cursor.getString(md5ColumnIndex),
                        folderId = cursor.getString(folderIdColumnIndex),
                        status = cursor.getInt(statusColumnIndex),
                        time = cursor.getString(timeColumnIndex),
                        fileId = cursor.getString(fileIdColumnIndex),
                        uploadType = cursor.getString(uploadTypeColumnIndex),
                        chunkUrl = cursor.getString(chunkUrlColumnIndex),
                        uploadPartSize = cursor.getString(uploadPartSizeColumnIndex),
                        mergePartUrl = cursor.getString(mergePartUrlColumnIndex),
                        cancelUrl = cursor.getString(cancelUrlColumnIndex),
                        progressUrl = cursor.getString(progressUrlColumnIndex),
                        uploaded = cursor.getString(uploadedColumnIndex),
                        alwaysError = cursor.getString(alwaysErrorColumnIndex) == "1",
                        createTime = cursor.getLong(createTimeColumnIndex),
                        finishTime = cursor.getLong(finishTimeColumnIndex)
                    )
                    // The filter below depends on the displayName that initDisplayName sets on the
                    // object.
                    uploadInfo.initDisplayName()
                    // 只保留有显示名称的记录
                    uploadInfo.displayName?.let {
                        // Rows with a null or empty display name stay in the table but are not
                        // returned to the caller.
                        if (it.isNotEmpty()) {
                            list.add(uploadInfo)
                        }
                    }
                }
                // The cursor is closed only after all rows are read.
                cursor.close()
            }
            return list
        }
    }


    /**
     * Overwrites every column of the row whose id equals uploadInfo.id, so the object must carry
     * all of its fields, as one returned by query does. Returns false when no row has that id.
     */
    fun update(uploadInfo: UploadInfo) : Boolean {
        synchronized(UploadProvider::class.java) {
            val database: SQLiteDatabase = helper.readableDatabase
            val values = ContentValues()
            values.put(DatabaseHelper.COLUMN_TASK_ID, uploadInfo.taskId)
            values.put(DatabaseHelper.COLUMN_TYPE, uploadInfo.type)
            values.put(DatabaseHelper.COLUMN_PATH, uploadInfo.path)
            values.put(DatabaseHelper.COLUMN_NAME, uploadInfo.name)
            values.put(DatabaseHelper.COLUMN_SIZE, uploadInfo.size)
            values.put(DatabaseHelper.COLUMN_EXT, uploadInfo.ext)
            values.put(DatabaseHelper.COLUMN_MD5, uploadInfo.md5)
            values.put(DatabaseHelper.COLUMN_FOLDER_ID, uploadInfo.folderId)
            values.put(DatabaseHelper.COLUMN_STATUS, uploadInfo.status)
            values.put(DatabaseHelper.COLUMN_TIME, uploadInfo.time)
            values.put(DatabaseHelper.COLUMN_FILE_ID, uploadInfo.fileId)
            values.put(DatabaseHelper.COLUMN_UPLOAD_TYPE, uploadInfo.uploadType)
            values.put(DatabaseHelper.COLUMN_CHUNK_URL, uploadInfo.chunkUrl)
            values.put(DatabaseHelper.COLUMN_UPLOAD_PART_SIZE, uploadInfo.uploadPartSize)
            values.put(DatabaseHelper.COLUMN_MERGE_PART_URL, uploadInfo.mergePartUrl)
            values.put(DatabaseHelper.COLUMN_CANCEL_URL, uploadInfo.cancelUrl)
            values.put(DatabaseHelper.COLUMN_PROGRESS_URL, uploadInfo.progressUrl)
            values.put(DatabaseHelper.COLUMN_UPLOADED, uploadInfo.uploaded)
            values.put(DatabaseHelper.COLUMN_ALWAYS_ERROR, if (uploadInfo.alwaysError) "1" else "0")
            values.put(DatabaseHelper.COLUMN_CREATE_TIME, uploadInfo.createTime)
            values.put(DatabaseHelper.COLUMN_FINISH_TIME, uploadInfo.finishTime)

            // update returns the number of rows changed; id is the primary key, so this is at most
            // one.
            return database.update(DatabaseHelper.TABLE_NAME, values, "${DatabaseHelper.COLUMN_ID}=?", arrayOf(uploadInfo.id)) > 0
        }
    }


    /**
     * Removes the row with this id and reports whether one was deleted.
     */
    fun delete(id: String?) : Boolean {
        // A null or empty id returns false at once, without taking the lock or opening the
        // database.
        if(id == null || id.isEmpty()){
            return false
        }
        synchronized(UploadProvider::class.java) {
            val database: SQLiteDatabase = helper.writableDatabase

            // An id with no matching row deletes nothing and returns false.
            return database.delete(DatabaseHelper.TABLE_NAME, "${DatabaseHelper.COLUMN_ID}=?", arrayOf(id)) > 0
        }
    }

}
