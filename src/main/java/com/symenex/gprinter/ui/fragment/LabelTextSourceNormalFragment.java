/*
 * Editing panel for a label whose text is typed, scanned or read from a photo. initData registers
 * three result handlers and gives their launchers to the view model. A scan result becomes the
 * label content and is saved. A taken photo is sent to a crop step that writes crop.jpg in the
 * app's external pictures folder. The cropped file is then compressed into the image cache and
 * passed to the view model's ocrText. The camera, crop and OCR steps chain through launchers and
 * the capture Uri held by the view model.
 */
package com.symenex.gprinter.ui.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.lifecycle.MutableLiveData;

import compress.ImageCompressor;

import com.symenex.gprinter.BR;
import com.symenex.gprinter.R;
import com.symenex.gprinter.core.CropImageContract;
import com.symenex.gprinter.core.TakePictureContract;
import com.symenex.gprinter.entity.LabelText;

import app.config.AppRepository;

import app.databinding.LabelTextBinding;

import java.io.File;
import java.util.Objects;

import kotlin.Pair;

import xyz.mxlei.mvvmx.utils.KLog;

public final class LabelTextSourceNormalFragment extends BaseLabelEditFragment<LabelText, LabelTextBinding, LabelTextSourceNormalViewModel> {
    public LabelTextSourceNormalFragment(MutableLiveData<LabelText> label) {
        super(label);
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_label_text_source_normal;
    }

    @Override
    public void initData() {
        super.initData();
        BarcodeScanContract contract = new BarcodeScanContract();
        // A null or empty result, as after a cancelled scan, leaves the label unchanged and skips
        // the save.
        viewModel.setBarcodeScanLauncher(registerForActivityResult(contract, (String data) -> {
            if (!(data == null || data.length() == 0)) {
                LabelText value = viewModel.getLabel().getValue();
                if (value != null) {
                    value.setContent(data);
                }
                viewModel.saveLabelChanged();
            }
        }));
        viewModel.setCropPictureLauncher(registerForActivityResult(new CropImageContract(), (Uri uri) -> {
            if (uri != null) {
                // This is the same crop.jpg that the take-picture handler gives the crop step as
                // its destination. The file is read directly, and the returned Uri only has to be
                // non-null.
                File file = new File(requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "crop.jpg");
                if (file.exists()) {
                    File targetFile = ImageCompressor.with(requireContext())
                            .setTargetDir(AppRepository.INSTANCE.getFileStorage().getImageCacheDir())
                            .compress(file.getAbsolutePath());
                    LabelTextSourceNormalViewModel labelTextSourceNormalViewModel = viewModel;
                    Context requireContext = requireContext();
                    // Throws NullPointerException if the compressor returns no file, before
                    // ocrText is reached.
                    Objects.requireNonNull(targetFile);
                    labelTextSourceNormalViewModel.ocrText(requireContext, targetFile);
                }
            }
        }));
        viewModel.setTakePictureLauncher(registerForActivityResult(new TakePictureContract(), (Boolean taken) -> {
            // The Boolean is unboxed in the condition below, so a null result would fail here with
            // a clear NullPointerException.
            Objects.requireNonNull(taken);
            // A crop is offered only when the photo succeeded and the view model holds the Uri the
            // camera wrote to. Any other case is just logged.
            if (taken && viewModel.getCaptureOutputUri() != null) {
                File crop = new File(requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "crop.jpg");
                if (crop.exists()) {
                    // Deleting a leftover crop from an earlier run means the exists check in the
                    // crop handler reflects only this crop's output.
                    crop.delete();
                }
                // The authority string must match the FileProvider declared for the app, or
                // getUriForFile throws IllegalArgumentException.
                Uri outputUri = FileProvider.getUriForFile(requireContext(), "com.symenex.gprinter.FileProvider", crop);
                ActivityResultLauncher cropPictureLauncher = viewModel.getCropPictureLauncher();
                if (cropPictureLauncher != null) {
                    Uri captureOutputUri = viewModel.getCaptureOutputUri();
                    Objects.requireNonNull(captureOutputUri);
                    // The pair is (captured photo, crop destination), which CropImageContract
                    // takes as its input.
                    cropPictureLauncher.launch(new Pair<>(captureOutputUri, outputUri));
                }
            } else {
                KLog.d("take picture fail");
            }
        }));
    }

    @Override
    public void onChanged(@NonNull LabelText label) {
        binding.setVariable(BR.label, label);
    }

}
