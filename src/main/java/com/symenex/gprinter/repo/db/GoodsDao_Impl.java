/*
 * Stores and reads Goods records in the goods table of a Room database and returns every operation
 * as an RxJava Single whose work runs only when something subscribes. The constructor builds one
 * insertion adapter, one deletion adapter, one update adapter and a shared delete-all statement.
 * The write methods wrap these in explicit transactions that commit only when no exception
 * escapes. The read methods bind their SQL arguments at call time, copy each cursor row field by
 * field into a new Goods, and hand the bound statement back when the callable is finalized.
 * Lookups that find no row fail with EmptyResultSetException instead of emitting null.
 */
package com.symenex.gprinter.repo.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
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

import com.symenex.gprinter.entity.db.Goods;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements GoodsDao on the single RoomDatabase given to the constructor. The adapters and the
 * shared statement are created once per instance and reused by every call, so code that shares the
 * instance also shares them.
 */
@SuppressWarnings("unchecked")
public final class GoodsDao_Impl implements GoodsDao {
  /**
   * The database every adapter, shared statement and query here runs against. It also owns the
   * transactions that the write methods begin and end.
   */
  private final RoomDatabase __db;

  /**
   * Binds and runs the INSERT for one Goods at a time. Both insert overloads use it, so a change
   * to its SQL or binding affects single and batch inserts alike.
   */
  private final EntityInsertionAdapter<Goods> __insertionAdapterOfGoods;

  /**
   * Binds only the id. Delete therefore picks rows by id alone, and every other field of the Goods
   * passed in is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<Goods> __deletionAdapterOfGoods;

  /**
   * Writes every column of a Goods over the row whose id matches. Both update overloads use it.
   */
  private final EntityDeletionOrUpdateAdapter<Goods> __updateAdapterOfGoods;

