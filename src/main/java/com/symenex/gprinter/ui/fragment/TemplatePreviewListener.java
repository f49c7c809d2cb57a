package com.symenex.gprinter.ui.fragment;

import com.symenex.gprinter.model.PrinterParameter;

/**
 * The template screen saves a receipt (ESC) or label (TSC) template under a name it asks for.
 */
public interface TemplatePreviewListener {
    void showSaveDialogEsc(PrinterParameter printerParameter);

    void showSaveDialogTsc(PrinterParameter printerParameter);
}
