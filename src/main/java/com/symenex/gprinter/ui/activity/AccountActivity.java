/*
 * Lets the user pick a picture, crop it and send a compressed copy to the view model as the new
 * profile image. onActivityResult runs two steps in order. The REQUEST_CODE_SELECT_IMAGE result
 * starts a crop whose output goes to the shared crop file from GalleryPickUtil. The
 * REQUEST_CODE_CROP_IMAGE result reads that same file back, compresses it on a worker thread and
 * hands the path to the view model on the UI thread.
 */
package com.symenex.gprinter.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.symenex.gprinter.BR;
import com.symenex.gprinter.R;
import com.symenex.gprinter.base.BaseActivity;
import com.symenex.gprinter.ui.viewmodel.AccountViewModel;

import compress.ImageCompressor;

import app.databinding.AccountBinding;

import java.io.File;

import app.util.FileUtils;
import com.symenex.base.util.GalleryPickUtil;

public final class AccountActivity extends BaseActivity<AccountBinding, AccountViewModel> {

    public static final int REQUEST_CODE_SELECT_IMAGE = 100;
    public static final int REQUEST_CODE_CROP_IMAGE = 200;
    public static final Companion Companion = new Companion();

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.account;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_SELECT_IMAGE:
                File f = GalleryPickUtil.INSTANCE.getCropPictureFile();
                // Any crop file left from an earlier run is deleted first, so the existence check
                // in the crop branch only sees the new output.
                if (f.exists())
                    f.delete();
                // A null result intent passes a null source Uri to cropImage. The crop writes into
                // the file just cleared, which the REQUEST_CODE_CROP_IMAGE branch later reads.
                GalleryPickUtil.INSTANCE.cropImage(this, data != null ? data.getData() : null, Uri.fromFile(f), REQUEST_CODE_CROP_IMAGE, 1, 1, null, null);
                break;

            case REQUEST_CODE_CROP_IMAGE:
                Uri cropUri = Uri.fromFile(GalleryPickUtil.INSTANCE.getCropPictureFile());
                File destFile = FileUtils.INSTANCE.getFile(this, cropUri);
                if (destFile != null && destFile.exists()) {
                    ImageCompressor.Builder compressor = ImageCompressor.with(this);
                    // Compression runs off the main thread, and the result is posted back with
                    // runOnUiThread so the view model is updated on the UI thread. A failed
                    // compression passes null as the path.
                    new Thread(() -> {
                        File compressedFile = compressor.compress(destFile.getAbsolutePath());
                        runOnUiThread(() -> viewModel.updateUserProfile(compressedFile != null ? compressedFile.getAbsolutePath() : null));
                    }).start();
                }
                break;
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
