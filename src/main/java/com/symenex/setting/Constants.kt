/*
 * Holds fixed limits for label settings: width, height, gap, copies, density, and vertical and
 * horizontal offsets, each as a minimum and maximum pair.
 */
package com.symenex.setting

object Constants {
    const val MIN_LABEL_WIDTH = 1
    const val MIN_LABEL_HEIGHT = 1
    const val MAX_LABEL_WIDTH = 220
    const val MAX_LABEL_HEIGHT = 999

    const val LABEl_MIN_GAP = 0
    const val LABEl_MAX_GAP = 10
    const val MAX_COPIES = 999
    const val MIN_COPIES = 1
    const val MAX_DENSITY = 15
    /**
     * Both offsets allow the same span, from -5 to 5, centred on zero.
     */
    const val VERTICAL_MIN = -5
    const val VERTICAL_MAX = 5
    const val LEVEL_MIN = -5
    const val LEVEL_MAX = 5
}
