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

import com.symenex.data.entity.db.Product;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.List;

/**
 * What Room's annotation processor makes for ProductDao (table product); the cells go through
 * DbTypeConverter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductDao_Impl implements ProductDao {
    private final RoomDatabase __db;
    private final DbTypeConverter __dbTypeConverter = new DbTypeConverter();
    private final EntityInsertionAdapter<Product> __insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<Product> __deletionAdapter;
    private final EntityDeletionOrUpdateAdapter<Product> __updateAdapter;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public ProductDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapter = new EntityInsertionAdapter<Product>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `product` (`id`,`barcode`,`name`,`cells`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Product value) {
                bindColumns(stmt, value);
            }
        };
        this.__deletionAdapter = new EntityDeletionOrUpdateAdapter<Product>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `product` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Product value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapter = new EntityDeletionOrUpdateAdapter<Product>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `product` SET `id` = ?,`barcode` = ?,`name` = ?,`cells` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Product value) {
                bindColumns(stmt, value);
                stmt.bindLong(5, value.getId());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM product";
            }
        };
    }

    private void bindColumns(SupportSQLiteStatement stmt, Product value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getBarcode());
        stmt.bindString(3, value.getName());
        stmt.bindString(4, __dbTypeConverter.convert(value.getCells()));
    }

    private List<Product> read(RoomSQLiteQuery statement) {
        final Cursor cursor = DBUtil.query(__db, statement, false, null);
        try {
            final int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int barcode = CursorUtil.getColumnIndexOrThrow(cursor, "barcode");
            final int name = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int cells = CursorUtil.getColumnIndexOrThrow(cursor, "cells");
            final List<Product> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final Product item = new Product();
                item.setId(cursor.getLong(id));
                item.setBarcode(cursor.getLong(barcode));
                item.setName(cursor.getString(name));
                item.setCells(__dbTypeConverter.revert(cursor.getString(cells)));
                result.add(item);
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    private Product first(RoomSQLiteQuery statement) {
        final List<Product> list = read(statement);
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public Single<List<Long>> insert(List<Product> productList) {
        return DaoWrite.of(__db, () -> __insertionAdapter.insertAndReturnIdsList(productList));
    }

    @Override
    public Single<Long> insert(Product product) {
        return DaoWrite.of(__db, () -> __insertionAdapter.insertAndReturnId(product));
    }

    @Override
    public Single<List<Product>> get(int page, int pageSize) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM product ORDER BY id limit ? offset ((?-1)*?)", 3);
        _statement.bindLong(1, pageSize);
        _statement.bindLong(2, page);
        _statement.bindLong(3, pageSize);
        return RxRoom.createSingle(() -> read(_statement));
    }

    @Override
    public Single<Product> get(long code) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM product WHERE barcode = ?", 1);
        _statement.bindLong(1, code);
        return RxRoom.createSingle(() -> first(_statement));
    }

    @Override
    public Single<Product> getById(long id) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM product WHERE id = ?", 1);
        _statement.bindLong(1, id);
        return RxRoom.createSingle(() -> first(_statement));
    }

    @Override
    public Single<Long> getCount() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT count(*) FROM product", 0);
        return RxRoom.createSingle(() -> {
            final Cursor cursor = DBUtil.query(__db, _statement, false, null);
            try {
                return cursor.moveToFirst() ? cursor.getLong(0) : null;
            } finally {
                cursor.close();
            }
        });
    }

    @Override
    public Single<Integer> delete(Product product) {
        return DaoWrite.of(__db, () -> __deletionAdapter.handle(product));
    }

    @Override
    public Single<Integer> delete(List<Product> productList) {
        return DaoWrite.of(__db, () -> __deletionAdapter.handleMultiple(productList));
    }

    @Override
    public Single<Integer> deleteAll() {
        return DaoWrite.of(__db, () -> {
            final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
            try {
                return _stmt.executeUpdateDelete();
            } finally {
                __preparedStmtOfDeleteAll.release(_stmt);
            }
        });
    }

    @Override
    public Single<Integer> update(Product product) {
        return DaoWrite.of(__db, () -> __updateAdapter.handle(product));
    }

    @Override
    public Single<Integer> update(List<Product> productList) {
        return DaoWrite.of(__db, () -> __updateAdapter.handleMultiple(productList));
    }
}
