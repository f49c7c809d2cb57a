/*
 * Paged public label response; here records is a non-null mutable list.
 */
package com.symenex.data.entity.http.response

import java.util.Date

class LabelPublicResponse :HttpResponse() {
    // 响应分块
    var data : Data = Data()

    // 数据块
    class Data{
        var total: Int = 0
        // Starts as an empty ArrayList, so callers can add records without a null check.
        var records: MutableList<LabelPublic> = ArrayList()

    }

    // 公共标签
    class LabelPublic{
        var hot = 0
        var id : Long = 1
        var content = ""
        var createUserId = 1L
        var createTime = Date()
        var categoryId = 1L
        var departmentId  = 1L

    }

}
