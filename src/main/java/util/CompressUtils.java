package util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.util.Locale;
import java.util.zip.Deflater;

/**
 * Compression for printer graphics: zlib (deflate) data, and ZPL's ":Z64:" form of it.
 */
public class CompressUtils {

    /** zlib-compressed bytes of data. */
    public static byte[] encode(byte[] data) {
        Deflater deflater = new Deflater(Deflater.BEST_COMPRESSION);
        deflater.setInput(data);
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length / 2 + 64);
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) {
            int count = deflater.deflate(buffer);
            out.write(buffer, 0, count);
        }
        deflater.end();
        return out.toByteArray();
    }

    /**
     * ":Z64:" + base64 of the zlib data + ":" + CRC-16 (CCITT) of the base64 text as 4 hex digits;
     * null for empty data.
     */
    public static String compress(byte[] data) {
        if (data == null || data.length == 0) return null;
        String base64 = Base64.encodeToString(encode(data), Base64.NO_WRAP);
        int crc = 0;
        for (int i = 0; i < base64.length(); i++) {
            crc ^= (base64.charAt(i) & 0xFF) << 8;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
        }
        return ":Z64:" + base64 + ":" + String.format(Locale.US, "%04X", crc & 0xFFFF);
    }
}
