package com.symenex.data.entity.event

/**
 * 登录状态事件
 *
 */
data class LoginEvent(val isLogin: Boolean)
