package com.symenex.gprinter.ui.viewmodel;

import com.kongzue.dialogx.interfaces.DialogLifecycleCallback;

import dialog.BaseSelectDialog;

/**
 * Shared with the selection dialog so closing it, chosen or cancelled, re-enables column clicks.
 */
public final class DismissResetCallback extends DialogLifecycleCallback<BaseSelectDialog> {
    final GoodsColumnSetViewModel viewModel;

    DismissResetCallback(GoodsColumnSetViewModel goodsColumnSetViewModel) {
        viewModel = goodsColumnSetViewModel;
    }

    // lets the column list take clicks again once the dialog is closed
    @Override
    public void a(BaseSelectDialog dialog) {
        viewModel.isOnClick = false;
    }
}
