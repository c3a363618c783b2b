/*
 * Stores download records as rows of one SQLite table and reads them back as DownloadInfo objects.
 * Each public method takes a lock on the DownloadProvider class, opens the database through the
 * nested DatabaseHelper, and then runs either one statement or a loop inside a single transaction.
 * Single-row inserts and batchInsert both build their column set in buildInsertContentValues,
 * which puts a key-based placeholder in place of a blank url. update builds its own full column
 * set, and batchUpdateStateAndProgress writes only progress columns. query turns rows back into
 * objects and derives some fields: it forces a failed state and decides whether the url must still
 * be fetched. DatabaseHelper creates the table and, on upgrade, adds the columns an older table
 * lacks.
 */
package download

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.database.sqlite.SQLiteStatement
import app.log.LogUtil2
import com.ixvador.utils.image.ImageDomainUtil
import java.util.Locale

/**
 * The lock used by every method is the class object, not the instance, so two DownloadProvider
 * instances also wait for each other. Each instance still has its own DatabaseHelper.
 */
class DownloadProvider(context: Context) {
    /**
     * Log tag, used only in the error messages of the batch methods.
     */
    private val TAG: String = "DownloadProvider"

    /**
     * Set once at construction. The single-row methods dereference it with !!, while the batch
     * methods use ?. and return an empty list or 0 when it is null.
     */
    private var helper: DatabaseHelper? = DatabaseHelper(context)

    /**
     * 插入数据
     */
    fun insert(downloadInfo: DownloadInfo): Boolean {
        // SQLiteDatabase.insert returns -1 when the row cannot be written, for example when a
        // constraint fails (url is UNIQUE NOT NULL and name is NOT NULL in the schema). In that
        // case this method returns false instead of throwing. The url placeholder from
        // buildInsertContentValues applies here too.
        synchronized(DownloadProvider::class.java) {
            val db = helper!!.writableDatabase
            val rvalue = db.insert(DatabaseHelper.TABLE_NAME, null, buildInsertContentValues(downloadInfo))
            return rvalue != -1L
        }
    }

    /**
     * 判断数据是否存在
     */
    fun exists(downloadInfo: DownloadInfo): Boolean {
        // Stays 0 when the cursor is null or has no row, so in those cases the method answers
        // false. _key has no UNIQUE constraint, so the count can be above 1; only zero versus
        // non-zero matters.
        var count = 0
        synchronized(DownloadProvider::class.java) {
            val db = helper!!.readableDatabase
            val cursor = db.rawQuery(
                "select count(" + DatabaseHelper.COLUMN_KEY
                        + ") from " + DatabaseHelper.TABLE_NAME
                        + " where " + DatabaseHelper.COLUMN_KEY + "=?",
                arrayOf(downloadInfo.key))
            if (cursor != null && cursor.moveToFirst()) {
                count = cursor.getInt(0)
                cursor.close()
            }
            return count != 0
        }
    }

    /**
     * 更新数据
     */
    fun update(downloadInfo: DownloadInfo): Boolean {
        synchronized(DownloadProvider::class.java) {
            val db = helper!!.readableDatabase
            // Rewrites every stored column of the rows whose _key matches, including _key itself.
            // If no row matches, nothing is inserted and the method returns false. Unlike
            // buildInsertContentValues, url is written exactly as given, with no placeholder
            // substitution.
            val values = ContentValues()
            values.put(DatabaseHelper.COLUMN_KEY, downloadInfo.key)
            values.put(DatabaseHelper.COLUMN_URL, downloadInfo.url)
            values.put(DatabaseHelper.COLUMN_CODE, downloadInfo.code)
            values.put(DatabaseHelper.COLUMN_NAME, downloadInfo.name)
            values.put(DatabaseHelper.COLUMN_ICONURL, downloadInfo.iconUrl)
            values.put(DatabaseHelper.COLUMN_PATH, downloadInfo.path)
            values.put(DatabaseHelper.COLUMN_SOURCE, downloadInfo.source)
            values.put(DatabaseHelper.COLUMN_EXTRAS, downloadInfo.extras)
            values.put(DatabaseHelper.COLUMN_FILETYPE, downloadInfo.fileType)
            values.put(DatabaseHelper.COLUMN_TYPE, downloadInfo.type)
            values.put(DatabaseHelper.COLUMN_FAILURETAG, downloadInfo.failureTag)

            values.put(DatabaseHelper.COLUMN_DOWNLOAD_ID, downloadInfo.downloadId)
            values.put(DatabaseHelper.COLUMN_CREATE_TIME, downloadInfo.createTime)
            values.put(DatabaseHelper.COLUMN_FINISH_TIME, downloadInfo.finishTime)
            values.put(DatabaseHelper.COLUMN_CONTENT_LENGTH, downloadInfo.contentLength)
            values.put(DatabaseHelper.COLUMN_FINISHED_LENGTH, downloadInfo.finishedLength)
            values.put(DatabaseHelper.COLUMN_STATE, downloadInfo.state)

            values.put(DatabaseHelper.COLUMN_FSHORT, downloadInfo.fshort)
            values.put(DatabaseHelper.COLUMN_DOWN_ID, downloadInfo.downId)
            values.put(DatabaseHelper.COLUMN_DOWN_LABEL, downloadInfo.downLabel)
            values.put(DatabaseHelper.COLUMN_VIP_DOWN, downloadInfo.isVipDown)
            values.put(DatabaseHelper.COLUMN_DOWN_COUNT, downloadInfo.downCount)
            values.put(DatabaseHelper.COLUMN_DOWN_TOKEN, downloadInfo.downToken)
            values.put(DatabaseHelper.COLUMN_DOWN_TYPE, downloadInfo.downType)
            values.put(DatabaseHelper.COLUMN_REBATE_MODEL, downloadInfo.rebateModel)
            values.put(DatabaseHelper.COLUMN_REBATE_MODEL_VOUCHER, downloadInfo.rebateModelVoucher)
            values.put(DatabaseHelper.COLUMN_LOG_ID, downloadInfo.logId)
            values.put(DatabaseHelper.COLUMN_DOWNLOAD_LINK_TYPE, downloadInfo.downloadLinkType)
            // Nullable fields are written as explicit SQL NULL. When query later meets a NULL in
            // these columns, it leaves the matching DownloadInfo property at its default.
            if (downloadInfo.downloadLinkPartPagesize != null) {
                values.put(DatabaseHelper.COLUMN_DOWNLOAD_LINK_PART_PAGESIZE, downloadInfo.downloadLinkPartPagesize)
            } else {
                values.putNull(DatabaseHelper.COLUMN_DOWNLOAD_LINK_PART_PAGESIZE)
            }
            if (downloadInfo.downloadLinkPartThread != null) {
                values.put(DatabaseHelper.COLUMN_DOWNLOAD_LINK_PART_THREAD, downloadInfo.downloadLinkPartThread)
            } else {
                values.putNull(DatabaseHelper.COLUMN_DOWNLOAD_LINK_PART_THREAD)
            }
            if (downloadInfo.partDownRetryNum != null) {
                values.put(DatabaseHelper.COLUMN_PART_DOWN_RETRY_NUM, downloadInfo.partDownRetryNum)
            } else {
                values.putNull(DatabaseHelper.COLUMN_PART_DOWN_RETRY_NUM)
            }

            values.put(DatabaseHelper.COLUMN_ACCUMULATED_DOWNLOAD_TIME_MS, downloadInfo.accumulatedDownloadTimeMs)
            values.put(DatabaseHelper.COLUMN_SESSION_START_FINISHED_LENGTH, downloadInfo.sessionStartFinishedLength)
            values.put(DatabaseHelper.COLUMN_PEAK_DOWNLOAD_SPEED, downloadInfo.peakDownloadSpeed)
            if (downloadInfo.partManifestJson != null) {
                values.put(DatabaseHelper.COLUMN_PART_MANIFEST_JSON, downloadInfo.partManifestJson)
            } else {
                values.putNull(DatabaseHelper.COLUMN_PART_MANIFEST_JSON)
            }
            if (downloadInfo.batchCode != null) {
                values.put(DatabaseHelper.COLUMN_BATCH_CODE, downloadInfo.batchCode)
            } else {
                values.putNull(DatabaseHelper.COLUMN_BATCH_CODE)
            }
            // The boolean is stored as 1 or 0. query treats only the value 1 as true.
            values.put(DatabaseHelper.COLUMN_NEED_FETCH_URL, if (downloadInfo.needFetchUrl) 1 else 0)

            // When _key matches several rows, all of them get the same values and count is the
            // number of rows changed. Any value above 0 counts as success.
            val count = db.update(DatabaseHelper.TABLE_NAME, values,
                "${DatabaseHelper.COLUMN_KEY}=?",
                arrayOf(downloadInfo.key))
            return count > 0
        }
    }

