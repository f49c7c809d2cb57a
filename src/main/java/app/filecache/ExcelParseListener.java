/*
 * Collects rows from ExcelReader into CacheManager's shared parsedRows list while a file is
 * parsed, then emits that whole list once to the RxJava emitter and completes it. Each cell is
 * turned into text, with null becoming an empty string, and rows that are empty or contain only
 * empty strings are dropped. The sheet and row indexes passed in are not used. parsedRows must be
 * non-null, which loadExcelFile ensures before parsing.
 */
package app.filecache;

import excel.ParseCallback;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import xyz.mxlei.mvvmx.utils.KLog;

@SuppressWarnings("all")
public final class ExcelParseListener implements ParseCallback {
    final ObservableEmitter emitter;

    ExcelParseListener(ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onRow(int sheetIndex, int row, List cells) {
        if (!(cells == null || cells.isEmpty())) {
            List<String> cellTexts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cells, 10));
            for (Object cell : cells) {
                String text;
                // For example, cells [null, A, 3] become the texts "", A and 3.
                if (cell == null || (text = cell.toString()) == null) {
                    text = "";
                }
                cellTexts.add(text);
            }
            // Rows whose cells are all empty are skipped.
            boolean hasContent = false;
            for (String text : cellTexts) {
                if (text.length() != 0) {
                    hasContent = true;
                    break;
                }
            }
            if (hasContent) {
                List rows = CacheManager.getParsedRows();
                Intrinsics.checkNotNull(rows);
                rows.add(cellTexts);
            }
        }
    }

    @Override
    public void onFinish(int sheetIndex) {
        KLog.i("excel文件解析结束");
        List rows = CacheManager.getParsedRows();
        Intrinsics.checkNotNull(rows);
        this.emitter.onNext(rows);
        this.emitter.onComplete();
    }
}
