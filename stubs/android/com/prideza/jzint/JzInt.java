/*
 * Stand-in for com.prideza.jzint.JzInt, a native zint wrapper (not served by any registry). The
 * symbols are encoded with the served zxing core and drawn on an Android Bitmap.
 */
package com.prideza.jzint;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.UPCEReader;

import java.nio.charset.StandardCharsets;
import java.util.EnumMap;
import java.util.Map;

public class JzInt {

    /** The symbol as a bitmap, with its text below when show_hrt is 1; null when it cannot be encoded. */
    public static Bitmap create(JzintSymbol symbol, String text) {
        return symbol.show_hrt == 1 ? draw(symbol, text, Typeface.DEFAULT, true, false, 2, 1) : draw(symbol, text, null, true, false, 0, 1);
    }

    /**
     * The symbol with its text: location 0 none, 1 above, 2 below; align 0 left, 1 centre, 2 right,
     * 3 spread over the width. fitText shrinks the text to the symbol's width.
     */
    public static Bitmap create(JzintSymbol symbol, String text, Typeface typeface, boolean antiAlias, boolean fitText, int location, int align) {
        return draw(symbol, text, typeface, antiAlias, fitText, location, align);
    }

    public static Bitmap createBitmap(JzintSymbol symbol, String text) {
        return create(symbol, text);
    }

    public static Bitmap createBitmapWithText(JzintSymbol symbol, String text, Typeface typeface, boolean antiAlias, boolean fitText, int location, int align) {
        return draw(symbol, text, typeface, antiAlias, fitText, location, align);
    }

    /** Same as create(symbol, text). */
    public static Bitmap a(JzintSymbol symbol, String text) {
        return create(symbol, text);
    }

    /** True when every character of text can be encoded in the symbology. */
    public static boolean isValidBarcodeText(String text, int symbology) {
        if (text == null || text.isEmpty()) return false;
        switch (symbology) {
            case 8:
                return text.matches("[0-9A-Z \\-.$/+%]+");
            case 13:
            case 34:
            case 37:
            case 89:
                return text.matches("\\d+");
            case 20:
                return StandardCharsets.US_ASCII.newEncoder().canEncode(text);
            default:
                return true;
        }
    }

    private static BarcodeFormat format(int symbology, String text) {
        switch (symbology) {
            case 8:
                return BarcodeFormat.CODE_39;
            case 13:
                return text.length() <= 8 ? BarcodeFormat.EAN_8 : BarcodeFormat.EAN_13;
            case 34:
                return BarcodeFormat.UPC_A;
            case 37:
                return BarcodeFormat.UPC_E;
            case 55:
                return BarcodeFormat.PDF_417;
            case 58:
                return BarcodeFormat.QR_CODE;
            case 71:
                return BarcodeFormat.DATA_MATRIX;
            case 89:
                return BarcodeFormat.ITF;
            case 20:
            default:
                return BarcodeFormat.CODE_128;
        }
    }

    private static boolean isLinear(BarcodeFormat format) {
        return format != BarcodeFormat.QR_CODE && format != BarcodeFormat.DATA_MATRIX && format != BarcodeFormat.PDF_417;
    }

    private static int colour(byte[] fgcolour) {
        if (fgcolour == null || fgcolour.length < 6) return Color.BLACK;
        String hex = new String(fgcolour, StandardCharsets.US_ASCII);
        try {
            int rgb = Integer.parseInt(hex.substring(0, 6), 16);
            int alpha = hex.length() >= 8 ? Integer.parseInt(hex.substring(6, 8), 16) : 0xFF;
            return (alpha << 24) | rgb;
        } catch (NumberFormatException e) {
            return Color.BLACK;
        }
    }

