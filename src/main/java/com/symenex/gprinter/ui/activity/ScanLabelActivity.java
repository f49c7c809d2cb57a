package com.symenex.gprinter.ui.activity;

import android.net.Uri;
import android.os.Bundle;

import com.symenex.gprinter.BR;
import com.symenex.gprinter.R;
import com.symenex.gprinter.base.BaseActivity;
import com.symenex.gprinter.core.PickImageContract;
import com.symenex.gprinter.core.TakePictureContract;
import com.symenex.gprinter.ui.viewmodel.ScanLabelViewModel;

import app.databinding.ScanLabelBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 拍照识别标签: a photo of a paper label, taken or picked from the gallery, is handed to
 * ScanLabelViewModel, which turns it into an editable label.
 */
public final class ScanLabelActivity extends BaseActivity<ScanLabelBinding, ScanLabelViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_scan_label;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.setTakePictureLauncher(registerForActivityResult(new TakePictureContract(), taken -> {
            Uri uri = viewModel.getCaptureOutputUri();
            if (taken && uri != null) {
                setImage(uri);
            }
        }));
        viewModel.setPickImageLauncher(registerForActivityResult(new PickImageContract(), uri -> {
            if (uri != null) {
                setImage(uri);
            }
        }));
    }

    /**
     * Copies the image into a new file of this screen, so the preview reloads; the view model reads
     * that file and deletes it when it is destroyed.
     */
    private void setImage(Uri uri) {
        File file = new File(getCacheDir(), "scan_label_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException | NullPointerException e) {
            e.printStackTrace();
            return;
        }
        String old = viewModel.getImageUrl().get();
        if (old != null) {
            new File(old).delete();
        }
        viewModel.getImageUrl().set(file.getAbsolutePath());
    }
}