    /**
     * Builds the full column set for a new row. It is shared by insert and batchInsert, so both
     * handle a blank url the same way. _id is never set here.
     */
    private fun buildInsertContentValues(downloadInfo: DownloadInfo): ContentValues {
        val values = ContentValues()
        values.put(DatabaseHelper.COLUMN_KEY, downloadInfo.key)
        val urlForDb = if (downloadInfo.url.isNullOrBlank()) {
            "pending://batch/${downloadInfo.key}"
        } else {
            downloadInfo.url
        }
        values.put(DatabaseHelper.COLUMN_URL, urlForDb)
        values.put(DatabaseHelper.COLUMN_CODE, downloadInfo.code)
        values.put(DatabaseHelper.COLUMN_NAME, downloadInfo.name)
        values.put(DatabaseHelper.COLUMN_PATH, downloadInfo.path)
        values.put(DatabaseHelper.COLUMN_ICONURL, downloadInfo.iconUrl)
        values.put(DatabaseHelper.COLUMN_SOURCE, downloadInfo.source)
        values.put(DatabaseHelper.COLUMN_TYPE, downloadInfo.type)
        values.put(DatabaseHelper.COLUMN_FILETYPE, downloadInfo.fileType)
        values.put(DatabaseHelper.COLUMN_FAILURETAG, downloadInfo.failureTag)
        values.put(DatabaseHelper.COLUMN_EXTRAS, downloadInfo.extras)
        values.put(DatabaseHelper.COLUMN_DOWNLOAD_ID, downloadInfo.downloadId)
        values.put(DatabaseHelper.COLUMN_CREATE_TIME, downloadInfo.createTime)
        values.put(DatabaseHelper.COLUMN_FINISH_TIME, downloadInfo.finishTime)
        values.put(DatabaseHelper.COLUMN_CONTENT_LENGTH, downloadInfo.contentLength)
        values.put(DatabaseHelper.COLUMN_FINISHED_LENGTH, downloadInfo.finishedLength)
        values.put(DatabaseHelper.COLUMN_STATE, downloadInfo.state)

        values.put(DatabaseHelper.COLUMN_FSHORT, downloadInfo.fshort)
        values.put(DatabaseHelper.COLUMN_DOWN_ID, downloadInfo.downId)
        values.put(DatabaseHelper.COLUMN_DOWN_LABEL, downloadInfo.downLabel)
        values.put(DatabaseHelper.COLUMN_VIP_DOWN, downloadInfo.isVipDown)
        values.put(DatabaseHelper.COLUMN_DOWN_COUNT, downloadInfo.downCount)
        values.put(DatabaseHelper.COLUMN_DOWN_TOKEN, downloadInfo.downToken)
        values.put(DatabaseHelper.COLUMN_DOWN_TYPE, downloadInfo.downType)
        values.put(DatabaseHelper.COLUMN_REBATE_MODEL, downloadInfo.rebateModel)
        values.put(DatabaseHelper.COLUMN_REBATE_MODEL_VOUCHER, downloadInfo.rebateModelVoucher)
        values.put(DatabaseHelper.COLUMN_LOG_ID, downloadInfo.logId)
        values.put(DatabaseHelper.COLUMN_DOWNLOAD_LINK_TYPE, downloadInfo.downloadLinkType)
        if (downloadInfo.downloadLinkPartPagesize != null) {
            values.put(DatabaseHelper.COLUMN_DOWNLOAD_LINK_PART_PAGESIZE, downloadInfo.downloadLinkPartPagesize)
        } else {
            values.putNull(DatabaseHelper.COLUMN_DOWNLOAD_LINK_PART_PAGESIZE)
        }
        if (downloadInfo.downloadLinkPartThread != null) {
            values.put(DatabaseHelper.COLUMN_DOWNLOAD_LINK_PART_THREAD, downloadInfo.downloadLinkPartThread)
        } else {
            values.putNull(DatabaseHelper.COLUMN_DOWNLOAD_LINK_PART_THREAD)
        }
        if (downloadInfo.partDownRetryNum != null) {
            values.put(DatabaseHelper.COLUMN_PART_DOWN_RETRY_NUM, downloadInfo.partDownRetryNum)
        } else {
            values.putNull(DatabaseHelper.COLUMN_PART_DOWN_RETRY_NUM)
        }

        values.put(DatabaseHelper.COLUMN_ACCUMULATED_DOWNLOAD_TIME_MS, downloadInfo.accumulatedDownloadTimeMs)
        values.put(DatabaseHelper.COLUMN_SESSION_START_FINISHED_LENGTH, downloadInfo.sessionStartFinishedLength)
        values.put(DatabaseHelper.COLUMN_PEAK_DOWNLOAD_SPEED, downloadInfo.peakDownloadSpeed)
        if (downloadInfo.partManifestJson != null) {
            values.put(DatabaseHelper.COLUMN_PART_MANIFEST_JSON, downloadInfo.partManifestJson)
        } else {
            values.putNull(DatabaseHelper.COLUMN_PART_MANIFEST_JSON)
        }
        if (downloadInfo.batchCode != null) {
            values.put(DatabaseHelper.COLUMN_BATCH_CODE, downloadInfo.batchCode)
        } else {
            values.putNull(DatabaseHelper.COLUMN_BATCH_CODE)
        }
        // Same 1/0 encoding as in update.
        values.put(DatabaseHelper.COLUMN_NEED_FETCH_URL, if (downloadInfo.needFetchUrl) 1 else 0)
        return values
    }

