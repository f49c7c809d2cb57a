package text;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * String helpers in the call form of Kotlin's default-argument bridges: mask bit n set means
 * argument n (counted from 0, the receiver) takes its default, and marker is ignored. The work is
 * done by kotlin.text.StringsKt.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** Mask 2: ignoreCase defaults to false. */
    public static boolean startsWith(String text, String prefix, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.startsWith(text, prefix, (mask & 2) == 0 && ignoreCase);
    }

    /** Mask 2: a text without the delimiter is returned whole. */
    public static String substringAfterLast$default(String text, String delimiter, String missing, int mask, Object marker) {
        return StringsKt.substringAfterLast(text, delimiter, (mask & 2) != 0 ? text : missing);
    }

    /** Mask 2: ignoreCase defaults to false. */
    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.contains(text, other, (mask & 2) == 0 && ignoreCase);
    }

    /** Mask 2: search from 0; mask 4: ignoreCase false. */
    public static int indexOf(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.indexOf(text, string, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) == 0 && ignoreCase);
    }

    /** Mask 2: search back from the last index; mask 4: ignoreCase false. */
    public static int lastIndexOf(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.lastIndexOf(text, string, (mask & 2) != 0 ? StringsKt.getLastIndex(text) : startIndex, (mask & 4) == 0 && ignoreCase);
    }

    /** Mask 2: ignoreCase false; mask 4: no limit (0). */
    public static List<String> split(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask, Object marker) {
        return StringsKt.split(text, delimiters, (mask & 2) == 0 && ignoreCase, (mask & 4) != 0 ? 0 : limit);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static boolean textEquals(String a, String b, boolean ignoreCase) {
        return StringsKt.equals(a, b, ignoreCase);
    }
}
