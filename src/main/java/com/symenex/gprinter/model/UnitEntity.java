/*
 * Holds the settings of one element as a flat bag of values. Each field is read and written
 * through plain accessors that do no checking, conversion or copying. Numeric fields start at 0
 * and text fields at null until set, so a reader can't tell an unset number from an explicit zero.
 * The upText field is reachable under two property names, TopText and UpText. A PrinterParameter
 * gathers these objects in its unit list.
 */
package com.symenex.gprinter.model;

public class UnitEntity {
    /**
     * A raw int with no set of allowed values enforced here, so any int given to setGravity is
     * kept unchanged.
     */
    private int gravity;
    /**
     * Text settings default to null, so callers reading them must handle null whenever the value
     * was never set.
     */
    private String mode;
    private String name;
    private String path;
    private String content;
    private int wide;
    private int narrow;
    private int height;
    private String font;
    private String fontType;
    private String codeType;
    private String ecclever;
    /**
     * The scale factors default to 0.0f, not 1.0f, so an unset scale reads back as zero.
     */
    private float scaleX;
    private float scaleY;
    /**
     * Several settings, such as strike, underLine, emphaSized, reverse, rotation90, upsizedown,
     * doubleWidth and doubleHeight, are typed String rather than boolean or int. This class places
     * no limit on their values.
     */
    private String strike;
    private int humanReadable;
    private int viewWidth;
    private int viewHeight;
    private int feedlines;
    private int barHeight;
    private String underLine;
    private String emphaSized;
    private String reverse;
    private int cellWidth;
    /**
     * rotation (int), rotation90 (String) and degree (float) are independent fields; setting one
     * leaves the other two untouched.
     */
    private int rotation;
    private String rotation90;
    private String code;
    private String upsizedown;
    private int thickness;
    private String doubleWidth;
    private int barWidth;
    private String bottomText;
    private int yHeight;
    private int fontStyle;
    private String upText;
    /**
     * Backs both getTopText/setTopText and getUpText/setUpText. A value written under either name
     * is read back under both; for example, setTopText("A") makes getUpText() return "A".
     */
    private String doubleHeight;
    private float degree;
    /**
     * Coordinates and extents are plain ints with no ordering or sign check. An xStart greater
     * than xEnd, or a negative y, is stored exactly as given.
     */
    private int x;
    private int y;
    private int xStart;
    private int yStart;
    private int xEnd;
    private int yEnd;
    private int fontSize;
    private int xWidth;
    /**
     * The multiplication factors default to 0 like every other int here, not to 1.
     */
    private int xMultiplication;
    private int yMultiplication;

    public int getBarHeight() {
        return barHeight;
    }

    public int getBarWidth() {
        return barWidth;
    }

    public String getBottomText() {
        return bottomText;
    }

    public int getCellWidth() {
        return cellWidth;
    }

    public String getCode() {
        return code;
    }

    public String getCodeType() {
        return codeType;
    }

    public String getContent() {
        return content;
    }

    public float getDegree() {
        return degree;
    }

    public String getDoubleHeight() {
        return doubleHeight;
    }

    public String getDoubleWidth() {
        return doubleWidth;
    }

    public String getEcclever() {
        return ecclever;
    }

    public String getEmphaSized() {
        return emphaSized;
    }

    public int getFeedlines() {
        return feedlines;
    }

    public String getFont() {
        return font;
    }

    public int getFontSize() {
        return fontSize;
    }

    public int getFontStyle() {
        return fontStyle;
    }

    public String getFontType() {
        return fontType;
    }

    public int getGravity() {
        return gravity;
    }

    public int getHeight() {
        return height;
    }

    public int getHumanReadable() {
        return humanReadable;
    }

    public String getMode() {
        return mode;
    }

    public String getName() {
        return name;
    }

    public int getNarrow() {
        return narrow;
    }

    public String getPath() {
        return path;
    }

    public String getReverse() {
        return reverse;
    }

    public int getRotation() {
        return rotation;
    }

