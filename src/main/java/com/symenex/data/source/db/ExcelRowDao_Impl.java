package com.symenex.data.source.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.symenex.data.entity.db.ExcelRow;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.List;

/**
 * What Room's annotation processor makes for ExcelRowDao (table excel_row); the cells go through
 * DbTypeConverter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ExcelRowDao_Impl implements ExcelRowDao {
    private final RoomDatabase __db;
    private final DbTypeConverter __dbTypeConverter = new DbTypeConverter();
    private final EntityInsertionAdapter<ExcelRow> __insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<ExcelRow> __deletionAdapter;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public ExcelRowDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapter = new EntityInsertionAdapter<ExcelRow>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `excel_row` (`id`,`excel_id`,`row_index`,`cells`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ExcelRow value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getExcelId());
                stmt.bindLong(3, value.getRowIndex());
                stmt.bindString(4, __dbTypeConverter.convert(value.getCells()));
            }
        };
        this.__deletionAdapter = new EntityDeletionOrUpdateAdapter<ExcelRow>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `excel_row` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ExcelRow value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `excel_row` WHERE excel_id = ? ";
            }
        };
    }

    private List<ExcelRow> read(RoomSQLiteQuery statement) {
        final Cursor cursor = DBUtil.query(__db, statement, false, null);
        try {
            final int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int excelId = CursorUtil.getColumnIndexOrThrow(cursor, "excel_id");
            final int rowIndex = CursorUtil.getColumnIndexOrThrow(cursor, "row_index");
            final int cells = CursorUtil.getColumnIndexOrThrow(cursor, "cells");
            final List<ExcelRow> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final ExcelRow item = new ExcelRow();
                item.setId(cursor.getLong(id));
                item.setExcelId(cursor.getLong(excelId));
                item.setRowIndex(cursor.getLong(rowIndex));
                item.setCells(__dbTypeConverter.revert(cursor.getString(cells)));
                result.add(item);
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    private ExcelRow first(RoomSQLiteQuery statement) {
        final List<ExcelRow> list = read(statement);
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public Single<List<ExcelRow>> getAll(long excelId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM excel_row WHERE excel_id = ?", 1);
        _statement.bindLong(1, excelId);
        return RxRoom.createSingle(() -> read(_statement));
    }

    @Override
    public Single<List<ExcelRow>> getPage(long excelId, int page, int pageSize) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM excel_row WHERE excel_id = ? ORDER BY id limit ? offset ((?-1)*?)", 4);
        _statement.bindLong(1, excelId);
        _statement.bindLong(2, pageSize);
        _statement.bindLong(3, page);
        _statement.bindLong(4, pageSize);
        return RxRoom.createSingle(() -> read(_statement));
    }

    @Override
    public Single<ExcelRow> getRow(long id) {
        return get(id);
    }

    @Override
    public Single<ExcelRow> get(long id) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM excel_row WHERE id = ? LIMIT 1", 1);
        _statement.bindLong(1, id);
        return RxRoom.createSingle(() -> first(_statement));
    }

    @Override
    public Single<ExcelRow> getRow(long excelId, long rowIndex) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM excel_row WHERE excel_id = ? AND row_index = ? LIMIT 1", 2);
        _statement.bindLong(1, excelId);
        _statement.bindLong(2, rowIndex);
        return RxRoom.createSingle(() -> first(_statement));
    }

    @Override
    public Single<Long> insert(ExcelRow excel) {
        return DaoWrite.of(__db, () -> __insertionAdapter.insertAndReturnId(excel));
    }

    @Override
    public Single<List<Long>> insert(List<ExcelRow> excelList) {
        return DaoWrite.of(__db, () -> __insertionAdapter.insertAndReturnIdsList(excelList));
    }

    @Override
    public Single<Integer> delete(ExcelRow excel) {
        return DaoWrite.of(__db, () -> __deletionAdapter.handle(excel));
    }

    @Override
    public Single<Integer> deleteAll(long excelId) {
        return DaoWrite.of(__db, () -> {
            final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
            try {
                _stmt.bindLong(1, excelId);
                return _stmt.executeUpdateDelete();
            } finally {
                __preparedStmtOfDeleteAll.release(_stmt);
            }
        });
    }
}
