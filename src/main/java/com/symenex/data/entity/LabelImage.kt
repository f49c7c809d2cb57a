package com.symenex.data.entity


/**
 * 图片元素：地址（本地路径、http、oss:// 或 base64://）；可滤镜的图片打印前二值化
 */
class LabelImage : Label() {
    var url: String = ""
    var isFilterAble: Boolean = true
    var filter: String = "origin"

    init {
        width = 200f
        height = 200f
    }
}
