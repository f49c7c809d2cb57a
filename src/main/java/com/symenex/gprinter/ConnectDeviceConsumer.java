/*
 * Reconnects the printer saved in AppRepository each time a value arrives, and ignores the emitted
 * integer. If no Bluetooth device is saved, nothing happens. MainMenuViewModel subscribes it to a
 * delayed stream on its first resume.
 */
package com.symenex.gprinter;

import android.bluetooth.BluetoothDevice;

import app.config.AppRepository;
import app.viewmodel.BluetoothPrinterDevice;
import printer.Printer;

import io.reactivex.rxjava3.functions.Consumer;

final class ConnectDeviceConsumer implements Consumer {
    public static final ConnectDeviceConsumer INSTANCE = new ConnectDeviceConsumer();

    public final void connectDevice(int it) {
        BluetoothDevice bluetoothDevice = AppRepository.INSTANCE.getBluetoothDevice();
        if (bluetoothDevice != null) {
            Printer.connect(new BluetoothPrinterDevice(bluetoothDevice, 50));
        }
    }

    @Override
    public void accept(Object o) {
        connectDevice(((Number) o).intValue());
    }
}
