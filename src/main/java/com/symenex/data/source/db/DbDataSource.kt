/*
 * Opens the app's Room database, named gprinter, once, when this object is first used, and exposes
 * each DAO call as a method returning an RxJava Single. Label boards, imported spreadsheets with
 * their rows, and products each go through their own DAO. Almost every method only forwards its
 * arguments; deleteExcel chains two deletes, and search wraps its keyword in wildcards. Two
 * migrations carry a database file from schema 1 to 2 and from 2 to 3, one step at a time.
 */
package com.symenex.data.source.db

import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.symenex.data.DataRepository
import com.symenex.data.entity.db.Excel
import com.symenex.data.entity.db.ExcelRow
import com.symenex.data.entity.db.LabelBoardEntity
import com.symenex.data.entity.db.Product
import io.reactivex.rxjava3.core.Single

object DbDataSource {

    /**
     * SQLite only accepts a new NOT NULL column when a default is given, so existing label boards
     * get 0 in all three new columns.
     */
    private val MIGRATION_1_2: Migration = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE label_board ADD COLUMN remote_public_id BIGINT  NOT NULL DEFAULT 0;")
            database.execSQL("ALTER TABLE label_board ADD COLUMN remote_private_id BIGINT  NOT NULL DEFAULT 0;")
            database.execSQL("ALTER TABLE label_board ADD COLUMN update_time BIGINT  NOT NULL default 0;")
        }
    }

    /**
     * These statements must produce exactly the tables and indices Room expects from the entity
     * classes, or Room rejects the database when it opens; IF NOT EXISTS lets them run on a file
     * that already has a table.
     */
    private val MIGRATION_2_3: Migration = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `excel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT NOT NULL, `name` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `row_count` INTEGER NOT NULL)")
            database.execSQL("CREATE TABLE IF NOT EXISTS `excel_row` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `excel_id` INTEGER NOT NULL, `row_index` INTEGER NOT NULL, `cells` TEXT NOT NULL)")
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_excel_row_id_excel_id` ON `excel_row` (`id`, `excel_id`)")
            database.execSQL("CREATE TABLE IF NOT EXISTS `product` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `barcode` INTEGER NOT NULL, `name` TEXT NOT NULL, `cells` TEXT NOT NULL)")
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_name` ON `product` (`name`)")
            // The unique barcode index makes an insert with an existing barcode fail under Room's
            // default abort-on-conflict insert.
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_barcode` ON `product` (`barcode`)")
        }
    }

    /**
     * Built the first time the object is touched, reading DataRepository.context at that moment,
     * so the context must be set before any method here runs. No main-thread allowance is set, so
     * queries must run off the main thread.
     */
    private val db: Db = Room.databaseBuilder(
            DataRepository.context,
            Db::class.java,
            "gprinter")
            .addMigrations(MIGRATION_1_2, MIGRATION_2_3)
            .build()

    /**
     * If no row matches, Room's Single signals an error rather than emitting null; this applies to
     * every single-entity lookup below.
     */
    fun getLabelBoardById(id: Int): Single<LabelBoardEntity> {
        return db.labelBoardEntityDao().search(id)
    }

    fun getAllLocalLabelBoards(): Single<List<LabelBoardEntity>> {
        return db.labelBoardEntityDao().all
    }

    fun getAllLocalLabelBoardsSync(): List<LabelBoardEntity> {
        return db.labelBoardEntityDao().allSync
    }

    /**
     * page is 1-based and results are newest update_time first: page 2 with pageSize 20 skips 20
     * rows.
     */
    fun getPageLocalLabelBoards(page: Int, pageSize: Int): Single<List<LabelBoardEntity>> {
        return db.labelBoardEntityDao().getPage(page, pageSize)
    }

    fun insertLabelBoard(entity: LabelBoardEntity): Single<Long> {
        return db.labelBoardEntityDao().insert(entity)
    }

    fun deleteLabelBoard(entity: LabelBoardEntity): Single<Int> {
        return db.labelBoardEntityDao().delete(entity)
    }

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
        return db.labelBoardEntityDao().getLatest()
    }

    /**
     * The keyword is wrapped as a LIKE pattern, so "tea" becomes "%tea%" and matches anywhere in
     * the json column; any % or _ inside the keyword also act as wildcards.
     */
    fun search(keyword: String): Single<List<LabelBoardEntity>> {
        return db.labelBoardEntityDao().search("%$keyword%")
    }

    fun insertExcel(excel: Excel): Single<Long> {
        return db.excelDao().insert(excel)
    }

    fun updateExcel(excel: Excel): Single<Int> {
        return db.excelDao().update(excel)
    }

    /**
     * Latest here means the highest id, not a time column.
     */
    fun getLatestExcel(): Single<Excel> {
        return db.excelDao().latest
    }

    fun getExcel(excelId: Long): Single<Excel> {
        return db.excelDao().get(excelId)
    }

    fun deleteExcel(excel: Excel): Single<Int> {
        // The sheet's rows are deleted first and the sheet only once that succeeds; the emitted
        // Int is the count from the sheet delete, 1 if it existed, not the number of rows removed.
        return db.excelRowDao().deleteAll(excel.id).flatMap { db.excelDao().delete(excel) }
    }

    fun getAllExcel(): Single<List<Excel>> {
        return db.excelDao().all
    }

    fun insertExcelRow(excelRow: ExcelRow): Single<Long> {
        return db.excelRowDao().insert(excelRow)
    }

    /**
     * Returns the new row ids in the same order as the input list.
     */
    fun insertExcelRow(excelRow: List<ExcelRow>): Single<List<Long>> {
        return db.excelRowDao().insert(excelRow)
    }

    fun getExcelRow(excelId: Long): Single<List<ExcelRow>> {
        return db.excelRowDao().getAll(excelId)
    }

    fun getExcelRowById(id: Long): Single<ExcelRow> {
        return db.excelRowDao().get(id)
    }

    /**
     * Looks a row up by its position within one sheet rather than by its own id.
     */
    fun getExcelRow(excelId: Long, rowIndex: Long): Single<ExcelRow> {
        return db.excelRowDao().getRow(excelId, rowIndex)
    }

    fun insertProduct(products: List<Product>): Single<List<Long>> {
        return db.productDao().insert(products)
    }

    fun insertProduct(product: Product): Single<Long> {
        return db.productDao().insert(product)
    }

    fun getProduct(page: Int, pageSize: Int): Single<List<Product>> {
        return db.productDao().get(page, pageSize)
    }

    /**
     * Matches on barcode, which the unique index limits to at most one product.
     */
    fun getProduct(code: Long): Single<Product> {
        return db.productDao().get(code)
    }

    fun getProductById(id: Long): Single<Product> {
        return db.productDao().getById(id)
    }

    fun getProductCount(): Single<Long> {
        return db.productDao().getCount()
    }

    fun deleteProduct(product: Product): Single<Int> {
        return db.productDao().delete(product)
    }

    fun deleteProduct(products: List<Product>): Single<Int> {
        return db.productDao().delete(products)
    }

    fun deleteAllProduct(): Single<Int> {
        return db.productDao().deleteAll()
    }

    fun updateProduct(product: Product): Single<Int> {
        return db.productDao().update(product)
    }

    fun updateProduct(products: List<Product>): Single<Int> {
        return db.productDao().update(products)
    }
}
