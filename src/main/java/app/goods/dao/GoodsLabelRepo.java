/*
 * Owns the one Room database named gprinter and routes label board and goods calls to its DAOs,
 * mostly passing their Singles straight through. The database is built when the class loads, after
 * the four migration objects, so an older file is upgraded step by step across versions 1 to 5.
 * Deleting one label chains a file cleanup onto the row delete. The dirty-label sweep parses each
 * stored JSON to decide which rows to drop.
 */
package app.goods.dao;

import android.database.Cursor;

import androidx.room.Room;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.gson.JsonParseException;
import com.symenex.gprinter.entity.LabelBoard;
import com.symenex.gprinter.entity.db.Goods;
import com.symenex.gprinter.entity.db.LabelBoardEntity;
import com.symenex.gprinter.repo.db.Db;

import io.reactivex.rxjava3.core.Single;

import java.io.File;
import java.util.List;

import app.config.AppRepository;

import kotlin.jvm.internal.Intrinsics;

/**
 * 统一数据库访问层
 */
public final class GoodsLabelRepo {

    /**
     * Only instance, since the constructor is private; all callers share the one static database
     * below.
     */
    public static final GoodsLabelRepo INSTANCE = new GoodsLabelRepo();

    /**
     * SQLite rejects adding a NOT NULL column without a non-null default, so each column carries
     * DEFAULT 0, which existing label_board rows then hold.
     */
    private static final Migration migration1To2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, "database");
            database.execSQL("ALTER TABLE label_board ADD COLUMN remote_public_id BIGINT  NOT NULL DEFAULT 0;");
            database.execSQL("ALTER TABLE label_board ADD COLUMN remote_private_id BIGINT  NOT NULL DEFAULT 0;");
            database.execSQL("ALTER TABLE label_board ADD COLUMN update_time BIGINT  NOT NULL default 0;");
        }
    };

    /**
     * Only creates tables and indexes, and IF NOT EXISTS lets it run where they already exist;
     * migration4To5 drops all three tables again.
     */
    private static final Migration migration2To3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, "database");
            database.execSQL("CREATE TABLE IF NOT EXISTS `excel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT NOT NULL, `name` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `row_count` INTEGER NOT NULL)");
            database.execSQL("CREATE TABLE IF NOT EXISTS `excel_row` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `excel_id` INTEGER NOT NULL, `row_index` INTEGER NOT NULL, `cells` TEXT NOT NULL)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_excel_row_id_excel_id` ON `excel_row` (`id`, `excel_id`)");
            database.execSQL("CREATE TABLE IF NOT EXISTS `product` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `barcode` INTEGER NOT NULL, `name` TEXT NOT NULL, `cells` TEXT NOT NULL)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_name` ON `product` (`name`)");
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_barcode` ON `product` (`barcode`)");
        }
    };

    private static final Migration migration3To4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, "database");
            // Existing rows get 0 in the new sync column.
            database.execSQL("ALTER TABLE label_board ADD COLUMN sync INTEGER NOT NULL DEFAULT 0;");
        }
    };

    /**
     * 修改数据库结构，把excel和product表变成goods表
     */
    private static final Migration migration4To5 = new Migration(4, 5) {

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, "database");
            // 创建新表
            database.execSQL("CREATE TABLE IF NOT EXISTS `goods` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `barcode` TEXT NOT NULL, `goodsName` TEXT, `goodsType` TEXT, `trademark` TEXT, `spec` TEXT, `note` TEXT, `price` TEXT, `count` TEXT, `unit` TEXT, `level` TEXT, `ycd` TEXT, `productDate` TEXT, `expireDate` TEXT, `manuName` TEXT, `manuAddress` TEXT, `qs` TEXT, `nw` TEXT, `gw` TEXT, `description` TEXT, `width` TEXT, `height` TEXT, `depth` TEXT)");
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_goods_barcode` ON `goods` (`barcode`)");
            // 数据迁移
            String sql = "SELECT * FROM `excel`";
            // SELECT * returns columns in table order, so index 1 below is the url column defined
            // in migration2To3 (id, url, name, ...).
            Cursor cursor = database.query(sql);
            // An empty excel table skips the loop, and the old tables are still dropped.
            if (cursor.moveToFirst()) {
                do {
                    // A failure on one row is only logged, so the remaining files are still
                    // imported and the migration still drops the old tables.
                    try {
                        String url = cursor.getString(1);
                        if (url != null && !url.isEmpty()) {
                            File file = new File(url);
                            if (file.exists()) {
                                AppRepository.INSTANCE.getFileStorage().importExcelFile(file);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
            // 删除旧表
            database.execSQL("DROP TABLE IF EXISTS `excel`");
            database.execSQL("DROP TABLE IF EXISTS `excel_row`");
            database.execSQL("DROP TABLE IF EXISTS `product`");
        }
    };

    private GoodsLabelRepo() {};

    /**
     * Must stay below the migration fields: static fields initialize in source order, so moving it
     * above them would pass nulls to addMigrations.
     */
    private static final Db database = Room.databaseBuilder(AppRepository.INSTANCE.getContext(), Db.class, "gprinter")
            .addMigrations(migration1To2, migration2To3, migration3To4, migration4To5)
            .build();

    /**
     * 删除标签记录，然后删除其预览图、背景图和图片文件
     */
    public final Single deleteLabelBoard(LabelBoardEntity entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");

        // map runs only after the row delete succeeds and passes the delete result through; if the
        // delete errors, no files are touched.
        return database.labelBoardDao().delete(entity)
            .map(new LabelBoardFilesCleaner(entity));
    }

    public final Single clearLabelBoards() {
        // Deletes rows only; unlike deleteLabelBoard, no preview, background or image files are
        // removed.
        return database.labelBoardDao().deleteAll();
    }

    public final Single deleteAllGoods() {
        return database.goodsDao().deleteAll();
    }

    public final Single insertLabelBoard(LabelBoardEntity entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");

        return database.labelBoardDao().insert(entity);

    }

    public final Single updateLabelBoard(LabelBoardEntity entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");

        return database.labelBoardDao().update(entity);

    }

    public final Single getAllLabelBoards() {
        return database.labelBoardDao().getAll();
    }

    /**
     * Returns synchronously and blocks the calling thread; cleanDirtyLabels relies on this inside
     * its callable.
     */
    public final List getAllLabelBoardsNow() {
        return database.labelBoardDao().getAllNow();
    }

    // 模糊搜索标签
    public final Single searchLabelBoardsByKeyword(String keyword) {
        Intrinsics.checkNotNullParameter(keyword, "keyword");

        // Wraps the keyword in % wildcards for a substring match, so "tea" becomes "%tea%".
        return database.labelBoardDao().search("%" + keyword + "%");

    }

    public final Single getLabelBoardsPage(int offset, int pageSize) {

        return database.labelBoardDao().getPage(offset, pageSize);
    }

    /**
     * The row with the highest id, which is the one inserted last.
     */
    public final Single getLastLabelBoard() {
        return database.labelBoardDao().getLast();
    }

    /**
     * Deletes the rows whose JSON no longer reads as a label, the same rows the label lists drop
     * when they fail to parse; emits how many were deleted.
     */
    public final Single cleanDirtyLabels() {
        // Nothing runs until subscription; the blocking reads and deletes then run on the
        // subscribing thread, and any exception other than JsonParseException ends the Single with
        // an error.
        return Single.fromCallable(() -> {
            int count = 0;
            for (LabelBoardEntity entity : (List<LabelBoardEntity>) database.labelBoardDao().getAllNow()) {
                try {
                    // The parsed object is discarded; the call only tests whether the stored JSON
                    // still maps to LabelBoard.
                    AppRepository.INSTANCE.getGson().fromJson(entity.getJson(), LabelBoard.class);
                } catch (JsonParseException e) {
                    // Goes to the DAO directly, not through deleteLabelBoard, whose file cleanup
                    // would parse this same JSON and fail.
                    database.labelBoardDao().delete(entity).blockingGet();
                    count++;
                }
            }
            // E.g. five stored rows with two unreadable JSON strings leave three rows and emit 2.
            return count;
        });
    }

    public final Single getLabelBoardCount() {
        return database.labelBoardDao().getCount();
    }

    // ==================== 商品操作 ====================

    public final Single findGoodsByBarcode(String code) {
        Intrinsics.checkNotNullParameter(code, "code");

        return database.goodsDao().findByBarcode(code);

    }

    public final Single getAllGoods() {
        return database.goodsDao().getAll();
    }

    public final Single insertGoods(Goods goods) {
        Intrinsics.checkNotNullParameter(goods, "goods");

        // Migrated databases hold a unique index on goods.barcode, so a second row with an
        // existing barcode conflicts with it.
        return database.goodsDao().insert(goods);

    }

    public final Single updateGoods(Goods goods) {
        Intrinsics.checkNotNullParameter(goods, "goods");

        return database.goodsDao().update(goods);

    }

    public final Single getGoodsCount() {
        return database.goodsDao().getCount();

    }
}