    /**
     * 事务批量插入（同一连接、单事务内逐行 insert，冲突的行跳过）。
     * @return 成功写入的记录
     */
    fun batchInsert(infos: List<DownloadInfo>): List<DownloadInfo> {
        // An empty input returns at once, without taking the lock or opening the database.
        if (infos.isEmpty()) return emptyList()
        synchronized(DownloadProvider::class.java) {
            // A missing helper gives an empty result rather than an exception.
            val db = helper?.writableDatabase ?: return emptyList()
            val inserted = ArrayList<DownloadInfo>(infos.size)
            try {
                // All rows go into one transaction, so they are committed together in the finally
                // block, or not at all.
                db.beginTransaction()
                for (info in infos) {
                    // With CONFLICT_IGNORE, a row that breaks a constraint (such as a url already
                    // in the table) is skipped and gives -1, and the remaining rows still go in.
                    // For example, with three infos where only the second one's url already
                    // exists, the method returns the first and third.
                    val id = db.insertWithOnConflict(
                        DatabaseHelper.TABLE_NAME,
                        null,
                        buildInsertContentValues(info),
                        SQLiteDatabase.CONFLICT_IGNORE
                    )
                    if (id != -1L) {
                        inserted.add(info)
                    } else {
                        LogUtil2.e(TAG, "batchInsert skip conflict key=${info.key}")
                    }
                }
                // Marks the transaction successful before returning. The commit itself happens in
                // endTransaction inside the finally block.
                db.setTransactionSuccessful()
                return inserted
            } catch (e: Exception) {
                // The transaction was not marked successful, so endTransaction rolls back every
                // row inserted so far in this call. The list is cleared so that the returned
                // result matches the rolled-back table.
                LogUtil2.e(TAG, "batchInsert failed: ${e.message}")
                inserted.clear()
                return inserted
            } finally {
                // An exception from endTransaction is swallowed, so it cannot replace the value
                // already being returned.
                try { db.endTransaction() } catch (_: Exception) {}
            }
        }
    }

    /**
     * 事务批量替换 iconUrl 中的域名（旧域名 -> 新域名）。
     * @return 受影响的行数
     */
    fun batchReplaceIconUrlDomains(mappings: List<Pair<String, String>>): Int {
        // With no mappings, the method returns 0 without taking the lock.
        if (mappings.isEmpty()) return 0
        synchronized(DownloadProvider::class.java) {
            val db = helper?.writableDatabase ?: return 0
            var replaced = 0
            try {
                db.beginTransaction()
                for ((from, to) in mappings) {
                    // The old domain is trimmed and lower-cased before it is matched. The new
                    // domain is only trimmed, so it keeps its case in the rewritten urls.
                    val oldDomain = from.trim().lowercase(Locale.ROOT)
                    val newDomain = to.trim()
                    // A mapping is skipped unless both domains pass ImageDomainUtil.isSafeDomain
                    // and differ when case is ignored. A skipped mapping adds nothing to the count
                    // and does not stop the loop.
                    if (ImageDomainUtil.isSafeDomain(oldDomain) && ImageDomainUtil.isSafeDomain(newDomain)
                        && !oldDomain.equals(newDomain, ignoreCase = true)) {
                        // REPLACE rewrites every occurrence of the old domain within each iconUrl
                        // value. The LIKE filter limits the update to rows whose iconUrl contains
                        // the old domain anywhere. A fresh statement is compiled for each mapping
                        // and closed after it runs.
                        val statement: SQLiteStatement = db.compileStatement(
                            "UPDATE ${DatabaseHelper.TABLE_NAME} SET ${DatabaseHelper.COLUMN_ICONURL} = REPLACE(${DatabaseHelper.COLUMN_ICONURL}, ?, ?) WHERE ${DatabaseHelper.COLUMN_ICONURL} LIKE ?"
                        )
                        statement.bindString(1, oldDomain)
                        statement.bindString(2, newDomain)
                        statement.bindString(3, "%$oldDomain%")
                        // executeUpdateDelete returns the rows touched by this mapping, and the
                        // counts are added across mappings. For example, a first mapping touching
                        // 3 rows and a second touching 2 gives 5, even if some rows were touched
                        // by both.
                        replaced += statement.executeUpdateDelete()
                        statement.close()
                    }
                }
                // The total is returned only after the whole transaction is marked successful.
                db.setTransactionSuccessful()
                return replaced
            } catch (e: Exception) {
                LogUtil2.e(TAG, "batchReplaceIconUrlDomains failed: ${e.message}")
                // Any exception rolls back every mapping applied in this call, so 0 is returned.
                return 0
            } finally {
                try { db.endTransaction() } catch (_: Exception) {}
            }
        }
    }

