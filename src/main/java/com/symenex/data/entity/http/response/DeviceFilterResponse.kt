/*
 * Response carrying device filter settings, where data starts with built-in default lists, so a
 * filter is usable before any parsed value replaces it.
 */
package com.symenex.data.entity.http.response

import java.io.Serializable

class DeviceFilterResponse : HttpResponse() {

    var data = DeviceFilter()

    /**
     * Implements Serializable, so instances can go through Java serialization as one object.
     */
    class DeviceFilter: Serializable {
        var isRemoveBluetoothBle = false
        var blueToothFilter = ""
        // Empty by default, unlike the USB lists below.
        var bluetoothDeviceMajor = intArrayOf();
        /**
         * 0 vendor id  1 product id
         */
        var usbDeviceFilter = arrayOf(
            intArrayOf(34918, 256),
            intArrayOf(1137, 85),
            intArrayOf(6790, 30084),
            intArrayOf(26728, 256),
            intArrayOf(26728, 512),
            intArrayOf(26728, 256),
            intArrayOf(26728, 768),
            intArrayOf(26728, 1024),
            intArrayOf(26728, 1280),
            intArrayOf(26728, 1536),
        );
        // Each entry is a three-string array, with one entry by default.
        var usbAccessoryFilter = arrayOf(
            arrayOf("WCH", "WCHUARTDemo", "1.0"),
        );
    }
}
