/*
 * A callback bound to the activity it was built with; invoking it reads the stored Excel file path
 * from the app repository and starts the Excel viewer on that activity.
 */
package com.symenex.gprinter.ui.fragment;

import androidx.appcompat.app.AppCompatActivity;

import com.symenex.gprinter.ui.activity.ExcelViewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.config.AppRepository;

final class ExcelViewOpenAction implements Function0<Unit> {
    final AppCompatActivity activity;

    @Override
    public Unit invoke() {
        openExcelView();
        return Unit.INSTANCE;
    }

    void openExcelView() {
        // A null path is passed on as an empty string, so the viewer never receives null.
        String path = AppRepository.INSTANCE.getFileStorage().getPath();
        ExcelViewActivity.Companion.startDefault(
                ExcelViewActivity.Companion,
                activity,
                path == null ? "" : path,
                null, 4, null);
    }

    ExcelViewOpenAction(AppCompatActivity activity) {
        super();
        this.activity = activity;
    }
}
