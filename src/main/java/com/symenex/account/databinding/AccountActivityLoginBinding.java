/*
 * Abstract binding for the login layout. It holds final references to the layout's views and the
 * nullable view-model variable, and leaves setViewmodel and the binding logic to a subclass. The
 * static inflate and bind factories all end in ViewDataBinding's inflateInternal or bind with
 * R.layout.account_activity_login. The overloads without a component argument pass
 * DataBindingUtil's default component and delegate to the deprecated Object-typed overloads.
 */
package com.symenex.account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.symenex.account.R;

public abstract class AccountActivityLoginBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.symenex.base.ui.ActionBarView actionBar;
    @NonNull
    public final android.widget.Button getVerificationCode;
    @NonNull
    public final android.widget.FrameLayout layoutPassword;
    @NonNull
    public final android.widget.FrameLayout layoutVerification;
    @NonNull
    public final android.widget.ImageView loginQq;
    @NonNull
    public final android.widget.ImageView loginWechat;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText password;
    @NonNull
    public final android.widget.EditText phone;
    @NonNull
    public final android.widget.RadioButton radio1;
    @NonNull
    public final android.widget.RadioButton radio2;
    @NonNull
    public final android.widget.RadioGroup radioGroup;
    @NonNull
    public final android.widget.EditText verificationCode;
    // variables
    @Bindable
    protected com.symenex.account.LoginViewModel mViewmodel;

    /**
     * _localFieldCount is the number of observable slots the subclass will register. Every view
     * reference is assigned once here and never changes afterwards.
     */
    protected AccountActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.symenex.base.ui.ActionBarView actionBar
        , android.widget.Button getVerificationCode
        , android.widget.FrameLayout layoutPassword
        , android.widget.FrameLayout layoutVerification
        , android.widget.ImageView loginQq
        , android.widget.ImageView loginWechat
        , com.google.android.material.textfield.TextInputEditText password
        , android.widget.EditText phone
        , android.widget.RadioButton radio1
        , android.widget.RadioButton radio2
        , android.widget.RadioGroup radioGroup
        , android.widget.EditText verificationCode
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.getVerificationCode = getVerificationCode;
        this.layoutPassword = layoutPassword;
        this.layoutVerification = layoutVerification;
        this.loginQq = loginQq;
        this.loginWechat = loginWechat;
        this.password = password;
        this.phone = phone;
        this.radio1 = radio1;
        this.radio2 = radio2;
        this.radioGroup = radioGroup;
        this.verificationCode = verificationCode;
    }

    /**
     * Implementations store the view model and schedule a rebind. The getter below returns null
     * until this is called.
     */
    public abstract void setViewmodel(@Nullable com.symenex.account.LoginViewModel Viewmodel);
    @Nullable
    public com.symenex.account.LoginViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static AccountActivityLoginBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent, so the root view is not attached to any container.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.account_activity_login, null, false, component)
     */
    @Deprecated
    public static AccountActivityLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // The null root and false attach flag produce a detached layout. The component is passed
        // through as a plain Object.
        return ViewDataBinding.<AccountActivityLoginBinding>inflateInternal(inflater, R.layout.account_activity_login, null, false, component);
    }

    @NonNull
    public static AccountActivityLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.view.ViewGroup root, boolean attachToRoot) {
        // Same as the parent-less version, but the layout is inflated against root and attached
        // when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.account_activity_login, root, attachToRoot, component)
     */
    @Deprecated
    public static AccountActivityLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AccountActivityLoginBinding>inflateInternal(inflater, R.layout.account_activity_login, root, attachToRoot, component);
    }

    public static AccountActivityLoginBinding bind(@NonNull View view) {
        // The view must be the root of a layout inflated from account_activity_login, because the
        // result is cast to this type.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static AccountActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which generated binding to build for the view. The
        // cast assumes the view came from the login layout.
        return (AccountActivityLoginBinding)bind(component, view, R.layout.account_activity_login);
    }
}
