/*
 * Holds WeChat and QQ application IDs as compile-time string constants.
 */
package com.symenex.account

object Constants {
    const val WECHAT_APP_ID = "YOUR_WECHAT_APP_ID"
    const val QQ_APP_ID = "YOUR_QQ_APP_ID"
}
