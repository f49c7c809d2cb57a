/*
 * Adapts the QQ SDK callback. onComplete reads access_token and openid from the JSON response and
 * passes them to onQQLoginSuccess; cancel and error are ignored.
 */
package com.symenex.account

import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError
import org.json.JSONObject

abstract class QQLoginListener : IUiListener {
    override fun onComplete(response: Any) {
        // A response that is not a JSONObject throws ClassCastException, and a missing key makes
        // getString throw JSONException.
        response as JSONObject
        val accessToken = response.getString("access_token")
        val openid = response.getString("openid")
        onQQLoginSuccess(accessToken, openid)
    }

    abstract fun onQQLoginSuccess(accessToken: String, openid: String)

    override fun onCancel() {
    }

    override fun onError(e: UiError) {
    }
}
