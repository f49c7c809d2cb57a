/*
 * Runs Reed-Solomon error correction over a 64-element field on a symbol's codewords and hands the
 * corrected data codewords, with the symbol's mode, to b_2.a. The primary block is corrected first
 * because its first codeword holds the mode, and the mode fixes the sizes of the secondary block.
 * The secondary block is then corrected as two interleaved halves.
 */
package app.decoder;

import java.util.Map;

import app.decoder.a_2;
import app.decoder.b_2;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

/**
 * Corrects errors in the codewords read from a symbol and decodes its contents.
 */
public final class DataDecoder {

	private final ReedSolomonDecoder decoder = new ReedSolomonDecoder(GenericGF.MAXICODE_FIELD_64);

	/**
	 * Corrects d data codewords plus c correction codewords starting at offset, in place. Mode 0
	 * uses every position, mode 1 the even ones and mode 2 the odd ones. For example, with d=84
	 * and c=40 each half holds 62 codewords, 20 of them for correction. Only data positions are
	 * written back, and a failed correction becomes a ChecksumException.
	 */
	private void decodeBlock(byte[] codewords, int offset, int d, int c, int mode) throws ChecksumException {
		int length = (d + c) / (mode == 0 ? 1 : 2);
		int[] receivedData = new int[length];
		for (int i = 0; i < d + c; i++) {
			if (mode == 0 || i % 2 == mode - 1) {
				receivedData[i / (mode == 0 ? 1 : 2)] = codewords[i + offset] & 0xFF;
			}
		}
		try {
			decoder.decode(receivedData, c / (mode == 0 ? 1 : 2));
		} catch (ReedSolomonException e) {
			throw ChecksumException.getChecksumInstance();
		}
		for (int i = 0; i < d; i++) {
			if (mode == 0 || i % 2 == mode - 1) {
				codewords[i + offset] = (byte) receivedData[i / (mode == 0 ? 1 : 2)];
			}
		}
	}

	public DecoderResult decode(BitMatrix image, Map hints) throws ChecksumException, FormatException {
		byte[] codewords = new a_2(image).a();

		decodeBlock(codewords, 0, 10, 10, 0);
		// The low four bits of the corrected first codeword are the mode; only 2 to 5 are
		// accepted, and anything else is a FormatException.
		byte kind = (byte) (codewords[0] & 0xF);
		byte[] rectangularData;

		switch (kind) {
		case 2:
		case 3:
		case 4:
			decodeBlock(codewords, 20, 84, 40, 1);
			decodeBlock(codewords, 20, 84, 40, 2);
			rectangularData = new byte[10 + 84];
			break;
		case 5:
			decodeBlock(codewords, 20, 68, 56, 1);
			decodeBlock(codewords, 20, 68, 56, 2);
			rectangularData = new byte[10 + 68];
			break;
		default:
			throw FormatException.getFormatInstance();
		}

		// Codewords 10 to 19 are the primary block's correction codewords and are skipped. The
		// result is 10 primary data codewords followed by the secondary data: 94 bytes for modes
		// 2-4 and 78 for mode 5.
		System.arraycopy(codewords, 0, rectangularData, 0, 10);
		System.arraycopy(codewords, 20, rectangularData, 10, rectangularData.length - 10);

		return b_2.a(rectangularData, kind);
	}

}
