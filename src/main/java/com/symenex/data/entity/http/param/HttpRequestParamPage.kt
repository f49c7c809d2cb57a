/*
 * Paging request parameters: page number, page size and an optional search keyword, defaulting to
 * 0, 0 and empty.
 */
package com.symenex.data.entity.http.param

/**
 * 通用分页请求参数类
 */
open class HttpRequestParamPage {
    var keyword: String = "" // 搜索关键字
    var current: Int = 0 // 当前页码
    var size: Int = 0 // 每页数量

    constructor()

    /**
     * Keyword stays empty with this constructor.
     */
    constructor(current: Int, size: Int) {
        this.current = current
        this.size = size
    }

    constructor(current: Int, size: Int, keyword: String) {
        this.current = current
        this.size = size
        this.keyword = keyword
    }
}