    /**
     * 事务批量更新 state/finishedLength/contentLength 及下载统计字段（按 _key）。
     * @return 成功更新的条数
     */
    fun batchUpdateStateAndProgress(infos: List<DownloadInfo>): Int {
        // Writes only state, finishedLength, contentLength and the three statistics columns. All
        // other columns of the matched rows keep their stored values.
        if (infos.isEmpty()) return 0
        synchronized(DownloadProvider::class.java) {
            val db = helper?.writableDatabase ?: return 0
            var updated = 0
            try {
                db.beginTransaction()
                for (info in infos) {
                    val values = ContentValues()
                    values.put(DatabaseHelper.COLUMN_STATE, info.state)
                    values.put(DatabaseHelper.COLUMN_FINISHED_LENGTH, info.finishedLength)
                    values.put(DatabaseHelper.COLUMN_CONTENT_LENGTH, info.contentLength)
                    values.put(DatabaseHelper.COLUMN_ACCUMULATED_DOWNLOAD_TIME_MS, info.accumulatedDownloadTimeMs)
                    values.put(DatabaseHelper.COLUMN_SESSION_START_FINISHED_LENGTH, info.sessionStartFinishedLength)
                    values.put(DatabaseHelper.COLUMN_PEAK_DOWNLOAD_SPEED, info.peakDownloadSpeed)
                    // Matches rows by _key. A key with no row is neither inserted nor counted.
                    val count = db.update(
                        DatabaseHelper.TABLE_NAME,
                        values,
                        "${DatabaseHelper.COLUMN_KEY}=?",
                        arrayOf(info.key)
                    )
                    // Counts input entries whose update changed at least one row, not rows. For
                    // example, three infos where one key is missing give 2.
                    if (count > 0) updated++
                }
                db.setTransactionSuccessful()
                return updated
            } catch (e: Exception) {
                LogUtil2.e(TAG, "batchUpdateStateAndProgress failed: ${e.message}")
                // On failure the transaction is rolled back, so updates made earlier in the loop
                // are undone and 0 is returned.
                return 0
            } finally {
                try { db.endTransaction() } catch (_: Exception) {}
            }
        }
    }

    /**
     * 事务批量按 _key 删除。
     * @return 成功删除的条数
     */
    fun batchDeleteByKeys(keys: List<String>): Int {
        // With an empty list, the method returns 0 without taking the lock.
        if (keys.isEmpty()) return 0
        synchronized(DownloadProvider::class.java) {
            val db = helper?.writableDatabase ?: return 0
            var deleted = 0
            try {
                db.beginTransaction()
                for (key in keys) {
                    // Blank keys are skipped without running a delete.
                    if (key.isBlank()) continue
                    val count = db.delete(
                        DatabaseHelper.TABLE_NAME,
                        "${DatabaseHelper.COLUMN_KEY}=?",
                        arrayOf(key)
                    )
                    // Counts keys that removed at least one row. A key that appears twice in the
                    // list removes its rows on the first pass and finds nothing on the second, so
                    // it counts once.
                    if (count > 0) deleted++
                }
                db.setTransactionSuccessful()
                return deleted
            } catch (e: Exception) {
                LogUtil2.e(TAG, "batchDeleteByKeys failed: ${e.message}")
                // Any exception rolls back every delete made in this call and returns 0.
                return 0
            } finally {
                try { db.endTransaction() } catch (_: Exception) {}
            }
        }
    }

    /**
     * 删除数据
     */
    fun delete(downloadInfo: DownloadInfo): Boolean {
        synchronized(DownloadProvider::class.java) {
            // Removes every row whose _key matches the record's key. Returns false when nothing
            // matched.
            val db = helper!!.writableDatabase
            val rowsDeleted = db.delete(
                DatabaseHelper.TABLE_NAME,
                "${DatabaseHelper.COLUMN_KEY}=?",
                arrayOf(downloadInfo.key)
            )
            return rowsDeleted > 0
        }
    }

