/*
 * Shows the local Excel files, imports new ones, and returns a chosen file's path to the caller. A
 * file can arrive from the launching intent's Uri or from the file picker launcher handed to the
 * view model. Both paths go through openExcelImportDialog, which shows the file's details and
 * imports it, asking first when a local file has the same name. Tapping a listed file sets
 * RESULT_OK with its absolute path under EXTRA_FILE and finishes, and ExcelFileResultContract
 * reads that path back for the caller. The local list is reloaded in initData and again on every
 * resume.
 */
package com.symenex.gprinter.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

import com.symenex.gprinter.BR;
import com.symenex.gprinter.R;
import com.symenex.gprinter.base.BaseActivity;
import com.symenex.gprinter.ui.viewmodel.ExcelListViewModel;



import app.databinding.ExcelListBinding;

import com.kongzue.dialogx.dialogs.MessageDialog;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.printing.FileInfoDialog;

import app.util.FileUtils;

import xyz.mxlei.mvvmx.utils.KLog;

public final class ExcelListActivity extends BaseActivity<ExcelListBinding, ExcelListViewModel> {

    public static final String EXTRA_FILE = "file";
    public static final Companion Companion = new Companion();

    /**
     * File resolved from the launching intent's Uri. It is deleted in onDestroy.
     */
    private File file;

    private final String TAG = "ZYW";

    // Activity结果协议(ActivityResultContract)使用，启动Activity并获得返回结果
    public final static class ExcelFileResultContract extends ActivityResultContract<Unit, String> {

        @Override
        public Intent createIntent(Context context, Unit input) {
            return new Intent(context, ExcelListActivity.class);
        }

        @Override
        public String parseResult(int resultCode, Intent intent) {
            return resultCode == RESULT_OK && intent != null ? intent.getStringExtra(EXTRA_FILE) : null;
        }
    }

    private static void openSelectedFile(ExcelListActivity activity, String filename) {
        // A null or empty filename from the picker opens nothing.
        if (!(filename == null || filename.length() == 0)) {
            activity.openExcelImportDialog(new File(filename));
        }
    }

    /**
     * 打开Excel导入对话框
     *
     */
    private void openExcelImportDialog(File file) {
        // Paths that do not name an existing regular file are skipped without any message.
        if (file.isFile() && file.exists()) {
            new FileInfoDialog(this, file, new Function2<Dialog, File, Unit>() {
                @Override
                public Unit invoke(Dialog dialog, File file) {
                    dialog.dismiss();

                    // 本地已有同名文件时提示覆盖，否则直接导入
                    File localFile = null;
                    // Duplicates are matched by exact, case-sensitive file name against the view
                    // model's current list, and the first match decides.
                    for (File f : viewModel.getExcelItems()) {
                        if (f.getName().equals(file.getName())) {
                            localFile = f;
                            break;
                        }
                    }
                    if (localFile == null) {
                        viewModel.importExcel(ExcelListActivity.this, file);
                    } else {
                        MessageDialog.build()
                                .setTitle(R.string.overwrite_file)
                                .setMessage(R.string.overwrite_file_desc)
                                .setCancelButton(android.R.string.cancel)
                                .setOkButton(R.string.overwrite, (d, v) -> {
                                    viewModel.importExcel(ExcelListActivity.this, file);
                                    return false;
                                }).show();
                    }
                    return Unit.INSTANCE;
                }
            }).show();
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_excel_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        KLog.i(TAG, "ExcelListActivity.initData");

        Uri uri = (getIntent() != null) ? getIntent().getParcelableExtra(EXTRA_FILE) : null;
        // When the intent has no Uri, or FileUtils returns null for it, no dialog opens and only
        // the local list is shown.
        file = uri != null ? FileUtils.INSTANCE.getFile(this, uri) : null;
        if (file != null) {
            openExcelImportDialog(file);
        }
        viewModel.reloadLocalExcelFiles();

        // The picker's result is routed through openSelectedFile, and the launcher is passed to
        // the view model so the view model can start the picker.
        ActivityResultLauncher<String[]> launcher = registerForActivityResult(new FileSelectActivity.FileSelectContract(), filename -> openSelectedFile(ExcelListActivity.this, filename));
        viewModel.setFileSelectLauncher(launcher);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        new ExcelFileResultContract();

        viewModel.getItemClickEvent().observe(this, new ItemClickObserver((File file) -> {
            Intent data = new Intent();
            data.putExtra(EXTRA_FILE, file.getAbsolutePath());
            ExcelListActivity.this.setResult(RESULT_OK, data);
            ExcelListActivity.this.finish();
            return Unit.INSTANCE;
        }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The file resolved from the launching intent is deleted when the activity is destroyed,
        // whether or not it was imported.
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on resume picks up files that changed while another screen was in front.
        viewModel.reloadLocalExcelFiles();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The Uri is stored under EXTRA_FILE, which initData reads back with getParcelableExtra.
         */
        public final void start(Context context, Uri file) {
            Intent intent = new Intent(context, ExcelListActivity.class);
            intent.putExtra(EXTRA_FILE, file);
            context.startActivity(intent);
        }
    }
}
