/*
 * Declares the Room operations on imagesBean: read all rows, insert, update and delete by primary
 * key, clear the table, and look up rows by fileId.
 */
package com.ixvador.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/**
 * Nothing in the entity makes fileId unique, so queryFindImage can return only one of several
 * matching rows, or null when none match.
 */
@Dao
public interface ImagesDao {

    //查找所有图片
    @Query("SELECT * FROM imagesBean")
    List<ImagesBean> queryAllImage();

    //插入图片
    @Insert
    void addImage(ImagesBean imagesBean);

    //更新图片
    @Update
    void updateImage(ImagesBean imagesBean);

    //删除所有图片
    @Query("DELETE FROM imagesBean")
    void deleteAllImage();

    //删除单个图片
    @Delete
    void deleteSingle(ImagesBean imagesBean);

    //查找 fileId
    @Query("SELECT * FROM imagesBean WHERE fileId = :filesId")
    ImagesBean queryFindImage(String filesId);

}
