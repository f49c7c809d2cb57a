package app.decoder;

import java.util.Map;

import app.decoder.a_2;
import app.decoder.b_2;

import r2.d_2;
import r2.f_2;

import scan.image.e_2;

/**
 * Corrects errors in the codewords read from a symbol and decodes its contents.
 */
public final class DataDecoder {

	private final x2.c_2 decoder = new x2.c_2(x2.a_2.o);

	private void decodeBlock(byte[] codewords, int offset, int d, int c, int mode) throws d_2 {
		int length = (d + c) / (mode == 0 ? 1 : 2);
		int[] receivedData = new int[length];
		for (int i = 0; i < d + c; i++) {
			if (mode == 0 || i % 2 == mode - 1) {
				receivedData[i / (mode == 0 ? 1 : 2)] = codewords[i + offset] & 0xFF;
			}
		}
		try {
			decoder.a(receivedData, c / (mode == 0 ? 1 : 2));
		} catch (x2.d_2 e) {
			throw d_2.a();
		}
		for (int i = 0; i < d; i++) {
			if (mode == 0 || i % 2 == mode - 1) {
				codewords[i + offset] = (byte) receivedData[i / (mode == 0 ? 1 : 2)];
			}
		}
	}

	public e_2 decode(v2.b_2 image, Map hints) throws d_2, f_2 {
		byte[] codewords = new a_2(image).a();

		decodeBlock(codewords, 0, 10, 10, 0);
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
			throw f_2.a();
		}

		System.arraycopy(codewords, 0, rectangularData, 0, 10);
		System.arraycopy(codewords, 20, rectangularData, 10, rectangularData.length - 10);

		return b_2.a(rectangularData, kind);
	}

}
