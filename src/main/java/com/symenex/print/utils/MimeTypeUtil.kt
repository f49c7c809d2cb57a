package com.symenex.print.utils

import android.webkit.MimeTypeMap

object MimeTypeUtil {
    /**
     * The MIME type of a file extension ("xls", "xlsx", "pdf", ...), or a generic binary type when
     * the system does not know it.
     */
    fun getMimeTypeFromExtension(extension: String): String {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase())
            ?: when (extension.lowercase()) {
                "xls" -> "application/vnd.ms-excel"
                "xlsx" -> "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
                "pdf" -> "application/pdf"
                else -> "application/octet-stream"
            }
    }
}
