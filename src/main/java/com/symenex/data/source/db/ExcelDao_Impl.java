package com.symenex.data.source.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.symenex.data.entity.db.Excel;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.List;

/**
 * What Room's annotation processor makes for ExcelDao (table excel).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ExcelDao_Impl implements ExcelDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<Excel> __insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<Excel> __deletionAdapter;
    private final EntityDeletionOrUpdateAdapter<Excel> __updateAdapter;

    public ExcelDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapter = new EntityInsertionAdapter<Excel>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `excel` (`id`,`url`,`name`,`create_time`,`row_count`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Excel value) {
                bindColumns(stmt, value);
            }
        };
        this.__deletionAdapter = new EntityDeletionOrUpdateAdapter<Excel>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `excel` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Excel value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapter = new EntityDeletionOrUpdateAdapter<Excel>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `excel` SET `id` = ?,`url` = ?,`name` = ?,`create_time` = ?,`row_count` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Excel value) {
                bindColumns(stmt, value);
                stmt.bindLong(6, value.getId());
            }
        };
    }

    private static void bindColumns(SupportSQLiteStatement stmt, Excel value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getUrl());
        stmt.bindString(3, value.getName());
        stmt.bindLong(4, value.getCreateTime());
        stmt.bindLong(5, value.getRowCount());
    }

    private List<Excel> read(RoomSQLiteQuery statement) {
        final Cursor cursor = DBUtil.query(__db, statement, false, null);
        try {
            final int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int url = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            final int name = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int createTime = CursorUtil.getColumnIndexOrThrow(cursor, "create_time");
            final int rowCount = CursorUtil.getColumnIndexOrThrow(cursor, "row_count");
            final List<Excel> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final Excel item = new Excel();
                item.setId(cursor.getLong(id));
                item.setUrl(cursor.getString(url));
                item.setName(cursor.getString(name));
                item.setCreateTime(cursor.getLong(createTime));
                item.setRowCount(cursor.getLong(rowCount));
                result.add(item);
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    private Excel first(RoomSQLiteQuery statement) {
        final List<Excel> list = read(statement);
        if (list.isEmpty()) {
            throw new EmptyResultSetException("Query returned empty result set: " + statement.getSql());
        }
        return list.get(0);
    }

    @Override
    public Single<List<Excel>> getAll() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM excel", 0);
        return RxRoom.createSingle(() -> read(_statement));
    }

    @Override
    public Single<List<Excel>> getPage(int page, int pageSize) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM excel ORDER BY id limit ? offset ((?-1)*?)", 3);
        _statement.bindLong(1, pageSize);
        _statement.bindLong(2, page);
        _statement.bindLong(3, pageSize);
        return RxRoom.createSingle(() -> read(_statement));
    }

    @Override
    public Single<Excel> getLatest() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM excel ORDER BY id DESC LIMIT 1", 0);
        return RxRoom.createSingle(() -> first(_statement));
    }

    @Override
    public Single<Excel> get(long excelId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM excel WHERE id = ?", 1);
        _statement.bindLong(1, excelId);
        return RxRoom.createSingle(() -> first(_statement));
    }

    @Override
    public Single<Long> insert(Excel excel) {
        return DaoWrite.of(__db, () -> __insertionAdapter.insertAndReturnId(excel));
    }

    @Override
    public Single<Integer> update(Excel excel) {
        return DaoWrite.of(__db, () -> __updateAdapter.handle(excel));
    }

    @Override
    public Single<Integer> delete(Excel excel) {
        return DaoWrite.of(__db, () -> __deletionAdapter.handle(excel));
    }
}
