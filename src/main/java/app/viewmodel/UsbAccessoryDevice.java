/*
 * Wraps a USB accessory for listing, labelling it by the model string the accessory reports.
 */
package app.viewmodel;

import android.hardware.usb.UsbAccessory;

public class UsbAccessoryDevice extends NamedDevice {

    private UsbAccessory accessory;

    public UsbAccessoryDevice(UsbAccessory accessory) {
        super(accessory.getModel());
        this.accessory = accessory;
    }

    public UsbAccessory getAccessory() {
        return accessory;
    }

}
