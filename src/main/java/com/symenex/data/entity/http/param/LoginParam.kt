/*
 * Login request fields covering several login types; loginType holds one of the three companion
 * constants and defaults to LOGIN_TYPE_NORMAL.
 */
package com.symenex.data.entity.http.param

class LoginParam {
    var rememberMe : Boolean = false
    var username = ""
    var password = ""
    var code = ""
    var verifyToken = ""
    var smsCode = ""
    var accessToken = ""
    var openId = ""
    var loginType:Int = LOGIN_TYPE_NORMAL


    companion object {
        const val LOGIN_TYPE_NORMAL = 1
        const val LOGIN_TYPE_QQ = 2
        const val LOGIN_TYPE_WECHAT = 3


    }
}
