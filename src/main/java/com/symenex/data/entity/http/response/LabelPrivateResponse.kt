/*
 * Paged private label response; total is an Int and records stays null until filled.
 */
package com.symenex.data.entity.http.response

import java.util.Date

class LabelPrivateResponse: HttpResponse() {
    // 响应分块
    var data : Data = Data()

    // 数据块

    class Data{
        // 总数
        var total = 0
        // 数据内容
        var records : List<LabelPrivate>? = null

    }

    // 内容内容
    class LabelPrivate{
        var id = 0L
        var content = ""
        var contentName = ""
        var userId = 1L
        var categoryId = 1L
        var createTime = Date()
        /**
         * Starts as the same Date object as createTime, so both share one instance until one is
         * reassigned.
         */
        var updateTime = createTime

    }


}
