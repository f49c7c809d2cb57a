package com.symenex.gprinter;

import app.config.AppRepository;

import collections.util.l_2;

import com.symenex.gprinter.entity.http.response.DeviceFilterResponse;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Stores the fetched printer filter in shared preferences, replacing any earlier one. It runs on
 * the io scheduler thread.
 */
final class DeviceFilterConsumer implements Consumer {
    public static final DeviceFilterConsumer INSTANCE = new DeviceFilterConsumer();

    public final void saveDeviceFilter(DeviceFilterResponse.DeviceFilter it) {
        l_2.g(it, "it");
        AppRepository.INSTANCE.getSharedPrefs().setPrinterFilter(it);
    }

    @Override
    public void accept(Object o) {
        saveDeviceFilter((DeviceFilterResponse.DeviceFilter) o);
    }
}
