package com.prideza.sdk2;

/** 连接方式枚举类 */
public enum ConnectType {

    /** 蓝牙 */
    BLUETOOTH("BLUETOOTH"),

    /** USB 有驱动 */
    USB_DEVICE("USB_DEVICE"),

    /** 网口 */
    TCP("TCP"),

    /** 串口 */
    SERIAL_PORT("SERIAL_PORT"),

    /** USB 无驱动*/
    USB_ACCESSORY("USB_ACCESSORY"),


    /** UDP */
    UDP("UDP");

    private String name;

    ConnectType(String name) {
        this.name = name;
    }

    /**
     * Returns the stored name, which for every constant equals its declared identifier.
     */
    @Override
    public String toString() {
        return name;
    }
}
