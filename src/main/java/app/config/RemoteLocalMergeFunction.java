/*
 * First sync step: for each label on the server, inserts it locally when no row has its remote id,
 * or overwrites the row when the server's update time is later. A label whose list entry lacks
 * content is fetched on its own with a blocking call. Rows that exist only locally, or are not
 * older than the server's, are left for LocalSyncFunction. The remote map is returned unchanged
 * for the next step.
 */
package app.config;

import android.text.TextUtils;

import com.symenex.gprinter.entity.db.LabelBoardEntity;
import com.symenex.gprinter.entity.http.response.BaseResponse;
import com.symenex.gprinter.entity.http.response.LabelPrivateResponse;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;

import kotlin.Pair;

import xyz.mxlei.mvvmx.utils.KLog;

final class RemoteLocalMergeFunction implements Function {
    public static final RemoteLocalMergeFunction INSTANCE = new RemoteLocalMergeFunction();

    /**
     * pair.first maps remote id to local row and pair.second maps remote id to server label, as
     * built by AppRepository.pairLocalWithRemote.
     */
    public final HashMap merge(Pair pair) throws IOException {
        KLog.d("STEP1: \u540c\u6b65\u670d\u52a1\u5668\u6a21\u7248\u5230\u672c\u5730 thread-"
                + Thread.currentThread().getId());
        Iterable remoteIds = ((HashMap) pair.getSecond()).keySet();
        int index = 0;
        for (Object o : remoteIds) {
            int next = index + 1;
            Long remoteId = (Long) o;
            LabelBoardEntity entity = (LabelBoardEntity) ((HashMap) pair.getFirst()).get(remoteId);
            LabelPrivateResponse.LabelPrivate label = (LabelPrivateResponse.LabelPrivate) ((HashMap) pair.getSecond()).get(remoteId);
            StringBuilder builder = new StringBuilder().append(index).append(".local[");
            Long fetchedUpdateTime = null;
            StringBuilder localPart = builder.append(entity != null ? Integer.valueOf(entity.getId()) : null).append(',')
                    .append(entity != null ? Long.valueOf(entity.getRemotePrivateId()) : null).append("] ");
            AppRepository repository = AppRepository.INSTANCE;
            long remoteTime = 0L;
            // A missing local row or a missing server time is logged as 0.
            long localTime = entity != null ? entity.getUpdateTime() : 0L;
            if (label != null) {
                Date updateTime = label.getUpdateTime();
                if (updateTime != null) {
                    remoteTime = updateTime.getTime();
                }
            }
            KLog.d(localPart.append(repository.compareTimes(localTime, remoteTime)).append(" remote[")
                    .append(remoteId.longValue()).append(']').toString());
            Single single;
            if (entity == null) {
                KLog.d("local not exist, Save remote to local");
                if (TextUtils.isEmpty(label != null ? label.getContent() : null)) {
                    // the list had no content, fetch the full label
                    BaseResponse response = (BaseResponse) repository.getHttpApi().getLabelPrivateItemSync(remoteId).execute().body();
                    // A non-200 reply, a missing body or empty content skips this label silently,
                    // and nothing is inserted.
                    if (response != null && response.getCode() == 200) {
                        LabelPrivateResponse.LabelPrivate data = (LabelPrivateResponse.LabelPrivate) response.getData();
                        CharSequence content;
                        if (data != null) {
                            content = data.getContent();
                        } else {
                            content = null;
                        }
                        if (content != null && content.length() != 0) {
                            LabelPrivateResponse.LabelPrivate privateLabel = (LabelPrivateResponse.LabelPrivate) response.getData();
                            String json;
                            if (privateLabel != null) {
                                json = privateLabel.getContent();
                            } else {
                                json = null;
                            }
                            LabelBoardEntity newEntity = new LabelBoardEntity();
                            newEntity.setSync(true);
                            newEntity.setJson(json);
                            // The new row records the remote id, so the next sync pairs it with
                            // this label instead of inserting it again.
                            newEntity.setRemotePrivateId(label.getId());
                            LabelPrivateResponse.LabelPrivate fetchedLabel = (LabelPrivateResponse.LabelPrivate) response.getData();
                            if (fetchedLabel != null) {
                                Date updateTime = fetchedLabel.getUpdateTime();
                                if (updateTime != null) {
                                    fetchedUpdateTime = updateTime.getTime();
                                }
                            }
                            // The time comes from the fetched label and stays null when the reply
                            // has none.
                            newEntity.setUpdateTime(fetchedUpdateTime);
                            single = repository.getDatabase().insertLabelBoard(newEntity);
                            // The insert is subscribed without waiting and without a result
                            // handler, and merge moves on to the next label.
                            single.subscribe();
                        }
                    }
                } else {
                    LabelBoardEntity newEntity = new LabelBoardEntity();
                    newEntity.setSync(true);
                    newEntity.setJson(label.getContent());
                    newEntity.setRemotePrivateId(label.getId());
                    newEntity.setUpdateTime(label.getUpdateTime().getTime());
                    single = repository.getDatabase().insertLabelBoard(newEntity);
                    single.subscribe();
                }
            } else {
                // Example: a server time of 2000 against a local time of 1500 overwrites the row.
                // Equal times, or a newer local row, leave it alone here for the upload step to
                // judge.
                if (label.getUpdateTime().getTime() > entity.getUpdateTime()) {
                    KLog.d("remote newer. Update remote to local");
                    if (TextUtils.isEmpty(label.getContent())) {
                        BaseResponse response = (BaseResponse) repository.getHttpApi()
                                .getLabelPrivateItemSync(entity.getRemotePrivateId()).execute().body();
                        if (response != null && response.getCode() == 200) {
                            LabelPrivateResponse.LabelPrivate data = (LabelPrivateResponse.LabelPrivate) response.getData();
                            CharSequence content;
                            if (data != null) {
                                content = data.getContent();
                            } else {
                                content = null;
                            }
                            if (content != null && content.length() != 0) {
                                LabelPrivateResponse.LabelPrivate privateLabel = (LabelPrivateResponse.LabelPrivate) response.getData();
                                String json;
                                if (privateLabel != null) {
                                    json = privateLabel.getContent();
                                } else {
                                    json = null;
                                }
                                entity.setSync(true);
                                entity.setJson(json);
                                LabelPrivateResponse.LabelPrivate fetchedLabel = (LabelPrivateResponse.LabelPrivate) response.getData();
                                if (fetchedLabel != null) {
                                    Date updateTime = fetchedLabel.getUpdateTime();
                                    if (updateTime != null) {
                                        fetchedUpdateTime = updateTime.getTime();
                                    }
                                }
                                entity.setUpdateTime(fetchedUpdateTime);
                                single = repository.getDatabase().updateLabelBoard(entity);
                                single.subscribe();
                            }
                        }
                    } else {
                        // The row keeps its local id; only its JSON, time and sync flag change.
                        entity.setJson(label.getContent());
                        entity.setUpdateTime(label.getUpdateTime().getTime());
                        entity.setSync(true);
                        single = repository.getDatabase().updateLabelBoard(entity);
                        single.subscribe();
                    }
                }
            }
            index = next;
        }
        // The remote map passes on to PairCreateFunction.
        return (HashMap) pair.getSecond();
    }

    @Override
    public Object apply(Object o) throws IOException {
        return merge((Pair) o);
    }
}
