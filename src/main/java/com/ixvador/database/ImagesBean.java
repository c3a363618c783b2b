package com.ixvador.database;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "imagesBean")
public class ImagesBean {

    /**
     * While this stays 0, the generated insert turns it into NULL so that SQLite assigns the key.
     */
    @PrimaryKey(autoGenerate = true)
    public int id = 0;

    @ColumnInfo(name = "fileId")
    public String fileId;

    @ColumnInfo(name = "previewFullUrl")
    public String previewFullUrl;

    public ImagesBean(String fileId, String previewFullUrl) {
        this.fileId = fileId;
        this.previewFullUrl = previewFullUrl;
    }

    @Override
    public String toString() {
        return "ImagesBean{" +
                "id=" + id +
                ", fileId='" + fileId + '\'' +
                ", previewFullUrl='" + previewFullUrl + '\'' +
                '}';
    }
}
