package com.symenex.data.source.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * What Room's annotation processor makes for Db: the tables the migrations in DbDataSource create,
 * its check on open, and the DAOs. The file "gprinter" is shared with the app's own database
 * (com.symenex.gprinter.repo.db.Db, version 5, label_board with sync and goods), so this one opens
 * it at that version and identity, makes the app's tables too and adds its own on every open.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class Db_Impl extends Db {
    private static final String IDENTITY_HASH = "24fa4a465c8d669bef654e775cab82df";

    private volatile LabelBoardEntityDao labelBoardEntityDao;
    private volatile ExcelDao excelDao;
    private volatile ExcelRowDao excelRowDao;
    private volatile ProductDao productDao;

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `label_board` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `json` TEXT NOT NULL, `remote_public_id` INTEGER NOT NULL, `remote_private_id` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `sync` INTEGER NOT NULL DEFAULT 0)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `goods` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `barcode` TEXT NOT NULL, `goodsName` TEXT, `goodsType` TEXT, `trademark` TEXT, `spec` TEXT, `price` TEXT, `count` TEXT, `unit` TEXT, `level` TEXT, `ycd` TEXT, `productDate` TEXT, `expireDate` TEXT, `manuName` TEXT, `manuAddress` TEXT, `qs` TEXT, `nw` TEXT, `gw` TEXT, `note` TEXT, `description` TEXT, `width` TEXT, `height` TEXT, `depth` TEXT)");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_goods_barcode` ON `goods` (`barcode`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `excel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT NOT NULL, `name` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `row_count` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `excel_row` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `excel_id` INTEGER NOT NULL, `row_index` INTEGER NOT NULL, `cells` TEXT NOT NULL)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_excel_row_id_excel_id` ON `excel_row` (`id`, `excel_id`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `product` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `barcode` INTEGER NOT NULL, `name` TEXT NOT NULL, `cells` TEXT NOT NULL)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_name` ON `product` (`name`)");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_barcode` ON `product` (`barcode`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `label_board`");
                db.execSQL("DROP TABLE IF EXISTS `excel`");
                db.execSQL("DROP TABLE IF EXISTS `excel_row`");
                db.execSQL("DROP TABLE IF EXISTS `product`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(db);
                    }
                }
            }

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
                createAllTables(db);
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
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
            }

            @NonNull
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                final HashMap<String, TableInfo.Column> _columnsLabelBoard = new HashMap<>(5);
                _columnsLabelBoard.put("id", column("id", "INTEGER", 1));
                _columnsLabelBoard.put("json", column("json", "TEXT", 0));
                _columnsLabelBoard.put("remote_public_id", column("remote_public_id", "INTEGER", 0));
                _columnsLabelBoard.put("remote_private_id", column("remote_private_id", "INTEGER", 0));
                _columnsLabelBoard.put("update_time", column("update_time", "INTEGER", 0));
                _columnsLabelBoard.put("sync", column("sync", "INTEGER", 0));
                RoomOpenHelper.ValidationResult result = check(db, "label_board", _columnsLabelBoard, new HashSet<>());
                if (!result.isValid) return result;

                final HashMap<String, TableInfo.Column> _columnsExcel = new HashMap<>(5);
                _columnsExcel.put("id", column("id", "INTEGER", 1));
                _columnsExcel.put("url", column("url", "TEXT", 0));
                _columnsExcel.put("name", column("name", "TEXT", 0));
                _columnsExcel.put("create_time", column("create_time", "INTEGER", 0));
                _columnsExcel.put("row_count", column("row_count", "INTEGER", 0));
                result = check(db, "excel", _columnsExcel, new HashSet<>());
                if (!result.isValid) return result;

                final HashMap<String, TableInfo.Column> _columnsExcelRow = new HashMap<>(4);
                _columnsExcelRow.put("id", column("id", "INTEGER", 1));
                _columnsExcelRow.put("excel_id", column("excel_id", "INTEGER", 0));
                _columnsExcelRow.put("row_index", column("row_index", "INTEGER", 0));
                _columnsExcelRow.put("cells", column("cells", "TEXT", 0));
                final HashSet<TableInfo.Index> _indicesExcelRow = new HashSet<>(1);
                _indicesExcelRow.add(new TableInfo.Index("index_excel_row_id_excel_id", false, Arrays.asList("id", "excel_id")));
                result = check(db, "excel_row", _columnsExcelRow, _indicesExcelRow);
                if (!result.isValid) return result;

                final HashMap<String, TableInfo.Column> _columnsProduct = new HashMap<>(4);
                _columnsProduct.put("id", column("id", "INTEGER", 1));
                _columnsProduct.put("barcode", column("barcode", "INTEGER", 0));
                _columnsProduct.put("name", column("name", "TEXT", 0));
                _columnsProduct.put("cells", column("cells", "TEXT", 0));
                final HashSet<TableInfo.Index> _indicesProduct = new HashSet<>(2);
                _indicesProduct.add(new TableInfo.Index("index_name", false, Arrays.asList("name")));
                _indicesProduct.add(new TableInfo.Index("index_barcode", true, Arrays.asList("barcode")));
                return check(db, "product", _columnsProduct, _indicesProduct);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    /** A NOT NULL column; primaryKeyPosition 1 marks the key. */
    private static TableInfo.Column column(String name, String type, int primaryKeyPosition) {
        return new TableInfo.Column(name, type, true, primaryKeyPosition, null, TableInfo.CREATED_FROM_ENTITY);
    }

    private static RoomOpenHelper.ValidationResult check(SupportSQLiteDatabase db, String table,
            HashMap<String, TableInfo.Column> columns, HashSet<TableInfo.Index> indices) {
        final TableInfo expected = new TableInfo(table, columns, new HashSet<>(0), indices);
        final TableInfo existing = TableInfo.read(db, table);
        if (!expected.equals(existing)) {
            return new RoomOpenHelper.ValidationResult(false, table + ".\n Expected:\n" + expected + "\n Found:\n" + existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "label_board", "excel", "excel_row", "product");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `label_board`");
            _db.execSQL("DELETE FROM `excel`");
            _db.execSQL("DELETE FROM `excel_row`");
            _db.execSQL("DELETE FROM `product`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @NonNull
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        return new HashMap<>();
    }

    @Override
    public LabelBoardEntityDao labelBoardEntityDao() {
        if (labelBoardEntityDao == null) {
            synchronized (this) {
                if (labelBoardEntityDao == null) labelBoardEntityDao = new LabelBoardEntityDao_Impl(this);
            }
        }
        return labelBoardEntityDao;
    }

    @Override
    public ExcelDao excelDao() {
        if (excelDao == null) {
            synchronized (this) {
                if (excelDao == null) excelDao = new ExcelDao_Impl(this);
            }
        }
        return excelDao;
    }

    @Override
    public ExcelRowDao excelRowDao() {
        if (excelRowDao == null) {
            synchronized (this) {
                if (excelRowDao == null) excelRowDao = new ExcelRowDao_Impl(this);
            }
        }
        return excelRowDao;
    }

    @Override
    public ProductDao productDao() {
        if (productDao == null) {
            synchronized (this) {
                if (productDao == null) productDao = new ProductDao_Impl(this);
            }
        }
        return productDao;
    }
}
