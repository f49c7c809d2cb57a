/*
 * Declares the Room operations for the product table: bulk and single insert, update and delete,
 * paged listing, lookup by barcode or id, and a row count. Update and delete match rows by primary
 * key and emit how many rows changed.
 */
package com.symenex.data.source.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.symenex.data.entity.db.Product
import io.reactivex.rxjava3.core.Single

@Dao
interface ProductDao {

    /**
     * Room runs a list insert in one transaction, so one duplicate barcode makes the whole batch
     * fail.
     */
    @Insert
    fun insert(productList: List<Product>): Single<List<Long>>

    @Insert
    fun insert(product: Product): Single<Long>

    /**
     * 1-based paging by ascending id: page 2 with pageSize 30 skips the first 30 products.
     */
    @Query("SELECT * FROM ${Product.TABLE_NAME} ORDER BY id limit :pageSize offset ((:page-1)*:pageSize)")
    fun get(page: Int, pageSize: Int): Single<List<Product>>

    /**
     * Barcode has a unique index, so at most one product can match.
     */
    @Query("SELECT * FROM ${Product.TABLE_NAME} WHERE barcode = :code")
    fun get(code: Long): Single<Product>

    @Query("SELECT * FROM ${Product.TABLE_NAME} WHERE id = :id")
    fun getById(id: Long): Single<Product>

    @Query("SELECT count(*) FROM ${Product.TABLE_NAME}")
    fun getCount(): Single<Long>

    @Delete
    fun delete(product: Product): Single<Int>

    @Delete
    fun delete(productList: List<Product>): Single<Int>

    @Query("DELETE FROM ${Product.TABLE_NAME}")
    fun deleteAll(): Single<Int>

    @Update
    fun update(product: Product): Single<Int>

    @Update
    fun update(productList: List<Product>): Single<Int>
}
