/*
 * Saves each device filter that arrives into the app's shared preferences, replacing the one
 * stored before. WelcomeActivity subscribes it to the device filter request it sends while
 * preparing app data.
 */
package com.symenex.gprinter;

import app.config.AppRepository;

import kotlin.jvm.internal.Intrinsics;

import com.symenex.gprinter.entity.http.response.DeviceFilterResponse;

import io.reactivex.rxjava3.functions.Consumer;

final class DeviceFilterConsumer implements Consumer {
    public static final DeviceFilterConsumer INSTANCE = new DeviceFilterConsumer();

    public final void saveDeviceFilter(DeviceFilterResponse.DeviceFilter it) {
        // A null filter throws here, before anything is written.
        Intrinsics.checkNotNullParameter(it, "it");
        AppRepository.INSTANCE.getSharedPrefs().setPrinterFilter(it);
    }

    @Override
    public void accept(Object o) {
        saveDeviceFilter((DeviceFilterResponse.DeviceFilter) o);
    }
}
