package com.symenex.data.entity.event

/**
 * 打印板本地数据改变事件
 *
 */
class LabelBoardLocalChangedEvent(val delay: Long = 500)
