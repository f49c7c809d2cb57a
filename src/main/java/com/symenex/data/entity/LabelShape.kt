package com.symenex.data.entity


/**
 * 形状元素：类型（4 圆角矩形，5 线条 ...）、填充或虚线、边框宽度、虚线间隔与圆角半径
 */
class LabelShape(var shapType: Int = 0) : Label() {
    var isFill: Boolean = false
    var isDotted: Boolean = false
    var borderWidth: Int = 2
    var dottedSpace: Int = 8
    var radius: Int = 10
}
