package com.symenex.data.entity.event

/**
 * 标签页改变状态事件
 *
 */
class LabelViewStateEvent(val locked: Boolean)
