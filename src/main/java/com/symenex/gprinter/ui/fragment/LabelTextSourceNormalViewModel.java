/*
 * Backs the normal text-source editor for a label. It shows and edits the label's goods field
 * through a list dialog, edits plain content through a text dialog, and fills content from a
 * camera capture or a barcode scan. The hosting screen must pass in the activity-result launchers
 * through the setters before a scan is clicked, because a missing launcher makes the click do
 * nothing. A captured picture goes through ocrText, whose Rx chain encodes the file, sends it for
 * recognition, joins the recognized words and hands the text or the error to the two consumers;
 * both consumers delete the file and close the progress dialog.
 */
package com.symenex.gprinter.ui.fragment;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.FileProvider;
import androidx.databinding.ObservableField;

import app.printing.InputDialog;
import app.printing.SelectListDialog;

import com.symenex.gprinter.entity.LabelBarcode;
import com.symenex.gprinter.entity.LabelQRCode;
import com.symenex.gprinter.entity.LabelText;
import com.symenex.gprinter.entity.event.LabelBoardEvent;
import com.symenex.gprinter.ui.viewmodel.BaseLabelEditViewModel;

import com.symenex.base.util.ContextUtilKt;
import androidx.fragment.app.FragmentActivity;

import app.util.LabelFieldMapper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

import kotlin.collections.ArraysKt;

import permission.NeedPermission;

import xyz.mxlei.mvvmx.bus.RxBus;

public final class LabelTextSourceNormalViewModel extends BaseLabelEditViewModel<LabelText> {
    /**
     * Content URI of the latest capture file, set just before the camera launcher runs and
     * readable through the getter afterwards.
     */
    private Uri captureOutputUri;
    private ActivityResultLauncher<Uri> takePictureLauncher;
    private ActivityResultLauncher<kotlin.Pair<Uri, Uri>> cropPictureLauncher;
    /**
     * Display text for the goods field, holding the localized name rather than the stored field
     * key.
     */
    private final ObservableField<String> goodsFieldLocalize = new ObservableField<>();
    private ActivityResultLauncher<Void> barcodeScanLauncher;

    public LabelTextSourceNormalViewModel(Application app) {
        super(app);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LabelText value = getLabel().getValue();
        // A null label passes a null field key to the mapper.
        goodsFieldLocalize.set(LabelFieldMapper.INSTANCE.getLocalizedName(getApplication(), value != null ? value.getGoodsField() : null));
    }

    public void clickGoodsField(View v) {
        // The chosen item's text is mapped back to a field key, so the array entries must be names
        // that LabelFieldMapper recognizes.
        String[] items = v.getContext().getResources().getStringArray(2130903044);
        new SelectListDialog()
                .setItems(ArraysKt.toList(items))
                .setSelectionFilter((dialog, p) -> { int position = (Integer) p;
                    LabelText value = getLabel().getValue();
                    if (value != null)
                        value.setGoodsField(LabelFieldMapper.INSTANCE.getFieldKey(v.getContext(), items[position]));
                    LabelText updated = getLabel().getValue();
                    // The display shows the chosen text only when a label exists and the mapped
                    // key is non-null; otherwise it is cleared.
                    goodsFieldLocalize.set(updated != null && updated.getGoodsField() != null ? items[position] : null);
                    RxBus.getDefault().post(new LabelBoardEvent(33));
                    return false;
                })
                .show(((FragmentActivity) ContextUtilKt.findActivity(v.getContext())).getSupportFragmentManager(), null);
    }

    public void clickTextContent(View v) {
        LabelText label = getLabel().getValue();
        Integer type = label != null ? label.getContentType() : null;
        // The dialog opens only when the content type is null or is neither 3 nor 1; for those two
        // types the click does nothing.
        if (type == null || type != 3 && type != 1)
            new InputDialog(v.getContext()).setInputText(label != null ? label.getContent() : null)
                    .setDoneListener((Object c) -> { String content = (String) c;
                        // Empty input is ignored, so content cannot be cleared here; any non-empty
                        // text is stored and saved.
                        if (content.length() > 0) {
                            LabelText current = getLabel().getValue();
                            if (current != null) current.setContent(content);
                            saveLabelChanged();
                        }
                    })
                    .show();
    }

    @NeedPermission(info = 2131820802, value = Manifest.permission.CAMERA)
    public void clickScanBarcode(View v) {
        ActivityResultLauncher launcher;
        Uri outputUri = null;
        LabelText label = getLabel().getValue();
        // Barcode and QR code labels open the scanner, other labels take a photo for text recognition
        if (label instanceof LabelBarcode || label instanceof LabelQRCode) {
            launcher = barcodeScanLauncher;
        } else {
            // The same file name is reused on each capture, and an old copy is deleted first so an
            // earlier photo is not read back as the new one.
            File file = new File(v.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "capture.jpg");
            if (file.exists()) file.delete();
            // FileProvider.getUriForFile throws IllegalArgumentException when this authority or
            // the file's directory is not configured for the provider.
            captureOutputUri = FileProvider.getUriForFile(v.getContext(), "com.symenex.gprinter" + ".FileProvider", file);
            launcher = takePictureLauncher;
            outputUri = captureOutputUri;
        }
        // If the screen has not set the launcher yet, the click does nothing; the scanner launcher
        // gets a null input and the camera launcher gets the capture URI.
        if (launcher == null) return;
        launcher.launch(outputUri);
    }

    public void ocrText(Context context, File file) {
        // Missing, directory or zero-length files are rejected before the dialog is shown, so no
        // dialog is left open for them.
        if (!file.exists() || file.isDirectory() || file.length() == 0) return;
        showDialog(context.getString(2131820985));
        // subscribeOn moves the file read, the Base64 step and the request onto the io scheduler;
        // observeOn delivers the text or the error on the main thread, where the consumers touch
        // the dialog and the label.
        Disposable subscribe =
                Observable.just(file.getAbsolutePath())
                        .map(FileBase64Encoder.INSTANCE)
                        .flatMap(OcrRequester.INSTANCE)
                        .map(OcrTextExtractor.INSTANCE)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new OcrResultConsumer(file, this), new OcrErrorConsumer(file, this));
        addSubscribe(subscribe);
    }

    public ObservableField<String> getGoodsFieldLocalize() {
        return goodsFieldLocalize;
    }

    public void setTakePictureLauncher(ActivityResultLauncher<Uri> takePictureLauncher) {
        this.takePictureLauncher = takePictureLauncher;
    }

    public void setCropPictureLauncher(ActivityResultLauncher<kotlin.Pair<Uri, Uri>> cropPictureLauncher) {
        this.cropPictureLauncher = cropPictureLauncher;
    }

    public void setBarcodeScanLauncher(ActivityResultLauncher<Void> barcodeScanLauncher) {
        this.barcodeScanLauncher = barcodeScanLauncher;
    }

    public ActivityResultLauncher<Uri> getTakePictureLauncher() {
        return takePictureLauncher;
    }

    public ActivityResultLauncher<kotlin.Pair<Uri, Uri>> getCropPictureLauncher() {
        return cropPictureLauncher;
    }

    public ActivityResultLauncher<Void> getBarcodeScanLauncher() {
        return barcodeScanLauncher;
    }

    public Uri getCaptureOutputUri() {
        return captureOutputUri;
    }

    public void setCaptureOutputUri(Uri captureOutputUri) {
        this.captureOutputUri = captureOutputUri;
    }

}
