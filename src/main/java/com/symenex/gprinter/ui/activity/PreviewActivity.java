/*
 * Shows a bitmap that is passed through a static field rather than through the intent.
 * Companion.start stores the bitmap and starts the activity, and initData loads it with Glide and
 * then clears the field. The field is shared by all instances and holds only one pending bitmap.
 */
package com.symenex.gprinter.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.Glide;

import app.databinding.PhotoViewToolbarBinding;

import xyz.mxlei.mvvmx.base.BaseActivity;
import xyz.mxlei.mvvmx.base.BaseViewModel;
import com.symenex.gprinter.BR;

public final class PreviewActivity extends BaseActivity<PhotoViewToolbarBinding, BaseViewModel> {
    private static Bitmap bitmap;
    public static final Companion Companion = new Companion(null);

    @Override
    public int initContentView(Bundle bundle) {
        return 2131492916;
    }

    @Override
    public void initData() {
        super.initData();
        if (bitmap != null) {
            Glide.with(this).load(bitmap).into(this.binding.photoView);
            // Because the field is cleared after loading, a later initData shows nothing unless
            // start has run again.
            bitmap = null;
        }
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    public static final class Companion {

        private Companion() {
        }

        public final void setBitmap(Bitmap bitmap) {
            PreviewActivity.bitmap = bitmap;
        }

        public final void start(Context context, Bitmap bitmap) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(bitmap, "bitmap");
            // The field is set before startActivity so it is filled when the new activity's
            // initData reads it. A second start before then replaces the first bitmap.
            Companion.setBitmap(bitmap);
            context.startActivity(new Intent(context, PreviewActivity.class));
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

}
