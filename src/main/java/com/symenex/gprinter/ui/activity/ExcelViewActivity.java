/*
 * Shows a document whose path arrives in the launching intent. initData reads the path and
 * optional title from the extras and sets the toolbar title, falling back to the file name. It
 * then hands the file to another installed app through a FileProvider content URI in a VIEW
 * intent, and finishes itself. An embedded TbsReaderView path is also defined; when it runs, the
 * reader is kept in a field so onDestroy can stop it. Companion.start writes the same extra keys
 * that initData reads.
 */
package com.symenex.gprinter.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;

import com.tencent.smtt.sdk.TbsReaderView;

import com.symenex.gprinter.BR;
import com.symenex.gprinter.R;
import com.symenex.gprinter.base.BaseActivity;

import app.util.FileUtils;
import app.util.MimeTypes;

import java.io.File;

import app.databinding.ToolbarProgressBinding;

import xyz.mxlei.mvvmx.base.BaseViewModel;
import xyz.mxlei.mvvmx.utils.KLog;
import xyz.mxlei.mvvmx.utils.ToastUtils;

import kotlin.io.FilesKt;

public final class ExcelViewActivity extends BaseActivity<ToolbarProgressBinding, BaseViewModel> {
    public static final Companion Companion = new Companion();
    private static final String EXTRA_FILE = "file_path";
    private static final String EXTRA_TITLE = "title";
    /**
     * Stays null until useTbsOpenFile runs, which is why onDestroy checks for null before stopping
     * it.
     */
    private TbsReaderView readerView;
    private final String TAG = "ZYW";
    private final String wpsPackageName = "cn.wps.moffice_eng";

    private final void useCustomerOpenFile(File file) {
        // getUriForFile throws IllegalArgumentException when the file lies outside the roots
        // configured for this authority; that call sits before the try block.
        Uri uri = FileProvider.getUriForFile(this, FileUtils.INSTANCE.getFileProviderAuthority(this), file);
        String fileExt = FilesKt.getExtension(file);
        Intent intent = new Intent("android.intent.action.VIEW");
        // The MIME type is chosen from the extension alone; for example, a file named stock.xlsx
        // is looked up by "xlsx".
        intent.setDataAndType(uri, MimeTypes.INSTANCE.getMimeType(fileExt));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Read permission on the content URI lets the receiving app open the file without storage
        // access of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // startActivity throws ActivityNotFoundException when no app handles the type; that case
        // is logged and reported with a toast.
        try {
            startActivity(intent);
        } catch (Exception e) {
            KLog.e(this.TAG, e);
            ToastUtils.showShort(getString(R.string.not_installed_application), new Object[0]);
        }
    }

    private final void useTbsOpenFile(File file) {
        // The callback only logs the action type, arguments and result.
        this.readerView = new TbsReaderView(this, (actionType, args, result) -> onTbsCallback(this, actionType, args, result));
        Bundle bundle = new Bundle();
        bundle.putString("filePath", file.getAbsolutePath());
        // getExternalFilesDir returns null when external storage is unavailable, so tempPath may
        // be stored as null.
        File externalFilesDir = getExternalFilesDir("tbs");
        bundle.putString("tempPath", externalFilesDir != null ? externalFilesDir.getAbsolutePath() : null);
        TbsReaderView reader = this.readerView;
        // preOpen checks the extension against what the reader supports. Only on success is the
        // view added to fill contentLayout and the file opened; otherwise a toast is shown.
        if (reader.preOpen(FilesKt.getExtension(file), false)) {
            this.binding.contentLayout.addView(this.readerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            TbsReaderView openingReader = this.readerView;
            if (openingReader != null) {
                openingReader.openFile(bundle);
                return;
            }
            return;
        }
        ToastUtils.showShort("腾讯TBS 无法打开该文件", new Object[0]);
    }

    private static final void onTbsCallback(ExcelViewActivity activity, int actionType, Object args, Object result) {
        KLog.d(activity.TAG, "TbsReaderView callback " + actionType + " " + args + " " + result);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_excel_view;
    }

    @Override
    public void initData() {
        super.initData();
        String filePath = getIntent().getStringExtra(EXTRA_FILE);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        boolean noTitle = false;
        // A non-empty title from the extras wins; the file name is used only when the title is
        // null or empty.
        if (!(title == null || title.length() == 0)) {
            this.binding.toolbar.setTitle((CharSequence) title);
        }
        if (filePath != null) {
            File file = new File(filePath);
            if (file.exists()) {
                if (title == null || title.length() == 0) {
                    noTitle = true;
                }
                if (noTitle) {
                    this.binding.toolbar.setTitle((CharSequence) file.getName());
                }
                // The activity finishes right after handing off an existing file. A null path or a
                // nonexistent file leaves it open with only the title set.
                useCustomerOpenFile(file);
                finish();
            }
        }
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TbsReaderView reader = this.readerView;
        if (reader != null) {
            reader.onStop();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        // Leaves the title out when bit 4 of the mask is set.
        public static void startDefault(Companion companion, Context context, String filePath, String title, int mask, Object marker) {
            if ((mask & 4) != 0) {
                title = null;
            }
            // marker is not used; the title passes through unless the mask cleared it.
            companion.start(context, filePath, title);
        }

        public final void start(Context context, String filePath, String title) {
            Intent intent = new Intent(context, ExcelViewActivity.class);
            intent.putExtra("file_path", filePath);
            intent.putExtra("title", title);
            context.startActivity(intent);
        }
    }
}
