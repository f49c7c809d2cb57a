/*
 * Stand-in for com.gprinter.b.o of the Gprinter Android SDK (obfuscated, not served by any
 * registry): TSPL text multipliers; a() is the factor.
 */
package com.gprinter.b;

public enum o {
    MUL_1(1), MUL_2(2), MUL_3(3), MUL_4(4), MUL_5(5), MUL_6(6), MUL_7(7), MUL_8(8), MUL_9(9), MUL_10(10);

    private final int value;

    o(int value) {
        this.value = value;
    }

    public int a() {
        return value;
    }
}
