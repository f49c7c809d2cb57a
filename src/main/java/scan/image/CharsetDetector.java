/*
 * Guesses whether a byte array is UTF-8, Shift_JIS or ISO-8859-1. A single pass tests each byte
 * against all three at once, dropping a candidate as soon as a byte breaks its rules and counting
 * distinguishing features along the way. The final chain of checks picks an encoding from those
 * flags and counts. A character-set hint, when supplied, skips the analysis entirely.
 */
package scan.image;

import java.nio.charset.Charset;
import java.util.Map;

import com.google.zxing.DecodeHintType;

public abstract class CharsetDetector {
	private static final String DEFAULT_ENCODING = Charset.defaultCharset().name();
	/**
	 * True when the platform default charset is SJIS or EUC_JP; it tips ambiguous input toward
	 * SJIS.
	 */
	private static final boolean IS_SJIS_LOCALE = "SJIS".equalsIgnoreCase(DEFAULT_ENCODING)
			|| "EUC_JP".equalsIgnoreCase(DEFAULT_ENCODING);

	public static String guessEncoding(byte[] bytes, Map hints) {
		if (hints != null && hints.containsKey(DecodeHintType.CHARACTER_SET)) {
			return hints.get(DecodeHintType.CHARACTER_SET).toString();
		}

		int bytesToExamine = bytes.length;
		boolean canBeISO88591 = true;
		boolean canBeShiftJIS = true;
		boolean canBeUTF8 = true;
		int utf8BytesLeft = 0;
		int utf2BytesChars = 0;
		int utf3BytesChars = 0;
		int utf4BytesChars = 0;
		int sjisBytesLeft = 0;
		int sjisKatakanaChars = 0;
		int sjisCurKatakanaWordLength = 0;
		int sjisCurDoubleBytesWordLength = 0;
		int sjisMaxKatakanaWordLength = 0;
		int sjisMaxDoubleBytesWordLength = 0;
		int isoHighOther = 0;

		// The byte-order mark only counts when more than three bytes are present. A bare
		// three-byte mark still parses as one three-byte UTF-8 character.
		boolean utf8bom = bytes.length > 3
				&& bytes[0] == (byte) 0xEF
				&& bytes[1] == (byte) 0xBB
				&& bytes[2] == (byte) 0xBF;

		for (int i = 0;
			 i < bytesToExamine && (canBeISO88591 || canBeShiftJIS || canBeUTF8);
			 i++) {

			int value = bytes[i] & 0xFF;

			if (canBeUTF8) {
				if (utf8BytesLeft > 0) {
					if ((value & 0x80) == 0) {
						canBeUTF8 = false;
					} else {
						utf8BytesLeft--;
					}
				} else if ((value & 0x80) != 0) {
					// A 10xxxxxx byte where no continuation is expected cannot start a character.
					// Otherwise each extra leading 1 bit adds one expected continuation byte:
					// 110xxxxx expects 1, 1110xxxx expects 2 and 11110xxx expects 3. Five leading
					// ones are rejected.
					if ((value & 0x40) == 0) {
						canBeUTF8 = false;
					} else {
						utf8BytesLeft++;
						if ((value & 0x20) == 0) {
							utf2BytesChars++;
						} else {
							utf8BytesLeft++;
							if ((value & 0x10) == 0) {
								utf3BytesChars++;
							} else {
								utf8BytesLeft++;
								if ((value & 0x08) == 0) {
									utf4BytesChars++;
								} else {
									canBeUTF8 = false;
								}
							}
						}
					}
				}

			}

			if (canBeISO88591) {
				// Bytes 0x80–0x9F rule out ISO-8859-1. Bytes 0xA0–0xBF, plus 0xD7 and 0xF7, are
				// counted as high non-letter characters.
				if (value > 0x7F && value < 0xA0) {
					canBeISO88591 = false;
				} else if (value > 0x9F) {
					if (value < 0xC0 || value == 0xD7 || value == 0xF7) {
						isoHighOther++;
					}
				}
			}

			if (canBeShiftJIS) {
				if (sjisBytesLeft > 0) {
					if (value < 0x40 || value == 0x7F || value > 0xFC) {
						canBeShiftJIS = false;
					} else {
						sjisBytesLeft--;
					}
				} else if (value == 0x80 || value == 0xA0 || value > 0xEF) {
					canBeShiftJIS = false;
				} else if (value > 0xA0 && value < 0xE0) {
					sjisKatakanaChars++;
					sjisCurDoubleBytesWordLength = 0;
					sjisCurKatakanaWordLength++;
					if (sjisCurKatakanaWordLength > sjisMaxKatakanaWordLength) {
						sjisMaxKatakanaWordLength = sjisCurKatakanaWordLength;
					}
				} else if (value > 0x7F) {
					sjisBytesLeft++;
					sjisCurDoubleBytesWordLength++;
					if (sjisCurDoubleBytesWordLength > sjisMaxDoubleBytesWordLength) {
						sjisMaxDoubleBytesWordLength = sjisCurDoubleBytesWordLength;
					}
					sjisCurKatakanaWordLength = 0;
				} else {
					sjisCurKatakanaWordLength = 0;
					sjisCurDoubleBytesWordLength = 0;
				}
			}
		}

		// A multibyte sequence cut off by the end of the input rules that encoding out.
		if (canBeUTF8 && utf8BytesLeft > 0) {
			canBeUTF8 = false;
		}

		if (canBeShiftJIS && sjisBytesLeft > 0) {
			canBeShiftJIS = false;
		}


		if (canBeUTF8 && (utf8bom || (utf2BytesChars + utf3BytesChars + utf4BytesChars) > 0)) {
			return "UTF8";
		} else if (canBeShiftJIS && (IS_SJIS_LOCALE ||
				sjisMaxKatakanaWordLength >= 3 ||
				sjisMaxDoubleBytesWordLength >= 3)) {
			return "SJIS";
		} else if (canBeISO88591 && canBeShiftJIS) {
			// When both remain, 20 bytes with 2 counted high bytes give 20 >= 20 and so SJIS.
			// Plain ASCII gives ISO8859_1, except for an empty array, where 0 >= 0 yields SJIS.
			return (sjisMaxKatakanaWordLength == 2 && sjisKatakanaChars == 2) || isoHighOther * 10 >= bytesToExamine
					? "SJIS" : "ISO8859_1";
		} else if (canBeISO88591) {
			return "ISO8859_1";
		} else if (canBeShiftJIS) {
			return "SJIS";
		} else if (canBeUTF8) {
			return "UTF8";
		} else {
			return DEFAULT_ENCODING;
		}
	}


}
