/*
 * Shows the feedback screen bound to FeedbackViewModel. On creation it only checks connectivity
 * and shows a short no-network toast when offline; the screen opens either way.
 */
package com.symenex.gprinter.ui.activity;

import android.os.Bundle;

import com.symenex.gprinter.BR;
import com.symenex.gprinter.R;
import com.symenex.gprinter.base.BaseActivity;
import com.symenex.gprinter.ui.viewmodel.FeedbackViewModel;

import app.util.NetworkUtils;

import app.databinding.FeedbackBinding;

import xyz.mxlei.mvvmx.utils.ToastUtils;

public final class FeedActivity extends BaseActivity<FeedbackBinding, FeedbackViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_feed;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showShort(getString(R.string.no_network), new Object[0]);
        }
    }
}
