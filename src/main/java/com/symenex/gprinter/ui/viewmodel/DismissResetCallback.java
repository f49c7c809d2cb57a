package com.symenex.gprinter.ui.viewmodel;

import com.kongzue.dialogx.interfaces.DialogLifecycleCallback;

import com.kongzue.dialogx.dialogs.BottomDialog;

/**
 * Shared with the selection dialog so closing it, chosen or cancelled, re-enables column clicks.
 */
public final class DismissResetCallback extends DialogLifecycleCallback<BottomDialog> {
    final GoodsColumnSetViewModel viewModel;

    DismissResetCallback(GoodsColumnSetViewModel goodsColumnSetViewModel) {
        viewModel = goodsColumnSetViewModel;
    }

    // lets the column list take clicks again once the dialog is closed
    @Override
    public void onDismiss(BottomDialog dialog) {
        viewModel.isOnClick = false;
    }
}
