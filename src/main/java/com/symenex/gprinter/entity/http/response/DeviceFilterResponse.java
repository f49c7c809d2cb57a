/*
 * Carries the filters used to pick printer devices: USB device vendor/product pairs, USB accessory
 * triples, a Bluetooth filter string and a flag about BLE entries. A fresh response already holds
 * a DeviceFilter filled with built-in defaults, so reading getData before any server value arrives
 * still gives usable arrays. DeviceFilter implements Serializable, so its arrays and flags can be
 * written out as one object.
 */
package com.symenex.gprinter.entity.http.response;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

/** 打印机设备过滤 */
public final class DeviceFilterResponse extends HttpResponse {
    /**
     * Replaced wholesale by setData, which throws on null.
     */
    private DeviceFilter data = new DeviceFilter();

    public final DeviceFilter getData() {
        return this.data;
    }

    public final void setData(DeviceFilter data) {
        Intrinsics.checkNotNullParameter(data, "<set-?>");
        this.data = data;
    }

    /** 设备过滤类 id_vendor/id_product ，厂商/产品id */
    public static final class DeviceFilter implements Serializable {

        /** USB设备过滤（厂商Id/产品Id） */
        private int[][] usbDeviceFilter = new int[][] {{34918, 256}, {1137, 85}, {6790, 30084}, {26728, 256}, {26728, 512}, {26728, 256}, {26728, 768}, {26728, 1024},
                {26728, 1280}, {26728, 1536}};

        /** USB配件过滤（厂商/型号/版本） */
        private String[][] usbAccessoryFilter = new String[][] {{"WCH", "WCHUARTDemo", "1.0"}};

        /** 蓝牙过滤 */
        private String blueToothFilter = "";

        /** 是否删除Ble信息 */
        private boolean isRemoveBluetoothBle = true;

        /**
         * Starts empty, and setBlueToothFilter throws on null.
         */
        public final String getBlueToothFilter() {
            return this.blueToothFilter;
        }

        /**
         * Returns the stored array itself. Each row is {manufacturer, model, version}, and the
         * default holds a single row.
         */
        public final String[][] getUsbAccessoryFilter() {
            return this.usbAccessoryFilter;
        }

        /**
         * Returns the stored array itself, not a copy. Each inner array is one {vendor id, product
         * id} pair, so writing to an element changes this filter.
         */
        public final int[][] getUsbDeviceFilter() {
            return this.usbDeviceFilter;
        }

        /**
         * Starts true. The getter keeps the is prefix and the setter drops it.
         */
        public final boolean isRemoveBluetoothBle() {
            return this.isRemoveBluetoothBle;
        }

        public final void setBlueToothFilter(String blueToothFilter) {
            Intrinsics.checkNotNullParameter(blueToothFilter, "<set-?>");
            this.blueToothFilter = blueToothFilter;
        }

        public final void setRemoveBluetoothBle(boolean isRemoveBluetoothBle) {
            this.isRemoveBluetoothBle = isRemoveBluetoothBle;
        }

        public final void setUsbAccessoryFilter(String[][] usbAccessoryFilter) {
            Intrinsics.checkNotNullParameter(usbAccessoryFilter, "<set-?>");
            this.usbAccessoryFilter = usbAccessoryFilter;
        }

        public final void setUsbDeviceFilter(int[][] usbDeviceFilter) {
            Intrinsics.checkNotNullParameter(usbDeviceFilter, "<set-?>");
            this.usbDeviceFilter = usbDeviceFilter;
        }
    }
}
