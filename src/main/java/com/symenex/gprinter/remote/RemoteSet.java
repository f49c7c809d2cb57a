package com.symenex.gprinter.remote;

/**
 * A request, carried by board event 22, to replace the text of label elements: which elements
 * (type "barcode", "qrcode", "all" or plain text, or only the selected ones), the text to find
 * (empty for any) and its replacement. The board reports back through success or fail.
 */
public interface RemoteSet {
    boolean isSelectedOnly();

    String type();

    String findText();

    String replaceText();

    void success();

    void fail(String reason);
}
