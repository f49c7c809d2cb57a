package com.symenex.gprinter.model;

/**
 * One clip-art icon of the icon library: the URI of its picture (an asset path).
 */
public class Icon {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
