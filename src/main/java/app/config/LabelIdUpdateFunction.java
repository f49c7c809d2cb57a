/*
 * Copies the server's update time and id from an upload response onto the local row, then returns
 * that same mutated row for saving.
 */
package app.config;

import com.symenex.gprinter.entity.db.LabelBoardEntity;
import com.symenex.gprinter.entity.http.response.LabelPrivateItemResponse;

import io.reactivex.rxjava3.functions.Function;

final class LabelIdUpdateFunction implements Function {
    final LabelBoardEntity labelBoard;

    LabelIdUpdateFunction(LabelBoardEntity labelBoard) {
        this.labelBoard = labelBoard;
    }

    public final LabelBoardEntity applyRemote(LabelPrivateItemResponse it) {
        labelBoard.setUpdateTime(it.getData().getUpdateTime().getTime());
        labelBoard.setRemotePrivateId(it.getData().getId());
        return labelBoard;
    }

    @Override
    public Object apply(Object o) {
        return applyRemote((LabelPrivateItemResponse) o);
    }
}
