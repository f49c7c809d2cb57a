package com.symenex.data.entity

/**
 * 多选列表的一项：显示的名称与是否选中
 */
class CheckBoxInfo(var itemName: String = "", var isChecked: Boolean = false)
