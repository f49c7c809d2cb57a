/*
 * Lets the user import a font file into the app's font list. initData registers a GetContent
 * launcher, which the toolbar's import item opens. The picked URI is resolved to a local File and
 * checked to be a .ttf or .otf that Android can load. It is then passed to
 * AppRepository.importFont, and on a non-null result the view model reloads its local fonts.
 * Rejected files get a wrong-file toast.
 */
package com.symenex.gprinter.ui.activity;

import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts.GetContent;

import com.symenex.gprinter.BR;
import com.symenex.gprinter.R;
import com.symenex.gprinter.base.BaseActivity;
import com.symenex.gprinter.ui.viewmodel.FontViewModel;

import app.util.FileUtils;

import java.io.File;
import java.util.Locale;
import java.util.Objects;

import app.databinding.FontListBinding;

import app.config.AppRepository;

import xyz.mxlei.mvvmx.utils.KLog;
import xyz.mxlei.mvvmx.utils.ToastUtils;

import kotlin.io.FilesKt;

public final class FontActivity extends BaseActivity<FontListBinding, FontViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_font;
    }

    @Override
    public void initData() {
        super.initData();
        // Registration must happen before the activity reaches the STARTED state, or
        // registerForActivityResult throws IllegalStateException.
        final ActivityResultLauncher getContent = registerForActivityResult(new GetContent(),
                result -> onFontSelected(this, (Uri) result));
        this.binding.toolbar.setOnMenuItemClickListener(menuItem -> onImportMenuClick(getContent, menuItem));
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    private static void onFontSelected(FontActivity fontActivity, Uri uri) {
        if (uri != null) {
            File file = FileUtils.INSTANCE.getFile(fontActivity, uri);
            String sufix = file != null ? FilesKt.getExtension(file) : null;
            if (sufix != null) {
                // Locale.ROOT makes FONT.TTF compare as "ttf" whatever the device locale is.
                sufix = sufix.toLowerCase(Locale.ROOT);
            }
            // A URI that cannot be resolved, or that resolves to a missing path or a directory, is
            // skipped without a toast.
            if (file != null && file.exists() && file.isFile()) {
                if (!Objects.equals(sufix, "ttf") && !Objects.equals(sufix, "otf")) {
                    ToastUtils.showShort(fontActivity.getString(R.string.wrong_file), new Object[0]);
                } else if (Objects.equals(Typeface.createFromFile(file), Typeface.DEFAULT)) {
                    ToastUtils.showShort(fontActivity.getString(R.string.wrong_file), new Object[0]);
                } else if (AppRepository.INSTANCE.importFont(file) != null) {
                    fontActivity.viewModel.refreshLocalFont();
                }
            }
            // Logs the resolved path, or null when the URI could not be turned into a file.
            KLog.i(file != null ? file.getAbsolutePath() : null);
        }
    }

    private static boolean onImportMenuClick(ActivityResultLauncher getContent, MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.import_font) {
            // The MIME filter accepts any file, so the extension check happens only after
            // selection.
            getContent.launch("*/*");
        }
        // Returns true for every item, so every menu click counts as handled.
        return true;
    }
}