    /**
     * 查询数据
     */
    fun query(): MutableList<DownloadInfo> {
        // Starts empty, and is returned empty if the cursor is null.
        val list: MutableList<DownloadInfo> = ArrayList()
        var downloadInfo: DownloadInfo
        var cursor: Cursor? = null
        synchronized(DownloadProvider::class.java) {
            val db = helper!!.readableDatabase
            // Rows come back newest first by createTime.
            val sql = "select * from " + DatabaseHelper.TABLE_NAME + " order by " + DatabaseHelper.COLUMN_CREATE_TIME + " desc"
            cursor = db.rawQuery(sql, null)
            if (cursor != null) {
                // Column indices are looked up once, before the loop. getColumnIndex gives -1 for
                // a column the table lacks, and the guarded reads below check for that.
                val _keyIndex = cursor!!.getColumnIndex(DatabaseHelper.COLUMN_KEY)
                val _urlIndex = cursor!!.getColumnIndex(DatabaseHelper.COLUMN_URL)
                val _codeIndex = cursor!!.getColumnIndex(DatabaseHelper.COLUMN_CODE)
                val _iconUrlIndex = cursor!!.getColumnIndex(DatabaseHelper.COLUMN_ICONURL)
                val _nameIndex = cursor!!.getColumnIndex(DatabaseHelper.COLUMN_NAME)
                val _pathIndex = cursor!!.getColumnIndex(DatabaseHelper.COLUMN_PATH)
                val _sourceIndex = cursor!!.getColumnIndex(DatabaseHelper.COLUMN_SOURCE)
                val _extrasIndex = cursor!!.getColumnIndex(DatabaseHelper.COLUMN_EXTRAS)
                val _typeIndex = cursor!!.getColumnIndex(DatabaseHelper.COLUMN_TYPE)
                val _fileTypeIndex = cursor!!.getColumnIndex(DatabaseHelper.COLUMN_FILETYPE)
                val _failureTagIndex = cursor!!.getColumnIndex(DatabaseHelper.COLUMN_FAILURETAG)

                val _downloadIdIndex = cursor!!.getColumnIndex(DatabaseHelper.COLUMN_DOWNLOAD_ID)
                val _createTimeIndex = cursor!!.getColumnIndex(DatabaseHelper.COLUMN_CREATE_TIME)
                val _finishTimeIndex = cursor!!.getColumnIndex(DatabaseHelper.COLUMN_FINISH_TIME)
                val _contentLengthIndex = cursor!!.getColumnIndex(DatabaseHelper.COLUMN_CONTENT_LENGTH)
                val _finishedLengthIndex = cursor!!.getColumnIndex(DatabaseHelper.COLUMN_FINISHED_LENGTH)
                val _stateIndex = cursor!!.getColumnIndex(DatabaseHelper.COLUMN_STATE)

                val _fshortIndex = cursor!!.getColumnIndex(DatabaseHelper.COLUMN_FSHORT)
                val _downIdIndex = cursor!!.getColumnIndex(DatabaseHelper.COLUMN_DOWN_ID)
                val _downLabelIndex = cursor!!.getColumnIndex(DatabaseHelper.COLUMN_DOWN_LABEL)
                val _vipDownIndex = cursor!!.getColumnIndex(DatabaseHelper.COLUMN_VIP_DOWN)
                val _downCountIndex = cursor!!.getColumnIndex(DatabaseHelper.COLUMN_DOWN_COUNT)
                val _downTokenIndex = cursor!!.getColumnIndex(DatabaseHelper.COLUMN_DOWN_TOKEN)
                val _downTypeIndex = cursor!!.getColumnIndex(DatabaseHelper.COLUMN_DOWN_TYPE)
                val _rebateModelIndex = cursor!!.getColumnIndex(DatabaseHelper.COLUMN_REBATE_MODEL)
                val _rebateModelVoucherIndex = cursor!!.getColumnIndex(DatabaseHelper.COLUMN_REBATE_MODEL_VOUCHER)
                val _logIdIndex = cursor!!.getColumnIndex(DatabaseHelper.COLUMN_LOG_ID)
                val _downloadLinkTypeIndex = cursor!!.getColumnIndex(DatabaseHelper.COLUMN_DOWNLOAD_LINK_TYPE)
                val _downloadLinkPartPagesizeIndex = cursor!!.getColumnIndex(DatabaseHelper.COLUMN_DOWNLOAD_LINK_PART_PAGESIZE)
                val _downloadLinkPartThreadIndex = cursor!!.getColumnIndex(DatabaseHelper.COLUMN_DOWNLOAD_LINK_PART_THREAD)
                val _partDownRetryNumIndex = cursor!!.getColumnIndex(DatabaseHelper.COLUMN_PART_DOWN_RETRY_NUM)
                val _accumulatedDownloadTimeMsIndex = cursor!!.getColumnIndex(DatabaseHelper.COLUMN_ACCUMULATED_DOWNLOAD_TIME_MS)
                val _sessionStartFinishedLengthIndex = cursor!!.getColumnIndex(DatabaseHelper.COLUMN_SESSION_START_FINISHED_LENGTH)
                val _peakDownloadSpeedIndex = cursor!!.getColumnIndex(DatabaseHelper.COLUMN_PEAK_DOWNLOAD_SPEED)
                val _partManifestJsonIndex = cursor!!.getColumnIndex(DatabaseHelper.COLUMN_PART_MANIFEST_JSON)
                val _batchCodeIndex = cursor!!.getColumnIndex(DatabaseHelper.COLUMN_BATCH_CODE)
                val _needFetchUrlIndex = cursor!!.getColumnIndex(DatabaseHelper.COLUMN_NEED_FETCH_URL)

                // Builds a fresh DownloadInfo for each row. Properties without a matching column
                // or value keep their defaults.
                while (cursor!!.moveToNext()) {
                    downloadInfo = DownloadInfo()
                    downloadInfo.key = cursor!!.getString(_keyIndex)
                    downloadInfo.url = cursor!!.getString(_urlIndex)
                    downloadInfo.code = cursor!!.getString(_codeIndex)
                    // The stored iconUrl goes through ImageDomainUtil.normalize before it is
                    // handed to callers.
                    downloadInfo.iconUrl = ImageDomainUtil.normalize(cursor!!.getString(_iconUrlIndex))
                    downloadInfo.name = cursor!!.getString(_nameIndex)
                    downloadInfo.path = cursor!!.getString(_pathIndex)
                    downloadInfo.source = cursor!!.getString(_sourceIndex)
                    downloadInfo.extras = cursor!!.getString(_extrasIndex)
                    if (_typeIndex >= 0) downloadInfo.type = cursor!!.getString(_typeIndex) //老版本，添加字段需要判断
                    if (_fileTypeIndex >= 0) downloadInfo.fileType = cursor!!.getString(_fileTypeIndex) //老版本，添加字段需要判断
                    // This read and the other unguarded reads expect the column to exist. The
                    // create schema or repairMissingDownloadColumns supplies these columns.
                    downloadInfo.failureTag = cursor!!.getString(_failureTagIndex)

                    // downloadId sits in an INTEGER column but is read as a String, and SQLite
                    // hands back its text form.
                    downloadInfo.downloadId = cursor!!.getString(_downloadIdIndex)
                    downloadInfo.createTime = cursor!!.getLong(_createTimeIndex)
                    downloadInfo.finishTime = cursor!!.getLong(_finishTimeIndex)
                    downloadInfo.contentLength = cursor!!.getLong(_contentLengthIndex)
                    downloadInfo.finishedLength = cursor!!.getLong(_finishedLengthIndex)
                    downloadInfo.state = cursor!!.getInt(_stateIndex)

                    downloadInfo.fshort = cursor!!.getString(_fshortIndex)
                    downloadInfo.downId = cursor!!.getString(_downIdIndex)
                    downloadInfo.downLabel = cursor!!.getString(_downLabelIndex)
                    downloadInfo.isVipDown = cursor!!.getString(_vipDownIndex)
                    downloadInfo.downCount = cursor!!.getString(_downCountIndex)
                    downloadInfo.downToken = cursor!!.getString(_downTokenIndex)
                    downloadInfo.downType = cursor!!.getString(_downTypeIndex)
                    downloadInfo.rebateModel = cursor!!.getString(_rebateModelIndex)
                    downloadInfo.rebateModelVoucher = cursor!!.getString(_rebateModelVoucherIndex)
                    downloadInfo.logId = cursor!!.getString(_logIdIndex)
                    // From here on, each newer column is read only when its index is not -1.
                    if (_downloadLinkTypeIndex >= 0) {
                        downloadInfo.downloadLinkType = cursor!!.getString(_downloadLinkTypeIndex)
                    }
                    // A SQL NULL is skipped, so the property keeps its default rather than taking
                    // a value read from NULL.
                    if (_downloadLinkPartPagesizeIndex >= 0 && !cursor!!.isNull(_downloadLinkPartPagesizeIndex)) {
                        downloadInfo.downloadLinkPartPagesize = cursor!!.getString(_downloadLinkPartPagesizeIndex)
                    }
                    if (_downloadLinkPartThreadIndex >= 0 && !cursor!!.isNull(_downloadLinkPartThreadIndex)) {
                        downloadInfo.downloadLinkPartThread = cursor!!.getString(_downloadLinkPartThreadIndex)
                    }
                    if (_partDownRetryNumIndex >= 0 && !cursor!!.isNull(_partDownRetryNumIndex)) {
                        downloadInfo.partDownRetryNum = cursor!!.getString(_partDownRetryNumIndex)
                    }
                    if (_accumulatedDownloadTimeMsIndex >= 0) {
                        downloadInfo.accumulatedDownloadTimeMs = cursor!!.getLong(_accumulatedDownloadTimeMsIndex)
                    }
                    if (_sessionStartFinishedLengthIndex >= 0) {
                        downloadInfo.sessionStartFinishedLength = cursor!!.getLong(_sessionStartFinishedLengthIndex)
                    }
                    if (_peakDownloadSpeedIndex >= 0) {
                        downloadInfo.peakDownloadSpeed = cursor!!.getLong(_peakDownloadSpeedIndex)
                    }
                    // The part manifest is loaded only for records that are not completed. For
                    // completed records it stays at its default even if the column holds text.
                    if (downloadInfo.state != DownloadInfo.STATE_COMPLETED && _partManifestJsonIndex >= 0 && !cursor!!.isNull(_partManifestJsonIndex)) {
                        downloadInfo.partManifestJson = cursor!!.getString(_partManifestJsonIndex)
                    }
                    if (_batchCodeIndex >= 0 && !cursor!!.isNull(_batchCodeIndex)) {
                        downloadInfo.batchCode = cursor!!.getString(_batchCodeIndex)
                    }
                    // The stored flag is read first. The block below can then only raise it to
                    // true, never clear it.
                    if (_needFetchUrlIndex >= 0 && !cursor!!.isNull(_needFetchUrlIndex)) {
                        downloadInfo.needFetchUrl = cursor!!.getInt(_needFetchUrlIndex) == 1
                    }
                    if (!downloadInfo.needFetchUrl && downloadInfo.state != DownloadInfo.STATE_COMPLETED) {
                        val url = downloadInfo.url
                        if (url.isNullOrBlank() || url.startsWith("pending://batch/")) {
                            downloadInfo.needFetchUrl = true
                        }
                    }

                    // The exact string "failure" in failureTag overrides whatever state was
                    // stored, and the record is reported as STATE_FAILED.
                    if (downloadInfo.failureTag == "failure") {
                        downloadInfo.state = DownloadInfo.STATE_FAILED
                    }

                    // Records whose remark is null or empty are left out of the returned list.
                    if (!downloadInfo.remark.isNullOrEmpty()) {
                        list.add(downloadInfo)
                    }
                }
                // Closed here inside the lock, after the last row has been read.
                cursor!!.close()
            }
        }
        return list
    }

