package com.symenex.data.entity

import java.io.Serializable

/**
 * 打印与编辑设置，以 JSON 保存在 SharedPreferences（ShaPresDataSource）
 */
class SettingParam : Serializable, Cloneable {
    /** 指令 1:TSPL 2:ESC 3:ZPL 4:CPCL */
    var instruction = 1
    /** 分辨率 200 或 300 */
    var dpi = 200
    /** 纸张类型 1:连续纸 2:间隙纸 3:黑标纸 */
    var paperType = 2
    /** 标签宽度(mm) */
    var labelWidth = 50
    /** 标签高度(mm) */
    var labelHeight = 30
    /** 标签间隙(mm) */
    var labelSpace = 2
    /** 黑标高度(mm) */
    var blineHeight = 2
    /** 打印速度 */
    var printSpeed = 4
    /** 打印浓度 */
    var printConcentration = 8
    /** 打印份数 */
    var printCount = 1
    /** 打印方向 */
    var printDirection = 0
    /** 撕纸/剥离/切纸/结束切纸 */
    var tearMode = 0
    /** 水平偏移 */
    var levelReference = 0
    /** 垂直偏移 */
    var verticalReference = 0
    /** 多列数 */
    var multiColumnSize = 1
    /** 列间距 */
    var multiColumnDividerSpace = 0
    /** 碳带 */
    var ribbonOn = false
    /** 压缩 */
    var isCompressContent = false
    /** 提示音 */
    var isSound = false
    /** 串口波特率 */
    var serialPortBaudRate = 9600
    /** 默认字号 */
    var defaultFontSize = 20f
    /** 默认字体 */
    var defaultFontId = 0
    /** 编辑时手势缩放标签板 */
    var labelBoardGestureScale = false

    public override fun clone(): SettingParam = super.clone() as SettingParam
}
