package com.symenex.gprinter.util;

/**
 * Command language of a printer model: ESC/POS for receipt printers, TSC for label printers.
 */
public enum PrinterLanguage {
    ESC, TSC
}
