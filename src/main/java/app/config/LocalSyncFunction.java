/*
 * Second sync step: uploads each local label that the server lacks or holds an older version of,
 * and completes with TRUE once every local row has been counted as handled. A shared counter
 * tracks the rows. Rows that need no upload are counted at once, and uploaded rows are counted by
 * SyncSuccessConsumer or SyncFailureConsumer when their save or error arrives.
 */
package app.config;

import kotlin.jvm.internal.Ref;

import com.symenex.gprinter.entity.LabelBoard;
import com.symenex.gprinter.entity.db.LabelBoardEntity;
import com.symenex.gprinter.entity.http.response.LabelPrivateResponse;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import xyz.mxlei.mvvmx.utils.KLog;

final class LocalSyncFunction implements Function {
    public static final LocalSyncFunction INSTANCE = new LocalSyncFunction();

    private static final void syncLocals(Pair pair, Ref.LongRef counter, ObservableEmitter emitter) {
        KLog.d("STEP2: \u540c\u6b65\u672c\u5730\u6a21\u7248\u5230\u670d\u52a1\u5668");
        int index = 0;
        for (Object o : (Iterable) pair.getFirst()) {
            int next = index + 1;
            LabelBoardEntity entity = (LabelBoardEntity) o;
            LabelPrivateResponse.LabelPrivate label = (LabelPrivateResponse.LabelPrivate) ((Map) pair.getSecond())
                    .get(entity.getRemotePrivateId());
            StringBuilder builder = new StringBuilder().append(index).append(".local[").append(entity.getId()).append(',')
                    .append(entity.getRemotePrivateId()).append("] ");
            AppRepository repository = AppRepository.INSTANCE;
            long localTime = entity.getUpdateTime();
            Date remoteDate;
            long remoteTime;
            // A missing server label is logged with time 0.
            if (label != null && (remoteDate = label.getUpdateTime()) != null) {
                remoteTime = remoteDate.getTime();
            } else {
                remoteTime = 0L;
            }
            KLog.d(builder.append(repository.compareTimes(localTime, remoteTime)).append(" remote[")
                    .append(label != null ? Long.valueOf(label.getId()) : null).append(']').toString());
            boolean upload;
            if (label == null) {
                KLog.d("remote not exist. Save to remote");
                upload = true;
            } else if (label.getUpdateTime().getTime() < entity.getUpdateTime()) {
                KLog.d("local is newer. Update to remote");
                upload = true;
            } else {
                LabelBoard board = (LabelBoard) repository.getGson().fromJson(entity.getJson(), LabelBoard.class);
                // The upload consumers delete a local file once the server accepts it. A preview
                // path that still exists on disk therefore marks a preview not yet uploaded, even
                // when the times match.
                if (board.getPreviewUrl().length() <= 0 || !new File(board.getPreviewUrl()).exists()) {
                    upload = false;
                } else {
                    KLog.d("local == remote, but local preview not sync to server");
                    upload = true;
                }
            }
            if (upload) {
                repository.uploadLabel(entity, true).map(new LabelIdUpdateFunction(entity)).flatMap(LabelSaveFunction.INSTANCE)
                        .doOnNext(new SyncSuccessConsumer(counter, pair, emitter))
                        .doOnError(new SyncFailureConsumer(counter, pair, emitter)).subscribe(result -> { }, error -> { });
            } else if (++counter.element == ((List) pair.getFirst()).size()) {
                emitter.onNext(Boolean.TRUE);
                emitter.onComplete();
            }
            index = next;
        }
    }

    @Override
    public Object apply(Object o) {
        return syncToRemote((Pair) o);
    }

    public final ObservableSource syncToRemote(Pair pair) {
        Ref.LongRef counter = new Ref.LongRef();
        // Without this check the emitter would never complete, because completion only fires when
        // a row is counted.
        if (((List) pair.getFirst()).isEmpty()) {
            return Observable.just(Boolean.TRUE);
        }
        return Observable.create(emitter -> syncLocals(pair, counter, emitter));
    }
}
