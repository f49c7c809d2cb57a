/*
 * Mutable entry for one printer in the connect list; it defaults to Bluetooth, a boundRate of 9600
 * and port 9100.
 */
package com.symenex.print.ui.connect

import com.prideza.sdk2.ConnectType

class Device {

    var originDevice: Any? = null

    var rssi: Int = 0
    var name: String = ""
    var address: String = ""
    var mac: String = ""
    var boundRate: Int = 9600
    var port: Int = 9100
    var connectType: ConnectType = ConnectType.BLUETOOTH

}
