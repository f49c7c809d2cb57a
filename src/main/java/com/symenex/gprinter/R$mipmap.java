package com.symenex.gprinter;

public final class R$mipmap {
    /**
     * Mipmap ids are a separate resource type from R$drawable. ic_launcher_white is a drawable and
     * cannot be loaded through these ids.
     */
    public static final int ic_launcher = 2131689472;
    public static final int ic_launcher_codesoft = 2131689473;
}
