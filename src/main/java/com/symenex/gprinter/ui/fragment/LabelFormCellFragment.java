/*
 * Drives a photo-to-text flow for one form cell: a camera capture, then a crop into crop.jpg under
 * the app's external pictures directory, then compression and OCR through LabelFormCellViewModel.
 * Both result launchers are created here and stored on the view model. The capture callback reads
 * the crop launcher back from the view model, and both callbacks use the same crop.jpg path. A
 * successful crop ends with a LabelBoardEvent being posted.
 */
package com.symenex.gprinter.ui.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.FileProvider;
import androidx.lifecycle.MutableLiveData;

import com.symenex.gprinter.core.CropImageContract;
import com.symenex.gprinter.core.TakePictureContract;
import com.symenex.gprinter.entity.LabelForm;
import com.symenex.gprinter.entity.event.LabelBoardEvent;
import com.symenex.gprinter.ui.viewmodel.LabelFormCellViewModel;

import app.config.AppRepository;

import app.databinding.LabelFormCellBinding;

import compress.ImageCompressor;

import java.io.File;

import kotlin.Pair;

import xyz.mxlei.mvvmx.bus.RxBus;
import xyz.mxlei.mvvmx.utils.KLog;

public final class LabelFormCellFragment extends BaseLabelEditFragment<LabelForm, LabelFormCellBinding, LabelFormCellViewModel> {

    public LabelFormCellFragment(MutableLiveData label) {
        super(label);
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return 2131492964;
    }

    /**
     * Left empty because binding variable 8 is fed from the view model's label text below, not
     * from the LabelForm.
     */
    @Override
    public void onChanged(LabelForm value) {
    }

    @Override
    public void initData() {
        super.initData();
        // Observed with the fragment as lifecycle owner, so updates stop once it is destroyed.
        this.viewModel.getLabelText().observe(this, text -> binding.setVariable(8, text));
        this.viewModel.setCropPictureLauncher(this.registerForActivityResult(new CropImageContract(), new ActivityResultCallback<Uri>() {
            @Override
            public void onActivityResult(Uri result) {
                // A null Uri ends the flow. Otherwise the output is read from crop.jpg itself, not
                // from the returned Uri.
                if (result != null) {
                    Context context = LabelFormCellFragment.this.requireContext();
                    File f=new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "crop.jpg");
                    if (f.exists()) {
                        // The compressed copy goes to the cache directory of the app's file
                        // storage, and OCR runs on that copy instead of the full-size crop.
                        File compressedImage = ImageCompressor.with(LabelFormCellFragment.this.requireContext()).setTargetDir(AppRepository.INSTANCE.getFileStorage().getCacheDir()).compress(f.getAbsolutePath());
                        LabelFormCellViewModel cellViewModel = LabelFormCellFragment.this.viewModel;
                        Context ocrContext = LabelFormCellFragment.this.requireContext();
                        cellViewModel.ocrText(ocrContext, compressedImage);
                        RxBus.getDefault().post(new LabelBoardEvent(33,null,null));
                    }
                }
            }
        }));
        this.viewModel.setTakePictureLauncher(this.registerForActivityResult(new TakePictureContract(), new ActivityResultCallback<Boolean>() {
            @Override
            public void onActivityResult(Boolean result) {
                // Needs both a true result and a stored capture Uri, because the crop takes that
                // Uri as its input.
                if (result.booleanValue() && viewModel.getCaptureOutputUri() != null) {
                    File file = new File(requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "crop.jpg");
                    if (file.exists()) {
                        // Removes any earlier crop, so the exists check in the crop callback can
                        // pass only if this crop writes the file.
                        file.delete();
                    }

                    // The destination is turned into a content Uri through the app's FileProvider
                    // authority, which is how a FileProvider shares a file with other components.
                    Uri uri = FileProvider.getUriForFile(requireContext(), "com.symenex.gprinter.FileProvider", file);
                    ActivityResultLauncher cropPictureLauncher = viewModel.getCropPictureLauncher();
                    if (cropPictureLauncher != null) {
                        // The pair holds the captured photo's Uri first and crop.jpg's Uri second.
                        // If no crop launcher is stored, nothing happens.
                        cropPictureLauncher.launch(new Pair<>(viewModel.getCaptureOutputUri(),uri));
                    }
                } else {
                    KLog.d("take picture fail");
                }
            }
        }));
    }
}
