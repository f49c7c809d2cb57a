/*
 * Base of the response classes: status code, message and time, which defaults to the moment of
 * construction; subclasses add a typed data field.
 */
package com.symenex.data.entity.http.response

import java.util.Date

open class HttpResponse(
    var code: Int = 0,
    var msg: String = "",
    var time: Date = Date()
) {
    companion object {
        const val CODE_BUSINESS_CONTROL_MINITUE = 6001
        const val CODE_BUSINESS_CONTROL_HOUR = 6002
        const val CODE_BUSINESS_CONTROL_DAY = 6003
    }
}
