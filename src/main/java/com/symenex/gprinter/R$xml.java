package com.symenex.gprinter;

/**
 * XML resource ids. A parser returned by getXml for one of these stays open until it is closed.
 */
public final class R$xml {
    public static final int file_paths = 2132017152;
    public static final int network_security_config = 2132017153;
}
