package com.symenex.gprinter.entity;

/**
 * A role of the logged-in user; the key "adminTemplate" allows publishing public templates.
 */
public final class UserRole {

	/** 角色键 */
	private String roleKey;

	public final String getRoleKey() {
		return this.roleKey;
	}

	public final void setRoleKey(String roleKey) {
		this.roleKey = roleKey;
	}
}
