/*
 * Declares the Room database as an abstract base with one accessor per DAO; Db_Impl supplies their
 * bodies.
 */
package com.symenex.gprinter.repo.db;

import androidx.room.RoomDatabase;

import app.goods.dao.GoodsDao;
import app.goods.dao.LabelBoardDao;

public abstract class Db extends RoomDatabase {
    public abstract GoodsDao goodsDao();
    public abstract LabelBoardDao labelBoardDao();
}
