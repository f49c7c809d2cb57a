/*
 * Paged label category response; each category carries id, name and nameCn.
 */
package com.symenex.data.entity.http.response

class LabelCategoryResponse : HttpResponse() {
    // 响应分块
    var data :Data = Data()

    // 数据详情
    class Data {
        // The count is held as a string.
        var total: String = ""
        var records = emptyList<LabelCategory>()
    }

    // 标签分类
    class LabelCategory {
        var id  : Long = 1
        var name: String = ""
        var nameCn: String = ""

    }
}
