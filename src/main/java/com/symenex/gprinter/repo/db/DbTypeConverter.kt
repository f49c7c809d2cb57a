/*
 * Lets Room store a list of strings as one text value joined by ", ".
 */
package com.symenex.gprinter.repo.db

import androidx.room.TypeConverter

class DbTypeConverter {

    @TypeConverter
    fun convert(cells: List<String>?): String? {
        return cells?.joinToString(", ")
    }

    @TypeConverter
    fun revert(str: String?): List<String>? {
        return str?.split(", ")
    }
}