    private static Bitmap draw(JzintSymbol symbol, String text, Typeface typeface, boolean antiAlias, boolean fitText, int location, int align) {
        if (text == null || text.isEmpty()) return null;
        // ITF-14 takes the 13 digits and adds their check digit; a 6-digit UPC-E is taken in number system 0
        if (symbol.symbology == 89 && text.length() == 13) text += checkDigit(text);
        if (symbol.symbology == 37 && text.length() == 6) text = "0" + text;
        BarcodeFormat format = format(symbol.symbology, text);
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.MARGIN, 0);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        BitMatrix matrix;
        try {
            // width and height 0: one pixel per module, the symbol's natural size
            matrix = new MultiFormatWriter().encode(text, format, 0, 0, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        boolean linear = isLinear(format);
        // an EAN/UPC number given without its check digit is drawn whole, as its bars carry it
        int plain = format == BarcodeFormat.EAN_13 ? 12 : format == BarcodeFormat.UPC_A ? 11 : format == BarcodeFormat.EAN_8 || format == BarcodeFormat.UPC_E ? 7 : -1;
        if (text.length() == plain) text += checkDigit(format == BarcodeFormat.UPC_E ? UPCEReader.convertUPCEtoUPCA(text) : text);
        float module = Math.max(symbol.scale * 2f, 1f);
        int codeWidth = Math.max(1, Math.round(matrix.getWidth() * module));
        int codeHeight = Math.max(1, Math.round((linear ? Math.max(symbol.height, 1) : matrix.getHeight()) * module));
        if (symbol.width > 0) {
            // stretched to the requested width; a 2D symbol keeps its proportions, while a linear one and
            // its text fit the caller's width x height box (its bars' height is set once the text is measured)
            if (!linear) codeHeight = Math.max(1, codeHeight * symbol.width / codeWidth);
            codeWidth = symbol.width;
        }
        Paint textPaint = null;
        int textHeight = 0;
        if (linear && location != 0 && typeface != null) {
            textPaint = new Paint(antiAlias ? Paint.ANTI_ALIAS_FLAG : 0);
            textPaint.setTypeface(typeface);
            textPaint.setColor(colour(symbol.fgcolour));
            textPaint.setTextSize(Math.max(symbol.fontsize, 1));
            if (fitText && textPaint.measureText(text) > codeWidth) {
                textPaint.setTextSize(textPaint.getTextSize() * codeWidth / textPaint.measureText(text));
            }
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            textHeight = (int) Math.ceil(metrics.descent - metrics.ascent);
        }
        if (linear && symbol.width > 0) codeHeight = Math.max(1, symbol.height - textHeight);
        Bitmap bitmap = Bitmap.createBitmap(codeWidth, codeHeight + textHeight, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        Canvas canvas = new Canvas(bitmap);
        Paint bar = new Paint();
        bar.setColor(colour(symbol.fgcolour));
        int top = location == 1 ? textHeight : 0;
        float cellWidth = (float) codeWidth / matrix.getWidth();
        float cellHeight = linear ? codeHeight : (float) codeHeight / matrix.getHeight();
        for (int y = 0; y < (linear ? 1 : matrix.getHeight()); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                if (matrix.get(x, y)) {
                    canvas.drawRect(x * cellWidth, top + y * cellHeight, (x + 1) * cellWidth, top + (y + 1) * cellHeight, bar);
                }
            }
        }
        if (textPaint != null) {
            float baseline = (location == 1 ? 0 : codeHeight) - textPaint.getFontMetrics().ascent;
            drawText(canvas, textPaint, text, codeWidth, baseline, align);
        }
        return bitmap;
    }

    /** The standard EAN/UPC check digit of digits: weights 3 and 1 from the right. */
    private static int checkDigit(String digits) {
        int sum = 0;
        for (int i = digits.length() - 1, weight = 3; i >= 0; i--, weight = 4 - weight) sum += (digits.charAt(i) - '0') * weight;
        return (10 - sum % 10) % 10;
    }

    private static void drawText(Canvas canvas, Paint paint, String text, int width, float baseline, int align) {
        float textWidth = paint.measureText(text);
        if (align == 3 && text.length() > 1) {
            // spread the characters evenly over the width
            float step = (width - paint.measureText(text.substring(text.length() - 1))) / (text.length() - 1);
            for (int i = 0; i < text.length(); i++) {
                canvas.drawText(text.substring(i, i + 1), i * step, baseline, paint);
            }
            return;
        }
        float x = align == 0 ? 0 : align == 2 ? width - textWidth : (width - textWidth) / 2;
        canvas.drawText(text, x, baseline, paint);
    }
}
