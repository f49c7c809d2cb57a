/*
 * Mutable holder for a printer's signal strength, identity, baud and port settings, connection
 * type and underlying device object.
 */
package com.symenex.gprinter.core

import com.prideza.sdk2.ConnectType

class Device {
    var rssi: Int = 0
    var name: String = ""
    var address: String = ""
    var mac: String = ""
    var boundRate: Int = 9600
    var port: Int = 9100
    var connectType: ConnectType = ConnectType.BLUETOOTH
    var originDevice:Any? = null
}
