package com.symenex.data.entity

import android.graphics.Color


/**
 * 形状元素：类型（4 圆角矩形，5 线条 ...）、填充或虚线、边框宽度、虚线间隔、圆角半径与颜色
 */
class LabelShape(var shapType: Int = 0) : Label() {
    var isFill: Boolean = false
    var isDotted: Boolean = false
    var borderWidth: Int = 2
    var dottedSpace: Int = 8
    var radius: Int = 10
    var fillColor: Int = Color.BLACK
    var borderColor: Int = Color.BLACK
}
