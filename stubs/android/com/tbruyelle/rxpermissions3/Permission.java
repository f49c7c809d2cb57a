package com.tbruyelle.rxpermissions3;

/**
 * Stand-in for com.tbruyelle.rxpermissions3.Permission (RxPermissions, no registry serves it): a
 * permission and whether it is granted.
 */
public class Permission {
    public final String name;
    public final boolean granted;

    public Permission(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }
}
