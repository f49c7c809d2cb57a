/*
 * Stand-in for com.b.a.f, the checked exception of an obfuscated barcode encoder (not served by
 * any registry): thrown when content cannot be encoded as the chosen barcode.
 */
package com.b.a;

public class f extends Exception {

    public f(String message) {
        super(message);
    }

    public f(Throwable cause) {
        super(cause);
    }
}
