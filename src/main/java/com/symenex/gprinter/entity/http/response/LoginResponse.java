/*
 * Response returned by login. data holds the session token, the third-party access token and
 * openId, and a LoginSysUserVo describing the signed-in user: identity, profile, department, role
 * and permissions. Both data and its user object start non-null with empty strings, so callers can
 * read a fresh response without null checks. Only roles starts null.
 */
package com.symenex.gprinter.entity.http.response;

import kotlin.jvm.internal.Intrinsics;

import com.symenex.gprinter.entity.UserRole;

import java.util.List;

/** 登录结果信息 */
public final class LoginResponse extends HttpResponse {
    private Data data = new Data();

    public final Data getData() {
        return this.data;
    }

    public final void setData(Data data) {
        Intrinsics.checkNotNullParameter(data, "<set-?>");
        this.data = data;
    }

    /**
     * token, accessToken and openId each start empty, and each setter of this class throws on
     * null, so these getters always return a string.
     */
    public static final class Data {
        /** token信息 */
        private String token = "";

        /** 第三方access_token */
        private String accessToken = "";

        /** 第三方openId */
        private String openId = "";

        /** 用户信息 */
        private LoginSysUserVo loginSysUserVo = new LoginSysUserVo();

        public final String getAccessToken() {

            return this.accessToken;
        }

        /**
         * Returns the stored user object itself, so changes made through it show up in this
         * response.
         */
        public final LoginSysUserVo getLoginSysUserVo() {

            return this.loginSysUserVo;
        }

        public final String getOpenId() {

            return this.openId;
        }

        public final String getToken() {

            return this.token;
        }

        public final void setAccessToken(String accessToken) {
            Intrinsics.checkNotNullParameter(accessToken, "<set-?>");
            this.accessToken = accessToken;
        }

        public final void setLoginSysUserVo(LoginSysUserVo loginSysUserVo) {
            Intrinsics.checkNotNullParameter(loginSysUserVo, "<set-?>");
            this.loginSysUserVo = loginSysUserVo;
        }

        public final void setOpenId(String openId) {
            Intrinsics.checkNotNullParameter(openId, "<set-?>");
            this.openId = openId;
        }

        public final void setToken(String token) {
            Intrinsics.checkNotNullParameter(token, "<set-?>");
            this.token = token;
        }
    }

    /**
     * Ids, gender and state start at 0. Every String field starts empty, and its setter throws on
     * null.
     */
    public static final class LoginSysUserVo {

        /** 部门id */
        private long departmentId;

        /** 部门名称 */
        private String departmentName = "";
        /**
         * Stored as given; no value range is checked here.
         */
        private int gender;

        /** 头像 */
        private String head = "";
        /**
         * The user id, 0 until set.
         */
        private long id;

        /** 昵称 */
        private String nickname = "";

        /** 权限码 */
        private String[] permissionCodes = new String[] {};

        /** 手机号 */
        private String phone = "";

        /** 角色码 */
        private String roleCode = "";

        /** 角色id */
        private long roleId;

        /** 角色名称 */
        private String roleName = "";

        /** 角色列表 */
        private List<UserRole> roles;

        /** 用户状态 */
        private int state;

        /** 用户名 */
        private String username = "";

        public final long getDepartmentId() {

            return this.departmentId;
        }

        public final String getDepartmentName() {

            return this.departmentName;
        }

        public final int getGender() {

            return this.gender;
        }

        public final String getHead() {

            return this.head;
        }

        public final long getId() {

            return this.id;
        }

        public final String getNickname() {

            return this.nickname;
        }

        /**
         * Returns the stored array itself, not a copy. It starts as a zero-length array rather
         * than null.
         */
        public final String[] getPermissionCodes() {

            return this.permissionCodes;
        }

        public final String getPhone() {

            return this.phone;
        }

        public final String getRoleCode() {
            return this.roleCode;
        }

        public final long getRoleId() {
            return this.roleId;
        }

        public final String getRoleName() {

            return this.roleName;
        }

        /**
         * Starts null, and setRoles accepts null, so check for null before iterating. roleId,
         * roleCode and roleName each hold a single value alongside this list.
         */
        public final List<UserRole> getRoles() {

            return this.roles;
        }

        public final int getState() {

            return this.state;
        }

        public final String getUsername() {

            return this.username;
        }

        public final void setDepartmentId(long departmentId) {
            this.departmentId = departmentId;
        }

        public final void setDepartmentName(String departmentName) {
            Intrinsics.checkNotNullParameter(departmentName, "<set-?>");
            this.departmentName = departmentName;
        }

        public final void setGender(int gender) {
            this.gender = gender;
        }

        public final void setHead(String head) {
            Intrinsics.checkNotNullParameter(head, "<set-?>");
            this.head = head;
        }

        public final void setId(long id) {
            this.id = id;
        }

        public final void setNickname(String nickname) {
            Intrinsics.checkNotNullParameter(nickname, "<set-?>");
            this.nickname = nickname;
        }

        /**
         * Throws on a null array, but the elements inside it are not checked.
         */
        public final void setPermissionCodes(String[] permissionCodes) {
            Intrinsics.checkNotNullParameter(permissionCodes, "<set-?>");
            this.permissionCodes = permissionCodes;
        }

        public final void setPhone(String phone) {
            Intrinsics.checkNotNullParameter(phone, "<set-?>");
            this.phone = phone;
        }

        public final void setRoleCode(String roleCode) {
            Intrinsics.checkNotNullParameter(roleCode, "<set-?>");
            this.roleCode = roleCode;
        }

        public final void setRoleId(long roleId) {
            this.roleId = roleId;
        }

        public final void setRoleName(String roleName) {
            Intrinsics.checkNotNullParameter(roleName, "<set-?>");
            this.roleName = roleName;
        }

        /**
         * The only setter in this class with no null check.
         */
        public final void setRoles(List<UserRole> roles) {
            this.roles = roles;
        }

        /**
         * Takes any int; no meaning for its values is defined here.
         */
        public final void setState(int state) {
            this.state = state;
        }

        public final void setUsername(String username) {
            Intrinsics.checkNotNullParameter(username, "<set-?>");
            this.username = username;
        }
    }
}
