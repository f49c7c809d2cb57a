/*
 * Paged font list response; total is kept as a string and records default to an empty list.
 */
package com.symenex.data.entity.http.response

import com.symenex.gprinter.entity.Font

class FontResponse : HttpResponse() {

    var data = Data()

    class Data {
        var total = ""
        var records = emptyList<Font>()
    }

}
