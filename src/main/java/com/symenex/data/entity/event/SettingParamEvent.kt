package com.symenex.data.entity.event

import com.symenex.data.entity.SettingParam

/**
 * 参数修改广播
 *
 */
data class SettingParamEvent(val param: SettingParam)
