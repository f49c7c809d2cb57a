/*
 * Creates a text or QR code label element from user input and sends it to the label board. The
 * input field is prefilled from the GRAPHIC_CONTENT extra. On confirm, the entered text becomes
 * the content of a LabelText when the second radio is checked, otherwise of a LabelQRCode. It is
 * then posted on RxBus as a LabelBoardEvent before the screen closes.
 */
package com.symenex.gprinter.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.symenex.gprinter.BR;
import com.symenex.gprinter.R;
import com.symenex.gprinter.base.BaseActivity;
import com.symenex.gprinter.entity.LabelQRCode;
import com.symenex.gprinter.entity.LabelText;
import com.symenex.gprinter.entity.event.LabelBoardEvent;

import app.databinding.ToolbarFormBinding;

import xyz.mxlei.mvvmx.base.BaseViewModel;
import xyz.mxlei.mvvmx.bus.RxBus;

public final class GraphicActivity extends BaseActivity<ToolbarFormBinding, BaseViewModel> {
    public static final Companion Companion = new Companion();
    public static final String GRAPHIC_CONTENT = "CONTENT";

    public static final class Companion {
        private Companion() {}
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_graphic;
    }

    @Override
    public void initData() {
        super.initData();
        Bundle extras = getIntent().getExtras();
        this.binding.inputText.setText(extras != null ? extras.getString(GRAPHIC_CONTENT) : null);
        this.binding.actionButton.setOnClickListener(view -> onConfirmClick(this, view));
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    private static void onConfirmClick(GraphicActivity activity, View it) {
        // LabelQRCode is assignable to LabelText, so both branches share setContent.
        LabelText entity = activity.binding.secondRadio.isChecked() ? new LabelText() : new LabelQRCode();
        entity.setContent(activity.binding.inputText.getText().toString());
        // The event goes to RxBus subscribers, and the activity finishes without waiting for any
        // response.
        RxBus.getDefault().post(new LabelBoardEvent(3, entity, null));
        activity.finish();
    }
}
