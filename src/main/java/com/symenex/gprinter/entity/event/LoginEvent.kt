/*
 * Event saying whether the user is now logged in or out.
 */
package com.symenex.gprinter.entity.event

data class LoginEvent(val isLogin: Boolean)
