/*
 * Receives parsed rows from ExcelReader for GoodsMainActivity and feeds them into the activity's
 * data list and an Rx emitter. Each row with a non-empty cell is converted to strings and
 * appended, then onNext reports the new row total. onFinish completes the stream, which starts the
 * activity's column-mapping step.
 */
package com.symenex.gprinter.ui.activity;

import excel.ParseCallback;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import xyz.mxlei.mvvmx.utils.KLog;

public final class GoodsMainActivity_RowReadCallback implements ParseCallback {
    final GoodsMainActivity activity;
    final ObservableEmitter emitter;

    @Override
    public void onRow(int sheetIndex, int rowIndex, List rowData) {
        Collection cells = rowData;
        // Null or empty rows are dropped before any conversion.
        if (!(cells == null || cells.isEmpty())) {
            Iterable source = rowData;
            ArrayList row = new ArrayList(CollectionsKt.collectionSizeOrDefault(source, 10));
            for (Object it : source) {
                String str;
                // Null cells become empty strings, so each stored row keeps the source row's
                // length and holds only Strings.
                row.add((it == null || (str = it.toString()) == null) ? "" : str);
            }
            // Rows whose cells are all empty are skipped.
            boolean allEmpty = true;
            for (Object value : row) {
                if (((String) value).length() != 0) {
                    allEmpty = false;
                    break;
                }
            }
            if (!allEmpty) {
                this.activity.data.add(row);
                // Emits the running count of kept rows, not the sheet row index; skipped rows do
                // not advance it.
                this.emitter.onNext(Integer.valueOf(this.activity.data.size()));
            }
        }
    }

    @Override
    public void onFinish(int sheetIndex) {
        KLog.i(this.activity.TAG, "excel文件解析结束");
        // Completing lets the activity's doOnComplete read the first stored row as the header.
        this.emitter.onComplete();
    }

    GoodsMainActivity_RowReadCallback(GoodsMainActivity goodsMainActivity, ObservableEmitter observableEmitter) {
        this.activity = goodsMainActivity;
        this.emitter = observableEmitter;
    }
}
