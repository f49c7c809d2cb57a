/*
 * Event that delivers a single SettingParam value to its receivers.
 */
package com.symenex.gprinter.entity.event

import com.symenex.data.entity.SettingParam

data class SettingParamEvent(val param: SettingParam)
