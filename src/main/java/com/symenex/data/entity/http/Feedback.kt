/*
 * Mutable record of a user feedback submission with device details, defaulting id and user to 1
 * and creation time to now.
 */
package com.symenex.data.entity.http

import java.util.Date

/**
 * 用户反馈
 *
 */
class Feedback {
    /**
     * id
     */
    var id = 1L

    /**
     * 用户
     */
    var userId = 1L

    var createTime = Date()

    /**
     * 反馈内容
     */
    var content = ""

    /**
     * 手机类型
     */
    var phoneModel = ""

    /**
     * 反馈用户电话
     */
    var phone = ""

    /**
     * 手机CPU类型架构
     */
    var osCpuAbis = ""

    /**
     * App名字
     */
    var appName = ""

    @Suppress("unused")
    val reply: String? = null
    @Suppress("unused")
    val occurTime: String? = null
    @Suppress("unused")
    val address: String? = null
    @Suppress("unused")
    val type: Long = 0
    @Suppress("unused")
    val media: String? = null
    @Suppress("unused")
    val industry: String? = null
    @Suppress("unused")
    val umengDeviceToken: String? = null
}
