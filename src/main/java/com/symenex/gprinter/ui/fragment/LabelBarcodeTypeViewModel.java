/*
 * Backs the barcode type panel: an encoding picker dialog, a strict-width radio group and a 0–100
 * text-size seek bar. Each control writes straight into the current LabelBarcode from getLabel().
 * The picker and width group then call saveLabelChanged, while the seek bar re-posts the LiveData
 * on every step and sends a LabelBoardEvent only when a drag stops. onCreate converts the stored
 * font size back to a seek position, so a label must be set before it runs.
 */
package com.symenex.gprinter.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.symenex.gprinter.R;
import com.symenex.gprinter.entity.LabelBarcode;
import com.symenex.gprinter.entity.LabelText;
import com.symenex.gprinter.entity.event.LabelBoardEvent;
import com.symenex.gprinter.ui.viewmodel.BaseLabelEditViewModel;

import app.printing.SelectListDialog;

import kotlin.collections.ArraysKt;

import com.symenex.base.util.ContextUtilKt;

import xyz.mxlei.mvvmx.bus.RxBus;

import androidx.databinding.adapters.SeekBarBindingAdapter;

public final class LabelBarcodeTypeViewModel extends BaseLabelEditViewModel<LabelBarcode> {

    @SuppressLint("RestrictedApi")
    private SeekBarBindingAdapter.OnProgressChanged onTextSizeChanged;

    @SuppressLint("RestrictedApi")
    private SeekBarBindingAdapter.OnStopTrackingTouch onTextSizeStop;

    private final int maxTextSize;
    private final int minTextSize;
    private final float ratioTextSize;

    public final SeekBarBindingAdapter.OnProgressChanged getOnTextSizeChanged() {
        return this.onTextSizeChanged;
    }

    public final SeekBarBindingAdapter.OnStopTrackingTouch getOnTextSizeStop() {
        return this.onTextSizeStop;
    }

    public final void setOnTextSizeChanged(SeekBarBindingAdapter.OnProgressChanged onTextSizeChanged) {
        this.onTextSizeChanged = onTextSizeChanged;
    }

    public final void setOnTextSizeStop(SeekBarBindingAdapter.OnStopTrackingTouch onTextSizeStop) {
        this.onTextSizeStop = onTextSizeStop;
    }

    private final RadioGroup.OnCheckedChangeListener onBarcodeWidthTypeChanged = (group,checkedId)->{
        // Only the strict button yields true; every other id, including -1, clears strict scaling.
        // With no label the guard passes and saveLabelChanged runs with nothing written.
        boolean value = checkedId==R.id.barcode_width_strict;
        if (getLabel().getValue()==null||getLabel().getValue().getStrictWidthScale()!=value) {
            LabelBarcode o = getLabel().getValue();
            if (o!=null){
                o.setStrictWidthScale(value);
            }
            saveLabelChanged();
        }
    };

    public final void clickBarcodeType(View v) {
        String[] items = new String[]{"EAN8", "EAN13", "UPC-A", "UPC-E", "ITF", "CODE39", "CODE128"};
        // indexOf returns -1 when the encode type is null or not in the list, and the dialog then
        // preselects index 0, EAN8.
        int selectionItem = ArraysKt.indexOf(items, getLabel().getValue()!=null?getLabel().getValue().getEncodeType():null);
        // The chosen index is mapped back into items, so the stored encode type is always one of
        // the seven listed names.
        DialogFragment dialogFragment = (new SelectListDialog()).setItems(ArraysKt.toList(items)).setSingleSelection(selectionItem == -1 ? 0 : selectionItem).setSelectionFilter((listDialog, w)->{ int which = (Integer) w;
            LabelBarcode o = getLabel().getValue();
            if (o!=null){
                o.setEncodeType(items[which]);
            }
            saveLabelChanged();
            return false;
        });
        Context context = v.getContext();
        // The view's context is unwrapped to its activity because showing the dialog needs the
        // support fragment manager of a FragmentActivity.
        FragmentActivity activity = (FragmentActivity) ContextUtilKt.getActivity(context);
        dialogFragment.show(activity.getSupportFragmentManager(), null);
    }

    public final RadioGroup.OnCheckedChangeListener getOnBarcodeWidthTypeChanged() {
        return onBarcodeWidthTypeChanged;
    }

    private int textSizeProgress;

    public final int getTextSizeProgress() {
        return textSizeProgress;
    }

    public final void setTextSizeProgress(int textSizeProgress) {
        this.textSizeProgress=textSizeProgress;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Inverts the seek mapping and rounds any fraction up. Font 20 gives (20-14)/0.26 ≈ 23.08,
        // stored as 24, and 24 maps back to (int)(0.26*24)+14 = 20. Truncating to 23 would map
        // back to 19.
        float progress=((getLabel().getValue().getFontSize()-minTextSize)/ratioTextSize);
        textSizeProgress = progress%1>0?(int)progress+1:(int)progress;
    }

    public LabelBarcodeTypeViewModel(Application app) {
        super(app);
        maxTextSize=40;
        minTextSize=14;
        // Computed after both bounds are assigned: (40-14)/100 gives 0.26 font points per progress
        // step.
        ratioTextSize=(float)(maxTextSize-minTextSize)/100;
        textSizeProgress=50;
        this.onTextSizeChanged = (seekBar,progress,fromUser)->{
            LabelText text=getLabel().getValue();
            if (text!=null){
                // Progress 0 gives 14 and progress 10 gives (int)2.6+14 = 16. The barcode is
                // handled here through its LabelText type.
                text.setFontSize((int)(ratioTextSize*progress)+minTextSize);
            }
            // Setting the LiveData to its own value tells observers about the in-place change.
            // This runs on every progress change, including ones not made by the user.
            getLabel().setValue(getLabel().getValue());
        };
        this.onTextSizeStop = (seekBar) -> {
            // Posted once per drag, when tracking stops, not on each step.
            RxBus.getDefault().post(new LabelBoardEvent(33,null,null));
        };
    }
}
