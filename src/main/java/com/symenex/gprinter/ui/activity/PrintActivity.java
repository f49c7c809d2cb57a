/*
 * Previews a label bitmap before printing and reports whether the user chose to print.
 * PrintContract puts the bitmap in a static field and starts the activity. initData shows the
 * bitmap with Glide, clears the field and, after a delay, shifts the preview by the view model's
 * offsets. The action button opens ConnectPrinterActivity when no printer is connected; otherwise
 * it finishes with RESULT_OK, which the contract turns into true. Offset changes from the view
 * model's screen LiveData move the preview again, mapped through the print direction.
 */
package com.symenex.gprinter.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.LiveData;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.bumptech.glide.Glide;
import com.symenex.gprinter.BR;
import com.symenex.gprinter.ui.viewmodel.PrintViewModel;

import kotlin.Unit;

import app.databinding.PrintBinding;

import app.config.AppRepository;

import printer.Printer;

import xyz.mxlei.mvvmx.base.BaseActivity;

public final class PrintActivity extends BaseActivity<PrintBinding, PrintViewModel> {
    private static Bitmap bitmap;
    public static final Companion Companion = new Companion(null);

    // Moves the preview by the horizontal print offset, following the print direction
    private final void setImageOffsetX(float f) {
        AppRepository appRepository = AppRepository.INSTANCE;
        int printDirection = appRepository.getSettingParam().getPrintDirection();
        if (printDirection == 0) {
            // The offset is scaled by view width over label width. For example, an offset of 2 on
            // a label width of 40 in a 400 px wide view gives 2*400/40 = 20 px to the right.
            this.binding.imageView.setTranslationX((f * this.binding.imageView.getWidth()) / appRepository.getSettingParam().getLabelWidth());
        } else if (printDirection == 90) {
            // At 90 degrees the horizontal offset becomes a vertical shift, negated and scaled by
            // view height over label height.
            this.binding.imageView.setTranslationY((((-f) * this.binding.imageView.getHeight()) / appRepository.getSettingParam().getLabelHeight()));
        } else if (printDirection == 180) {
            this.binding.imageView.setTranslationX((((-f) * this.binding.imageView.getWidth()) / appRepository.getSettingParam().getLabelWidth()));
        } else if (printDirection != 270) {
        } else {
            this.binding.imageView.setTranslationY((f * this.binding.imageView.getHeight()) / appRepository.getSettingParam().getLabelHeight());
        }
    }

    // Moves the preview by the vertical print offset, following the print direction
    private final void setImageOffsetY(float f) {
        AppRepository appRepository = AppRepository.INSTANCE;
        int printDirection = appRepository.getSettingParam().getPrintDirection();
        if (printDirection == 0) {
            // For example, an offset of 3 on a label height of 30 in a 300 px tall view gives
            // 3*300/30 = 30 px down.
            this.binding.imageView.setTranslationY((f * this.binding.imageView.getHeight()) / appRepository.getSettingParam().getLabelHeight());
        } else if (printDirection == 90) {
            this.binding.imageView.setTranslationX((f * this.binding.imageView.getHeight()) / appRepository.getSettingParam().getLabelHeight());
        } else if (printDirection == 180) {
            this.binding.imageView.setTranslationY((((-f) * this.binding.imageView.getHeight()) / appRepository.getSettingParam().getLabelHeight()));
        } else if (printDirection != 270) {
        } else {
            this.binding.imageView.setTranslationX((((-f) * this.binding.imageView.getHeight()) / appRepository.getSettingParam().getLabelHeight()));
        }
    }

    @Override
    public int initContentView(Bundle bundle) {
        return 2131492917;
    }

    @Override
    public void initData() {
        super.initData();
        this.binding.actionButton.setOnClickListener(view -> {
            // With no connected printer, the user is sent to connect one and this activity stays
            // open, so a tap after connecting returns the result.
            if (Printer.getConnectedPrinters().isEmpty()) {
                this.startActivity(new Intent(this, ConnectPrinterActivity.class));
            } else {
                // -1 is Activity.RESULT_OK, which parseResult turns into true.
                this.setResult(-1);
                this.finish();
            }
        });
        if (bitmap != null) {
            Glide.with(this).load(bitmap).into(this.binding.imageView);
            // Cleared so that a later initData without a new createIntent does not show an old
            // bitmap.
            bitmap = null;
            // Delayed so the image view is laid out first; before layout its width and height are
            // 0, and the offset would scale to no movement.
            this.binding.imageView.postDelayed(() -> {
                this.setImageOffsetX(this.viewModel.getOffsetX().get());
                this.setImageOffsetY(this.viewModel.getOffsetY().get());
            }, 500L);
        }
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        LiveData<Integer> offsetXScreen = this.viewModel.getOffsetXScreen();
        // A function object for FunctionObserver: invoke unboxes each emitted offset and moves the
        // preview horizontally.
        final class OffsetXListener extends Lambda implements Function1 {
            public final void update(Integer offset) {
                PrintActivity.this.setImageOffsetX(offset.intValue());
            }

            OffsetXListener() {
                super(1);
            }

            @Override
            public Object invoke(Object offset) {
                update((Integer) offset);
                return Unit.INSTANCE;
            }
        }
        OffsetXListener offsetXListener = new OffsetXListener();
        FunctionObserver offsetXObserver = new FunctionObserver(offsetXListener);

        // This activity is the lifecycle owner, so offsets arrive only while it is started and
        // delivery stops once it is destroyed.
        offsetXScreen.observe(this, offsetXObserver);

        LiveData<Integer> offsetYScreen = this.viewModel.getOffsetYScreen();
        // Same as OffsetXListener, but it routes each emitted offset to the vertical shift.
        final class OffsetYListener extends Lambda implements Function1 {
            public final void update(Integer offset) {
                PrintActivity.this.setImageOffsetY(offset.intValue());
            }
            OffsetYListener() {
                super(1);
            }

            @Override
            public Object invoke(Object offset) {
                update((Integer) offset);
                return Unit.INSTANCE;
            }
        }
        OffsetYListener offsetYListener = new OffsetYListener();
        FunctionObserver offsetYObserver = new FunctionObserver(offsetYListener);
        offsetYScreen.observe(this, offsetYObserver);
    }


    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public static final class PrintContract extends ActivityResultContract<Bitmap, Boolean> {
        // The bitmap is kept in a static field and picked up by initData
        @Override
        public Intent createIntent(Context context, Bitmap input) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(input, "input");
            PrintActivity.bitmap = input;
            return new Intent(context, PrintActivity.class);
        }

        @Override
        public Boolean parseResult(int resultCode, Intent intent) {
            // Any other result code, including the canceled code left by pressing back, gives
            // false.
            return resultCode == -1;
        }
    }

}
