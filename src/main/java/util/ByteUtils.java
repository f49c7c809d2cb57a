package util;

import app.util.HexUtils;

/**
 * Byte helpers of the printer SDK; the hex text comes from app.util.HexUtils.
 */
public class ByteUtils {

    /** Two upper-case hex digits per byte, e.g. {0x0A, 0xFF} gives "0AFF". */
    public static String toHex(byte[] data) {
        return HexUtils.toHexString(data);
    }

    public static String bytes2HexString(byte[] data) {
        return HexUtils.toHexString(data);
    }

    /** Hex text as ZPL's ASCII graphic field takes it; lowerCase gives a-f instead of A-F. */
    public static String toAscii(byte[] data, boolean lowerCase) {
        String hex = HexUtils.toHexString(data);
        return lowerCase ? hex.toLowerCase() : hex;
    }
}
