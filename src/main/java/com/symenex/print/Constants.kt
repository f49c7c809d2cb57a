/*
 * Holds label size limits and a fixed set of device model strings.
 */
package com.symenex.print

object Constants {

    const val MIN_LABEL_WIDTH = 10
    const val MIN_LABEL_HEIGHT = 1
    const val MAX_LABEL_WIDTH = 220
    const val MAX_LABEL_HEIGHT = 999

    val OS_MODEL_OF_PRIDEZA: HashSet<String> = hashSetOf("R3", "A3", "D740", "D750", "D5820")

}
