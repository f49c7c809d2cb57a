/*
 * Declares the goods operations the repository calls, each returning an RxJava Single that
 * delivers one result.
 */
package app.goods.dao;

import com.symenex.gprinter.entity.db.Goods;

import io.reactivex.rxjava3.core.Single;

public interface GoodsDao {

    Single getAll();

    Single findByBarcode(String barcode);

    Single insert(Goods product);

    Single update(Goods product);

    Single deleteAll();

    Single getCount();
}
