package com.symenex.gprinter.ui.printer;

import android.arch.lifecycle.ViewModel;

public class LabelEditViewModel extends ViewModel {
}
