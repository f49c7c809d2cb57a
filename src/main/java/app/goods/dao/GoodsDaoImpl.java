/*
 * Stores and reads Goods rows in the goods table of a RoomDatabase and exposes each operation as
 * an RxJava Single. The constructor builds statement holders for insert, update, delete by id and
 * delete of all positive ids, and all of them share the one database. insert, update and deleteAll
 * each run their statement inside a transaction that is marked successful only after the statement
 * returns. Reads take a pooled RoomSQLiteQuery when the method is called and map each cursor row
 * onto a new Goods by column name. The cursor is closed after every run, and the query is released
 * when the wrapping Callable is finalized. Every column except id is bound and read as a nullable
 * String.
 */
package app.goods.dao;

import android.database.Cursor;

import com.symenex.gprinter.entity.db.Goods;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Data access for the goods table. Writes are wrapped in Single.fromCallable, so nothing runs
 * until subscription and each new subscription repeats the write. Reads are wrapped through
 * RxRoom.createSingle.
 */
public final class GoodsDaoImpl implements GoodsDao {
    /**
     * The single database handed to every adapter and shared statement. Every transaction and
     * every query in this class runs against it.
     */
    private final RoomDatabase database;

    /**
     * Holds the insert statement and binds one Goods per call. insert below goes through
     * insertAndReturnId on this object.
     */
    private final EntityInsertionAdapter insertAdapter;

    /**
     * Deletes one row matched on id alone. None of the other fields of the passed Goods are read.
     */
    private final EntityDeletionOrUpdateAdapter deleteAdapter;

    /**
     * Overwrites all 23 columns of the row whose stored id equals the Goods' id.
     */
    private final EntityDeletionOrUpdateAdapter updateAdapter;

