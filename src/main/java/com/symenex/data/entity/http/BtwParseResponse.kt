/*
 * HTTP response wrapper that adds a parsed label board, which is null until set.
 */
package com.symenex.data.entity.http

import com.symenex.data.entity.LabelBoard
import com.symenex.data.entity.http.response.HttpResponse

import java.util.Date

class BtwParseResponse(code: Int = 0, msg: String = "", time: Date = Date()) :
    HttpResponse(code, msg, time) {

    var data: LabelBoard? = null
}
