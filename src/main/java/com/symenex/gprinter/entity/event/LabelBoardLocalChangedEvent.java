/*
 * Immutable event carrying a delay value; the no-argument constructor fills in 200, with no unit
 * stated here.
 */
package com.symenex.gprinter.entity.event;

/**
 * labelBoard本地数据发生改变
 */

public final class LabelBoardLocalChangedEvent {
    private final long delay;

    public LabelBoardLocalChangedEvent() {
        this(200L);
    }

    public LabelBoardLocalChangedEvent(long delay) {
        this.delay = delay;
    }

    public long getDelay() {
        return delay;
    }
}
