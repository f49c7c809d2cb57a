package com.symenex.gprinter.ui;

/**
 * Interface chosen on the settings screen; each opens its own connect dialog. The port type is
 * the number the print service takes for it (2 USB, 3 Ethernet, 4 Bluetooth).
 */
enum ConnectType {
    USB(2), ETHERNET(3), BLUETOOTH(4);

    final int portType;

    ConnectType(int portType) {
        this.portType = portType;
    }
}
