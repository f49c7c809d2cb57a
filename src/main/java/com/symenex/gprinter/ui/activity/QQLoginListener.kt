/*
 * Adapts the Tencent IUiListener to a single abstract onQQLoginSuccess callback; errors and
 * cancels are ignored.
 */
package com.symenex.gprinter.ui.activity

import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError

import org.json.JSONObject

abstract class QQLoginListener : IUiListener {

	abstract fun onQQLoginSuccess(accessToken: String, openid: String)

	override fun onComplete(response: Any) {
		// Throws if the response is not a JSONObject or lacks either key.
		val jo: JSONObject = response as JSONObject
		val access_token = jo.getString("access_token")
		val openid = jo.getString("openid")
		onQQLoginSuccess(access_token, openid)
	}

	override fun onError(uiError: UiError) {
	}

	override fun onCancel() {
	}
}
