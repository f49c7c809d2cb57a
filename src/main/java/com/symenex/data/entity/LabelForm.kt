package com.symenex.data.entity

import android.view.Gravity

/**
 * 表格元素：行列数、单元格大小、边框宽度、字号、对齐，以及按行优先序号（row * columnCount + column）保存的单元格文字
 */
class LabelForm : Label() {
    var rowCount: Int = 2
    var columnCount: Int = 2
    var cellWidth: Float = 100f
    var cellHeight: Float = 50f
    var borderWidth: Int = 2
    var textSize: Int = 16
    var gravity: Int = Gravity.CENTER
    var contents: MutableMap<Int, String> = mutableMapOf()
}
