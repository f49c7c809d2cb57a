/*
 * Holds one fixed integer layout id as a compile-time constant.
 */
package printer;

public abstract class LayoutIds {
    public static final int layoutPrinter = 0x7f030000;
}
