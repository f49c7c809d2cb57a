package com.symenex.data.entity


/**
 * 日期元素：格式、时间戳与偏移（毫秒），自动更新时打印当前时间
 */
class LabelDate : LabelText() {
    var format: String = "yyyy-MM-dd"
    var timeStamp: Long = System.currentTimeMillis()
    var offset: Long = 0
    var isAutoUpdate: Boolean = false
}