    public String getRotation90() {
        return rotation90;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public String getStrike() {
        return strike;
    }

    public int getThickness() {
        return thickness;
    }

    /**
     * Reads the same field as getUpText, so the two getters always agree.
     */
    public String getTopText() {
        return upText;
    }

    public String getUnderLine() {
        return underLine;
    }

    public String getUpText() {
        return upText;
    }

    public String getUpsizedown() {
        return upsizedown;
    }

    public int getViewHeight() {
        return viewHeight;
    }

    public int getViewWidth() {
        return viewWidth;
    }

    public int getWide() {
        return wide;
    }

    public int getX() {
        return x;
    }

    /**
     * The accessors with a lower-case letter after get or set, from getxEnd through setyStart, map
     * to the fields spelled the same way. For example, getxEnd returns xEnd.
     */
    public int getxEnd() {
        return xEnd;
    }

    public int getxMultiplication() {
        return xMultiplication;
    }

    public int getxStart() {
        return xStart;
    }

    public int getxWidth() {
        return xWidth;
    }

    public int getY() {
        return y;
    }

    public int getyEnd() {
        return yEnd;
    }

    public int getyHeight() {
        return yHeight;
    }

    public int getyMultiplication() {
        return yMultiplication;
    }

    public int getyStart() {
        return yStart;
    }

    /**
     * Each setter assigns its argument as given, with no range or null check. A negative bar
     * height or a null string is stored and later returned unchanged by the matching getter.
     */
    public void setBarHeight(int barHeight) {
        this.barHeight = barHeight;
    }

    public void setBarWidth(int barWidth) {
        this.barWidth = barWidth;
    }

    public void setBottomText(String bottomText) {
        this.bottomText = bottomText;
    }

    public void setCellWidth(int cellWidth) {
        this.cellWidth = cellWidth;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCodeType(String codeType) {
        this.codeType = codeType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * degree is a float, so fractional values such as 45.5f are kept; rotation takes whole numbers
     * only.
     */
    public void setDegree(float degree) {
        this.degree = degree;
    }

    public void setDoubleHeight(String doubleHeight) {
        this.doubleHeight = doubleHeight;
    }

    public void setDoubleWidth(String doubleWidth) {
        this.doubleWidth = doubleWidth;
    }

    public void setEcclever(String ecclever) {
        this.ecclever = ecclever;
    }

    public void setEmphaSized(String emphaSized) {
        this.emphaSized = emphaSized;
    }

    public void setFeedlines(int feedlines) {
        this.feedlines = feedlines;
    }

    public void setFont(String font) {
        this.font = font;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public void setFontStyle(int fontStyle) {
        this.fontStyle = fontStyle;
    }

    public void setFontType(String fontType) {
        this.fontType = fontType;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setHumanReadable(int humanReadable) {
        this.humanReadable = humanReadable;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNarrow(int narrow) {
        this.narrow = narrow;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setReverse(String reverse) {
        this.reverse = reverse;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public void setRotation90(String rotation90) {
        this.rotation90 = rotation90;
    }

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    public void setStrike(String strike) {
        this.strike = strike;
    }

    public void setThickness(int thickness) {
        this.thickness = thickness;
    }

    /**
     * Writes upText, the same field that setUpText writes. Whichever of the two runs last decides
     * what both getters return.
     */
    public void setTopText(String upText) {
        this.upText = upText;
    }

    public void setUnderLine(String underLine) {
        this.underLine = underLine;
    }

    public void setUpText(String upText) {
        this.upText = upText;
    }

    public void setUpsizedown(String upsizedown) {
        this.upsizedown = upsizedown;
    }

    public void setViewHeight(int viewHeight) {
        this.viewHeight = viewHeight;
    }

    public void setViewWidth(int viewWidth) {
        this.viewWidth = viewWidth;
    }

    public void setWide(int wide) {
        this.wide = wide;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setxEnd(int xEnd) {
        this.xEnd = xEnd;
    }

    public void setxMultiplication(int xMultiplication) {
        this.xMultiplication = xMultiplication;
    }

    public void setxStart(int xStart) {
        this.xStart = xStart;
    }

    public void setxWidth(int xWidth) {
        this.xWidth = xWidth;
    }

    public void setY(int y) {
        this.y = y;
    }

    public void setyEnd(int yEnd) {
        this.yEnd = yEnd;
    }

    public void setyHeight(int yHeight) {
        this.yHeight = yHeight;
    }

    public void setyMultiplication(int yMultiplication) {
        this.yMultiplication = yMultiplication;
    }

    /**
     * Like every setter, this overwrites the previous value, so calling it twice keeps only the
     * second argument.
     */
    public void setyStart(int yStart) {
        this.yStart = yStart;
    }
}
