package com.symenex.gprinter;

/**
 * App-wide font settings of the simple label editor, held by GprinterApp: alignment (0 left,
 * 1 center, 2 right), enlargement (spinner position, drawn at enlarge + 1 times), bold, and the
 * strick (bold) box of the font screen.
 */
public class FontSettings {
	public int alignment = 0;
	public int enlarge = 0;
	public boolean bold = false;
	public boolean strick = false;
}
