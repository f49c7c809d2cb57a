/*
 * Hosts the first label-menu panel and keeps a chosen Excel file bound to the label board. A path
 * arrives either from the Excel picker result or, on a type-34 bus event, from shared preferences,
 * and both routes end in bindExcel. It loads the file off the main thread, shows a dialog while
 * loading, and on completion posts a type-21 event carrying the path and true. The picker launcher
 * is registered here and handed to the view model, so initData must run before the view model's
 * Excel button can open the picker.
 */
package com.symenex.gprinter.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.databinding.LabelMenu1Binding;

import com.symenex.gprinter.BR;
import com.symenex.gprinter.R;
import com.symenex.gprinter.base.BaseFragment;
import com.symenex.gprinter.entity.event.LabelBoardEvent;
import com.symenex.gprinter.ui.activity.ExcelListActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.config.AppRepository;

import xyz.mxlei.mvvmx.bus.RxBus;
import xyz.mxlei.mvvmx.utils.ToastUtils;

public final class LabelMenu1Fragment extends BaseFragment<LabelMenu1Binding, LabelMenu1ViewModel> {

    private final String TAG = "ZYW";

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_label_menu1;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }


    @Override
    public void initData() {
        super.initData();
        //选择Excel文件后保存路径并绑定
        viewModel.setSelectExcelActivityLauncher(registerForActivityResult(
                new ExcelListActivity.ExcelFileResultContract(), bindExcelPath -> {
                    // A null result means nothing was picked, so the stored path and the current
                    // binding stay as they were.
                    if (bindExcelPath != null) {
                        // The path is saved before loading, so a later type-34 event retries this
                        // same file even if this load fails.
                        AppRepository.INSTANCE.getSharedPrefs().getStorage().putString("bindExcelPath", bindExcelPath);
                        bindExcel(bindExcelPath);
                    }
                }));
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.addSubscribe(RxBus.getDefault().toObservable(LabelBoardEvent.class)
                .subscribe(event -> {
                    //收到此事件时重新绑定已保存的Excel
                    if (event.getEventType() == 34) {
                        // Uses a null default, so nothing is rebound when no path was ever saved.
                        var bindExcelPath = AppRepository.INSTANCE.getSharedPrefs().getStorage().getStringWithDefault("bindExcelPath", null);
                        if (bindExcelPath != null) {
                            bindExcel(bindExcelPath);
                        }
                    }
                }));
    }

    private void bindExcel(@Nullable String bindExcelPath) {
        // Loading runs on the IO scheduler and its callbacks on the main thread, so the dialog and
        // the toast are only touched on the UI thread.
        viewModel.addSubscribe(((Observable<java.util.List>) AppRepository.INSTANCE.getFileStorage()
                .loadExcelFile(bindExcelPath))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showDialog(getString(R.string.tip_bind_excel)))
                .doOnComplete(() -> {
                    dismissDialog();
                    // Only completion posts the bind event; an error leaves the board unbound and
                    // shows the message instead.
                    RxBus.getDefault().post(new LabelBoardEvent(21, bindExcelPath, true));
                })
                .doOnError(throwable -> {
                    // The error is reported here, and the empty error consumer in subscribe keeps
                    // RxJava from treating it as unhandled.
                    dismissDialog();
                    ToastUtils.showShort(throwable.getMessage());
                })
                .subscribe(list -> { }, throwable -> { }));
    }
}
