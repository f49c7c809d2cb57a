/*
 * Mutable holder for label print parameters, filled with defaults at construction and then
 * adjusted through setters before it is passed to job building, as in Printer.encodeBitmap. Every
 * setter except setDarkness stores its argument unchecked, so ranges, nulls and units are left to
 * whoever reads the values. Getter names do not always match field names: getDensity reads
 * printDensity, getSpeed reads printSpeed, and getWidth and getHeight read labelWidth and
 * labelHeight.
 */
package printer;

import app.viewmodel.CutMode;
import app.viewmodel.PaperType;
import app.viewmodel.PrinterDpi;
import app.viewmodel.PrinterLanguage;
import app.viewmodel.ThermalMode;

public class PrintSettings {

    private int offsetX;
    private int labelWidth;
    private int offsetY;
    private int labelHeight;
    private int offset;
    private boolean autoCut;
    /**
     * tearMode holds the CutMode separately from the autoCut flag; each is set and read on its
     * own.
     */
    private CutMode tearMode;
    private float gapHeight;
    private int copies;
    private int darkness;
    private boolean mirror;
    private boolean reverse;
    private PrinterDpi dpi;
    private int printSpeed;
    private PrinterLanguage mediaType;
    private PaperType paperType;
    private int printDensity;
    private boolean sensorEnabled;
    private ThermalMode printMethod;

    /**
     * Defaults are one copy, width 40 and height 60, speed and density 2, gap 4.0, darkness 8,
     * interval paper, 203 dpi, tear mode, TSC media type, direct thermal, sensor on, and no
     * offsets, auto cut, mirror or reverse. Printer.encodeBitmap builds one of these when it is
     * given null settings.
     */
    public PrintSettings() {
        copies = 1;
        labelHeight = 60;
        labelWidth = 40;
        printSpeed = 2;
        printDensity = 2;
        gapHeight = 4.0F;
        darkness = 8;
        offset = 0;
        paperType = PaperType.PAPER_TYPE_INTERVAL;
        dpi = PrinterDpi.DPI_203;
        mirror = false;
        tearMode = CutMode.TEAR;
        autoCut = false;
        sensorEnabled = true;
        mediaType = PrinterLanguage.TSC;
        offsetX = 0;
        offsetY = 0;
        reverse = false;
        printMethod = ThermalMode.DIRECT_THERMAL;
    }

    public void setWidth(int width) {
        labelWidth = width;
    }

    public void setHeight(int height) {
        labelHeight = height;
    }

    public void setPaperType(PaperType type) {
        paperType = type;
    }

    public void setCopies(int copies) {
        this.copies = copies;
    }

    public void setPrintMethod(ThermalMode mode) {
        printMethod = mode;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setSensorEnabled(boolean flag) {
        sensorEnabled = flag;
    }

    public void setGap(float gap) {
        gapHeight = gap;
    }

    public void setTearMode(CutMode mode) {
        tearMode = mode;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public int getDensity() {
        return printDensity;
    }

    public int getDarkness() {
        return darkness;
    }

    public PrinterDpi getDpi() {
        return dpi;
    }

    public int getSpeed() {
        return printSpeed;
    }

    public PrinterLanguage getMediaType() {
        return mediaType;
    }

    public int getWidth() {
        return labelWidth;
    }

    public int getHeight() {
        return labelHeight;
    }

    public PaperType getPaperType() {
        return paperType;
    }

    public ThermalMode getPrintMethod() {
        return printMethod;
    }

    public int getOffset() {
        return offset;
    }

    public float getGap() {
        return gapHeight;
    }

    public CutMode getTearMode() {
        return tearMode;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public boolean isAutoCut() {
        return autoCut;
    }

    public boolean isReverse() {
        return reverse;
    }

    public boolean isMirror() {
        return mirror;
    }

    public boolean isSensorEnabled() {
        return sensorEnabled;
    }

    public void setAutoCut(boolean autoCut) {
        this.autoCut = autoCut;
    }

    public void setReverse(boolean reverse) {
        this.reverse = reverse;
    }

    /**
     * Sets the value that getDensity returns; it is separate from darkness, which has its own
     * clamped field.
     */
    public void setDensity(int density) {
        this.printDensity = density;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    /**
     * Clamps into 0..15 rather than rejecting the value: -3 is stored as 0, 20 as 15, and 9 stays
     * 9.
     */
    public void setDarkness(int darkness) {
        if (darkness < 0) darkness = 0;
        if (darkness > 15) darkness = 15;
        this.darkness = darkness;
    }

    public void setDpi(PrinterDpi dpi) {
        this.dpi = dpi;
    }

    public void setSpeed(int speed) {
        this.printSpeed = speed;
    }

    /**
     * Takes a PrinterLanguage; getMediaType returns the same value, which is TSC unless changed.
     */
    public void setMediaType(PrinterLanguage mode) {
        mediaType = mode;
    }
}