    /**
     * Under SQLiteOpenHelper, onCreate runs when the database file has no table version yet, and
     * onUpgrade runs when the stored version is below DB_VERSION. Either runs on the first
     * readableDatabase or writableDatabase call.
     */
    private class DatabaseHelper(context: Context?) : SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {
        override fun onCreate(db: SQLiteDatabase) {
            createTable(db)
        }

        private fun createTable(db: SQLiteDatabase) {
            // In this schema, url is UNIQUE NOT NULL and name is NOT NULL, while _key has no
            // constraint. The three statistics columns and need_fetch_url default to 0.
            val sql = ("CREATE TABLE IF NOT EXISTS "+ TABLE_NAME+ "("+ COLUMN_ID+ " TEXT PRIMARY KEY, "
                    + COLUMN_KEY+ " TEXT, "
                    + COLUMN_URL+ " TEXT UNIQUE NOT NULL, "
                    + COLUMN_ICONURL+ " TEXT , "
                    + COLUMN_CODE+ " TEXT, "
                    + COLUMN_NAME+ " TEXT NOT NULL, "
                    + COLUMN_PATH+ " TEXT, "
                    + COLUMN_SOURCE+ " TEXT, "
                    + COLUMN_EXTRAS+ " TEXT, "
                    + COLUMN_TYPE + " TEXT, "
                    + COLUMN_FILETYPE + " TEXT, "
                    + COLUMN_FAILURETAG + " TEXT, "
                    + COLUMN_CREATE_TIME + " INTEGER, "
                    + COLUMN_FINISH_TIME + " INTEGER, "
                    + COLUMN_DOWNLOAD_ID + " INTEGER, "
                    + COLUMN_CONTENT_LENGTH + " INTEGER, "
                    + COLUMN_FINISHED_LENGTH + " INTEGER, "
                    + COLUMN_STATE + " INTEGER, "
                    + COLUMN_DOWN_ID + " TEXT, "
                    + COLUMN_DOWN_LABEL + " TEXT, "
                    + COLUMN_VIP_DOWN + " TEXT, "
                    + COLUMN_DOWN_COUNT + " TEXT, "

                    + COLUMN_FSHORT + " TEXT,"
                    + COLUMN_DOWN_TOKEN + " TEXT,"
                    + COLUMN_DOWN_TYPE + " TEXT,"
                    + COLUMN_REBATE_MODEL + " TEXT,"
                    + COLUMN_REBATE_MODEL_VOUCHER + " TEXT,"
                    + COLUMN_LOG_ID + " TEXT,"
                    + COLUMN_DOWNLOAD_LINK_TYPE + " TEXT,"
                    + COLUMN_DOWNLOAD_LINK_PART_PAGESIZE + " TEXT,"
                    + COLUMN_DOWNLOAD_LINK_PART_THREAD + " TEXT,"
                    + COLUMN_PART_DOWN_RETRY_NUM + " TEXT,"
                    + COLUMN_ACCUMULATED_DOWNLOAD_TIME_MS + " INTEGER DEFAULT 0,"
                    + COLUMN_SESSION_START_FINISHED_LENGTH + " INTEGER DEFAULT 0,"
                    + COLUMN_PEAK_DOWNLOAD_SPEED + " INTEGER DEFAULT 0,"
                    + COLUMN_PART_MANIFEST_JSON + " TEXT,"
                    + COLUMN_BATCH_CODE + " TEXT,"
                    + COLUMN_NEED_FETCH_URL + " INTEGER DEFAULT 0)")

            db.execSQL(sql)

            // CREATE TABLE IF NOT EXISTS leaves an existing table unchanged, so fileType is added
            // here if that table lacks it. Any error is printed and ignored, so creation does not
            // fail because of it.
            try {
                val bHaveField = isColumnExists(db, TABLE_NAME, COLUMN_FILETYPE)
                if (!bHaveField) {
                    db.execSQL("ALTER TABLE $TABLE_NAME ADD COLUMN $COLUMN_FILETYPE TEXT")
                }
            } catch (ex: Throwable) {
                ex.printStackTrace()
            }
        }

