/*
 * Implements ImagesDao over a single RoomDatabase. The constructor builds the write adapters once;
 * each holds an SQL string and a bind method that copies ImagesBean fields into numbered
 * placeholders. Each write runs in its own transaction, which is committed only when the statement
 * returns without throwing. Each read acquires a pooled RoomSQLiteQuery and runs it through
 * DBUtil.query. It then maps cursor rows back to ImagesBean by column name and releases the cursor
 * and query in finally blocks.
 */
package com.ixvador.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ImagesDao_Impl implements ImagesDao {
  /**
   * The adapters and the shared statement below are all tied to this database, as are the
   * transactions each method opens.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ImagesBean> __insertionAdapterOfImagesBean;

  private final EntityDeletionOrUpdateAdapter<ImagesBean> __deletionAdapterOfImagesBean;

  private final EntityDeletionOrUpdateAdapter<ImagesBean> __updateAdapterOfImagesBean;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllImage;

  public ImagesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfImagesBean = new EntityInsertionAdapter<ImagesBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns the default id 0 into NULL, so a new bean gets a generated key. A
        // nonzero id is stored as given, and OR ABORT makes a clash with an existing id throw.
        return "INSERT OR ABORT INTO `imagesBean` (`id`,`fileId`,`previewFullUrl`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ImagesBean value) {
        stmt.bindLong(1, value.id);
        // A null field must be bound with bindNull, which stores SQL NULL; bindString is used only
        // for non-null values.
        if (value.fileId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.fileId);
        }
        if (value.previewFullUrl == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.previewFullUrl);
        }
      }
    };
    this.__deletionAdapterOfImagesBean = new EntityDeletionOrUpdateAdapter<ImagesBean>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone. A bean still holding id 0 removes no row, because the insert never
        // stores key 0.
        return "DELETE FROM `imagesBean` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ImagesBean value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfImagesBean = new EntityDeletionOrUpdateAdapter<ImagesBean>(__db) {
      @Override
      public String createQuery() {
        // The fourth placeholder selects the row. If no row has that id, nothing changes and no
        // exception is raised.
        return "UPDATE OR ABORT `imagesBean` SET `id` = ?,`fileId` = ?,`previewFullUrl` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ImagesBean value) {
        stmt.bindLong(1, value.id);
        if (value.fileId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.fileId);
        }
        if (value.previewFullUrl == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.previewFullUrl);
        }
        // Same id as placeholder 1, so the row keeps its key.
        stmt.bindLong(4, value.id);
      }
    };
    // This statement has no arguments and is reused across calls through acquire and release.
    this.__preparedStmtOfDeleteAllImage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM imagesBean";
      }
    };
  }

  /**
   * No type converters are needed because the columns are only int and String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void addImage(final ImagesBean imagesBean) {
    // Fails fast if this blocking call is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfImagesBean.insert(imagesBean);
      // Only this call makes endTransaction commit. If insert throws, it is skipped and the insert
      // is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllImage() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally, so the shared statement returns for
    // reuse even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllImage.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllImage.release(_stmt);
    }
  }

  @Override
  public void deleteSingle(final ImagesBean imagesBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the bean's id into the DELETE statement and runs it.
      __deletionAdapterOfImagesBean.handle(imagesBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ImagesBean> queryAllImage() {
    final String _sql = "SELECT * FROM imagesBean";
    // The query has 0 arguments. The object comes from a pool and must be released after use.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly, not copied, so this method must close it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looking columns up by name keeps the mapping right whatever order SELECT * returns; if a
      // column is missing, the call throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
      final int _cursorIndexOfPreviewFullUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "previewFullUrl");
      // Sized to the row count. An empty table yields an empty list, never null.
      final List<ImagesBean> _result = new ArrayList<ImagesBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpFileId;
        if (_cursor.isNull(_cursorIndexOfFileId)) {
          _tmpFileId = null;
        } else {
          _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
        }
        final String _tmpPreviewFullUrl;
        if (_cursor.isNull(_cursorIndexOfPreviewFullUrl)) {
          _tmpPreviewFullUrl = null;
        } else {
          _tmpPreviewFullUrl = _cursor.getString(_cursorIndexOfPreviewFullUrl);
        }
        // id is not a constructor parameter, so it is assigned after construction.
        final ImagesBean _item = new ImagesBean(_tmpFileId,_tmpPreviewFullUrl);
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ImagesBean queryFindImage(final String filesId) {
    final String _sql = "SELECT * FROM imagesBean WHERE fileId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // In SQL, fileId = NULL is never true, so a null argument always makes this method return
    // null.
    if (filesId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filesId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
      final int _cursorIndexOfPreviewFullUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "previewFullUrl");
      final ImagesBean _result;
      // Only the first row is mapped; any further rows with the same fileId are ignored.
      if (_cursor.moveToFirst()) {
        final String _tmpFileId;
        if (_cursor.isNull(_cursorIndexOfFileId)) {
          _tmpFileId = null;
        } else {
          _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
        }
        final String _tmpPreviewFullUrl;
        if (_cursor.isNull(_cursorIndexOfPreviewFullUrl)) {
          _tmpPreviewFullUrl = null;
        } else {
          _tmpPreviewFullUrl = _cursor.getString(_cursorIndexOfPreviewFullUrl);
        }
        _result = new ImagesBean(_tmpFileId,_tmpPreviewFullUrl);
        _result.id = _cursor.getInt(_cursorIndexOfId);
      } else {
        // No match returns null rather than throwing.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateImage(final ImagesBean imagesBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds id twice, once for SET and once for WHERE, then runs the UPDATE.
      __updateAdapterOfImagesBean.handle(imagesBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
