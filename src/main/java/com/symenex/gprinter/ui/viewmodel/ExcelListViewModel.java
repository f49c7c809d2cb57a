/*
 * Drives the local Excel file list: excelItems mirrors the files the repository's file storage
 * reports, and each row is bound with click, preview and long-click commands. Picking a file goes
 * through an activity result launcher that the screen must set. importExcel imports a given file
 * and then reloads the list, and deleting from the long-click dialog also reloads, so the list is
 * rebuilt from storage after each change.
 */
package com.symenex.gprinter.ui.viewmodel;

import android.app.Application;
import android.content.Context;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.MutableLiveData;

import app.config.AppRepository;

import com.symenex.gprinter.R;
import com.symenex.gprinter.ui.activity.ExcelListActivity;
import com.symenex.gprinter.ui.activity.ExcelViewActivity;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

import com.kongzue.dialogx.dialogs.MessageDialog;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.util.Collection;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import xyz.mxlei.mvvmx.base.BaseViewModel;
import xyz.mxlei.mvvmx.binding.BindingCommand;
import xyz.mxlei.mvvmx.binding.BindingCommand3;
import xyz.mxlei.mvvmx.utils.KLog;
import xyz.mxlei.mvvmx.utils.RxUtils;
import xyz.mxlei.mvvmx.utils.ToastUtils;

public final class ExcelListViewModel extends BaseViewModel {
    /**
     * Null until setFileSelectLauncher is called; clickImportExcel does nothing while it is null.
     */
    private ActivityResultLauncher<String[]> fileSelectLauncher;
    /**
     * Log tag used only by importExcel's error logging.
     */
    private final String TAG;
    private final ObservableArrayList<File> excelItems;
    private final ItemBinding itemBinding;
    /**
     * Row taps are not acted on here; the tapped file is posted as LiveData for an observer to
     * handle.
     */
    private final MutableLiveData<File> itemClickEvent;
    private final BindingCommand<File> itemClickListener;
    private final BindingCommand<File> itemPreviewClickListener;
    private final BindingCommand3 itemLongClickListener;

    public final ItemBinding getItemBinding() {
        return this.itemBinding;
    }

    public ExcelListViewModel(Application app) {
        super(app);
        this.TAG = "TQX";
        this.excelItems = new ObservableArrayList<>();
        this.itemClickEvent = new MutableLiveData<>();
        this.itemClickListener = new BindingCommand<File>() {
            @Override
            public final void call(View view, File file) {
                // Only an existing regular file is forwarded; a deleted file or a directory is
                // ignored.
                if (file != null && file.exists() && file.isFile()) {
                    ExcelListViewModel.this.itemClickEvent.setValue(file);
                }
            }
        };
        this.itemPreviewClickListener = new BindingCommand<File>() {
            @Override
            public final void call(View view, File file) {
                if (file != null && file.exists() && file.isFile()) {
                    ExcelViewActivity.Companion companion = ExcelViewActivity.Companion;
                    Context context = view.getContext();
                    String absolutePath = file.getAbsolutePath();
                    ExcelViewActivity.Companion.startDefault(companion, context, absolutePath, null, 4, null);
                }
            }
        };
        // Long click asks for confirmation before deleting the excel file
        BindingCommand3 longClickCommand = new BindingCommand3() {
            // Returns true at once, before the user answers, so the long click counts as handled;
            // the file is deleted only if the OK button is pressed.
            public Boolean onLongClick(View v, File excel) {
                MessageDialog.show(2131820866, R.string.import_excel_dialog_delete_message, 2131820849, android.R.string.cancel).setOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public final boolean onClick(BaseDialog baseDialog, View button) {
                        // The result of delete is not checked; the list is reloaded from storage
                        // either way, so a file that could not be deleted stays listed.
                        excel.delete();
                        ExcelListViewModel.this.reloadLocalExcelFiles();
                        return false;
                    }
                });
                return true;
            }

            @Override
            public Object call(View view, Object item) {
                return onLongClick(view, (File) item);
            }
        };
        this.itemLongClickListener = longClickCommand;
        ItemBinding itemBindingD = ItemBinding.of(2, 2131493004);
        // The row layout gets this view model's three commands as extra binding variables under
        // the ids shown.
        ItemBinding itemBindingBB = itemBindingD.bindExtra(3, this.itemClickListener).bindExtra(4, this.itemPreviewClickListener).bindExtra(6, longClickCommand);
        this.itemBinding = itemBindingBB;
    }

    public final void clickImportExcel(View v) {
        ActivityResultLauncher<String[]> activityResultLauncher = this.fileSelectLauncher;
        if (activityResultLauncher != null) {
            // The launcher is given the extension array xls and xlsx as its input.
            activityResultLauncher.launch(new String[]{"xls", "xlsx"});
        }
    }

    public final ObservableArrayList<File> getExcelItems() {
        return this.excelItems;
    }

    public final ActivityResultLauncher<String[]> getFileSelectLauncher() {
        return this.fileSelectLauncher;
    }

    public final MutableLiveData<File> getItemClickEvent() {
        return this.itemClickEvent;
    }

    /**
     * The loading dialog opens before the work starts. It is dismissed when the stream completes
     * or fails; the list is reloaded only when the stream completes.
     */
    public final void importExcel(ExcelListActivity activity, File file) {
        showDialog(activity.getString(R.string.import_excel_dialog_loading));
        // The file is mapped through ExcelFileResolver, which does the import in the repository's
        // file storage.
        Disposable disposableSubscribe = Observable.just(file).map(ExcelFileResolver.instance).compose(RxUtils.schedulersTransformer()).doOnComplete(new Action() {
            @Override
            public final void run() {
                ExcelListViewModel.this.dismissDialog();
                ExcelListViewModel.this.reloadLocalExcelFiles();
            }
        }).doOnError(new Consumer<Throwable>() {
            public final void accept(Throwable it) {
                ExcelListViewModel.this.dismissDialog();
                ToastUtils.showShort(it.getMessage());
                KLog.i(ExcelListViewModel.this.TAG, it.getMessage());
            }
        }).subscribe(new Consumer<Object>() {
            @Override
            public final void accept(Object result) {
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
            }
        });
        addSubscribe(disposableSubscribe);
    }

    public final void reloadLocalExcelFiles() {
        // Clearing and refilling replaces the whole list in two steps, so bound views see a clear
        // followed by an insert.
        this.excelItems.clear();
        this.excelItems.addAll((Collection) AppRepository.INSTANCE.getFileStorage().getExcelFiles());
    }

    public final void setFileSelectLauncher(ActivityResultLauncher<String[]> activityResultLauncher) {
        this.fileSelectLauncher = activityResultLauncher;
    }
}
