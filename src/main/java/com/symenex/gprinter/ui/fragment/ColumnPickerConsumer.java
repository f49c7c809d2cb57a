/*
 * Reacts to the spreadsheet's header row by showing a list dialog of its column names. Picking one
 * stores that column index on the label held by the view model. It then has the view model re-read
 * the sheet so the column name and cell content follow the new column, and it saves the label.
 */
package com.symenex.gprinter.ui.fragment;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.symenex.gprinter.R;
import com.symenex.gprinter.entity.LabelText;

import app.printing.SelectListDialog;

import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

final class ColumnPickerConsumer implements Consumer<List<String>> {
    final Context context;
    final AppCompatActivity activity;
    final LabelTextSourceExcelViewModel model;

    ColumnPickerConsumer(Context context, AppCompatActivity activity, LabelTextSourceExcelViewModel labelTextSourceExcelViewModel) {
        this.context = context;
        this.activity = activity;
        this.model = labelTextSourceExcelViewModel;
    }

    /**
     * The index is the position tapped in the list, and it equals the column index because the
     * list shown is header row 0 itself. The column is written before refreshExcelData runs,
     * because the refresh captures the label's column when it starts.
     */
    private static final Boolean selectColumn(LabelTextSourceExcelViewModel this$0, SelectListDialog it, int index) {
        LabelText value = this$0.getLabel().getValue();
        if (value != null) {
            value.setExcelCol(index);
        }
        this$0.refreshExcelData();
        this$0.saveLabelChanged();
        return false;
    }

    public final void showColumnPicker(List<String> it) {
        // The dialog is shown through the activity's support fragment manager with no tag, which
        // is why the consumer needs an AppCompatActivity and not just a Context.
        new SelectListDialog().setMessage(this.context.getString(R.string.select_excel_column)).setItems(it).setSelectionFilter(new BiFunction<SelectListDialog, Integer, Boolean>() {
            @Override
            public Boolean apply(SelectListDialog selectListDialog, Integer num) {
                return selectColumn(model, selectListDialog, num.intValue());
            }
        }).show(this.activity.getSupportFragmentManager(), (String) null);
    }

    @Override
    public void accept(List<String> list) {
        showColumnPicker(list);
    }
}
