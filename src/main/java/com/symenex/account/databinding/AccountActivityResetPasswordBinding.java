/*
 * Declares the base binding for the reset-password layout. It holds the views the layout exposes
 * and the ResetPasswordViewModel to bind, and leaves setViewmodel to a concrete subclass. The
 * static inflate and bind methods create the binding either from
 * R.layout.account_activity_reset_password or from an already inflated view. The short overloads
 * fill in DataBindingUtil's default component and delegate to the deprecated overloads that take a
 * component explicitly.
 */
package com.symenex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.symenex.account.R;
import com.symenex.account.ResetPasswordViewModel;

public abstract class AccountActivityResetPasswordBinding extends ViewDataBinding {

    public final com.symenex.base.ui.ActionBarView actionBar;
    public final Button getVerificationCode;
    public final com.google.android.material.textfield.TextInputEditText password;
    public final EditText phone;
    public final Button register;
    public final EditText verificationCode;

    /**
     * getViewmodel returns whatever a subclass's setViewmodel last stored here, and null until
     * then.
     */
    @Bindable
    protected ResetPasswordViewModel mViewmodel;

    protected AccountActivityResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.symenex.base.ui.ActionBarView actionBar
        , Button getVerificationCode
        , com.google.android.material.textfield.TextInputEditText password
        , EditText phone
        , Button register
        , EditText verificationCode
        ) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.getVerificationCode = getVerificationCode;
        this.password = password;
        this.phone = phone;
        this.register = register;
        this.verificationCode = verificationCode;
    }

    public abstract void setViewmodel(@Nullable ResetPasswordViewModel viewmodel);
    @Nullable
    public ResetPasswordViewModel getViewmodel() {
        return mViewmodel;
    }
    @NonNull
    public static AccountActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AccountActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and with attachToRoot false, so the caller must add the returned
        // root view to a container itself.
        return ViewDataBinding.<AccountActivityResetPasswordBinding>inflateInternal(inflater, R.layout.account_activity_reset_password, null, false, bindingComponent);
    }
    @NonNull
    public static AccountActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AccountActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<AccountActivityResetPasswordBinding>inflateInternal(inflater, R.layout.account_activity_reset_password, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AccountActivityResetPasswordBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AccountActivityResetPasswordBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells the lookup which binding class to create, and the cast assumes the
        // view was inflated from the reset-password layout.
        return (AccountActivityResetPasswordBinding)bind(bindingComponent, view, R.layout.account_activity_reset_password);
    }
}
