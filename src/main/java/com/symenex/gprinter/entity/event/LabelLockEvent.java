/*
 * Immutable event carrying one boolean lock state, set at construction and read with getLocked.
 */
package com.symenex.gprinter.entity.event;

public final class LabelLockEvent {
    private final boolean locked;

    public LabelLockEvent(boolean aBoolean) {
        locked = aBoolean;
    }

    public boolean getLocked() {
        return locked;
    }
}
