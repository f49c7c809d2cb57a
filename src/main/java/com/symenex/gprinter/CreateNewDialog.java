/*
 * Bottom sheet offering four ways to create something new. Each button reports a fixed code to the
 * listener set through setListener and then dismisses the sheet: the first button sends 3, the
 * second 0, the third 1 and the fourth 2. When no listener is set, a click only dismisses the
 * sheet. MainMenuViewModel turns these codes into screens, so a code must not change here without
 * also changing it there.
 */
package com.symenex.gprinter;

import android.view.View;

import app.databinding.DrawableButtonsBinding;

import kotlin.jvm.internal.Intrinsics;

import com.symenex.gprinter.base.BaseBottomSheet;

import io.reactivex.rxjava3.functions.Consumer;

public final class CreateNewDialog extends BaseBottomSheet<DrawableButtonsBinding> {
    /**
     * Receives the chosen code. It stays null until setListener is called.
     */
    private Consumer<Integer> listener;

    private static final void onBoardClicked(CreateNewDialog dialog, View view) {
        try {
            Intrinsics.checkNotNullParameter(dialog, "dialog");
            // The listener is read when the click happens, so a listener set after initView still
            // receives the code.
            Consumer<Integer> consumer = dialog.listener;
            if (consumer != null) {
                consumer.accept(0);
            }
            // The sheet is dismissed only after the listener returns, so the listener runs while
            // the sheet is still showing.
            dialog.dismiss();
        } catch (Throwable e) {
            // Any throwable from the listener is rethrown as it is, including the checked
            // exceptions that Consumer.accept declares.
            throw rethrow(e);
        }
    }

    private static final void onFileClicked(CreateNewDialog dialog, View view) {
        try {
            Intrinsics.checkNotNullParameter(dialog, "dialog");
            Consumer<Integer> consumer = dialog.listener;
            if (consumer != null) {
                consumer.accept(1);
            }
            dialog.dismiss();
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    private static final void onLabelClicked(CreateNewDialog dialog, View view) {
        try {
            Intrinsics.checkNotNullParameter(dialog, "dialog");
            Consumer<Integer> consumer = dialog.listener;
            if (consumer != null) {
                consumer.accept(2);
            }
            dialog.dismiss();
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    private static final void onScanClicked(CreateNewDialog dialog, View view) {
        try {
            Intrinsics.checkNotNullParameter(dialog, "dialog");
            Consumer<Integer> consumer = dialog.listener;
            if (consumer != null) {
                consumer.accept(3);
            }
            dialog.dismiss();
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public int getLayoutId() {
        return 2131492950;
    }

    @Override
    public void initView() {
        final CreateNewDialog dialog = this;
        ((DrawableButtonsBinding) getBinding()).secondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onBoardClicked(dialog, view);
            }
        });
        ((DrawableButtonsBinding) getBinding()).thirdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onFileClicked(dialog, view);
            }
        });
        ((DrawableButtonsBinding) getBinding()).fourthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onLabelClicked(dialog, view);
            }
        });
        ((DrawableButtonsBinding) getBinding()).firstButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onScanClicked(dialog, view);
            }
        });
    }

    public final CreateNewDialog setListener(Consumer<Integer> listener) {
        // A null listener is rejected with an exception, so this method cannot clear a listener
        // once set.
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        // Returns this so the call can be chained, as in new CreateNewDialog().setListener(...).
        return this;
    }

    /** Throws a checked exception without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
