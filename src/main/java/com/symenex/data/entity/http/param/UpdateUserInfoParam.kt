/*
 * Profile update request with nickname and gender, defaulting to empty and 0.
 */
package com.symenex.data.entity.http.param

class UpdateUserInfoParam {
    var nickname: String = ""
    var gender: Int = 0
}