  /**
   * The one prepared delete-all statement. deleteAll acquires it before each run and releases it
   * afterwards so the next run can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only builds objects here; no SQL runs and nothing touches the database file until one of the
   * methods below is subscribed to.
   */
  public GoodsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The insertion adapter pairs the SQL from createQuery with bind, which fills the 23
    // placeholders from one Goods each time insertAndReturnId or insertAndReturnIdsList runs.
    this.__insertionAdapterOfGoods = new EntityInsertionAdapter<Goods>(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, final Goods value) {
        // Position 1 is the id. The INSERT wraps this placeholder in nullif, so an id of 0 reaches
        // SQLite as NULL and any other value is stored as given.
        statement.bindLong(1, value.getId());
        // Each nullable field uses the same rule from here to depth: a null getter result binds
        // SQL NULL, and anything else binds as text. Positions 2 to 23 follow the column order of
        // the INSERT list.
        if (value.getBarcode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getBarcode());
        }
        if (value.getGoodsName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getGoodsName());
        }
        if (value.getGoodsType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getGoodsType());
        }
        if (value.getTrademark() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getTrademark());
        }
        if (value.getSpec() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getSpec());
        }
        // Price, like count below, is bound with bindString as is. No number parsing or validation
        // happens at this layer, so whatever string the Goods holds is what gets stored.
        if (value.getPrice() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getPrice());
        }
        if (value.getCount() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getCount());
        }
        if (value.getUnit() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getUnit());
        }
        if (value.getLevel() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getLevel());
        }
        if (value.getYcd() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getYcd());
        }
        // Product and expiry dates are passed through as the caller's strings. Nothing here
        // formats or checks them, so any ordering or comparison of them depends on how callers
        // write those strings.
        if (value.getProductDate() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getProductDate());
        }
        if (value.getExpireDate() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getExpireDate());
        }
        if (value.getManuName() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getManuName());
        }
        if (value.getManuAddress() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getManuAddress());
        }
        if (value.getQs() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getQs());
        }
        if (value.getNw() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getNw());
        }
        if (value.getGw() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getGw());
        }
        if (value.getNote() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getNote());
        }
        if (value.getDescription() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getDescription());
        }
        if (value.getWidth() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, value.getWidth());
        }
        if (value.getHeight() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, value.getHeight());
        }
        if (value.getDepth() == null) {
          statement.bindNull(23);
        } else {
          // Depth is the last of the 23 positions. Adding a field to Goods would need a new
          // position here, a new column and placeholder in createQuery, the same in the update
          // adapter, and a matching read in every query mapper below.
          statement.bindString(23, value.getDepth());
        }
      }

      // The column order in this list fixes which placeholder each bind position fills. Reordering
      // either side on its own would store values in the wrong columns.
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint conflict, such as a duplicate key, fail the statement with
        // an exception; the row is neither replaced nor skipped. nullif(?, 0) turns a bound id of
        // 0 into NULL, leaving the key to the table's primary-key rules.
        return "INSERT OR ABORT INTO `goods` (`id`,`barcode`,`goodsName`,`goodsType`,`trademark`,`spec`,`price`,`count`,`unit`,`level`,`ycd`,`productDate`,`expireDate`,`manuName`,`manuAddress`,`qs`,`nw`,`gw`,`note`,`description`,`width`,`height`,`depth`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // The deletion adapter's handle returns how many rows its DELETE affected. The delete methods
    // pass that count straight through as their result.
    this.__deletionAdapterOfGoods = new EntityDeletionOrUpdateAdapter<Goods>(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, final Goods value) {
        // The DELETE has one placeholder, so binding the id is the whole row selection. A Goods
        // whose id matches no row deletes nothing and counts 0.
        statement.bindLong(1, value.getId());
      }

      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `goods` WHERE `id` = ?";
      }
    };
    // Shares the EntityDeletionOrUpdateAdapter base with the deletion adapter, so its handle and
    // handleMultiple also return affected-row counts.
    this.__updateAdapterOfGoods = new EntityDeletionOrUpdateAdapter<Goods>(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, final Goods value) {
        // Positions 1 to 23 fill the SET list in the same order as the insert bind. Unlike insert,
        // an id of 0 is written as 0 here, because this SQL has no nullif.
        statement.bindLong(1, value.getId());
        if (value.getBarcode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getBarcode());
        }
        if (value.getGoodsName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getGoodsName());
        }
        if (value.getGoodsType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getGoodsType());
        }
        if (value.getTrademark() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getTrademark());
        }
        if (value.getSpec() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getSpec());
        }
        if (value.getPrice() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getPrice());
        }
        if (value.getCount() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getCount());
        }
        if (value.getUnit() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getUnit());
        }
        if (value.getLevel() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getLevel());
        }
        if (value.getYcd() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getYcd());
        }
        if (value.getProductDate() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getProductDate());
        }
        if (value.getExpireDate() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getExpireDate());
        }
        if (value.getManuName() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getManuName());
        }
        if (value.getManuAddress() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getManuAddress());
        }
        if (value.getQs() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getQs());
        }
        if (value.getNw() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getNw());
        }
        if (value.getGw() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getGw());
        }
        if (value.getNote() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getNote());
        }
        if (value.getDescription() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getDescription());
        }
        if (value.getWidth() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, value.getWidth());
        }
        if (value.getHeight() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, value.getHeight());
        }
        if (value.getDepth() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, value.getDepth());
        }
        // Position 24 is the WHERE id. The same id also fills position 1, so the SET never moves a
        // row to another id, and a Goods with no matching row updates nothing.
        statement.bindLong(24, value.getId());
      }

      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT means a constraint violation caused by the new values throws and leaves the
        // stored row unchanged. Replacement or skipping is never used to resolve it.
        return "UPDATE OR ABORT `goods` SET `id` = ?,`barcode` = ?,`goodsName` = ?,`goodsType` = ?,`trademark` = ?,`spec` = ?,`price` = ?,`count` = ?,`unit` = ?,`level` = ?,`ycd` = ?,`productDate` = ?,`expireDate` = ?,`manuName` = ?,`manuAddress` = ?,`qs` = ?,`nw` = ?,`gw` = ?,`note` = ?,`description` = ?,`width` = ?,`height` = ?,`depth` = ? WHERE `id` = ?";
      }
    };
    // This statement is tied to no entity and takes no arguments. Its acquire and release calls
    // are paired by hand in deleteAll.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The id > 0 filter lets rows with an id of 0 or below survive deleteAll. The count this
        // statement reports covers only rows with positive ids.
        final String _query = "DELETE FROM goods where id > 0";
        return _query;
      }
    };
  }

  /**
   * Nothing is written at call time. The callable runs on every subscription, so subscribing twice
   * to the same Single inserts the same Goods twice.
   */
  @Override
  public Single<Long> insert(final Goods goods) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The transaction commits only if setTransactionSuccessful is reached. If the insert
        // throws, endTransaction in the finally block rolls it back and the Single emits the
        // exception.
        __db.beginTransaction();
        try {
          // Emits the row id the database reports for the new row. When the Goods carried an id of
          // 0, this is the key the database chose, and callers must read it from here because
          // nothing in this method writes it back into the Goods.
          final Long _result = __insertionAdapterOfGoods.insertAndReturnId(goods);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * All elements are inserted inside one transaction. A failure on any element, such as a key
   * conflict under OR ABORT, rolls back the elements already inserted in this call, and no id list
   * is emitted.
   */
  @Override
  public Single<List<Long>> insert(final List<Goods> goodsList) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Yields one id per element, in the order of goodsList. For example, two Goods with id 0
          // inserted into a table whose rows get increasing keys produce two distinct ids.
          final List<Long> _result = __insertionAdapterOfGoods.insertAndReturnIdsList(goodsList);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Emits the number of rows whose id equals the Goods' id. A Goods whose id has no stored row
   * gives 0, not an error.
   */
  @Override
  public Single<Integer> delete(final Goods goods) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The count starts at 0 and receives a single handle result, so it equals that result. The
        // same accumulator form is used by every write method that returns a count.
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle binds the Goods through the deletion adapter's bind, runs the DELETE, and
          // returns the affected-row count, all inside the transaction opened just above.
          _total +=__deletionAdapterOfGoods.handle(goods);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * handleMultiple runs the id-only delete once per element and adds up the affected rows, all in
   * one transaction, so an exception partway through rolls back the earlier deletes of this call.
   * Duplicate ids count once: two Goods with id 5 and one stored row with id 5 emit 1, because the
   * second delete finds nothing.
   */
  @Override
  public Single<Integer> delete(final List<Goods> goodsList) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total +=__deletionAdapterOfGoods.handleMultiple(goodsList);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Emits the number of rows changed, which is 0 when no row has the Goods' id. Nothing is
   * inserted in that case, so a caller wanting insert-or-update has to act on that 0 itself.
   */
  @Override
  public Single<Integer> update(final Goods goods) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total +=__updateAdapterOfGoods.handle(goods);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Each element updates the row with its own id, in one transaction, and the counts are summed.
   * For example, three Goods of which one has no stored row emit 2. An exception on any element
   * rolls back all the updates of this call.
   */
  @Override
  public Single<Integer> update(final List<Goods> goods) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total +=__updateAdapterOfGoods.handleMultiple(goods);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Emits the number of rows removed by the id > 0 delete. On an empty table, or one holding only
   * rows with non-positive ids, it emits 0.
   */
  @Override
  public Single<Integer> deleteAll() {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The shared statement is acquired before the transaction begins and released in the
        // finally block after it ends, so it is handed back even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of rows the DELETE changed. That count is boxed
          // into the Integer the Single emits.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          // Release comes after endTransaction, so the statement is returned only once the
          // transaction has closed, on success or failure alike.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  /**
   * Reads one page of goods in ascending id order. Pages count from 0: the offset is page times
   * pageSize, so page 0 starts at the first row.
   */
  @Override
  public Single<List<Goods>> get(final int page, final int pageSize) {
    // The three placeholders are the LIMIT followed by the two factors of the OFFSET. For example,
    // page 2 with pageSize 20 binds 20, 2, 20, skips 2*20 = 40 rows, and returns rows 41 to 60 in
    // id order, or fewer on the last page.
    final String _sql = "SELECT * FROM goods ORDER BY id ASC LIMIT ? OFFSET ?*?";
    // The statement is taken from Room's pool and bound now, at call time, not at subscription.
    // Every later subscription reruns the query with these same arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // pageSize is bound twice, once as the LIMIT and again as the second OFFSET factor. A pageSize
    // of 0 makes every page empty, whatever the page number.
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 2;
    // page is the first OFFSET factor. SQLite computes the product itself, so the multiplication
    // is never done in Java.
    _statement.bindLong(_argIndex, page);
    _argIndex = 3;
    _statement.bindLong(_argIndex, pageSize);
    // RxRoom.createSingle defers the query until subscription. For zero rows the callable returns
    // an empty list, not an error.
    return RxRoom.createSingle(new Callable<List<Goods>>() {
      @NonNull
      @Override
      public List<Goods> call() throws Exception {
        // Runs the bound statement against __db. The finally block closes the cursor whether
        // mapping succeeds or throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query, before the row loop. If the
          // result lacks one of these columns, the lookup throws and the Single fails.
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
          // The list is sized from the cursor's row count, so it does not grow while the loop
          // fills it.
          final List<Goods> _result = new ArrayList<Goods>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Goods _item;
            _item = new Goods();
            final long _tmpId;
            // The id is read without a null check because setId takes a primitive long.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpBarcode;
            // Each text column is checked for SQL NULL first, so a NULL stays a Java null in the
            // Goods. The same check repeats for all 22 text columns, barcode through depth.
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
            // Each row becomes a new Goods appended in cursor order, which the ORDER BY makes
            // ascending id.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound statement goes back to Room's pool only when this callable is garbage-collected.
      // Until then it stays bound, which is what lets every subscription of the returned Single
      // rerun it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Looks up a Goods by barcode. If several rows share a barcode, LIMIT 1 with no ORDER BY returns
   * one of them, and the SQL does not say which.
   */
  @Override
  public Single<Goods> get(final String code) {
    final String _sql = "SELECT * FROM goods WHERE barcode = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null code binds SQL NULL, and barcode = NULL is never true in SQL. A null code therefore
    // always ends in EmptyResultSetException, even when rows with a NULL barcode exist.
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Any non-null code, including an empty string, is bound as text and compared against the
      // stored barcodes.
      _statement.bindString(_argIndex, code);
    }
    // No ORDER BY applies and at most one row comes back, so the callable builds a single Goods
    // instead of a list.
    return RxRoom.createSingle(new Callable<Goods>() {
      @Override
      public Goods call() throws Exception {
        // The cursor holds at most one row because of LIMIT 1. It is still closed in the finally
        // block, on every path.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The column lookups run even when no row matched. A missing column fails the Single
          // before the empty-result check below is reached.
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
          // moveToFirst is false only when no row matched. In that case _result is set to null
          // below.
          if (_cursor.moveToFirst()) {
            _result = new Goods();
            final long _tmpId;
            // The single row is copied with the same column-by-column rules as the list queries:
            // id as a primitive long, and each text column null-checked first.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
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
            _result = null;
          }
          // Single cannot emit null, so a missing row becomes an EmptyResultSetException. Its
          // message carries the SQL text, not the barcode that was searched for.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the statement to the pool when the callable is collected. Until then the same
      // bound barcode serves every subscription.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Loads the whole table into memory in ascending id order. Unlike get(page, pageSize), nothing
   * limits the number of rows, so memory use grows with the table.
   */
  @Override
  public Single<List<Goods>> getAll() {
    final String _sql = "SELECT * FROM goods ORDER BY id ASC";
    // No arguments are bound, so the statement is acquired with 0 slots. It is still released only
    // from finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<Goods>>() {
      @NonNull
      @Override
      public List<Goods> call() throws Exception {
        // Same query and close pattern as the paged read, but with no LIMIT or OFFSET
        // placeholders.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
          final List<Goods> _result = new ArrayList<Goods>(_cursor.getCount());
          // moveToNext on a fresh cursor moves to the first row, so the loop visits every row
          // exactly once and stops after the last.
          while (_cursor.moveToNext()) {
            final Goods _item;
            _item = new Goods();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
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
          // An empty table yields an empty list, not an EmptyResultSetException.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Pooled statement release, deferred to collection of the callable in the same way as the
      // other reads.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same mapping and empty-result rule as get(String), keyed by id instead. The query has no
   * LIMIT, but only the first row of the cursor is mapped.
   */
  @Override
  public Single<Goods> getById(final long id) {
    final String _sql = "SELECT * FROM goods WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound at call time as given. Any long is accepted, and an id with no row surfaces
    // only later, as an error on subscription.
    _statement.bindLong(_argIndex, id);
    return RxRoom.createSingle(new Callable<Goods>() {
      @Override
      public Goods call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
          // Only the first row is read. If the id matched nothing, _result becomes null and is
          // turned into an exception below.
          if (_cursor.moveToFirst()) {
            _result = new Goods();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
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
            _result = null;
          }
          // A missing id fails the Single with EmptyResultSetException. Callers that treat absence
          // as a normal outcome have to catch that error.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Hands the bound id statement back to the pool once the callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * COUNT(*) always returns exactly one non-NULL row, so for this query the null branches and the
   * exception below are not reached, and an empty table emits 0.
   */
  @Override
  public Single<Long> getCount() {
    final String _sql = "SELECT COUNT(*) FROM goods";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if (_cursor.moveToFirst()) {
            final Long _tmp;
            // Column 0 is the only column the COUNT(*) query returns.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the count statement to the pool when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reports that no type converters are needed. Every Goods column is read and written directly as
   * a long or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
