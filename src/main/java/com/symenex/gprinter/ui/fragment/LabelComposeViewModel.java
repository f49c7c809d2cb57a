/*
 * Wraps an action code in a LabelBoardEvent with both other arguments null and posts it on the
 * default RxBus, so any subscriber to that event type receives it.
 */
package com.symenex.gprinter.ui.fragment;

import android.app.Application;

import com.symenex.gprinter.entity.event.LabelBoardEvent;

import xyz.mxlei.mvvmx.base.BaseViewModel;
import xyz.mxlei.mvvmx.bus.RxBus;

public final class LabelComposeViewModel extends BaseViewModel {
    public LabelComposeViewModel(Application app) {
        super(app);
    }
    public final void postEvent(int action){
        RxBus.getDefault().post(new LabelBoardEvent(action,null,null));
    }
}
