/*
 * Shows the bitmap from the view model's qrcode LiveData in the layout's image view, and replaces
 * it each time the LiveData emits while this activity is active.
 */
package com.symenex.gprinter.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.symenex.gprinter.R;

import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.Intrinsics;

import com.symenex.gprinter.base.BaseActivity;
import com.symenex.gprinter.ui.viewmodel.LoginWechatScanViewModel;

import app.databinding.LoginWechatScanBaseBinding;

public final class LoginWechatScanActivity extends BaseActivity<LoginWechatScanBaseBinding, LoginWechatScanViewModel> {
    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_login_wechat_scan;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        Intrinsics.checkNotNull(this.viewModel);
        LiveData qrcodeLiveData = this.viewModel.getQrcodeLiveData();

        // This activity is the lifecycle owner, so values arrive only while it is started and
        // delivery stops once it is destroyed.
        qrcodeLiveData.observe(this, value -> {
            Bitmap bitmap = (Bitmap) value;
            // Null or recycled bitmaps are skipped because a recycled bitmap cannot be drawn; the
            // image already shown stays.
            if (bitmap != null && !bitmap.isRecycled()) {
                Intrinsics.checkNotNull(this.binding);
                this.binding.image.setImageBitmap(bitmap);
            }
        });
    }
}
