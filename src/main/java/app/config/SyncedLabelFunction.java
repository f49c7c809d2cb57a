/*
 * After a label upload with code 200, stores the server's reply in the local row: sync flag,
 * update time, content and remote id, and then saves the row. Any other code is logged and leaves
 * the row as it was. Both paths emit the upload response.
 */
package app.config;

import com.symenex.gprinter.entity.db.LabelBoardEntity;
import com.symenex.gprinter.entity.http.response.LabelPrivateItemResponse;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

import xyz.mxlei.mvvmx.utils.KLog;

final class SyncedLabelFunction implements Function {
    final LabelBoardEntity labelBoard;

    SyncedLabelFunction(LabelBoardEntity labelBoard) {
        this.labelBoard = labelBoard;
    }

    public final ObservableSource onUploaded(LabelPrivateItemResponse result) {
        if (result.getCode() == 200) {
            labelBoard.setSync(true);
            labelBoard.setUpdateTime(result.getData().getUpdateTime().getTime());
            // The row's JSON is replaced by the server's content, which holds the uploaded file
            // paths rather than the local ones.
            labelBoard.setJson(result.getData().getContent());
            labelBoard.setRemotePrivateId(result.getData().getId());
            KLog.d("label " + labelBoard.getRemotePrivateId() + " synchronized to server.");
            return Observable.fromSingle(AppRepository.INSTANCE.getDatabase().updateLabelBoard(labelBoard))
                    .map(new ResponseIdentityFunction(result));
        } else {
            KLog.d("label " + labelBoard.getRemotePrivateId() + " synchronize failed to server: " + result.getMsg());
        }
        return Observable.just(result);
    }

    @Override
    public Object apply(Object o) {
        return onUploaded((LabelPrivateItemResponse) o);
    }
}
