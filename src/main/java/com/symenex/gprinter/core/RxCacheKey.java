/*
 * Constant names under which icon lists, icon types, public label categories, public labels and
 * the printer model map are cached.
 */
package com.symenex.gprinter.core;

/**
 * RxCache框架的key 用于读与写
 */

public class RxCacheKey {
    public final static String ICON_LIST = "iconList";

    public final static String ICON_TYPE_LIST = "iconTypeList";

    public final static String LABEL_PUBLIC_CATEGORY = "labelPublicCategory";

    public final static String LABEL_PUBLIC = "labelPublic";

    public final static String PRINTER_MODEL_MAP = "printerModelMap";
}
