/*
 * Immutable event holding the focused View, typed by its generic parameter so receivers need no
 * cast.
 */
package com.symenex.gprinter.entity.event;

import android.view.View;

/**
 * label 获得焦点
 */

public class LabelFocusEvent<T extends View> {
    private final T label;

    public LabelFocusEvent(T label) {
        this.label = label;
    }

    public T getLabel() {
        return label;
    }

}
