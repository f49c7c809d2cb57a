/*
 * Declares the reads and writes for LabelBoardEntity rows. Every method but getAllNow returns a
 * raw Single, while getAllNow returns a List directly, and getPage takes an offset and a page
 * size.
 */
package app.goods.dao;

import com.symenex.gprinter.entity.db.LabelBoardEntity;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

public interface LabelBoardDao {
    Single getAll();

    Single getPage(int offset, int pageSize);

    Single search(String keyword);

    Single insert(LabelBoardEntity labelBoardEntity);

    Single update(LabelBoardEntity labelBoardEntity);

    Single getCount();

    Single getLast();

    Single deleteAll();
    List getAllNow();

    Single delete(LabelBoardEntity labelBoardEntity);
}
