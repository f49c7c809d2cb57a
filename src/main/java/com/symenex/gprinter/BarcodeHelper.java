package com.symenex.gprinter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

/**
 * Barcodes of the label editor. Dimension 0 is linear, with types 0 EAN13, 1 EAN8, 2 UPC-A,
 * 3 CODE39, 4 CODE128, 5 CODABAR, 6 ITF (the order of the barcode list and of the ESC codes in
 * LabelEditActivity); dimension 1 is the QR code.
 */
public class BarcodeHelper {

	/** Names shown for the linear types, by type. */
	static final String[] LINEAR_NAMES = {"EAN13", "EAN8", "UPC-A", "CODE39", "CODE128", "CODABAR", "ITF"};
	static final String QR_NAME = "QR Code";

	/** Label-command code types (BARCODE command) for the linear types. */
	private static final String[] COMMAND_TYPES = {"EAN13", "EAN8", "UPCA", "39", "128", "CODA", "25"};

	private static final BarcodeFormat[] FORMATS = {BarcodeFormat.EAN_13, BarcodeFormat.EAN_8,
			BarcodeFormat.UPC_A, BarcodeFormat.CODE_39, BarcodeFormat.CODE_128, BarcodeFormat.CODABAR,
			BarcodeFormat.ITF};

	/** Example content per linear type, shown as the input hint. */
	private static final String[] SAMPLES = {"123456789012", "1234567", "12345678901", "GPF16",
			"PrintDemo", "A12345678A", "1234567890"};

	/** Digits the numeric types take (the check digit is added by the encoder). */
	private static final int[] DIGITS = {12, 7, 11};

	/** Height in pixels the barcode takes in the editor. */
	public int getDisplayHeight(int dimension, int type) {
		return dimension == 0 ? 80 : 192;
	}

	/** The code type the label command BARCODE prints for this barcode. */
	public String getHintText(int dimension, int type) {
		if (dimension == 0 && type >= 0 && type < COMMAND_TYPES.length) {
			return COMMAND_TYPES[type];
		}
		return "128";
	}

	public String getTitle(Context context, int dimension, int type) {
		String name = dimension == 0 && type >= 0 && type < LINEAR_NAMES.length ? LINEAR_NAMES[type] : QR_NAME;
		return context.getString(R.string.barcode) + " " + name;
	}

	public String getHint(Context context, int dimension, int type) {
		if (dimension == 0 && type >= 0 && type < SAMPLES.length) {
			return SAMPLES[type];
		}
		return "www.labelvendor.example";
	}

	/** Most characters a linear barcode of this type takes; 0 for no limit. */
	public int getMaxLength(int dimension, int type) {
		if (dimension == 0 && type >= 0 && type < DIGITS.length) {
			return DIGITS[type];
		}
		return 0;
	}

	/** Characters a linear barcode of this type takes from the keyboard. */
	public char[] getAcceptedChars(int type) {
		switch (type) {
		case 0:
		case 1:
		case 2:
		case 6:
			return "0123456789".toCharArray();
		case 3:
			return "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz-. $/+%".toCharArray();
		case 5:
			return "0123456789ABCDabcd-$:/.+".toCharArray();
		default:
			char[] ascii = new char[95];
			for (int i = 0; i < ascii.length; i++) {
				ascii[i] = (char) (' ' + i);
			}
			return ascii;
		}
	}

	/**
	 * Puts the content into the form the encoder takes: CODE39 upper case, CODABAR with start and
	 * stop characters, ITF with an even digit count.
	 */
	public String encodeContent(int type, String content) throws WriterException {
		if (content == null || content.length() == 0) {
			throw new WriterException("empty barcode content");
		}
		switch (type) {
		case 3:
			return content.toUpperCase();
		case 5:
			char first = Character.toUpperCase(content.charAt(0));
			char last = Character.toUpperCase(content.charAt(content.length() - 1));
			boolean starts = first >= 'A' && first <= 'D';
			if (starts != (content.length() > 1 && last >= 'A' && last <= 'D')) {
				throw new WriterException("CODABAR content needs matching start and stop characters");
			}
			if (!starts) {
				return "A" + content + "A";
			}
			return content.toUpperCase();
		case 6:
			return content.length() % 2 == 1 ? "0" + content : content;
		default:
			return content;
		}
	}

	public Bitmap createBarcodeBitmap(int type, String content) throws WriterException {
		BarcodeFormat format = FORMATS[type >= 0 && type < FORMATS.length ? type : 4];
		BitMatrix matrix = new MultiFormatWriter().encode(content, format, 0, 60);
		return toBitmap(matrix);
	}

	/** QR code of 96 dp, at least 120 pixels, for the given screen density. */
	public Bitmap createQrBitmap(int type, String content, int screenDpi) throws WriterException {
		if (content == null || content.length() == 0) {
			throw new WriterException("empty QR code content");
		}
		int size = Math.max(120, 96 * screenDpi / 160);
		Map<EncodeHintType, Object> hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
		hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
		hints.put(EncodeHintType.MARGIN, 1);
		BitMatrix matrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
		return toBitmap(matrix);
	}

	private static Bitmap toBitmap(BitMatrix matrix) {
		int width = matrix.getWidth();
		int height = matrix.getHeight();
		int[] pixels = new int[width * height];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
			}
		}
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		return bitmap;
	}
}
