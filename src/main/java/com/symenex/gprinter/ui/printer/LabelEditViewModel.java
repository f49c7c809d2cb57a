/*
 * Empty ViewModel subclass; it adds nothing to the base.
 */
package com.symenex.gprinter.ui.printer;

import androidx.lifecycle.ViewModel;

public class LabelEditViewModel extends ViewModel {
}
