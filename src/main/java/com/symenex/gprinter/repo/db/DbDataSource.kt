/*
 * Gives the app one point of access to its Room database, holding the schema migrations and a
 * single database instance that every method hands its work to. Label board and goods calls pass
 * straight to their DAOs and return RxJava Singles, except one blocking list read. Deleting one
 * label board also removes the image files named in its stored JSON. The database is built when
 * this object is first used, so Repo.context must be ready before any method here is called.
 */
package com.symenex.gprinter.repo.db

import android.text.TextUtils
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.symenex.gprinter.entity.LabelBoard
import com.symenex.gprinter.entity.db.Goods
import com.symenex.gprinter.entity.db.LabelBoardEntity
import com.symenex.gprinter.repo.Repo
import io.reactivex.rxjava3.core.Single
import java.io.File

object DbDataSource {

    /**
     * Adds three columns. SQLite accepts NOT NULL in ADD COLUMN only with a default, so existing
     * rows get 0.
     */
    private val MIGRATION_1_2: Migration = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE label_board ADD COLUMN remote_public_id BIGINT  NOT NULL DEFAULT 0;")
            database.execSQL("ALTER TABLE label_board ADD COLUMN remote_private_id BIGINT  NOT NULL DEFAULT 0;")
            database.execSQL("ALTER TABLE label_board ADD COLUMN update_time BIGINT  NOT NULL default 0;")
        }
    }

    /**
     * Creates the excel, excel_row and product tables. The unique index on product barcode rejects
     * a second row with the same barcode.
     */
    private val MIGRATION_2_3: Migration = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `excel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT NOT NULL, `name` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `row_count` INTEGER NOT NULL)")
            database.execSQL("CREATE TABLE IF NOT EXISTS `excel_row` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `excel_id` INTEGER NOT NULL, `row_index` INTEGER NOT NULL, `cells` TEXT NOT NULL)")
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_excel_row_id_excel_id` ON `excel_row` (`id`, `excel_id`)")
            database.execSQL("CREATE TABLE IF NOT EXISTS `product` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `barcode` INTEGER NOT NULL, `name` TEXT NOT NULL, `cells` TEXT NOT NULL)")
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_name` ON `product` (`name`)")
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_barcode` ON `product` (`barcode`)")
        }
    }

    /**
     * Adds the sync flag, which starts at 0 for every existing label board.
     */
    private val MIGRATION_3_4: Migration = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE label_board ADD COLUMN sync INTEGER NOT NULL DEFAULT 0;")
        }
    }

    /**
     * Creates goods, passes each excel file still on disk to Repo.file.importExcel, then drops the
     * three tables that version 3 made.
     */
    private val MIGRATION_4_5: Migration = object : Migration(4, 5) {

        override fun migrate(database: SupportSQLiteDatabase) {
            // 创建商品表
            database.execSQL("CREATE TABLE IF NOT EXISTS `goods` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                    " `barcode` TEXT NOT NULL," +
                    " `goodsName` TEXT," +
                    " `goodsType` TEXT," +
                    " `trademark` TEXT," +
                    " `spec` TEXT," +
                    " `note` TEXT," +
                    " `price` TEXT," +
                    " `count` TEXT," +
                    " `unit` TEXT," +
                    " `level` TEXT," +
                    " `ycd` TEXT," +
                    " `productDate` TEXT," +
                    " `expireDate` TEXT," +
                    " `manuName` TEXT," +
                    " `manuAddress` TEXT," +
                    " `qs` TEXT," +
                    " `nw` TEXT," +
                    " `gw` TEXT," +
                    " `description` TEXT," +
                    " `width` TEXT," +
                    " `height` TEXT," +
                    " `depth` TEXT)")
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_goods_barcode` ON `goods` (`barcode`)")

            // 迁移数据
            val cursor = database.query("SELECT * FROM `excel`")
            // Column 1 of excel is url in the version 3 schema. Each row has its own try, so a
            // missing or failing file is printed and skipped instead of failing the whole
            // migration.
            if (cursor.moveToFirst()) {
                do {
                    try {
                        val path = cursor.getString(1)
                        if (!path.isNullOrEmpty()) {
                            val file = File(path)
                            if (file.exists()) {
                                Repo.file.importExcel(file)
                            }
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } while (cursor.moveToNext())
            }
            // The cursor is read to the end and closed before the excel table it reads from is
            // dropped.
            cursor.close()

            // 删除旧的数据表
            database.execSQL("DROP TABLE IF EXISTS `excel`")
            database.execSQL("DROP TABLE IF EXISTS `excel_row`")
            database.execSQL("DROP TABLE IF EXISTS `product`")
        }
    }

    /**
     * Room chains these migrations, so a version 1 file goes 1→2→3→4→5. If an older on-disk
     * version has no path here, Room throws when it opens the database.
     */
    private val db = Room
        .databaseBuilder(Repo.context, Db::class.java, "gprinter")
        .addMigrations(
            MIGRATION_1_2,
            MIGRATION_2_3,
            MIGRATION_3_4,
            MIGRATION_4_5
        )
        .build()

    /**
     * The DAO returns a non-null Single, so an unknown id ends in an error, not a null value.
     */
    fun getLabelBoardById(id: Int): Single<LabelBoardEntity?> {
        return db.labelBoardEntityDao().search(id)
    }

    fun getAllLocalLabelBoards(): Single<List<LabelBoardEntity>> {
        return db.labelBoardEntityDao().all
    }

    /**
     * Runs on the calling thread. The builder does not allow main thread queries, so Room throws
     * if this is called from the UI thread.
     */
    fun getAllLocalLabelBoardsSync(): List<LabelBoardEntity> {
        return db.labelBoardEntityDao().allSync
    }

    /**
     * page is used as the SQL LIMIT offset, not a page number: page = 20 and pageSize = 10 give
     * the 21st to 30th newest boards.
     */
    fun getPageLocalLabelBoards(page: Int, pageSize: Int): Single<List<LabelBoardEntity>?> {
        return db.labelBoardEntityDao().getPage(page, pageSize)
    }

    fun insertLabelBoard(entity: LabelBoardEntity): Single<Long?> {
        return db.labelBoardEntityDao().insert(entity)
    }

    /**
     * The row is deleted first. Only after the DAO emits does map parse the stored JSON and delete
     * the preview, the background and each label image file that exists. It then passes the
     * deleted-row count through unchanged.
     */
    fun deleteLabelBoard(entity: LabelBoardEntity): Single<Int> {
        return db.labelBoardEntityDao().delete(entity).map {
            val model = Repo.gson.fromJson(entity.json, LabelBoard::class.java)
            if (!TextUtils.isEmpty(model.previewUrl)) {
                val file = File(model.previewUrl)
                if (file.exists())
                    file.delete()
            }
            if (!TextUtils.isEmpty(model.backgroundUrl)) {
                val file = File(model.backgroundUrl)
                if (file.exists())
                    file.delete()
            }
            if (model.labelImages.size > 0) {
                for (labelImage in model.labelImages) {
                    val file = File(labelImage.url)
                    if (file.exists())
                        file.delete()
                }
            }
            return@map it
        }
    }

    /**
     * Removes only rows: unlike the single-board delete, it touches no image files.
     */
    fun deleteLabelBoard(entities: List<LabelBoardEntity>): Single<Int> {
        return db.labelBoardEntityDao().delete(entities)
    }

    fun deleteAllUserLabelBoard(): Single<Int> {
        return db.labelBoardEntityDao().deleteAll()
    }

    fun updateLabelBoard(entity: LabelBoardEntity): Single<Int> {
        return db.labelBoardEntityDao().update(entity)
    }

    fun getLatest(): Single<LabelBoardEntity> {
        return db.labelBoardEntityDao().latest
    }

    /**
     * Wraps the keyword in % so it matches anywhere in the stored json: "milk" becomes "%milk%".
     * Any % or _ in the keyword also acts as a wildcard.
     */
    fun search(keyword: String): Single<List<LabelBoardEntity>> {
        return db.labelBoardEntityDao().search("%$keyword%")
    }

    /**
     * The DAO inserts with REPLACE, so with the unique barcode index, a goods whose barcode
     * already exists replaces the old row.
     */
    fun insertGoods(goods: List<Goods>): Single<List<Long>> {
        return db.goodsDao().insert(goods)
    }

    fun insertGoods(goods: Goods): Single<Long> {
        return db.goodsDao().insert(goods)
    }

    /**
     * As with label boards, page is the row offset passed to LIMIT.
     */
    fun getGoods(page: Int, pageSize: Int): Single<List<Goods>> {
        return db.goodsDao().get(page, pageSize)
    }

    fun getGoods(code: String): Single<Goods?> {
        return db.goodsDao().get(code)
    }

    fun getGoods(): Single<List<Goods>> {
        return db.goodsDao().getAll()
    }

    fun getProductById(id: Long): Single<Goods?> {
        return db.goodsDao().getById(id)
    }

    fun getGoodsCount(): Single<Long> {
        return db.goodsDao().getCount()
    }

    fun deleteGoods(goods: Goods): Single<Int> {
        return db.goodsDao().delete(goods)
    }

    fun deleteGoods(goods: List<Goods>): Single<Int> {
        return db.goodsDao().delete(goods)
    }

    fun deleteAllGoods(): Single<Int> {
        return db.goodsDao().deleteAll()
    }

    fun updateGoods(goods: Goods): Single<Int> {
        return db.goodsDao().update(goods)
    }

    fun updateGoods(goods: List<Goods>): Single<Int> {
        return db.goodsDao().update(goods)
    }
}
