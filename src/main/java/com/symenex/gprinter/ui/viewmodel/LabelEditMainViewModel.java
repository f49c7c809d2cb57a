/*
 * Turns the save, print and preview clicks into LabelEditMainEvent posts on the default RxBus,
 * coded 1, 2 and 3, for whichever subscriber listens for them.
 */
package com.symenex.gprinter.ui.viewmodel;

import android.app.Application;
import android.view.View;

import com.symenex.gprinter.entity.event.LabelEditMainEvent;

import xyz.mxlei.mvvmx.base.BaseViewModel;
import xyz.mxlei.mvvmx.bus.RxBus;

public final class LabelEditMainViewModel extends BaseViewModel {

    public LabelEditMainViewModel(Application app) {
        super(app);
    }

    public final void clickSave(View v) {
        RxBus.getDefault().post(new LabelEditMainEvent(1));
    }

    public final void clickPrint(View v) {
        RxBus.getDefault().post(new LabelEditMainEvent(2));
    }

    public final void clickPreview(View v) {
        RxBus.getDefault().post(new LabelEditMainEvent(3));
    }
}
