/*
 * Declares the typed handle for the login screen's layout: the view fields, the bindable
 * LoginViewModel, and the factories that build or attach the binding. Each inflate overload either
 * forwards the default component from DataBindingUtil or passes its component straight to
 * inflateInternal with R.layout.account_activity_login. The bind overloads follow the same pattern
 * with an existing view tree. A concrete subclass implements setViewmodel and does the actual
 * updates.
 */
package com.symenex.gprinter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.symenex.gprinter.R;
import com.symenex.gprinter.ui.viewmodel.LoginViewModel;
import com.symenex.gprinter.ui.widget.AppToolbar;

/**
 * Subclasses must supply the views in the constructor's order and implement setViewmodel.
 */
public abstract class AccountActivityLoginBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button getVerificationCode;
    @NonNull
    public final FrameLayout layoutPassword;
    @NonNull
    public final FrameLayout layoutVerification;
    @NonNull
    public final ImageView loginQq;
    @NonNull
    public final ImageView loginWechat;
    @NonNull
    public final TextInputEditText password;
    @NonNull
    public final EditText phone;
    @NonNull
    public final RadioButton radio1;
    @NonNull
    public final RadioButton radio2;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final AppToolbar toolbar;
    @NonNull
    public final EditText verificationCode;
    @Bindable
    protected LoginViewModel mViewmodel;

    /**
     * Every view is set once here and the fields are final, so callers can read them from the
     * moment the binding exists.
     */
    protected AccountActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button getVerificationCode
        , FrameLayout layoutPassword
        , FrameLayout layoutVerification
        , ImageView loginQq
        , ImageView loginWechat
        , TextInputEditText password
        , EditText phone
        , RadioButton radio1
        , RadioButton radio2
        , RadioGroup radioGroup
        , AppToolbar toolbar
        , EditText verificationCode
        ) {
        // The local field count is passed through to ViewDataBinding, which sizes its observer
        // slots from it.
        super(_bindingComponent, _root, _localFieldCount);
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
        this.toolbar = toolbar;
        this.verificationCode = verificationCode;
    }
    public abstract void setViewmodel(@Nullable LoginViewModel viewmodel);
    @Nullable
    public LoginViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static AccountActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, so both overloads build the same layout.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AccountActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (AccountActivityLoginBinding)ViewDataBinding.<AccountActivityLoginBinding>inflateInternal(inflater, R.layout.account_activity_login, root, attachToRoot, component);
    }
    @NonNull
    public static AccountActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AccountActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (AccountActivityLoginBinding)ViewDataBinding.<AccountActivityLoginBinding>inflateInternal(inflater, R.layout.account_activity_login, null, false, component);
    }
    @NonNull
    public static AccountActivityLoginBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AccountActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because ViewDataBinding.bind returns the base type for the given
        // layout id.
        return (AccountActivityLoginBinding)bind(component, view, R.layout.account_activity_login);
    }
}
