package com.symenex.data.entity.http.response

/**
 * 登录应答信息
 */
class LoginResponse:HttpResponse() {

    /**
     * 响应主体数据
     */
    var data = Data()

    /**
     * Every field is non-null; an unset token stays an empty string.
     */
    class Data {
        /**
         * 登录用户信息
         */
        var loginSysUserVo = com.symenex.gprinter.entity.http.response.LoginResponse.LoginSysUserVo()
        /**
         * 登录 Token
         */
        var token  = ""
        /**
         * 授权码 用于第三方登录 （accessToken）
         */
        var accessToken  = ""
        /**
         * 授权码 用于第三方登录 （openId）
         */
        var openId  = ""
    }
    /**
     * All fields default to 0, empty strings or an empty array, never null, so reads need no null
     * checks.
     */
    class LoginSysUserVo{
        // 部门 id
        var departmentId : Long = 0
        // 性别
        var gender : Int = 0
        // id
        var id : Long = 0
        // 角色ID
        var roleId : Long = 0
        // 状态
        var state : Int = 0
        // 账户名
        var username: String = ""
        // 显示名称
        var nickname : String = ""
        // 手机号码
        var phone: String = ""
        // 部门
        var departmentName : String = ""
        // 角色名称
        var roleName : String = ""
        // 角色编码
        var roleCode: String = ""
        // 权限编码
        var permissionCodes = arrayOf<String>()
        // 头像
        var head: String = ""
    }
}
