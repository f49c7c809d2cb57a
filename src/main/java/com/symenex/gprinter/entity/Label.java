/*
 * Base data shared by the elements placed on a label: position, size, rotation, priority, color,
 * an id, and lock and enable flags, plus constants for date formats, content kinds, colors and
 * font-style bits. Each new instance draws its id from one static counter, and clone copies every
 * field, id included. serialAdd derives the next value of a numbered string by adding a step to
 * its trailing digits with BigInteger. Rotation is read through CastToIntAdapter, so a JSON value
 * such as 90.6 is stored as 90.
 */
package com.symenex.gprinter.entity;

import com.symenex.gprinter.core.json.CastToIntAdapter;

import java.io.Serializable;
import java.math.BigInteger;

import com.google.gson.annotations.JsonAdapter;

public class Label implements Serializable, Cloneable {
    public static final String FORMAT_dd_MMM_yyyy = "dd-MMM-yyyy";
    public static final String FORMAT_yyyy_MM = "yyyy-MM";
    public static final String FORMAT_yyyy_MM_dd = "yyyy-MM-dd";
    public static final String FORMAT_yyyy_MM_dd_HH_mm = "yyyy-MM-dd HH:mm";
    public static final String FORMAT_yyyy_MM_dd_HH_mm_SS = "yyyy-MM-dd HH:mm:ss";
    public static final int CONTENT_TYPE_TEXT = 0;
    public static final int CONTENT_TYPE_DATE = 1;
    public static final int CONTENT_TYPE_INCREMENT = 2;
    public static final int CONTENT_TYPE_EXCEL = 3;

    public static final int COLOR_BLACK = 0;
    public static final int COLOR_RED = 1;

    /**
     * Style values are bit flags meant to be OR-ed, so bold plus italic is 0x01 | 0x04 = 0x05, and
     * 0x00 means no style.
     */
    public static final int FONT_STYLE_DEFAULT = 0x00;
    public static final int FONT_STYLE_BOLD = 0x01;
    public static final int FONT_STYLE_UNDERLINE = 0x02;
    public static final int FONT_STYLE_ITALIC = 0x04;
    public static final int FONT_STYLE_THRU = 0x08;
    public static final int FONT_STYLE_REVERSE = 0x10;

    /**
     * Shared by every Label in the process and never reset, so ids count 1, 2, 3 from startup.
     * Gson builds labels through the no-arg constructor, so parsing also advances the counter
     * before the stored id overwrites the new one.
     */
    private static int idSerial = 1;//全局id计数器，用于生成id
    public static long generateID() {
        return idSerial++;
    }

    /**
     * 将字符串末尾的数字加上 step，使用 BigInteger 计算以避免溢出
     */
    public String serialAdd(String base, int step) {
        // A blank base or a zero step returns base unchanged; a null base throws
        // NullPointerException at trim.
        if (base.trim().isEmpty() || step == 0) return base;
        String prefix = "";

        StringBuilder number = new StringBuilder();
        // Scans from the end and stops at the first non-digit, collecting the trailing digits in
        // reverse order; the next loop turns them back around.
        for (int x = base.length() - 1; x >= 0; x--) {
            char c = base.charAt(x);
            if (c >= '0' && c <= '9') {
                number.append(c);
            } else {
                break;
            }
        }

        String strNum = number.toString();
        if (strNum.length() > 0) {
            number = new StringBuilder();
            for (int y = strNum.length() - 1; y >= 0; y--) {
                number.append(strNum.charAt(y));
            }
        }
        if (number.length() > 0) {
            // When the whole base is digits the prefix stays empty, so "41" plus 1 gives "42".
            if (!number.toString().equals(base)) {
                prefix = base.substring(0, base.length() - number.length());
            }
        } else {
            // With no trailing digit a 1 is appended and the sum recomputed, so "Box" with step 1
            // becomes "Box1" and then "Box2".
            String newBase = base + "1";
            return serialAdd(newBase, step);
        }

        // A hyphen right before the digits is read as a minus sign: "A-5" with step 1 gives prefix
        // "A", number "-5" and result "A-4".
        if (prefix.endsWith("-")) {
            prefix = prefix.substring(0, prefix.length() - 1);
            number = new StringBuilder("-" + number);
        }

        // Leading zeros move into the prefix because BigInteger drops them: "A007" plus 1 gives
        // prefix "A00" and "A008". "A099" plus 1 gives "A0100", since the zero count is not
        // adjusted on a carry.
        StringBuilder zeros = new StringBuilder();
        char[] chars = number.toString().toCharArray();
        for (char aChar : chars) {
            if (aChar == '0') {
                zeros.append('0');
            } else {
                break;
            }
        }
        // An all-zero number is not moved into the prefix, so "A000" plus 1 gives "A1".
        if (zeros.length() > 0 && !zeros.toString().equals(number.toString())) {
            prefix += zeros.toString();
        }
        return prefix + new BigInteger(number.toString()).add(new BigInteger(String.valueOf(step)));
    }

    @Override
    public Label clone() throws CloneNotSupportedException {
        return (Label) super.clone();
    }

    /**
     * Defaults to 50 wide and 5 high at the origin; nothing here ties these values to a unit.
     */
    private float width = 50;
    private float height = 5;
    private float x = 0;
    private float y = 0;
    /**
     * 角度数目
     */
    @JsonAdapter(CastToIntAdapter.class)
    private int rotation = 0;

    /**
     * 优先级
     */
    private int priority = 0;
    /**
     * 颜色
     */
    private int color = 0;

    private long id;
    /**
     * 标签是否有效
     */
    private boolean enable = true;
    private boolean locked = false;

    /**
     * Transient, so selection state is neither written to JSON by Gson nor kept by Java
     * serialization.
     */
    private transient boolean labelSelected = false;

    public Label() {
        //这里需要一个ID
        id = generateID();
    }

    public int getColor() {
        return color;
    }

    public boolean getEnable() {
        return enable;
    }

    public float getHeight() {
        return height;
    }

    public long getId() {
        return id;
    }

    public boolean getLabelSelected() {
        return labelSelected;
    }

    public boolean getLocked() {
        return locked;
    }

    public int getPriority() {
        return priority;
    }

    public int getRotation() {
        return rotation;
    }

    public float getWidth() {
        return width;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setHeight(float height) {
        // Stores the absolute value, so -3 becomes 3; setWidth does the same.
        this.height = height >= 0 ? height : -height;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLabelSelected(boolean labelSelected) {
        this.labelSelected = labelSelected;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public void setWidth(float width) {
        this.width = width >= 0 ? width : -width;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }
}
