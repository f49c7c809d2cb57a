/*
 * Wraps a USB host-mode device, labelling it by the system device name from getDeviceName.
 */
package app.viewmodel;

import android.hardware.usb.UsbDevice;

public class UsbHostDevice extends NamedDevice {
    private UsbDevice device;

    public UsbHostDevice(UsbDevice device) {
        super(device.getDeviceName());
        this.device = device;
    }

    public UsbDevice getDevice() {
        return device;
    }
}
