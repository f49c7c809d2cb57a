/*
 * Holds app-wide limits for label settings: level, vertical offset, gap, label width and height,
 * density and copies. It also holds two app id strings, a role key, a Glide asset URL prefix and a
 * set of device model names.
 */
package com.symenex.gprinter.core

object Constants {
    const val LEVEL_MIN = -5
    const val LEVEL_MAX = 5
    const val VERTICAL_MIN = -5
    const val VERTICAL_MAX = 5
    const val LABEl_MIN_GAP = 0
    const val LABEl_MAX_GAP = 10
    const val MIN_LABEL_WIDTH = 10
    const val MAX_LABEL_WIDTH = 220
    const val MIN_LABEL_HEIGHT = 10
    const val MAX_LABEL_HEIGHT = 9999
    const val MAX_DENSITY = 15
    const val MIN_COPIES = 1
    const val MAX_COPIES = 999
    const val WECHAT_APP_ID = "YOUR_WECHAT_APP_ID"
    const val QQ_APP_ID = "YOUR_QQ_APP_ID"
    const val ROLE_KEY_ADMIN_TEMPLATE = "adminTemplate"

    const val GLIDE_ASSET_PREFIX = "file:///android_asset/"
    /**
     * Hash set lookups against these model strings are exact and case-sensitive.
     */
    val OS_MODEL_OF_PRIDEZA = hashSetOf("R3", "A3", "D740", "D750", "D5820")
}
