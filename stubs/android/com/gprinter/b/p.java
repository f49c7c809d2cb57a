/*
 * Stand-in for com.gprinter.b.p of the Gprinter Android SDK (obfuscated, not served by any
 * registry): TSPL fonts; a() is the font name of the TEXT command.
 */
package com.gprinter.b;

public enum p {
    FONT_1("1"),
    FONT_2("2"),
    FONT_3("3"),
    FONT_4("4"),
    FONT_5("5"),
    FONT_6("6"),
    FONT_7("7"),
    FONT_8("8"),
    SIMPLIFIED_CHINESE("TSS24.BF2"),
    TRADITIONAL_CHINESE("TST24.BF2"),
    KOREAN("K");

    private final String value;

    p(String value) {
        this.value = value;
    }

    public String a() {
        return value;
    }
}
