package scan.image;

import static org.junit.Assert.assertEquals;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DetectorResult;
import com.google.zxing.datamatrix.decoder.Decoder;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

import barcode.pdf417.Pdf417Reader;
import cyveto.QrCodeDetector;

/** The decoder helpers: generated PDF417 and Data Matrix images are read back through the app's binarizer and decoders. */
public class DecodersTest {
    /** The code drawn black on white with a quiet zone, each module scale pixels wide, under a lighting ramp. */
    static BinaryBitmap image(BitMatrix code, int scale) {
        int margin = 8 * scale;
        int width = code.getWidth() * scale + 2 * margin;
        int height = code.getHeight() * scale + 2 * margin;
        byte[] pixels = new byte[width * height];
        for (int y = 0; y < height; y++)
            for (int x = 0; x < width; x++) {
                int cx = (x - margin) / scale, cy = (y - margin) / scale;
                boolean black = x >= margin && y >= margin && cx < code.getWidth() && cy < code.getHeight() && code.get(cx, cy);
                // darker towards the right: a single global threshold loses the left side's black or the right side's white
                int light = 250 - 140 * x / width;
                pixels[y * width + x] = (byte) (black ? light - 100 : light);
            }
        return new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(pixels, width, height, 0, 0, width, height, false)));
    }

    static String dataMatrix(String text, SymbolShapeHint shape) throws Exception {
        Map<EncodeHintType, Object> hints = Collections.singletonMap(EncodeHintType.DATA_MATRIX_SHAPE, shape);
        BitMatrix code = new MultiFormatWriter().encode(text, BarcodeFormat.DATA_MATRIX, 0, 0, hints);
        DetectorResult detected = new QrCodeDetector(image(code, 5).getBlackMatrix()).detect();
        return new Decoder().decode(detected.getBits()).getText();
    }

    @Test
    public void dataMatrixSquareAndRectangle() throws Exception {
        assertEquals("GP-3120TU 40x30", dataMatrix("GP-3120TU 40x30", SymbolShapeHint.FORCE_SQUARE));
        assertEquals("GP-3120TU 40x30", dataMatrix("GP-3120TU 40x30", SymbolShapeHint.FORCE_RECTANGLE));
    }

    @Test
    public void pdf417() throws Exception {
        BitMatrix code = new MultiFormatWriter().encode("Label 0042", BarcodeFormat.PDF_417, 0, 0);
        assertEquals("Label 0042", new Pdf417Reader().decode(image(code, 2)).getText());
    }

    @Test
    public void charsetGuess() {
        assertEquals("UTF8", CharsetDetector.guessEncoding("标签打印".getBytes(StandardCharsets.UTF_8), null));
        assertEquals("SJIS", CharsetDetector.guessEncoding("ラベル印刷".getBytes(java.nio.charset.Charset.forName("Shift_JIS")), null));
        assertEquals("ISO8859_1", CharsetDetector.guessEncoding("Café Müller".getBytes(StandardCharsets.ISO_8859_1), null));
    }
}
