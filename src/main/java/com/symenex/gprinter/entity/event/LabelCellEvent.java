/*
 * Immutable event carrying an integer code, taken from the constants 0 to 16, plus up to two
 * untyped parameters whose meaning depends on the code.
 */
package com.symenex.gprinter.entity.event;

public final class LabelCellEvent {
    public static final int EVENT_MERGE = 0;
    public static final int EVENT_UNMERGE = 1;
    public static final int EVENT_MULTI_SELECT = 2;
    public static final int EVENT_FOCUSED_CELL = 3;
    public static final int EVENT_CHANGE_CELL_TEXT = 4;
    public static final int EVENT_CHANGE_CELL = 5;
    public static final int EVENT_CHANGE_CELL_TEXT_BY_ORC = 6;

    /**
     * The codes from 7 on change text styling; each constant is a distinct value, so a new code
     * needs a number not already used.
     */
    public static final int EVENT_CHANGE_TEXT_SIZE = 7;
    public static final int EVENT_CHANGE_TEXT_BOLD = 8;
    public static final int EVENT_CHANGE_TEXT_ITALIC = 9;
    public static final int EVENT_CHANGE_TEXT_UNDERLINE = 10;
    public static final int EVENT_CHANGE_TEXT_THRU = 11;
    public static final int EVENT_CHANGE_TEXT_LETTER_SPACE = 12;
    public static final int EVENT_CHANGE_TEXT_LINE_SPACE = 13;
    public static final int EVENT_CHANGE_TEXT_ALIGN_LEFT = 14;
    public static final int EVENT_CHANGE_TEXT_ALIGN_CENTER = 15;
    public static final int EVENT_CHANGE_TEXT_ALIGN_RIGHT = 16;

    private final int event;
    /**
     * Untyped, so a receiver must cast it to whatever the event code expects; it is null when a
     * shorter constructor was used.
     */
    private final Object param;
    private final Object param2;

    /**
     * Both parameters stay null; this constructor and the two-argument one delegate to the
     * three-argument constructor.
     */
    public LabelCellEvent(int event) {
        this(event, null, null);
    }

    public LabelCellEvent(int event, Object param) {
        this(event, param, null);
    }

    public LabelCellEvent(int event, Object param, Object param2) {
        this.event = event;
        this.param = param;
        this.param2 = param2;
    }

    public int getEvent() {
        return event;
    }

    public Object getParam() {
        return param;
    }

    public Object getParam2() {
        return param2;
    }
}
