/*
 * Backs the first label-menu buttons. Each label button builds a new label with starting content,
 * size or shape and posts it as a type-3 event on the RxBus for the label board to add. The Excel
 * button toggles an unbind dialog when a file is already bound. Otherwise it opens the Excel
 * picker through a launcher that the fragment registers and injects, and until that injection
 * happens the button does nothing.
 */
package com.symenex.gprinter.ui.fragment;

import android.app.Application;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.symenex.gprinter.R;
import com.symenex.gprinter.entity.Label;
import com.symenex.gprinter.entity.LabelBarcode;
import com.symenex.gprinter.entity.LabelForm;
import com.symenex.gprinter.entity.LabelImage;
import com.symenex.gprinter.entity.LabelQRCode;
import com.symenex.gprinter.entity.LabelShape;
import com.symenex.gprinter.entity.LabelText;
import com.symenex.gprinter.entity.event.LabelBoardEvent;

import java.util.Objects;

import app.config.AppRepository;

import org.jetbrains.annotations.NotNull;

import com.symenex.base.util.ContextUtilKt;

import xyz.mxlei.mvvmx.base.BaseViewModel;
import xyz.mxlei.mvvmx.bus.RxBus;
import xyz.mxlei.mvvmx.utils.KLog;

public final class LabelMenu1ViewModel extends BaseViewModel {

    private final String TAG = "ZYW";
    /**
     * Set by the fragment's initData; while it is still null, clickExcel skips the picker without
     * any message.
     */
    @Nullable
    private ActivityResultLauncher<?> selectExcelActivityLauncher = null;

    public LabelMenu1ViewModel(@NonNull Application application) {
        super(application);
    }

    public void clickExcel(@NotNull View view) {
        // The view's context must resolve to an AppCompatActivity; otherwise the cast or the null
        // check throws.
        var activity = (AppCompatActivity) ContextUtilKt.getActivity(Objects.requireNonNull(view.getContext()));
        Objects.requireNonNull(activity);

        var isBind = AppRepository.INSTANCE.getFileStorage().hasExcel();
        if (isBind) {
            //跳出对话框
            var dialogTAG = "ExcelBindDialogFragment";
            // The tag lookup makes the button a toggle. A first tap adds the dialog, and a second
            // tap while it is still attached removes it instead of stacking a second copy.
            Fragment excelBindDialogFragment = activity.getSupportFragmentManager().findFragmentByTag(dialogTAG);
            if (excelBindDialogFragment == null) {
                // The dialog gets the shared dismiss callback plus an open action tied to this
                // activity, so the viewer starts from the current screen.
                excelBindDialogFragment =
                        new UnbindDialogFragment(
                                ExcelDismissCallback.instance,
                                new ExcelViewOpenAction(activity));
                activity.getSupportFragmentManager()
                        .beginTransaction()
                        .add(excelBindDialogFragment, dialogTAG)
                        .commit();
            } else {
                activity.getSupportFragmentManager().beginTransaction().remove(excelBindDialogFragment).commit();
            }
        } else {
            if (selectExcelActivityLauncher != null) {
                selectExcelActivityLauncher.launch(null);
            }
        }
    }

    public void clickLabelText(@NotNull View v) {
        LabelText labelText = new LabelText();
        labelText.setContent(v.getContext().getString(R.string.double_click_edit));
        // The default font size setting is truncated to an int, so 12.8 becomes 12.
        labelText.setFontSize((int) AppRepository.INSTANCE.getSettingParam().getDefaultFontSize());
        addLabelToPanel(labelText);
    }


    public void clickLabelQrcode(@NotNull View v) {
        // QR codes and barcodes are held as LabelText and share its content setter; both start
        // with the same placeholder digits.
        LabelText labelText = new LabelQRCode();
        labelText.setContent("12345678");
        addLabelToPanel(labelText);
    }

    public void clickLabelBarcode(@NotNull View v) {
        LabelText labelText = new LabelBarcode();
        labelText.setContent("12345678");
        addLabelToPanel(labelText);
    }

    public void clickLabelImage(@NotNull View v) {
        LabelImage labelImage = new LabelImage();
        addLabelToPanel(labelImage);
    }

    public void clickLabelForm(@NotNull View v) {
        LabelForm labelForm = new LabelForm();
        // Forms start as a 300 by 300 square in the same units the board uses for other label
        // sizes.
        labelForm.setWidth(300f);
        labelForm.setHeight(300f);
        addLabelToPanel(labelForm);
    }

    public void clickLabelLine(@NotNull View v) {
        LabelShape labelLine = new LabelShape();
        // A line differs from the plain shape only in its shape type and in having no height set;
        // both start with border width 5 and width 300.
        labelLine.setShapType(5);
        labelLine.setBorderWidth(5);
        labelLine.setWidth(300f);
        addLabelToPanel(labelLine);
    }

    public void clickLabelShape(@NotNull View v) {
        LabelShape labelShape = new LabelShape();
        labelShape.setShapType(4);
        labelShape.setBorderWidth(5);
        labelShape.setWidth(300f);
        labelShape.setHeight(300f);
        addLabelToPanel(labelShape);
    }

    private void addLabelToPanel(@Nullable Label label) {
        // Null labels are dropped without posting; every click method here passes a freshly made
        // label.
        if (label != null) {
            KLog.i("addLabel event " + label);
            // Type 3 carries the label itself as the payload, and the third argument is left null.
            RxBus.getDefault().post(new LabelBoardEvent(3, label, null));
        }
    }


    @Nullable
    public ActivityResultLauncher getSelectExcelActivityLauncher() {
        return selectExcelActivityLauncher;
    }

    public void setSelectExcelActivityLauncher(@Nullable ActivityResultLauncher<?> selectExcelActivityLauncher) {
        this.selectExcelActivityLauncher = selectExcelActivityLauncher;
    }
}
