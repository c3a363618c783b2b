/*
 * SQLite helper for the search record database at schema version 1. onCreate makes the records
 * table, with time stored as text.
 */
package app.storage

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * 搜索记录库：表 records（_id、username、keyword、time），见 RecordsDao。
 */
class RecordSQLiteOpenHelper(context: Context?) : SQLiteOpenHelper(context, "records.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        // "if not exists" makes a repeated run of this statement harmless.
        db.execSQL("create table if not exists records(_id integer primary key autoincrement, username text, keyword text, time text)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }
}
