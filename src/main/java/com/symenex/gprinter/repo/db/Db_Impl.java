/*
 * Implements the Room database Db. It builds the SQLite open helper that creates, validates and
 * drops the label_board and goods tables at schema version 5, and it hands out one lazily created
 * DAO of each type. On open, the delegate first records the database, then starts invalidation
 * tracking, then runs the registered callbacks. Before an existing file is used, the delegate
 * compares the live tables with the expected column and index lists and reports both lists on a
 * mismatch. The two table names recur in creation, dropping, validation, invalidation tracking and
 * clearing, so a schema change must update each of those places together.
 */
package com.symenex.gprinter.repo.db;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.goods.dao.GoodsDao;
import app.goods.dao.GoodsDaoImpl;
import app.goods.dao.LabelBoardDao;
import dao.LabelBoardDaoImpl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class Db_Impl extends Db {
    // Volatile, so a DAO assigned under the lock in goodsDao() is seen fully built by threads that
    // read the field without the lock.
    private volatile GoodsDao goodsDao;

    // Volatile for the same reason as goodsDao, serving labelBoardDao().
    private volatile LabelBoardDao labelBoardDao;

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // Delegate(5) is the schema version Room compares with the version stored in the file;
        // when they differ, migrations run. The first string after the delegate is the identity
        // hash, which must equal the value written into room_master_table below.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                // Every label_board column is NOT NULL, and the board content lives in a single
                // json text column; these flags must match the notNull values checked in
                // onValidateSchema.
                db.execSQL("CREATE TABLE IF NOT EXISTS `label_board` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `json` TEXT NOT NULL, `remote_public_id` INTEGER NOT NULL, `remote_private_id` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `sync` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `goods` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `barcode` TEXT NOT NULL, `goodsName` TEXT, `goodsType` TEXT, `trademark` TEXT, `spec` TEXT, `price` TEXT, `count` TEXT, `unit` TEXT, `level` TEXT, `ycd` TEXT, `productDate` TEXT, `expireDate` TEXT, `manuName` TEXT, `manuAddress` TEXT, `qs` TEXT, `nw` TEXT, `gw` TEXT, `note` TEXT, `description` TEXT, `width` TEXT, `height` TEXT, `depth` TEXT)");
                // The unique index makes barcode a key: inserting a second goods row with the same
                // barcode violates the index.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_goods_barcode` ON `goods` (`barcode`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 stores the identity string; on later opens Room compares it with the hash
                // passed to RoomOpenHelper and refuses to open the file if they differ.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '24fa4a465c8d669bef654e775cab82df')");
            }

            // Runs when Room falls back to destructive migration. It drops only the two data
            // tables, then tells each callback so it can react to the lost data.
            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `label_board`");
                db.execSQL("DROP TABLE IF EXISTS `goods`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(db);
                    }
                }
            }

            // Runs only for a newly created file, after createAllTables, and forwards the event to
            // every registered callback.
            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // mDatabase is assigned first because the invalidation tracker setup and the
                // callbacks that follow work on this database instance.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
                // Room's helper removes the FTS sync triggers before any migration step touches
                // the tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Nothing needs to run after migrations for these tables.
            @Override
            public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
            }

            @NonNull
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                // Builds the expected shape of label_board. Each Column gives the name, the SQL
                // type, the notNull flag, the primary-key position (only id has 1) and the default
                // value, here always null.
                final HashMap<String, TableInfo.Column> _columnsLabelBoard = new HashMap<String, TableInfo.Column>(6);
                _columnsLabelBoard.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLabelBoard.put("json", new TableInfo.Column("json", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLabelBoard.put("remote_public_id", new TableInfo.Column("remote_public_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLabelBoard.put("remote_private_id", new TableInfo.Column("remote_private_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLabelBoard.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLabelBoard.put("sync", new TableInfo.Column("sync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLabelBoard = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLabelBoard = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLabelBoard = new TableInfo("label_board", _columnsLabelBoard, _foreignKeysLabelBoard, _indicesLabelBoard);
                // TableInfo.read loads the table as it exists in the file, and equals compares
                // columns, foreign keys and indices. For example, if a migration left json
                // nullable, the expected notNull true differs from the found false, and Room
                // aborts opening with this Expected/Found text.
                final TableInfo _existingLabelBoard = TableInfo.read(db, "label_board");
                if (! _infoLabelBoard.equals(_existingLabelBoard)) {
                    return new RoomOpenHelper.ValidationResult(false, "label_board(com.symenex.gprinter.entity.db.LabelBoardEntity).\n"
                            + " Expected:\n" + _infoLabelBoard + "\n"
                            + " Found:\n" + _existingLabelBoard);
                }
                // In goods, only id and barcode are NOT NULL; the other 21 columns, including
                // price, count and the dates, are nullable TEXT, matching the CREATE statement.
                final HashMap<String, TableInfo.Column> _columnsGoods = new HashMap<String, TableInfo.Column>(23);
                _columnsGoods.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGoods.put("barcode", new TableInfo.Column("barcode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGoods.put("goodsName", new TableInfo.Column("goodsName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGoods.put("goodsType", new TableInfo.Column("goodsType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGoods.put("trademark", new TableInfo.Column("trademark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGoods.put("spec", new TableInfo.Column("spec", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGoods.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGoods.put("count", new TableInfo.Column("count", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGoods.put("unit", new TableInfo.Column("unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGoods.put("level", new TableInfo.Column("level", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGoods.put("ycd", new TableInfo.Column("ycd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGoods.put("productDate", new TableInfo.Column("productDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGoods.put("expireDate", new TableInfo.Column("expireDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGoods.put("manuName", new TableInfo.Column("manuName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGoods.put("manuAddress", new TableInfo.Column("manuAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGoods.put("qs", new TableInfo.Column("qs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGoods.put("nw", new TableInfo.Column("nw", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGoods.put("gw", new TableInfo.Column("gw", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGoods.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGoods.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGoods.put("width", new TableInfo.Column("width", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGoods.put("height", new TableInfo.Column("height", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGoods.put("depth", new TableInfo.Column("depth", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysGoods = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesGoods = new HashSet<TableInfo.Index>(1);
                // The expected index must have the same name, uniqueness and column list as the
                // CREATE UNIQUE INDEX statement, or the goods check fails.
                _indicesGoods.add(new TableInfo.Index("index_goods_barcode", true, Arrays.asList("barcode")));
                final TableInfo _infoGoods = new TableInfo("goods", _columnsGoods, _foreignKeysGoods, _indicesGoods);
                final TableInfo _existingGoods = TableInfo.read(db, "goods");
                if (! _infoGoods.equals(_existingGoods)) {
                    return new RoomOpenHelper.ValidationResult(false, "goods(com.symenex.gprinter.entity.db.Goods).\n"
                            + " Expected:\n" + _infoGoods + "\n"
                            + " Found:\n" + _existingGoods);
                }
                // Reached only when both tables match their expected shape.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "24fa4a465c8d669bef654e775cab82df", "c5e222c590cdb8766b341038a78b1d09");
        // The database file name comes from the configuration; a null name gives an in-memory
        // database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        // The factory taken from the configuration decides which SQLite implementation backs the
        // helper.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }
    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No FTS shadow tables and no views exist, so both maps stay empty. Only writes to
        // label_board and goods notify observers.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "label_board", "goods");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the configuration allows main-thread queries, because
        // the deletes, checkpoint and VACUUM below block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both DELETEs run in one transaction, so the two tables are emptied together or, on
            // failure, not at all.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `label_board`");
            _db.execSQL("DELETE FROM `goods`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after the transaction ends, even on failure. A full WAL checkpoint copies
            // logged pages into the main file so the following VACUUM can shrink it; the cursor is
            // closed at once.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction. If the caller still holds an outer
            // transaction, endTransaction closed only the nested one, and the VACUUM is skipped.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @NonNull
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the converter classes its implementation reports, which Room
        // checks against the converters supplied when the database is built.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(LabelBoardDao.class, LabelBoardDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(GoodsDao.class, GoodsDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @NonNull
    @Override
    public GoodsDao goodsDao() {
        // Fast path without locking once the DAO exists. The lock and the second null check mean
        // that two threads calling together still create only one GoodsDaoImpl.
        if (goodsDao != null) {
            return goodsDao;
        } else {
            synchronized(this) {
                if(goodsDao == null) {
                    goodsDao = new GoodsDaoImpl(this);
                }
                return goodsDao;
            }
        }
    }

    @NonNull
    @Override
    public LabelBoardDao labelBoardDao() {
        // Same double-checked creation as goodsDao(), here for the single LabelBoardDaoImpl.
        if (labelBoardDao != null) {
            return labelBoardDao;
        } else {
            synchronized(this) {
                if(labelBoardDao == null) {
                    labelBoardDao = new LabelBoardDaoImpl(this);
                }
                return labelBoardDao;
            }
        }
    }
}
