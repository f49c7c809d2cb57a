/*
 * Wraps a Bluetooth device together with a caller-given index, labelling it by the device name, or
 * by its address when that name is null.
 */
package app.viewmodel;

import android.bluetooth.BluetoothDevice;

public class BluetoothPrinterDevice extends NamedDevice {

    private BluetoothDevice device;
    private int index;

    public BluetoothPrinterDevice(BluetoothDevice device, int i) {
        super(device.getName() == null ? device.getAddress() : device.getName());
        this.device = device;
        index = i;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public int getIndex() {
        return index;
    }
}
