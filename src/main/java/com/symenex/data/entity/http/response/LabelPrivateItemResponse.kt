/*
 * Single private label response, reusing the LabelPrivate record from LabelPrivateResponse.
 */
package com.symenex.data.entity.http.response

class LabelPrivateItemResponse: HttpResponse() {
    // 响应分块
    var data : LabelPrivateResponse.LabelPrivate = LabelPrivateResponse.LabelPrivate()
}