    /**
     * Delete statement whose compiled form is taken with acquire and handed back with release
     * around each deleteAll run, so it can be reused between calls.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * Only stores the database and builds the statement holders. No SQL is run here.
     */
    public GoodsDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter(database) {
            @Override
            protected String createQuery() {
                // The placeholder order must match the bind indices below: index 1 is id and
                // indices 2 to 23 follow the listed columns in order. nullif(?, 0) turns a bound
                // id of 0 into NULL, so a Goods whose id is 0 is inserted without an explicit id,
                // while any other id is written as given. OR ABORT makes a constraint conflict
                // fail the statement with an exception instead of replacing a row.
                return "INSERT OR ABORT INTO `goods` (`id`,`barcode`,`goodsName`,`goodsType`,`trademark`,`spec`,`price`,`count`,`unit`,`level`,`ycd`,`productDate`,`expireDate`,`manuName`,`manuAddress`,`qs`,`nw`,`gw`,`note`,`description`,`width`,`height`,`depth`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // The raw adapter calls this Object overload. The cast means anything other than a
            // Goods fails with ClassCastException before any placeholder is bound.
            @Override
            protected void bind(final SupportSQLiteStatement statement, final Object entity) {
                bind(statement, (Goods) entity);
            }

            // Fills all 23 placeholders for one row. id is always bound with bindLong, and every
            // other field is a String that is bound with bindNull when null, so the column stores
            // SQL NULL rather than text.
            protected void bind(final SupportSQLiteStatement statement, final Goods entity) {
                statement.bindLong(1, entity.getId());
                // The same pattern repeats for indices 2 to 23: a null field becomes bindNull,
                // otherwise bindString. Fields such as price, count, nw, gw, width, height and
                // depth are also written as text, so any number in them is stored as its string
                // form.
                if (entity.getBarcode() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getBarcode());
                }
                if (entity.getGoodsName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getGoodsName());
                }
                if (entity.getGoodsType() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getGoodsType());
                }
                if (entity.getTrademark() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getTrademark());
                }
                if (entity.getSpec() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getSpec());
                }
                if (entity.getPrice() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getPrice());
                }
                if (entity.getCount() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getCount());
                }
                if (entity.getUnit() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getUnit());
                }
                if (entity.getLevel() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getLevel());
                }
                if (entity.getYcd() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getYcd());
                }
                if (entity.getProductDate() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getProductDate());
                }
                if (entity.getExpireDate() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getExpireDate());
                }
                if (entity.getManuName() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getManuName());
                }
                if (entity.getManuAddress() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getManuAddress());
                }
                if (entity.getQs() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getQs());
                }
                if (entity.getNw() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getNw());
                }
                if (entity.getGw() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.getGw());
                }
                if (entity.getNote() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.getNote());
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.getDescription());
                }
                if (entity.getWidth() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, entity.getWidth());
                }
                if (entity.getHeight() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, entity.getHeight());
                }
                if (entity.getDepth() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, entity.getDepth());
                }
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            protected String createQuery() {
                // Only id is bound. A Goods whose id matches no stored row removes nothing, and
                // its other fields never affect which row goes.
                return "DELETE FROM `goods` WHERE `id` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final Object entity) {
                bind(statement, (Goods) entity);
            }

            // Binds the one placeholder. An id of 0 is bound as 0 here, unlike the insert, where
            // nullif maps 0 to NULL.
            protected void bind(final SupportSQLiteStatement statement, final Goods entity) {
                statement.bindLong(1, entity.getId());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            protected String createQuery() {
                // Has 24 placeholders: 1 to 23 set every column in the same order as the insert,
                // and 24 is the WHERE key. Every column is overwritten, so a field that is null on
                // the passed Goods clears the stored value. For example, an entity with only
                // barcode and goodsName set leaves the other 20 text columns NULL.
                return "UPDATE OR ABORT `goods` SET `id` = ?,`barcode` = ?,`goodsName` = ?,`goodsType` = ?,`trademark` = ?,`spec` = ?,`price` = ?,`count` = ?,`unit` = ?,`level` = ?,`ycd` = ?,`productDate` = ?,`expireDate` = ?,`manuName` = ?,`manuAddress` = ?,`qs` = ?,`nw` = ?,`gw` = ?,`note` = ?,`description` = ?,`width` = ?,`height` = ?,`depth` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final Object entity) {
                bind(statement, (Goods) entity);
            }

            // Uses the same 1 to 23 layout as the insert bind, except that index 1 takes the raw
            // id without nullif.
            protected void bind(final SupportSQLiteStatement statement, final Goods entity) {
                statement.bindLong(1, entity.getId());
                if (entity.getBarcode() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getBarcode());
                }
                if (entity.getGoodsName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getGoodsName());
                }
                if (entity.getGoodsType() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getGoodsType());
                }
                if (entity.getTrademark() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getTrademark());
                }
                if (entity.getSpec() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getSpec());
                }
                if (entity.getPrice() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getPrice());
                }
                if (entity.getCount() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getCount());
                }
                if (entity.getUnit() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getUnit());
                }
                if (entity.getLevel() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getLevel());
                }
                if (entity.getYcd() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getYcd());
                }
                if (entity.getProductDate() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getProductDate());
                }
                if (entity.getExpireDate() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getExpireDate());
                }
                if (entity.getManuName() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getManuName());
                }
                if (entity.getManuAddress() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getManuAddress());
                }
                if (entity.getQs() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getQs());
                }
                if (entity.getNw() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getNw());
                }
                if (entity.getGw() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.getGw());
                }
                if (entity.getNote() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.getNote());
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.getDescription());
                }
                if (entity.getWidth() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, entity.getWidth());
                }
                if (entity.getHeight() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, entity.getHeight());
                }
                if (entity.getDepth() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, entity.getDepth());
                }
                // Binds the WHERE key with the same getId value as index 1, so the SET clause
                // writes the row's own id back. If the two values differed, the matched row would
                // take the id bound at index 1.
                statement.bindLong(24, entity.getId());
            }
        };
        // Shared delete statement, with no parameters to bind.
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Only rows with a positive id are removed. Rows whose id is zero, negative or
                // NULL stay in the table.
                final String _query = "DELETE FROM goods where id > 0";
                return _query;
            }
        };
    }

    /**
     * Returns an empty list. Every value in this class is handled by bindLong, bindString, getLong
     * or getString, with no conversion step.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Emits the value returned by insertAndReturnId for the new row. A constraint failure or any
     * other exception from the insert leaves the transaction unmarked, so endTransaction does not
     * commit it, and the exception reaches the subscriber as onError.
     */
    @Override
    public Single insert(final Goods goods) {
        return Single.fromCallable(new Callable<Long>() {
            @Override
            public Long call() {
                // beginTransaction() opens the sequence and endTransaction() closes it in finally.
                // setTransactionSuccessful() sits between them and is reached only when the insert
                // did not throw, so endTransaction() runs on both the success
                // and the failure path.
                database.beginTransaction();
                try {
                    // The Long from insertAndReturnId is returned unchanged as the Single's value.
                    final Long _result = insertAdapter.insertAndReturnId(goods);
                    // Marked successful only after insertAndReturnId has returned, so a throwing
                    // insert never reaches this point and leaves no committed row.
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    // Closes the transaction on both paths, so a failed insert does not leave a
                    // transaction open on the database.
                    database.endTransaction();
                }
            }
        });
    }

    // Runs the row through the update adapter, rewriting the goods with this id.
    @Override
    public Single update(final Goods goods) {
        // handle returns the number of rows the UPDATE changed. The Single therefore emits 0, not
        // an error, when no stored row has the Goods' id, and callers must check the count to
        // detect that case.
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() {
                database.beginTransaction();
                try {
                    // The sum starts at 0 and adds the single handle result, so with one entity it
                    // equals that result.
                    int _total = 0;
                    // The update adapter binds the entity at this point. A constraint conflict
                    // under OR ABORT throws here, before the transaction is marked successful.
                    _total += updateAdapter.handle(goods);
                    // Same ordering as insert: setTransactionSuccessful() follows a successful adapter
                    // call, and endTransaction() runs
                    // in finally whether or not the call threw.
                    database.setTransactionSuccessful();
                    return _total;
                } finally {
                    // Always runs, so a thrown update ends the transaction without committing it.
                    database.endTransaction();
                }
            }
        });
    }

    @Override
    public Single deleteAll() {
        // Emits how many rows the shared statement removed. For a table holding ids 1, 2 and 0,
        // the Single emits 2 and the row with id 0 remains; an empty table emits 0.
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() {
                // The statement is acquired before beginTransaction() and released in the outer
                // finally. It is returned on every path, including when beginTransaction(), the
                // execution or setTransactionSuccessful() throws.
                final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
                try {
                    database.beginTransaction();
                    // The inner finally runs endTransaction() before the outer finally returns the statement.
                    // Keep this nesting so the statements are always closed in that order.
                    try {
                        // The count from executeUpdateDelete() is returned unchanged.
                        final Integer _result = _stmt.executeUpdateDelete();
                        // Reached only when executeUpdateDelete returned, so a failed delete
                        // removes nothing.
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    // Hands the statement back to the shared holder whether the delete succeeded
                    // or threw, so the next deleteAll call can acquire it.
                    deleteAllStatement.release(_stmt);
                }
            }
        });
    }

    /**
     * The barcode is bound when this method is called, not when the Single is subscribed. Every
     * later subscription to the returned Single queries that same barcode.
     */
    @Override
    public Single findByBarcode(final String barcode) {
        // LIMIT 1 with no ORDER BY: when several rows share a barcode, the query does not fix
        // which of them is returned.
        final String _sql = "SELECT * FROM goods WHERE barcode = ? LIMIT 1";
        // Takes a query object sized for one argument from RoomSQLiteQuery's pool. It is handed
        // back only in finalize below, not after each run, so the same bound query serves every
        // subscription.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (barcode == null) {
            // A null barcode is bound as SQL NULL. Since barcode = NULL is never true in SQL, this
            // path always ends in EmptyResultSetException, even when rows with a NULL barcode
            // exist.
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, barcode);
        }
        // createSingle runs the Callable on each subscription and delivers any exception it
        // throws, including EmptyResultSetException, as onError.
        return RxRoom.createSingle(new Callable<Goods>() {
            @Override
            public Goods call() {
                // Each run opens a new cursor over the same bound query. The finally block below
                // closes it on both the success and the exception path.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column positions are looked up by name once per run, before any row is read.
                    // getColumnIndexOrThrow throws if a named column is absent, so the SELECT *
                    // result must contain all 23 columns.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
                    final int _cursorIndexOfGoodsName = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsName");
                    final int _cursorIndexOfGoodsType = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsType");
                    final int _cursorIndexOfTrademark = CursorUtil.getColumnIndexOrThrow(_cursor, "trademark");
                    final int _cursorIndexOfSpec = CursorUtil.getColumnIndexOrThrow(_cursor, "spec");
                    final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
                    final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
                    final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
                    final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
                    final int _cursorIndexOfYcd = CursorUtil.getColumnIndexOrThrow(_cursor, "ycd");
                    final int _cursorIndexOfProductDate = CursorUtil.getColumnIndexOrThrow(_cursor, "productDate");
                    final int _cursorIndexOfExpireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expireDate");
                    final int _cursorIndexOfManuName = CursorUtil.getColumnIndexOrThrow(_cursor, "manuName");
                    final int _cursorIndexOfManuAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "manuAddress");
                    final int _cursorIndexOfQs = CursorUtil.getColumnIndexOrThrow(_cursor, "qs");
                    final int _cursorIndexOfNw = CursorUtil.getColumnIndexOrThrow(_cursor, "nw");
                    final int _cursorIndexOfGw = CursorUtil.getColumnIndexOrThrow(_cursor, "gw");
                    final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
                    final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
                    final int _cursorIndexOfDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "depth");
                    final Goods _result;
                    // moveToFirst is false only for an empty result. Because of LIMIT 1 there is
                    // at most one row to read.
                    if (_cursor.moveToFirst()) {
                        _result = new Goods();
                        // id is copied directly from getLong. Each later column is read as a
                        // String, and isNull turns SQL NULL into a null field instead of text.
                        _result.setId(_cursor.getLong(_cursorIndexOfId));
                        final String _tmpBarcode;
                        if (_cursor.isNull(_cursorIndexOfBarcode)) {
                            _tmpBarcode = null;
                        } else {
                            _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
                        }
                        _result.setBarcode(_tmpBarcode);
                        final String _tmpGoodsName;
                        if (_cursor.isNull(_cursorIndexOfGoodsName)) {
                            _tmpGoodsName = null;
                        } else {
                            _tmpGoodsName = _cursor.getString(_cursorIndexOfGoodsName);
                        }
                        _result.setGoodsName(_tmpGoodsName);
                        final String _tmpGoodsType;
                        if (_cursor.isNull(_cursorIndexOfGoodsType)) {
                            _tmpGoodsType = null;
                        } else {
                            _tmpGoodsType = _cursor.getString(_cursorIndexOfGoodsType);
                        }
                        _result.setGoodsType(_tmpGoodsType);
                        final String _tmpTrademark;
                        if (_cursor.isNull(_cursorIndexOfTrademark)) {
                            _tmpTrademark = null;
                        } else {
                            _tmpTrademark = _cursor.getString(_cursorIndexOfTrademark);
                        }
                        _result.setTrademark(_tmpTrademark);
                        final String _tmpSpec;
                        if (_cursor.isNull(_cursorIndexOfSpec)) {
                            _tmpSpec = null;
                        } else {
                            _tmpSpec = _cursor.getString(_cursorIndexOfSpec);
                        }
                        _result.setSpec(_tmpSpec);
                        final String _tmpPrice;
                        if (_cursor.isNull(_cursorIndexOfPrice)) {
                            _tmpPrice = null;
                        } else {
                            _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
                        }
                        _result.setPrice(_tmpPrice);
                        final String _tmpCount;
                        if (_cursor.isNull(_cursorIndexOfCount)) {
                            _tmpCount = null;
                        } else {
                            _tmpCount = _cursor.getString(_cursorIndexOfCount);
                        }
                        _result.setCount(_tmpCount);
                        final String _tmpUnit;
                        if (_cursor.isNull(_cursorIndexOfUnit)) {
                            _tmpUnit = null;
                        } else {
                            _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
                        }
                        _result.setUnit(_tmpUnit);
                        final String _tmpLevel;
                        if (_cursor.isNull(_cursorIndexOfLevel)) {
                            _tmpLevel = null;
                        } else {
                            _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
                        }
                        _result.setLevel(_tmpLevel);
                        final String _tmpYcd;
                        if (_cursor.isNull(_cursorIndexOfYcd)) {
                            _tmpYcd = null;
                        } else {
                            _tmpYcd = _cursor.getString(_cursorIndexOfYcd);
                        }
                        _result.setYcd(_tmpYcd);
                        final String _tmpProductDate;
                        if (_cursor.isNull(_cursorIndexOfProductDate)) {
                            _tmpProductDate = null;
                        } else {
                            _tmpProductDate = _cursor.getString(_cursorIndexOfProductDate);
                        }
                        _result.setProductDate(_tmpProductDate);
                        final String _tmpExpireDate;
                        if (_cursor.isNull(_cursorIndexOfExpireDate)) {
                            _tmpExpireDate = null;
                        } else {
                            _tmpExpireDate = _cursor.getString(_cursorIndexOfExpireDate);
                        }
                        _result.setExpireDate(_tmpExpireDate);
                        final String _tmpManuName;
                        if (_cursor.isNull(_cursorIndexOfManuName)) {
                            _tmpManuName = null;
                        } else {
                            _tmpManuName = _cursor.getString(_cursorIndexOfManuName);
                        }
                        _result.setManuName(_tmpManuName);
                        final String _tmpManuAddress;
                        if (_cursor.isNull(_cursorIndexOfManuAddress)) {
                            _tmpManuAddress = null;
                        } else {
                            _tmpManuAddress = _cursor.getString(_cursorIndexOfManuAddress);
                        }
                        _result.setManuAddress(_tmpManuAddress);
                        final String _tmpQs;
                        if (_cursor.isNull(_cursorIndexOfQs)) {
                            _tmpQs = null;
                        } else {
                            _tmpQs = _cursor.getString(_cursorIndexOfQs);
                        }
                        _result.setQs(_tmpQs);
                        final String _tmpNw;
                        if (_cursor.isNull(_cursorIndexOfNw)) {
                            _tmpNw = null;
                        } else {
                            _tmpNw = _cursor.getString(_cursorIndexOfNw);
                        }
                        _result.setNw(_tmpNw);
                        final String _tmpGw;
                        if (_cursor.isNull(_cursorIndexOfGw)) {
                            _tmpGw = null;
                        } else {
                            _tmpGw = _cursor.getString(_cursorIndexOfGw);
                        }
                        _result.setGw(_tmpGw);
                        final String _tmpNote;
                        if (_cursor.isNull(_cursorIndexOfNote)) {
                            _tmpNote = null;
                        } else {
                            _tmpNote = _cursor.getString(_cursorIndexOfNote);
                        }
                        _result.setNote(_tmpNote);
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        _result.setDescription(_tmpDescription);
                        final String _tmpWidth;
                        if (_cursor.isNull(_cursorIndexOfWidth)) {
                            _tmpWidth = null;
                        } else {
                            _tmpWidth = _cursor.getString(_cursorIndexOfWidth);
                        }
                        _result.setWidth(_tmpWidth);
                        final String _tmpHeight;
                        if (_cursor.isNull(_cursorIndexOfHeight)) {
                            _tmpHeight = null;
                        } else {
                            _tmpHeight = _cursor.getString(_cursorIndexOfHeight);
                        }
                        _result.setHeight(_tmpHeight);
                        final String _tmpDepth;
                        if (_cursor.isNull(_cursorIndexOfDepth)) {
                            _tmpDepth = null;
                        } else {
                            _tmpDepth = _cursor.getString(_cursorIndexOfDepth);
                        }
                        _result.setDepth(_tmpDepth);
                    } else {
                        // Leaves _result null so the single check below handles the empty case in
                        // one place.
                        _result = null;
                    }
                    // An empty result does not produce a null value. The Single fails with EmptyResultSetException,
                    // whose message carries _statement.getSql(), so callers must handle the error path
                    // for an unknown barcode.
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    // Returns a new Goods built on this run, so separate subscriptions never share
                    // one instance.
                    return _result;
                } finally {
                    // Closes the cursor even when the empty-result exception was thrown a few
                    // lines above.
                    _cursor.close();
                }
            }

            // Returns the pooled query once this Callable is finalized. The query stays held for
            // as long as the returned Single still references the Callable.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Emits every row ordered by ascending id. There is no empty-result check here, so an empty
     * table emits an empty list rather than an error.
     */
    @Override
    public Single getAll() {
        final String _sql = "SELECT * FROM goods ORDER BY id ASC";
        // The query has no parameters, so nothing is bound before the Single runs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createSingle(new Callable<List<Goods>>() {
            @Override
            public List<Goods> call() {
                // Opens a new cursor per subscription, so each run reads the table as it is at
                // that moment.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Resolves all 23 column positions by name before the loop, so each row is
                    // read by index without another lookup.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
                    final int _cursorIndexOfGoodsName = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsName");
                    final int _cursorIndexOfGoodsType = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsType");
                    final int _cursorIndexOfTrademark = CursorUtil.getColumnIndexOrThrow(_cursor, "trademark");
                    final int _cursorIndexOfSpec = CursorUtil.getColumnIndexOrThrow(_cursor, "spec");
                    final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
                    final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
                    final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
                    final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
                    final int _cursorIndexOfYcd = CursorUtil.getColumnIndexOrThrow(_cursor, "ycd");
                    final int _cursorIndexOfProductDate = CursorUtil.getColumnIndexOrThrow(_cursor, "productDate");
                    final int _cursorIndexOfExpireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expireDate");
                    final int _cursorIndexOfManuName = CursorUtil.getColumnIndexOrThrow(_cursor, "manuName");
                    final int _cursorIndexOfManuAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "manuAddress");
                    final int _cursorIndexOfQs = CursorUtil.getColumnIndexOrThrow(_cursor, "qs");
                    final int _cursorIndexOfNw = CursorUtil.getColumnIndexOrThrow(_cursor, "nw");
                    final int _cursorIndexOfGw = CursorUtil.getColumnIndexOrThrow(_cursor, "gw");
                    final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
                    final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
                    final int _cursorIndexOfDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "depth");
                    // The list is presized to the cursor's row count. moveToNext starts before the
                    // first row, so the loop visits each row once and adds one new Goods per row;
                    // for a table with ids 3, 1 and 2 the list holds them as 1, 2, 3.
                    final List<Goods> _result = new ArrayList<Goods>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Goods _item;
                        _item = new Goods();
                        // Uses the same per-column mapping as findByBarcode: id via getLong, every
                        // other column as a nullable String.
                        _item.setId(_cursor.getLong(_cursorIndexOfId));
                        final String _tmpBarcode;
                        if (_cursor.isNull(_cursorIndexOfBarcode)) {
                            _tmpBarcode = null;
                        } else {
                            _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
                        }
                        _item.setBarcode(_tmpBarcode);
                        final String _tmpGoodsName;
                        if (_cursor.isNull(_cursorIndexOfGoodsName)) {
                            _tmpGoodsName = null;
                        } else {
                            _tmpGoodsName = _cursor.getString(_cursorIndexOfGoodsName);
                        }
                        _item.setGoodsName(_tmpGoodsName);
                        final String _tmpGoodsType;
                        if (_cursor.isNull(_cursorIndexOfGoodsType)) {
                            _tmpGoodsType = null;
                        } else {
                            _tmpGoodsType = _cursor.getString(_cursorIndexOfGoodsType);
                        }
                        _item.setGoodsType(_tmpGoodsType);
                        final String _tmpTrademark;
                        if (_cursor.isNull(_cursorIndexOfTrademark)) {
                            _tmpTrademark = null;
                        } else {
                            _tmpTrademark = _cursor.getString(_cursorIndexOfTrademark);
                        }
                        _item.setTrademark(_tmpTrademark);
                        final String _tmpSpec;
                        if (_cursor.isNull(_cursorIndexOfSpec)) {
                            _tmpSpec = null;
                        } else {
                            _tmpSpec = _cursor.getString(_cursorIndexOfSpec);
                        }
                        _item.setSpec(_tmpSpec);
                        final String _tmpPrice;
                        if (_cursor.isNull(_cursorIndexOfPrice)) {
                            _tmpPrice = null;
                        } else {
                            _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
                        }
                        _item.setPrice(_tmpPrice);
                        final String _tmpCount;
                        if (_cursor.isNull(_cursorIndexOfCount)) {
                            _tmpCount = null;
                        } else {
                            _tmpCount = _cursor.getString(_cursorIndexOfCount);
                        }
                        _item.setCount(_tmpCount);
                        final String _tmpUnit;
                        if (_cursor.isNull(_cursorIndexOfUnit)) {
                            _tmpUnit = null;
                        } else {
                            _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
                        }
                        _item.setUnit(_tmpUnit);
                        final String _tmpLevel;
                        if (_cursor.isNull(_cursorIndexOfLevel)) {
                            _tmpLevel = null;
                        } else {
                            _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
                        }
                        _item.setLevel(_tmpLevel);
                        final String _tmpYcd;
                        if (_cursor.isNull(_cursorIndexOfYcd)) {
                            _tmpYcd = null;
                        } else {
                            _tmpYcd = _cursor.getString(_cursorIndexOfYcd);
                        }
                        _item.setYcd(_tmpYcd);
                        final String _tmpProductDate;
                        if (_cursor.isNull(_cursorIndexOfProductDate)) {
                            _tmpProductDate = null;
                        } else {
                            _tmpProductDate = _cursor.getString(_cursorIndexOfProductDate);
                        }
                        _item.setProductDate(_tmpProductDate);
                        final String _tmpExpireDate;
                        if (_cursor.isNull(_cursorIndexOfExpireDate)) {
                            _tmpExpireDate = null;
                        } else {
                            _tmpExpireDate = _cursor.getString(_cursorIndexOfExpireDate);
                        }
                        _item.setExpireDate(_tmpExpireDate);
                        final String _tmpManuName;
                        if (_cursor.isNull(_cursorIndexOfManuName)) {
                            _tmpManuName = null;
                        } else {
                            _tmpManuName = _cursor.getString(_cursorIndexOfManuName);
                        }
                        _item.setManuName(_tmpManuName);
                        final String _tmpManuAddress;
                        if (_cursor.isNull(_cursorIndexOfManuAddress)) {
                            _tmpManuAddress = null;
                        } else {
                            _tmpManuAddress = _cursor.getString(_cursorIndexOfManuAddress);
                        }
                        _item.setManuAddress(_tmpManuAddress);
                        final String _tmpQs;
                        if (_cursor.isNull(_cursorIndexOfQs)) {
                            _tmpQs = null;
                        } else {
                            _tmpQs = _cursor.getString(_cursorIndexOfQs);
                        }
                        _item.setQs(_tmpQs);
                        final String _tmpNw;
                        if (_cursor.isNull(_cursorIndexOfNw)) {
                            _tmpNw = null;
                        } else {
                            _tmpNw = _cursor.getString(_cursorIndexOfNw);
                        }
                        _item.setNw(_tmpNw);
                        final String _tmpGw;
                        if (_cursor.isNull(_cursorIndexOfGw)) {
                            _tmpGw = null;
                        } else {
                            _tmpGw = _cursor.getString(_cursorIndexOfGw);
                        }
                        _item.setGw(_tmpGw);
                        final String _tmpNote;
                        if (_cursor.isNull(_cursorIndexOfNote)) {
                            _tmpNote = null;
                        } else {
                            _tmpNote = _cursor.getString(_cursorIndexOfNote);
                        }
                        _item.setNote(_tmpNote);
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        _item.setDescription(_tmpDescription);
                        final String _tmpWidth;
                        if (_cursor.isNull(_cursorIndexOfWidth)) {
                            _tmpWidth = null;
                        } else {
                            _tmpWidth = _cursor.getString(_cursorIndexOfWidth);
                        }
                        _item.setWidth(_tmpWidth);
                        final String _tmpHeight;
                        if (_cursor.isNull(_cursorIndexOfHeight)) {
                            _tmpHeight = null;
                        } else {
                            _tmpHeight = _cursor.getString(_cursorIndexOfHeight);
                        }
                        _item.setHeight(_tmpHeight);
                        final String _tmpDepth;
                        if (_cursor.isNull(_cursorIndexOfDepth)) {
                            _tmpDepth = null;
                        } else {
                            _tmpDepth = _cursor.getString(_cursorIndexOfDepth);
                        }
                        _item.setDepth(_tmpDepth);
                        _result.add(_item);
                    }
                    // A new list is built on each run, so repeated subscriptions never share or
                    // mutate one result.
                    return _result;
                } finally {
                    // Closes the cursor whether the loop finished or a column read threw.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns this query to the pool only when the Callable is finalized, not after
                // each subscription.
                _statement.release();
            }
        });
    }

    /**
     * Emits the number of rows in goods as a Long.
     */
    @Override
    public Single getCount() {
        // COUNT(*) returns one non-null row even for an empty table, so an empty table emits 0 on
        // the success path.
        final String _sql = "SELECT COUNT(*) FROM goods";
        // The query takes no arguments. Like the other reads, it is acquired now and released in
        // finalize below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createSingle(new Callable<Long>() {
            @Override
            public Long call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final Long _result;
                    if (_cursor.moveToFirst()) {
                        final Long _tmp;
                        // Column 0 is the only column of the COUNT(*) result, so it is read by
                        // position rather than by name.
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    // A missing row or a NULL count fails the Single with EmptyResultSetException instead of
                    // emitting null.
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    // Closes the one-row cursor on both paths before the value or the exception
                    // leaves the Callable.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Releases the pooled count query once the wrapping Callable is finalized.
                _statement.release();
            }
        });
    }
}
