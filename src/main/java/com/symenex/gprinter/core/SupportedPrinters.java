/*
 * Holds a fixed set of five printer model names; getModels returns the shared mutable HashSet
 * itself, so any change a caller makes is seen by all callers.
 */
package com.symenex.gprinter.core;

import java.util.HashSet;

import kotlin.collections.SetsKt;

/**
 * 打印机型号集合
 */
public final class SupportedPrinters {

    public static final SupportedPrinters INSTANCE = new SupportedPrinters();
    private static final HashSet models = SetsKt.hashSetOf(new String[]{"R3", "A3", "D740", "D750", "D5820"});

    private SupportedPrinters() {
    }

    public final HashSet getModels() {
        return models;
    }
}
