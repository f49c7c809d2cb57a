package com.symenex.gprinter.model;

/**
 * One font of the font manager list: the file name it is served and saved under, the picture that shows
 * its sample, whether it is on the device (available) and whether it is being downloaded now.
 */
public class FontModel {
    private String fontName;
    private int imageId;
    private boolean available;
    private boolean download;

    public FontModel(String fontName, int imageId, boolean available) {
        this.fontName = fontName;
        this.imageId = imageId;
        this.available = available;
    }

    public String getFontName() {
        return fontName;
    }

    public int getImageId() {
        return imageId;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public boolean isDownload() {
        return download;
    }

    public void setDownload(boolean download) {
        this.download = download;
    }
}
