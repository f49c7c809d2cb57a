/*
 * Saves a row through the database's update call and emits its result, which SyncSuccessConsumer
 * reads as a number.
 */
package app.config;

import com.symenex.gprinter.entity.db.LabelBoardEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

final class LabelSaveFunction implements Function {
    public static final LabelSaveFunction INSTANCE = new LabelSaveFunction();

    public final ObservableSource save(LabelBoardEntity it) {
        return Observable.fromSingle(AppRepository.INSTANCE.getDatabase().updateLabelBoard(it));
    }

    @Override
    public Object apply(Object o) {
        return save((LabelBoardEntity) o);
    }
}
