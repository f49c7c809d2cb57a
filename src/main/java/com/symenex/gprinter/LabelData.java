package com.symenex.gprinter;

/**
 * One saved label as stored by BitmapRecycler: the picture's file name, the first text line with
 * its font (simple), the other template lines, the barcode and the template index.
 */
public class LabelData {
	public String fileName;
	public final Simple simple = new Simple();
	public String line1;
	public String line2;
	public String line3;
	public String line4;
	public int barcodeDimension;
	public int barcodeType;
	public String barcodeContent;
	public int templateIndex;

	/** Text and font of the simple label (the first line of a template). */
	public static class Simple {
		public String text;
		public int alignment;
		public int enlarge;
		public boolean bold;
	}
}
