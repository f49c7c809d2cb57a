/*
 * Extends HttpResponse with a String payload that stays empty until a caller assigns it.
 */
package com.symenex.data.entity.http.response

import java.util.Date

open class StringDataResponse(code: Int, msg: String, time: Date = Date()) : HttpResponse(code, msg, time) {
    var data: String = ""
}
