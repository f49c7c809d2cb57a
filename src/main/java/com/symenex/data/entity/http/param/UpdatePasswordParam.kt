/*
 * Password change request holding phone, new password and SMS code, all empty by default.
 */
package com.symenex.data.entity.http.param

class UpdatePasswordParam {
    var phone: String = ""
    var newPassword: String = ""
    var smsCode: String = ""
}
