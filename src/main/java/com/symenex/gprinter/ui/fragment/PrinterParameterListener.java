package com.symenex.gprinter.ui.fragment;

import com.symenex.gprinter.model.PrinterParameter;

/**
 * The template screen builds the print commands of a receipt (ESC) or label (TSC) template.
 */
public interface PrinterParameterListener {
    void buildEscCommands(PrinterParameter printerParameter);

    void buildTscCommands(PrinterParameter printerParameter);
}
