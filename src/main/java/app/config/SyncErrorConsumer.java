/*
 * Logs a failed label upload with the row's remote id and the error message. doOnError leaves the
 * error flowing downstream.
 */
package app.config;

import com.symenex.gprinter.entity.db.LabelBoardEntity;

import io.reactivex.rxjava3.functions.Consumer;

import xyz.mxlei.mvvmx.utils.KLog;

final class SyncErrorConsumer implements Consumer {
    final LabelBoardEntity labelBoard;

    SyncErrorConsumer(LabelBoardEntity labelBoard) {
        this.labelBoard = labelBoard;
    }

    public final void onError(Throwable it) {
        KLog.d("label " + labelBoard.getRemotePrivateId() + " synchronize failed to server: " + it.getMessage());
    }

    @Override
    public void accept(Object o) {
        onError((Throwable) o);
    }
}
