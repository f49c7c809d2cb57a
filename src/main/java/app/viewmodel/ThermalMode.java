/*
 * Enumerates the two thermal printing modes: direct thermal and thermal transfer.
 */
package app.viewmodel;

public enum ThermalMode {
    DIRECT_THERMAL,
    THERMAL_TRANSFER
}
