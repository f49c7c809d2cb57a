package app.config;

import app.state.AppSettings;

import collections.util.LambdaBase;

import com.symenex.gprinter.entity.SettingParam;

import functions.ZeroArgFunction;

final class SettingParamSupplier extends LambdaBase implements ZeroArgFunction {
    public static final SettingParamSupplier INSTANCE = new SettingParamSupplier();

    SettingParamSupplier() {
        super(0);
    }

    @Override
    public final SettingParam invoke() {
        return AppSettings.INSTANCE.getSettingParameter();
    }
}
