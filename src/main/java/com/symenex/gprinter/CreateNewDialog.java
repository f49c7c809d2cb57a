package com.symenex.gprinter;

import android.view.View;

import app.databinding.DrawableButtonsBinding;

import kotlin.jvm.internal.Intrinsics;

import com.symenex.gprinter.base.BaseBottomSheet;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Bottom sheet with four buttons. Each button reports a fixed code to the listener and then
 * dismisses: 0 board, 1 file, 2 label, 3 scan.
 */
public final class CreateNewDialog extends BaseBottomSheet<DrawableButtonsBinding> {
    private Consumer<Integer> listener;

    /**
     * The listener is optional, and the sheet dismisses even without one. If the listener throws,
     * checked exceptions included, the exception propagates unchanged and the sheet stays open.
     */
    private static final void onBoardClicked$lambda$0(CreateNewDialog this$0, View it) {
        try {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Consumer<Integer> consumer = this$0.listener;
            if (consumer != null) {
                consumer.accept(0);
            }
            this$0.dismiss();
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    private static final void onFileClicked$lambda$1(CreateNewDialog this$0, View it) {
        try {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Consumer<Integer> consumer = this$0.listener;
            if (consumer != null) {
                consumer.accept(1);
            }
            this$0.dismiss();
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    private static final void onLabelClicked$lambda$2(CreateNewDialog this$0, View it) {
        try {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Consumer<Integer> consumer = this$0.listener;
            if (consumer != null) {
                consumer.accept(2);
            }
            this$0.dismiss();
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    private static final void onScanClicked$lambda$3(CreateNewDialog this$0, View it) {
        try {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Consumer<Integer> consumer = this$0.listener;
            if (consumer != null) {
                consumer.accept(3);
            }
            this$0.dismiss();
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    @Override
    public int getLayoutId() {
        return 2131492950;
    }

    @Override
    public void initView() {
        // The button order differs from the code order: firstButton sends 3, secondButton 0,
        // thirdButton 1, fourthButton 2. Keep these codes in step with the switch in
        // MainMenuViewModel.
        final CreateNewDialog dialog = this;
        ((DrawableButtonsBinding) getBinding()).secondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onBoardClicked$lambda$0(dialog, view);
            }
        });
        ((DrawableButtonsBinding) getBinding()).thirdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onFileClicked$lambda$1(dialog, view);
            }
        });
        ((DrawableButtonsBinding) getBinding()).fourthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onLabelClicked$lambda$2(dialog, view);
            }
        });
        ((DrawableButtonsBinding) getBinding()).firstButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onScanClicked$lambda$3(dialog, view);
            }
        });
    }

    /**
     * Replaces any earlier listener. Returns this so the call can be chained before show().
     */
    public final CreateNewDialog setListener(Consumer<Integer> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        return this;
    }

    /** Throws a checked exception without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
