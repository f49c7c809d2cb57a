/*
 * Hosts the activity_bind_phone layout with BindPhoneViewModel bound as its viewModel variable,
 * and hides the logo when started in landscape.
 */
package com.symenex.gprinter.ui.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import com.symenex.gprinter.BR;
import com.symenex.gprinter.R;
import com.symenex.gprinter.base.BaseActivity;
import com.symenex.gprinter.ui.viewmodel.BindPhoneViewModel;

import app.databinding.ActivityBindPhoneBinding;

public final class BindPhoneActivity extends BaseActivity<ActivityBindPhoneBinding, BindPhoneViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_bind_phone;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // The orientation is read only in initData. Landscape hides the logo, while in portrait
        // the layout's own visibility is left unchanged.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ActivityBindPhoneBinding binding = this.binding;
            binding.logo.setVisibility(View.GONE);
        }
    }
}
