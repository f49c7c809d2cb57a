/*
 * Imports goods from a spreadsheet. A file arrives either as a URI extra resolved to a local File
 * or as a path returned by the file-select launcher. readExcelData parses it through
 * GoodsMainActivity_RowReadCallback, which fills data row by row and reports running counts. On
 * completion, the first row is sent as the header to the column-set screen. The header-to-field
 * map that screen returns, together with all rows, goes to the view model's importGoods. The file
 * taken from the intent is deleted in onDestroy.
 */
package com.symenex.gprinter.ui.activity;

import excel.ExcelReader;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;

import com.symenex.gprinter.BR;
import com.symenex.gprinter.R;
import com.symenex.gprinter.base.BaseActivity;
import com.symenex.gprinter.ui.viewmodel.GoodsMainViewModel;

import app.util.FileUtils;

import com.kongzue.dialogx.dialogs.MessageDialog;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.databinding.GoodsMainBinding;

import xyz.mxlei.mvvmx.utils.KLog;
import xyz.mxlei.mvvmx.utils.RxUtils;
import xyz.mxlei.mvvmx.utils.ToastUtils;

public final class GoodsMainActivity extends BaseActivity<GoodsMainBinding, GoodsMainViewModel> {
    public static final Companion Companion = new Companion();
    public static final String PARAM_FILE = "file";
    /**
     * Holds only the file resolved from the intent extra; files picked later are not stored here,
     * so onDestroy deletes only this one.
     */
    private File file;
    /**
     * Set in initData; at completion readExcelData skips the launch while this is null.
     */
    private ActivityResultLauncher goodsColumnSetLauncher;
    final String TAG = "ZYW";
    /**
     * Parsed rows, each a list of cell strings; the row callback appends to this field and
     * importGoods receives the whole list, header included.
     */
    List<List<String>> data = new ArrayList();

    public static final class Companion {
        private Companion() {}

        public final void start(Context context, Uri file) {
            Intent intent = new Intent(context, GoodsMainActivity.class);
            intent.putExtra(GoodsMainActivity.PARAM_FILE, file);
            context.startActivity(intent);
        }
    }

    private final void readExcelData(final File file) {
        // Directories and missing files are ignored without any dialog.
        if (!file.isDirectory() && file.exists()) {
            showDialog(getString(R.string.loading_data));
            // A fresh list per read keeps rows from an earlier file out. The callback appends to
            // the field itself, so it sees this new list.
            this.data = new ArrayList();

            Observable.create(new ObservableOnSubscribe() {
                @Override
                public final void subscribe(ObservableEmitter emitter) {
                    try {
                        // Exceptions thrown by read become onError, which runs the failure handler
                        // below.
                        ExcelReader.read(file.getAbsolutePath(), 0, new GoodsMainActivity_RowReadCallback(GoodsMainActivity.this, emitter));
                    } catch (Exception e) {
                        emitter.onError(e);
                    }
                }
            }).doOnError(new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable it) {
                    GoodsMainActivity.this.dismissDialog();
                    KLog.e(GoodsMainActivity.this.TAG, it.getMessage());
                    MessageDialog.build().setTitle(R.string.str_tip_into_failure).setMessage(it.getMessage()).setCancelButton(android.R.string.cancel).show();
                    // Clears partly read rows so a failed read leaves nothing to import.
                    GoodsMainActivity.this.data.clear();
                }
            }).compose(RxUtils.schedulersTransformer()).doOnNext(new Consumer<Integer>() {
                @Override
                public final void accept(Integer it) {
                    dismissDialog();
                    // Each kept row replaces the dialog with one showing a message and the running
                    // count; for example, after three kept rows it shows 3.
                    showDialog(getString(2131820879) + ": " + it);
                }
            }).doOnComplete(() -> {
                dismissDialog();
                // getOrNull returns null for an empty list, so a file without non-empty rows never
                // opens the column screen.
                List header = (List) CollectionsKt.getOrNull(data, 0);
                if (header != null) {
                    ActivityResultLauncher launcher = goodsColumnSetLauncher;
                    if (launcher != null) {
                        launcher.launch(header);
                    }
                }
            }).subscribe(it -> {}, it -> {});
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_goods_main;
    }

    @Override
    public void initData() {
        super.initData();
        KLog.i(this.TAG, "GoodsMainActivity.initData");
        Intent intent = getIntent();
        File file = null;
        // Companion.start stores a Uri under PARAM_FILE, which is read back here.
        Uri uri = intent != null ? (Uri) intent.getParcelableExtra(PARAM_FILE) : null;
        if (uri != null) {
            file = FileUtils.INSTANCE.getFile(this, uri);
        }
        this.file = file;
        if (file != null) {
            readExcelData(file);
        }
        // Both launchers are registered in initData, which therefore has to run before the
        // activity is started.
        this.viewModel.setFileSelectLauncher(registerForActivityResult(new FileSelectActivity.FileSelectContract(),
                result -> onExcelFileSelected(this, (String) result)));
        this.goodsColumnSetLauncher = registerForActivityResult(new GoodsColumnSetActivity.ColumnSetContract(),
                result -> onColumnsSet(this, (HashMap) result));
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    private static void onExcelFileSelected(GoodsMainActivity activity, String path) {
        if (!(path == null || path.length() == 0)) {
            activity.readExcelData(new File(path));
        }
    }

    private static void onColumnsSet(GoodsMainActivity activity, HashMap columns) {
        // An empty map means the column screen was cancelled or returned nothing, so no import
        // runs.
        if (!columns.isEmpty()) {
            // The import needs one column mapped to barcode and one to goodsName; otherwise a
            // toast is shown and data is left as it is.
            if (columns.values().contains("barcode") && columns.values().contains("goodsName")) {
                activity.viewModel.importGoods(activity.data, columns);
            } else {
                ToastUtils.showShort(activity.getString(2131820667), new Object[0]);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        File tempFile = this.file;
        if (tempFile != null) {
            if (tempFile.exists()) {
                File fileToDelete = this.file;
                fileToDelete.delete();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen returns to the foreground, so the count reflects imports done
        // since it was last shown.
        this.viewModel.refreshProductCount();
    }
}
