/*
 * Stand-in for com.prideza.jzint.JzintSymbol, the symbol settings of the native zint wrapper
 * (not served by any registry). Field names follow zint's symbol structure.
 */
package com.prideza.jzint;

public class JzintSymbol {
    /** zint symbology id: 8 CODE39, 13 EAN, 20 CODE128, 34 UPC-A, 37 UPC-E, 55 PDF417, 58 QR, 71 Data Matrix, 89 ITF-14. */
    public int symbology = 20;
    /** Input mode; 0 is raw data. */
    public int input_mode = 0;
    /** 1 draws the human-readable text under a linear barcode. */
    public int show_hrt = 1;
    /** Size of one module: 1.0 is 2 pixels. */
    public float scale = 1f;
    /** Bar height of a linear barcode in modules. */
    public int height = 50;
    /** Width of the bitmap in pixels; 0 keeps the size that scale gives. */
    public int width = 0;
    /** Foreground colour as ASCII hex "RRGGBB" or "RRGGBBAA"; null is black. */
    public byte[] fgcolour;
    /** Text size in pixels. */
    public int fontsize = 24;
}
