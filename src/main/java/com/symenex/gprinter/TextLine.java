package com.symenex.gprinter;

/**
 * One line of a drawn template: text, alignment (0 left, 1 center, 2 right), bold and size in
 * pixels.
 */
public class TextLine {
	public String text;
	public int align;
	public boolean bold;
	public int size;
}
