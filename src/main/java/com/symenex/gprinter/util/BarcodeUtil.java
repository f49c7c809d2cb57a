package com.symenex.gprinter.util;

import android.content.Context;

import com.symenex.gprinter.R;

/**
 * Checks and conversions for the barcode and label screens.
 */
public class BarcodeUtil {

    /** True when the chosen printer model is a receipt (ESC) model. */
    public static boolean isEscMode(Context context) {
        return PrefsUtil.getPrinterModelName(context).matches(context.getString(R.string.str_check_esc_mode_regex));
    }

    /** The printer reports command type 0 for ESC and 1 for TSC; true when it fits the language. */
    public static boolean isModelMatched(PrinterLanguage language, int commandType) {
        return (language == PrinterLanguage.ESC && commandType == 0) || (language == PrinterLanguage.TSC && commandType == 1);
    }

    public static boolean matches(String content, String regex) {
        return content.matches(regex);
    }

    /**
     * Appends the EAN-13 check digit to 12 digits; a 13th digit already there is replaced, not
     * followed by a second one (the editors pass a code through this more than once).
     */
    public static String addEan13CheckDigit(String digits) {
        String body = digits.length() > 12 ? digits.substring(0, 12) : digits;
        return body + checkDigit(body);
    }

    /**
     * Takes 7 digits behind five zeros (so the EAN-13 weights fall on them as EAN-8 weights do)
     * and returns the 7 digits with their EAN-8 check digit; an 8th digit already there is
     * replaced, not followed by a second one.
     */
    public static String addEan8CheckDigit(String paddedDigits) {
        String body = paddedDigits.length() > 12 ? paddedDigits.substring(0, 12) : paddedDigits;
        return body.substring(5) + checkDigit(body);
    }

    /** Text for a label TEXT command: a double quote inside the text is written as \["]. */
    public static String formatContent(String text) {
        return text.replace("\"", "\\[\"]");
    }

    /** EAN/UPC check digit: weights 1 and 3 alternating from the left over 12 digits. */
    private static int checkDigit(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int digit = digits.charAt(i) - '0';
            sum += (i % 2 == 0) ? digit : digit * 3;
        }
        return (10 - sum % 10) % 10;
    }
}
