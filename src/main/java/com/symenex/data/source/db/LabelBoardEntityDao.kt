/*
 * Declares the Room queries for saved label boards: full listings, lookup by id or by text in the
 * stored json, newest-first paging, and insert, update and delete. Every method returns a Single
 * except allSync, which returns the list directly and so blocks the calling thread.
 */
package com.symenex.data.source.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.symenex.data.entity.db.LabelBoardEntity
import io.reactivex.rxjava3.core.Single

@Dao
interface LabelBoardEntityDao {

    @get:Query("SELECT * FROM ${LabelBoardEntity.tableName}")
    val all: Single<List<LabelBoardEntity>>

    /**
     * Same query as all, but executed immediately on the caller's thread.
     */
    @get:Query("SELECT * FROM ${LabelBoardEntity.tableName}")
    val allSync: List<LabelBoardEntity>

    @Query("SELECT * FROM ${LabelBoardEntity.tableName} WHERE id = :id")
    fun search(id: Int): Single<LabelBoardEntity>

    /**
     * The caller supplies the LIKE wildcards; SQLite's LIKE ignores case for ASCII letters.
     */
    @Query("SELECT * FROM ${LabelBoardEntity.tableName} WHERE json like :keyword")
    fun search(keyword: String): Single<List<LabelBoardEntity>>

    @Insert
    fun insert(revision: LabelBoardEntity): Single<Long>

    @Update
    fun update(revision: LabelBoardEntity): Single<Int>

    @Delete
    fun delete(labelBoardEntity: LabelBoardEntity): Single<Int>

    @Delete
    fun delete(labelBoardEntityList: List<LabelBoardEntity>): Single<Int>


    /**
     * Deletes every label board, with no filter.
     */
    @Query("DELETE FROM `${LabelBoardEntity.tableName}`")
    fun deleteAll(): Single<Int>

    /**
     * Latest is decided by update_time, not by id.
     */
    @Query("SELECT * FROM ${LabelBoardEntity.tableName} ORDER BY update_time DESC LIMIT 1")
    fun getLatest(): Single<LabelBoardEntity>

    /**
     * page is 1-based: page 1 gives offset 0, and rows come newest update_time first.
     */
    @Query("SELECT * FROM ${LabelBoardEntity.tableName} ORDER BY update_time DESC limit :pageSize offset ((:page-1)*:pageSize)")
    fun getPage(page: Int, pageSize: Int): Single<List<LabelBoardEntity>>
}
