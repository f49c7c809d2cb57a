/*
 * Enumerates the two printer resolutions, 203 and 300 dots per inch.
 */
package app.viewmodel;

public enum PrinterDpi {
    DPI_203,
    DPI_300
}
