/*
 * Room database at schema version 1 whose only table is imagesBean, reached through imagesDao.
 */
package com.ixvador.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {ImagesBean.class}, version = 1, exportSchema = false)
public abstract class RoomDB extends RoomDatabase {

    public abstract ImagesDao imagesDao();

}
