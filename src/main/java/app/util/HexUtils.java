package app.util;

public abstract class HexUtils {

    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();
    private static final char[] HEX_DIGITS_ALT = "0123456789ABCDEF".toCharArray();

    public static String toHexString(byte[] data) {
        if (data == null || data.length == 0) return "";
        // Two uppercase characters per byte, high nibble first, e.g. {0x0A, 0xFF} gives "0AFF".
        // Null or empty input gives "".
        char[] c = new char[data.length << 1];

        for (int i = 0; i < data.length; i++) {
            int v = data[i] & 0xFF;
            c[i << 1] = HEX_DIGITS[v >>> 4];
            c[(i << 1) + 1] = HEX_DIGITS[v & 0x0F];
        }
        return new String(c);
    }
}
