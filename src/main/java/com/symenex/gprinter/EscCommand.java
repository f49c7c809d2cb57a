package com.symenex.gprinter;

import android.graphics.Bitmap;

/**
 * ESC/POS commands of the receipt print path. Every value stays below 0x80, because the callers
 * turn the bytes into a String that is sent as GB2312.
 */
public class EscCommand {

	/** ESC @ */
	public byte[] initializePrinter() {
		return new byte[] {0x1B, 0x40};
	}

	/** ESC a n: 0 left, 1 center, 2 right. */
	public byte[] setJustification(int justification) {
		return new byte[] {0x1B, 0x61, (byte) justification};
	}

	/** GS ! n: width times in the high nibble, height times in the low nibble (17 is double). */
	public byte[] setCharacterSize(int size) {
		return new byte[] {0x1D, 0x21, (byte) size};
	}

	/** ESC E n */
	public byte[] setEmphasized(Boolean emphasized) {
		return new byte[] {0x1B, 0x45, (byte) (emphasized ? 1 : 0)};
	}

	/** GS h n */
	public byte[] setBarcodeHeight(int height) {
		return new byte[] {0x1D, 0x68, (byte) height};
	}

	/** GS w n */
	public byte[] setBarcodeWidth(int width) {
		return new byte[] {0x1D, 0x77, (byte) width};
	}

	/** GS k m n d1..dn, the form with a length byte (m from 65). */
	public String printBarcode(byte system, String content) {
		return new String(new char[] {0x1D, 0x6B, (char) system, (char) content.length()}) + content;
	}

	/** ESC p 0 t1 t2: pulse on drawer pin 2. */
	public byte[] openCashDrawer() {
		return new byte[] {0x1B, 0x70, 0x00, 0x3C, 0x78};
	}

	/** GS V n: 0 full cut, 1 partial cut. */
	public byte[] cutPaper(int mode) {
		return new byte[] {0x1D, 0x56, (byte) mode};
	}

	/** ESC B n t: beep n times, t x 50 ms each. */
	public byte[] beep(int times, int duration) {
		return new byte[] {0x1B, 0x42, (byte) times, (byte) duration};
	}

	/**
	 * GS v 0 raster image, one bit per dot (1 for black), followed by a line feed. The raster is
	 * binary and must be sent as bytes, not through a String.
	 */
	public byte[] printRasterBitmap(Bitmap bitmap) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int widthBytes = (width + 7) / 8;
		byte[] data = new byte[8 + widthBytes * height + 1];
		data[0] = 0x1D;
		data[1] = 0x76;
		data[2] = 0x30;
		data[3] = 0x00;
		data[4] = (byte) (widthBytes & 0xFF);
		data[5] = (byte) (widthBytes >> 8);
		data[6] = (byte) (height & 0xFF);
		data[7] = (byte) (height >> 8);
		int offset = 8;
		int[] row = new int[width];
		for (int j = 0; j < height; j++) {
			bitmap.getPixels(row, 0, width, 0, j, width, 1);
			for (int b = 0; b < widthBytes; b++) {
				int value = 0;
				for (int bit = 0; bit < 8; bit++) {
					int i = b * 8 + bit;
					if (i < width && CommandBuilder.isBlack(row[i])) {
						value |= 0x80 >> bit;
					}
				}
				data[offset++] = (byte) value;
			}
		}
		data[offset] = 0x0A;
		return data;
	}
}
