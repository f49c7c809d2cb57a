/*
 * Room DAO for label_board rows. It returns RxJava Singles for every call except allSync, which
 * blocks the caller. List queries put the newest create_time first, and insert replaces any row
 * whose key conflicts.
 */
package com.symenex.gprinter.repo.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.symenex.gprinter.entity.db.LabelBoardEntity
import io.reactivex.rxjava3.core.Single

@Dao
interface LabelBoardEntityDao {
    @get:Query("SELECT * FROM label_board order by create_time desc")
    val all: Single<List<LabelBoardEntity>>
    @get:Query("SELECT * FROM label_board order by create_time desc")
    val allSync: MutableList<LabelBoardEntity>

    @Query("SELECT * FROM label_board order by create_time desc limit :page,:pageSize")
    fun getPage(page: Int, pageSize: Int): Single<List<LabelBoardEntity>>
    /**
     * Takes only the newest row. On an empty table the Single fails instead of emitting null.
     */
    @get:Query("SELECT * FROM label_board order by create_time desc limit 0,1")
    val latest: Single<LabelBoardEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: LabelBoardEntity): Single<Long>

    @Update()
    fun update(entity: LabelBoardEntity): Single<Int>

    @Delete
    fun delete(entity: LabelBoardEntity): Single<Int>

    @Delete
    fun delete(entities: List<LabelBoardEntity?>?): Single<Int>

    @Query("SELECT * FROM label_board where id=:id")
    fun search(id: Int): Single<LabelBoardEntity>

    /**
     * Matches against the whole stored json text, so the caller must supply any % wildcards.
     */
    @Query("SELECT * FROM label_board WHERE json LIKE :keyWords")
    fun search(keyWords: String?): Single<List<LabelBoardEntity>>

    @Query("DELETE FROM label_board")
    fun deleteAll(): Single<Int>
}
