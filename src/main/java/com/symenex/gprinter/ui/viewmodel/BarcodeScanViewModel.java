/*
 * Holds the on/off state of the scanner's flash light as LiveData that starts false; each toggle
 * call flips it, and observers of the getter see the new value.
 */
package com.symenex.gprinter.ui.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import xyz.mxlei.mvvmx.base.BaseViewModel;

public final class BarcodeScanViewModel extends BaseViewModel {
    private final MutableLiveData<Boolean> flashLight = new MutableLiveData<>(false);

    public BarcodeScanViewModel(Application app) {
        super(app);
    }

    public final MutableLiveData<Boolean> getFlashLight() {
        return flashLight;
    }

    public final void toggleFlashLight(View v) {
        // The value is set with setValue, so the toggle must run on the main thread.
        flashLight.setValue(!flashLight.getValue());
    }
}
