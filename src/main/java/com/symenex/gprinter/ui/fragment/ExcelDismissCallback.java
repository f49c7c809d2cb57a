/*
 * When invoked, posts two label-board events on the RxBus in order, type 21 with a null path and
 * false, then type 35 with no payload, and returns Unit.
 */
package com.symenex.gprinter.ui.fragment;

import com.symenex.gprinter.entity.event.LabelBoardEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import xyz.mxlei.mvvmx.bus.RxBus;

final class ExcelDismissCallback implements Function0<Unit> {
    /**
     * One shared instance is enough because the callback holds no state.
     */
    public static final ExcelDismissCallback instance = new ExcelDismissCallback();

    @Override
    public Unit invoke() {
        RxBus.getDefault().post(new LabelBoardEvent(21, null, false));
        RxBus.getDefault().post(new LabelBoardEvent(35, null, null));
        return Unit.INSTANCE;
    }

    private ExcelDismissCallback() {
        super();
    }
}
