package app.goods.dao;

import com.symenex.gprinter.entity.db.LabelBoardEntity;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

public interface LabelBoardDao {
    Single getAll();

    Single getPage(int limit,int offset);

    Single findByName(String name);

    Single insert(LabelBoardEntity labelBoardEntity);

    Single update(LabelBoardEntity labelBoardEntity);

    Single getCount();

    Single deleteAll();
    /**
     * Unlike the other methods, this returns a plain List directly rather than a Single.
     */
    List getAllSync();

    Single delete(LabelBoardEntity labelBoardEntity);
}
