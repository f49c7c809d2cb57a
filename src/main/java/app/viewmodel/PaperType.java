/*
 * Enumerates the three paper types: continuous, interval and black line.
 */
package app.viewmodel;

public enum PaperType {
    PAPER_TYPE_CONTINUOUS,
    PAPER_TYPE_INTERVAL,
    PAPER_TYPE_BLACK_LINE
}
