package com.symenex.data.source.db

class DbTypeConverter {

    // Stores a list of cells as one ", "-separated string
    fun convert(cells: List<String>): String {
        return cells.joinToString(separator = ", ")
    }

    /**
     * A cell that contained ", " comes back as extra items, and an empty string gives one empty
     * item.
     */
    fun revert(str: String): List<String> {
        return str.split(", ")
    }
}
