package com.symenex.gprinter.repo.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.symenex.gprinter.entity.db.Goods
import io.reactivex.rxjava3.core.Single

/**
 * 编号 | 条码 | 商品名称 | 商品类型 | 商标 | 规格 | 等级 |  备注   | 单价 | 数量 | 单位 | 原产地 | 生产日期 | 有效期 | 生产厂家 | 厂家地址|QS|净含量 | 毛重
 */
@Dao
interface GoodsDao {

    // 新增
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(goods: Goods): Single<Long>

    /**
     * REPLACE removes any row with the same barcode or id before inserting, so the returned row
     * ids can be new.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(goodsList: List<Goods>): Single<List<Long>>

    // 更新
    @Update
    fun update(goods: Goods): Single<Int>

    @Update
    fun update(goods: List<Goods>): Single<Int>

    // 删除
    @Delete
    fun delete(goods: Goods): Single<Int>

    @Delete
    fun delete(goodsList: List<Goods>): Single<Int>

    @Query("DELETE FROM GOODS")
    fun deleteAll(): Single<Int>

    // 获取所有商品

    @Query("SELECT * FROM GOODS")
    fun getAll(): Single<List<Goods>>

    @Query("SELECT * FROM GOODS WHERE id = :id")
    fun getById(id: Long): Single<Goods>

    /**
     * Barcode is unique, so this returns at most one row; with none the Single fails
     * (EmptyResultSetException).
     */
    @Query("SELECT * FROM GOODS WHERE barcode = :code")
    fun get(code: String): Single<Goods>

    /**
     * `page` is a row offset. Without ORDER BY, the row order across pages is left to SQLite.
     */
    @Query("SELECT * FROM GOODS LIMIT :page, :pageSize")
    fun get(page: Int, pageSize: Int): Single<List<Goods>>

    @Query("SELECT COUNT(*) FROM GOODS")
    fun getCount(): Single<Long>

}
