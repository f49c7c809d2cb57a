/*
 * Supplies the data module's SettingParam to AppRepository's lazy just once; afterwards the same
 * object is returned and shared.
 */
package app.config;

import com.symenex.data.DataRepository;

import kotlin.jvm.internal.Lambda;

import com.symenex.data.entity.SettingParam;

import kotlin.jvm.functions.Function0;

final class SettingParamSupplier extends Lambda implements Function0 {
    public static final SettingParamSupplier INSTANCE = new SettingParamSupplier();

    SettingParamSupplier() {
        super(0);
    }

    @Override
    public final SettingParam invoke() {
        return DataRepository.INSTANCE.getSettingParam();
    }
}
