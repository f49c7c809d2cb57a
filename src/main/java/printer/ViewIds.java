/*
 * Groups four fixed integer view ids as compile-time constants.
 */
package printer;

public abstract class ViewIds {
    public static final int idPrimary = 0x7f0c00d6;
    public static final int idSecondary = 0x7f0c00d7;
    public static final int idTertiary = 0x7f0c00d8;
    public static final int idQuaternary = 0x7f0c00da;
}
