package com.symenex.gprinter;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Builds label-printer (TSC) commands as text lines. The header commands read the label size,
 * gap, speed, density and direction set beforehand (LabelEditActivity.printLabel).
 */
public class CommandBuilder {
	private int labelWidth;
	private int labelHeight;
	private int gap;
	private int density;
	private int speed;
	private int direction;

	public void setLabelSize(int width, int height) {
		this.labelWidth = width;
		this.labelHeight = height;
	}

	public void setGap(int gap) {
		this.gap = gap;
	}

	public void setDensity(int density) {
		this.density = density;
	}

	public void setSpeed(int speed) {
		this.speed = speed;
	}

	public void setDirection(int direction) {
		this.direction = direction;
	}

	public String sizeCommand() {
		return "SIZE " + labelWidth + " mm," + labelHeight + " mm\r\n";
	}

	public String gapCommand() {
		return "GAP " + gap + " mm,0 mm\r\n";
	}

	public String speedCommand() {
		return "SPEED " + speed + "\r\n";
	}

	public String densityCommand() {
		return "DENSITY " + density + "\r\n";
	}

	public String directionCommand() {
		return "DIRECTION " + direction + "\r\n";
	}

	public String tearCommand(String onOff) {
		return "SET TEAR " + onOff + "\r\n";
	}

	public String peelCommand(String onOff) {
		return "SET PEEL " + onOff + "\r\n";
	}

	public String cutterCommand(String onOff) {
		return "SET CUTTER " + onOff + "\r\n";
	}

	public String partialCutterCommand(String onOff) {
		return "SET PARTIAL_CUTTER " + onOff + "\r\n";
	}

	public String referenceCommand() {
		return "REFERENCE 0,0\r\n";
	}

	public String shiftCommand() {
		return "SHIFT 0\r\n";
	}

	public String clearCommand() {
		return "CLS\r\n";
	}

	public String textCommand(int x, int y, String font, int rotation, int xMultiplication, int yMultiplication, String text) {
		return "TEXT " + x + "," + y + ",\"" + font + "\"," + rotation + "," + xMultiplication + ","
				+ yMultiplication + ",\"" + text + "\"\r\n";
	}

	/** Linear barcode with narrow and wide bars of 2 dots. */
	public String barcodeCommand(int x, int y, String codeType, int height, int humanReadable, int rotation, String content) {
		return "BARCODE " + x + "," + y + ",\"" + codeType + "\"," + height + "," + humanReadable + ","
				+ rotation + ",2,2,\"" + content + "\"\r\n";
	}

	public String printCommand(int sets, int copies) {
		return "PRINT " + sets + "," + copies + "\r\n";
	}

	/**
	 * BITMAP x,y,width in bytes,height,0 followed by the raster, one bit per dot, 0 for black as
	 * the command expects; a dot darker than mid grey counts as black.
	 */
	public byte[] bitmapCommand(int x, int y, Bitmap bitmap) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int widthBytes = (width + 7) / 8;
		byte[] head = ("BITMAP " + x + "," + y + "," + widthBytes + "," + height + ",0,").getBytes();
		byte[] data = new byte[head.length + widthBytes * height + 2];
		System.arraycopy(head, 0, data, 0, head.length);
		int offset = head.length;
		int[] row = new int[width];
		for (int j = 0; j < height; j++) {
			bitmap.getPixels(row, 0, width, 0, j, width, 1);
			for (int b = 0; b < widthBytes; b++) {
				int value = 0xFF;
				for (int bit = 0; bit < 8; bit++) {
					int i = b * 8 + bit;
					if (i < width && isBlack(row[i])) {
						value &= ~(0x80 >> bit);
					}
				}
				data[offset++] = (byte) value;
			}
		}
		data[offset++] = '\r';
		data[offset] = '\n';
		return data;
	}

	static boolean isBlack(int pixel) {
		if (Color.alpha(pixel) < 128) {
			return false;
		}
		return (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000 < 128;
	}
}
