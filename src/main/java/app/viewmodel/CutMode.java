/*
 * Enumerates four cut modes: tear, cut, peel and cut at end.
 */
package app.viewmodel;

public enum CutMode {
    TEAR,
    CUT,
    PEEL,
    CUT_END
}