        /**
         * 判断某一张表中是否存在某一列
         * @param tableName 表名
         * @param columnName 列名
         * @return true 存在; false 不存在
         */
        private fun isColumnExists(db: SQLiteDatabase, tableName: String, columnName: String): Boolean {
            val queryStr = "PRAGMA table_info($tableName)"
            val cursor = db.rawQuery(queryStr, null)
            while (cursor.moveToNext()) {
                val name = cursor.getString(1)
                if (name == columnName) {
                    cursor.close()
                    return true
                }
            }
            cursor.close()
            return false
        }

        /**
         * Adds the column only when it is absent, so calling this twice for the same column
         * changes nothing the second time. The definition text is placed into the ALTER statement
         * as given.
         */
        private fun addColumnIfMissing(db: SQLiteDatabase, column: String, definition: String) {
            if (!isColumnExists(db, TABLE_NAME, column)) {
                db.execSQL("ALTER TABLE $TABLE_NAME ADD COLUMN $column $definition")
            }
        }

        /** 历史版本断层修复：补齐缺失的列 */
        private fun repairMissingDownloadColumns(db: SQLiteDatabase) {
            // Covers every column except _id, _key, url and name. Those four must already exist
            // for the unguarded reads in query to work.
            addColumnIfMissing(db, COLUMN_CODE, "TEXT")
            addColumnIfMissing(db, COLUMN_ICONURL, "TEXT")
            addColumnIfMissing(db, COLUMN_PATH, "TEXT")
            addColumnIfMissing(db, COLUMN_SOURCE, "TEXT")
            addColumnIfMissing(db, COLUMN_EXTRAS, "TEXT")
            addColumnIfMissing(db, COLUMN_FAILURETAG, "TEXT")
            addColumnIfMissing(db, COLUMN_CREATE_TIME, "INTEGER")
            addColumnIfMissing(db, COLUMN_FINISH_TIME, "INTEGER")
            addColumnIfMissing(db, COLUMN_DOWNLOAD_ID, "INTEGER")
            addColumnIfMissing(db, COLUMN_CONTENT_LENGTH, "INTEGER")
            addColumnIfMissing(db, COLUMN_FINISHED_LENGTH, "INTEGER")
            addColumnIfMissing(db, COLUMN_STATE, "INTEGER")
            addColumnIfMissing(db, COLUMN_FILETYPE, "TEXT")
            addColumnIfMissing(db, COLUMN_TYPE, "TEXT")
            addColumnIfMissing(db, COLUMN_FSHORT, "TEXT")
            addColumnIfMissing(db, COLUMN_DOWN_ID, "TEXT")
            addColumnIfMissing(db, COLUMN_DOWN_LABEL, "TEXT")
            addColumnIfMissing(db, COLUMN_VIP_DOWN, "TEXT")
            addColumnIfMissing(db, COLUMN_DOWN_COUNT, "TEXT")
            addColumnIfMissing(db, COLUMN_DOWN_TOKEN, "TEXT")
            addColumnIfMissing(db, COLUMN_DOWN_TYPE, "TEXT")
            addColumnIfMissing(db, COLUMN_REBATE_MODEL, "TEXT")
            addColumnIfMissing(db, COLUMN_REBATE_MODEL_VOUCHER, "TEXT")
            addColumnIfMissing(db, COLUMN_LOG_ID, "TEXT")
            addColumnIfMissing(db, COLUMN_ACCUMULATED_DOWNLOAD_TIME_MS, "INTEGER DEFAULT 0")
            addColumnIfMissing(db, COLUMN_SESSION_START_FINISHED_LENGTH, "INTEGER DEFAULT 0")
            addColumnIfMissing(db, COLUMN_PEAK_DOWNLOAD_SPEED, "INTEGER DEFAULT 0")
            addColumnIfMissing(db, COLUMN_DOWNLOAD_LINK_TYPE, "TEXT")
            addColumnIfMissing(db, COLUMN_DOWNLOAD_LINK_PART_PAGESIZE, "TEXT")
            addColumnIfMissing(db, COLUMN_DOWNLOAD_LINK_PART_THREAD, "TEXT")
            addColumnIfMissing(db, COLUMN_PART_DOWN_RETRY_NUM, "TEXT")
            addColumnIfMissing(db, COLUMN_PART_MANIFEST_JSON, "TEXT")
            addColumnIfMissing(db, COLUMN_BATCH_CODE, "TEXT")
            addColumnIfMissing(db, COLUMN_NEED_FETCH_URL, "INTEGER DEFAULT 0")
        }

