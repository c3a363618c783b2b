/*
 * Builds one RoomDB instance on first use, with double-checked locking. The volatile field makes
 * the finished instance visible to every thread that calls getDb.
 */
package com.ixvador.database;

import androidx.room.Room;

import com.ixvador.MyApplication;

/**
 * 应用的 Room 数据库（RoomDB），首次使用时打开。
 */
public class DbManager {
    private static final String DB_NAME = "ixvador_room.db";
    private static volatile RoomDB db;

    public static RoomDB getDb() {
        if (db == null) {
            synchronized (DbManager.class) {
                if (db == null) {
                    // allowMainThreadQueries lets callers run queries on the UI thread without
                    // Room throwing an exception.
                    db = Room.databaseBuilder(MyApplication.getInstance(), RoomDB.class, DB_NAME)
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return db;
    }
}
