/*
 * Editing panel for a text label whose content comes from a spreadsheet. During setup it registers
 * a file-picker result handler and stores the launcher in the view model, which uses it when no
 * spreadsheet is loaded. A picked file name is loaded on an I/O thread while a loading dialog is
 * shown. On success the label is reset to column 0, the view model re-reads the header and the
 * current row, and a board event announces the file. On failure the dialog is closed and the error
 * is toasted.
 */
package com.symenex.gprinter.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.symenex.gprinter.BR;
import com.symenex.gprinter.R;
import com.symenex.gprinter.entity.LabelText;
import com.symenex.gprinter.entity.event.LabelBoardEvent;
import com.symenex.gprinter.ui.activity.ExcelListActivity;

import app.config.AppRepository;

import app.databinding.LabelTextSourceExcelBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import xyz.mxlei.mvvmx.bus.RxBus;

public final class LabelTextSourceExcelFragment extends BaseLabelEditFragment<LabelText, LabelTextSourceExcelBinding, LabelTextSourceExcelViewModel> {
    private final String TAG = "ZYW";

    public LabelTextSourceExcelFragment(MutableLiveData<LabelText> label) {
        super(label);
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_label_text_source_excel;
    }

    @Override
    public void initData() {
        super.initData();
        // Until this runs, the view model's launcher is null, and clickBindExcel then does nothing
        // when no spreadsheet is loaded.
        viewModel.setSelectExcelActivityLauncher(registerForActivityResult(
                new ExcelListActivity.ExcelFileResultContract(), (String fileName) -> {
                    // A null name means the picker was closed without a choice, so nothing is
                    // loaded.
                    if (fileName != null) {
                        AppRepository.INSTANCE.getFileStorage().loadExcelFile(fileName)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe(new ShowLoadingConsumer(this))
                                .doOnComplete(() -> {
                                    dismissDialog();
                                    LabelText label = getLabel().getValue();
                                    if (label != null) {
                                        // A newly loaded file may have fewer columns, so the label
                                        // goes back to the first column before refreshExcelData
                                        // reads the sheet with it.
                                        label.setExcelCol(0);
                                    }
                                    viewModel.refreshExcelData();
                                    // Posts a LabelBoardEvent carrying code 21 and the file name
                                    // over RxBus, so other subscribers learn of the newly loaded
                                    // file.
                                    RxBus.getDefault().post(new LabelBoardEvent(21, fileName, false));
                                })
                                .doOnError(new ShowErrorConsumer(this))
                                .onErrorComplete()
                                .subscribe();
                    }
                }));
    }

    @Override
    public void onChanged(@NonNull LabelText label) {
        binding.setVariable(BR.label, label);
    }

}