        /**
         * Each block runs when oldVersion is below its threshold, so one upgrade applies every
         * later step in order. For example, oldVersion 14 runs the blocks for 15 through 24.
         */
        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
            if (oldVersion < 5) {
                // The blocks up to version 17 run ALTER TABLE with no check for an existing
                // column, unlike the blocks from 18 onward.
                db.execSQL("ALTER TABLE $TABLE_NAME ADD COLUMN $COLUMN_FSHORT TEXT")
            }
            if (oldVersion < 6) {
                db.execSQL("ALTER TABLE $TABLE_NAME ADD COLUMN $COLUMN_DOWN_ID TEXT")
            }
            if (oldVersion < 7) {
                db.execSQL("ALTER TABLE $TABLE_NAME ADD COLUMN $COLUMN_DOWN_LABEL TEXT")
            }
            if (oldVersion < 8) {
                db.execSQL("ALTER TABLE $TABLE_NAME ADD COLUMN $COLUMN_VIP_DOWN TEXT")
            }
            if (oldVersion < 9) {
                db.execSQL("ALTER TABLE $TABLE_NAME ADD COLUMN $COLUMN_DOWN_COUNT TEXT")
            }
            if (oldVersion < 10) {
                db.execSQL("ALTER TABLE $TABLE_NAME ADD COLUMN $COLUMN_DOWN_TOKEN TEXT")
            }
            if (oldVersion < 11) {
                db.execSQL("ALTER TABLE $TABLE_NAME ADD COLUMN $COLUMN_DOWN_TYPE TEXT")
            }
            if (oldVersion < 12) {
                db.execSQL("ALTER TABLE $TABLE_NAME ADD COLUMN $COLUMN_REBATE_MODEL TEXT")
            }
            if (oldVersion < 13) {
                db.execSQL("ALTER TABLE $TABLE_NAME ADD COLUMN $COLUMN_REBATE_MODEL_VOUCHER TEXT")
            }
            if (oldVersion < 14) {
                db.execSQL("ALTER TABLE $TABLE_NAME ADD COLUMN $COLUMN_LOG_ID TEXT")
            }
            if (oldVersion < 15) {
                db.execSQL("ALTER TABLE $TABLE_NAME ADD COLUMN $COLUMN_ACCUMULATED_DOWNLOAD_TIME_MS INTEGER DEFAULT 0")
            }
            if (oldVersion < 16) {
                db.execSQL("ALTER TABLE $TABLE_NAME ADD COLUMN $COLUMN_SESSION_START_FINISHED_LENGTH INTEGER DEFAULT 0")
            }
            if (oldVersion < 17) {
                db.execSQL("ALTER TABLE $TABLE_NAME ADD COLUMN $COLUMN_PEAK_DOWNLOAD_SPEED INTEGER DEFAULT 0")
            }
            // From here on, each added column is first checked with isColumnExists, so a column
            // already present is left as it is.
            if (oldVersion < 18) {
                if (!isColumnExists(db, TABLE_NAME, COLUMN_DOWNLOAD_LINK_TYPE)) {
                    db.execSQL("ALTER TABLE $TABLE_NAME ADD COLUMN $COLUMN_DOWNLOAD_LINK_TYPE TEXT")
                }
                if (!isColumnExists(db, TABLE_NAME, COLUMN_DOWNLOAD_LINK_PART_PAGESIZE)) {
                    db.execSQL("ALTER TABLE $TABLE_NAME ADD COLUMN $COLUMN_DOWNLOAD_LINK_PART_PAGESIZE TEXT")
                }
                if (!isColumnExists(db, TABLE_NAME, COLUMN_DOWNLOAD_LINK_PART_THREAD)) {
                    db.execSQL("ALTER TABLE $TABLE_NAME ADD COLUMN $COLUMN_DOWNLOAD_LINK_PART_THREAD TEXT")
                }
            }
            if (oldVersion < 19) {
                if (!isColumnExists(db, TABLE_NAME, COLUMN_PART_DOWN_RETRY_NUM)) {
                    db.execSQL("ALTER TABLE $TABLE_NAME ADD COLUMN $COLUMN_PART_DOWN_RETRY_NUM TEXT")
                }
            }
            if (oldVersion < 20) {
                if (!isColumnExists(db, TABLE_NAME, COLUMN_PART_MANIFEST_JSON)) {
                    db.execSQL("ALTER TABLE $TABLE_NAME ADD COLUMN $COLUMN_PART_MANIFEST_JSON TEXT")
                }
            }
            // No block uses the threshold 21, so databases at version 20 or 21 start at this
            // repair step. The repair adds any listed column that is missing.
            if (oldVersion < 22) {
                repairMissingDownloadColumns(db)
            }
            if (oldVersion < 23) {
                if (!isColumnExists(db, TABLE_NAME, COLUMN_BATCH_CODE)) {
                    db.execSQL("ALTER TABLE $TABLE_NAME ADD COLUMN $COLUMN_BATCH_CODE TEXT")
                }
            }
            if (oldVersion < 24) {
                if (!isColumnExists(db, TABLE_NAME, COLUMN_NEED_FETCH_URL)) {
                    // Existing rows get 0 here. query can still turn the flag on for rows with a
                    // blank or pending url.
                    db.execSQL("ALTER TABLE $TABLE_NAME ADD COLUMN $COLUMN_NEED_FETCH_URL INTEGER DEFAULT 0")
                }
            }
        }

        companion object {
            /**
             * Also the file name SQLiteOpenHelper opens within the app's database directory.
             */
            const val DB_NAME = "FMAPP_A" //数据库名

            const val TABLE_NAME = "download_a" //表名

            /**
             * The column every lookup, update and delete in the provider matches on. The schema
             * does not make it unique.
             */
            const val COLUMN_KEY = "_key"

            const val COLUMN_URL = "url"
            const val COLUMN_CODE = "code"
            const val COLUMN_ICONURL = "iconUrl"
            const val COLUMN_NAME = "name"
            const val COLUMN_PATH = "path"
            const val COLUMN_SOURCE = "source"
            const val COLUMN_EXTRAS = "extras"
            const val COLUMN_FILETYPE = "fileType"
            const val COLUMN_TYPE = "type"
            const val COLUMN_FAILURETAG = "failureTag"

            /**
             * The declared primary key, but no method in the provider writes or reads it.
             */
            const val COLUMN_ID = "_id"
            const val COLUMN_CREATE_TIME = "createTime"
            const val COLUMN_FINISH_TIME = "finishTime"
            const val COLUMN_DOWNLOAD_ID = "downloadId"
            const val COLUMN_CONTENT_LENGTH = "contentLength"
            const val COLUMN_FINISHED_LENGTH = "finishedLength"
            const val COLUMN_STATE = "state"


            const val COLUMN_FSHORT = "fshort"
            const val COLUMN_DOWN_ID = "down_id"
            const val COLUMN_DOWN_LABEL = "down_label"
            const val COLUMN_VIP_DOWN = "is_vip_down"
            const val COLUMN_DOWN_COUNT = "down_count"
            const val COLUMN_DOWN_TOKEN = "down_token"
            const val COLUMN_DOWN_TYPE = "down_type"
            const val COLUMN_REBATE_MODEL = "rebate_model"
            const val COLUMN_REBATE_MODEL_VOUCHER = "rebate_model_voucher"
            const val COLUMN_LOG_ID = "log_id"
            const val COLUMN_DOWNLOAD_LINK_TYPE = "download_link_type"
            const val COLUMN_DOWNLOAD_LINK_PART_PAGESIZE = "download_link_part_pagesize"
            const val COLUMN_DOWNLOAD_LINK_PART_THREAD = "download_link_part_thread"
            const val COLUMN_PART_DOWN_RETRY_NUM = "part_down_retry_num"

            const val COLUMN_ACCUMULATED_DOWNLOAD_TIME_MS = "accumulated_download_time_ms"
            const val COLUMN_SESSION_START_FINISHED_LENGTH = "session_start_finished_length"
            const val COLUMN_PEAK_DOWNLOAD_SPEED = "peak_download_speed"
            const val COLUMN_PART_MANIFEST_JSON = "part_manifest_json"
            const val COLUMN_BATCH_CODE = "batch_code"
            const val COLUMN_NEED_FETCH_URL = "need_fetch_url"

            /**
             * Must equal the highest threshold checked in onUpgrade. Raising it means adding a
             * matching block there, and adding any new column to createTable as well.
             */
            const val DB_VERSION = 24
        }
    }
}
