/*
 * Drives a printer-selection screen: it searches for printers, lists the results, and connects to
 * the one the user picks. Search results arrive through the PrinterFinder callbacks and are added
 * to the observable items list, which is bound to the UI, after checks that drop duplicates.
 * Network printers saved by the user are read from shared preferences at the start of each search.
 * Connecting runs Printer.connect on a thread pool. A registered PrinterListener then closes the
 * progress dialog and clears the connecting flag, and on success it finishes the screen. USB
 * printers first need a permission grant, and network printers first need a successful ping.
 */
package com.symenex.gprinter.ui.viewmodel

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Application
import android.app.PendingIntent
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import com.github.lorvotra.permission.PermissionActivity
import com.symenex.gprinter.BR
import xyz.mxlei.mvvmx.R
import com.symenex.gprinter.core.SupportedPrinters
import com.symenex.gprinter.entity.http.response.DeviceFilterResponse
import app.config.AppRepository
import app.viewmodel.BluetoothPrinterDevice
import app.viewmodel.NamedDevice
import app.viewmodel.PrinterInfo
import app.viewmodel.TcpDevice
import app.viewmodel.UsbAccessoryDevice
import app.viewmodel.UsbHostDevice
import com.kongzue.dialogx.dialogs.MessageDialog
import me.tatarka.bindingcollectionadapter2.ItemBinding
import printer.Printer
import printer.PrinterFinder
import printer.PrinterListener
import app.printing.IpInputDialog
import com.symenex.print.utils.NetworkUtils
import xyz.mxlei.mvvmx.base.BaseViewModel
import xyz.mxlei.mvvmx.utils.KLog
import xyz.mxlei.mvvmx.utils.ThreadPool
import xyz.mxlei.mvvmx.utils.ToastUtils
import java.io.IOException

class ConnectPrinterViewModel(application: Application) : BaseViewModel(application),
    PrinterFinder.PrinterSearchListener {

    /**
     * Holds the mixed device types shown in the list; every search clears it and rebuilds it.
     */
    val items = ObservableArrayList<NamedDevice>()
    val itemBinding = ItemBinding.of<NamedDevice>(BR.item, R.layout.widget_text_item)

    private val printerFinder = PrinterFinder()

    /**
     * Blocks a second connect while one is running. Each path that ends a connect attempt, whether
     * it fails early, fails in the listener or disconnects, sets it back to false.
     */
    private val connecting = MutableLiveData(false)
    val searching = ObservableBoolean(false)
    /**
     * Tracked apart from searching so that a completion callback arriving after stopSearchDevices
     * does nothing.
     */
    private var searchingBluetooth = false

    /**
     * Checked before showing the IP dialog, because that dialog is shown from a background ping
     * result that can arrive after the screen is gone.
     */
    private var activityDestroyed = false

    private val deviceFilter: DeviceFilterResponse.DeviceFilter =
        AppRepository.INSTANCE.sharedPrefs.printerFilter

    /**
     * Updates UI state directly after connection-related printer callbacks.
     */
    private val connectionListener = object : PrinterListener {

        // On success this closes the dialog and the screen without clearing connecting, because
        // the view model is finishing.
        override fun onPrinterConnected(printer: Printer) {
            dismissDialog()
            finish()
        }

        override fun onPrinterConnectFail(printer: Printer) {
            connecting.value = false
            // The dialog is closed about 200 ms later; the wait runs on a pool thread so the main
            // thread is not blocked, and the dismiss is posted back to the main looper.
            ThreadPool.onPool({
                Thread.sleep(200)
                ThreadPool.onMainLooper { dismissDialog() }
            })
        }

        override fun onPrinterDisconnect(printer: Printer) {
            connecting.value = false

            dismissDialog()
        }
    }

    override fun onCreate() {
        super.onCreate()
        activityDestroyed = false

        // Paired with removeListener in onDestroy so the listener does not outlive this view
        // model.
        Printer.addListener(connectionListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This is also called from onStop, so by the time onDestroy runs the scan is normally
        // already stopped. Calling it again only resets the flags.
        stopSearchDevices(getApplication())

        activityDestroyed = true

        Printer.removeListener(connectionListener)
    }

    /* ---------- 搜索打印机设备 ---------- */

    override fun onStop() {
        super.onStop()

        stopSearchDevices(getApplication())
    }

    /**
     * Binds to a single button: it stops the search if one is running and starts one otherwise.
     */
    fun toggleSearchDevice(view: View) {
        if (searching.get()) {
            stopSearchDevices(view.context)
        } else {
            searchDevices(view.context)
        }
    }

    /**
     * Saved network printers are added even when the Bluetooth checks below fail, so they always
     * appear in the list.
     */
    fun searchDevices(ctx: Context) {
        items.clear()

        searching.set(true)
        searchingBluetooth = true

        //添加我设置的IP
        items.addAll(getMyWifiDevices())

        // A false result means a dialog, permission screen or enable request was just shown. The
        // flags are reset, and the user has to start the search again afterwards.
        if (checkBluetoothPermissions(ctx)) {
            printerFinder.startSearch(this)
        } else {
            searching.set(false)
            searchingBluetooth = false
        }
    }

    fun stopSearchDevices(ctx: Context) {
        searching.set(false)
        searchingBluetooth = false

        printerFinder.stopSearch()
    }

    @SuppressLint("MissingPermission")
    override fun onSearchBluetoothPrinter(device: BluetoothPrinterDevice?) {
        // Keeps only named devices that are not BLE-only (dual-mode and classic devices pass). It
        // also skips a BluetoothDevice already in the list, compared with ==.
        val btDevice = device?.device
        if (device == null || btDevice == null || btDevice.name.isNullOrEmpty()) {
            KLog.d("Ignore: name is empty")
            return
        } else if (btDevice.type == BluetoothDevice.DEVICE_TYPE_LE) {
            KLog.d("Ignore: BLE type")
            return
        } else {
            val existence = items.any { it is BluetoothPrinterDevice && it.device == btDevice }
            if (existence) {
                KLog.d("Ignore: exist device")
                return
            }
        }

        items.add(device)
    }

    override fun onSearchCompleted() {
        // The flag is read on the calling thread, while the state is cleared on the main looper.
        if (searchingBluetooth) {
            ThreadPool.onMainLooper {
                KLog.d("扫描完成：")
                searching.set(false)
                searchingBluetooth = false
            }
        }
    }

    override fun onSearchUsbPrinter(usbDevice: UsbHostDevice) {
        val device = usbDevice.device ?: return
        KLog.i("USB设备 vid = ${device.vendorId}\tpid = ${device.productId}")

        // USB host devices are matched by UsbDevice equality, so the same device reported twice
        // appears only once.
        val existence = items.any { it is UsbHostDevice && it.device == device }
        if (!existence) {
            items.add(usbDevice)
        }
    }

    override fun onSearchUsbPrinter(device: UsbAccessoryDevice) {
        if (device.accessory == null) {
            return
        }
        // Devices with a null accessory are ignored; all others are matched by accessory equality.
        val existence = items.any { it is UsbAccessoryDevice && it.accessory == device.accessory }
        if (!existence) {
            items.add(device)
        }
    }

    /**
     * Serial-port devices use the TcpDevice type, with the device path stored in host.
     */
    override fun onSearchSerialPortPrinter(device: TcpDevice) {
        val serialPort = device.host
        if (serialPort.isNullOrEmpty()) {
            return
        }

        // On models listed in SupportedPrinters, ports whose path starts with /dev/smd are not
        // shown.
        if (Build.MODEL in SupportedPrinters.INSTANCE.models && serialPort.startsWith("/dev/smd")) {
            return
        }

        // Paths are matched as strings, so /dev/ttyS1 reported twice is added once.
        val existence = items.any { it is TcpDevice && serialPort == it.host }

        if (!existence) {
            items.add(device)
        }
    }

    override fun onSearchNetworkPrinter(printer: PrinterInfo) {
        val ip = printer.serial
        KLog.i("UDP $ip")

        // Entries with no serial are dropped; serial holds the printer's IP and is the key used to
        // find duplicates.
        if (ip.isNullOrEmpty()) return

        val existence = items.any { it is PrinterInfo && ip == it.serial }

        if (!existence) {
            items.add(printer)
        }
    }

    /**
     * A PrinterInfo is also deleted from the saved network printers, keyed by its serial. This
     * keeps it from coming back on the next search.
     */
    fun removeDevice(device: NamedDevice?) {
        items.remove(device)
        if (device is PrinterInfo) {
            AppRepository.INSTANCE.sharedPrefs.removeWifiDevice(device.serial)
        }
    }

    /* ---------- 打印机连接 ---------- */

    fun udpChangeIP(context: Context, device: PrinterInfo) {
        // The 200 ms and 2000 ms waits run on a pool thread. The config broadcast sends serial as
        // the IP, firmware as the value from the gateway field, and mac as the value from the
        // netmask field. The following connect on the main looper pings the new IP again.
        ThreadPool.onPool({
            Thread.sleep(200)
            Printer.broadcastConfig(device.model, device.serial, device.firmware, device.mac)
            Thread.sleep(2000)
            ThreadPool.onMainLooper { connect(context, device) }
        })
    }

    fun connect(context: Context, device: NamedDevice) {
        // The flag is set right away on the main thread, so a fast second tap returns here.
        if (connecting.value == true) return
        connecting.value = true

        showDialog(getApplication<Application>().getString(R.string.msg_connecting))

        val task: Runnable
        if (device is UsbHostDevice) {
            val usbDevice = context.getSystemService(Context.USB_SERVICE) as UsbManager

            // Without USB permission the attempt ends at once. After the user grants access,
            // handleUsbPermissionGranted calls connect again.
            if (usbDevice.hasPermission(device.device)) {
                task = Runnable { Printer.connect(device) }
            } else {
                requestUsbPermission(context, device)

                connecting.value = false
                dismissDialog()
                return
            }
        } else if (device is PrinterInfo) {
            // A network printer is only tried when NetworkUtils reports Wi-Fi; otherwise a toast
            // is shown and the state is reset.
            val isLAN = NetworkUtils.isWifi(context)
            if (!isLAN) {
                ToastUtils.showShort(R.string.err_network_dismiss)
                dismissDialog()
                connecting.value = false
                return
            }

            //验证是否可连接
            ThreadPool.onPool({
                // The ping blocks for up to a few seconds, so it runs on the pool. The result is
                // handled on the main looper, and a successful ping goes back to the pool to
                // connect.
                val result = isAvailableByPing(device.serial)
                ThreadPool.onMainLooper {
                    if (result) {
                        ThreadPool.onPool { Printer.connect(device) }
                    } else {
                        dismissDialog()
                        connecting.value = false
                        // A failed ping offers to set the printer's IP, gateway and netmask, which
                        // leads on to udpChangeIP.
                        showSettingIPDialog(context, device)
                    }
                }
            })

            // Returns early because this branch schedules its own work instead of using the shared
            // task below.
            return
        } else if (device is BluetoothPrinterDevice) {
            // The Bluetooth device is stored in AppRepository before connecting.
            AppRepository.INSTANCE.rememberBluetoothDevice(device.device)

            task = Runnable { Printer.connect(device) }
        } else {
            task = Runnable { Printer.connect(device) }
        }
        ThreadPool.onPool(task)
    }

    private fun requestUsbPermission(context: Context, device: UsbHostDevice) {
        val usbManager = context.getSystemService(Context.USB_SERVICE) as UsbManager

        KLog.d("开始请求USB权限，设备: ${device.device?.productName}")

        val action = "com.symenex.gprinter.USB_PERMISSION"
        // From Android S on, a PendingIntent needs an explicit mutability flag, and FLAG_MUTABLE
        // lets the system add the device and grant result as extras.
        val flags =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_ONE_SHOT

        // Request code 0 with FLAG_ONE_SHOT: the broadcast is limited to this package and can be
        // sent only once.
        val mPermissionIntent = PendingIntent.getBroadcast(context, 0, Intent(action).setPackage(context.packageName), flags)
        usbManager.requestPermission(device.device, mPermissionIntent)
    }

    private fun showSettingIPDialog(context: Context, device: PrinterInfo) {
        val parent = LayoutInflater.from(context).inflate(R.layout.dialog_set_ip, null, false)
        val etIp = parent.findViewById<EditText>(R.id.edit1)
        val etSerial = parent.findViewById<EditText>(R.id.edit2)
        val etMac = parent.findViewById<EditText>(R.id.edit3)
        val txt = parent.findViewById<TextView>(xyz.mxlei.mvvmx.R.id.text)

        val localIP = NetworkUtils.getWifiIp(context)
        txt.text =
            context.getString(R.string.tips_set_printer_ip_same_network_segment).format(localIP)

        try {
            val profix = localIP.substring(0, localIP.lastIndexOf("."))
            val postfix = localIP.substring(localIP.lastIndexOf(".") + 1)
            etIp.setText("$profix.${postfix.toInt() + 1}")
        } catch (e: Exception) {
            e.printStackTrace()
            etIp.setText(localIP)
        }

        // The second field is filled with the Wi-Fi gateway and the third with the netmask. On OK
        // they are stored in firmware and mac.
        etSerial.setText(NetworkUtils.getWifiGateway(context))

        etMac.setText(NetworkUtils.getWifiNetmask(context))

        if (!activityDestroyed) {
            AlertDialog.Builder(context)
                .setView(parent)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    try {
                        // Each value is trimmed of whitespace and control characters (anything up
                        // to a space) before the config is broadcast.
                        device.serial = etIp.text.toString().trim { it <= ' ' }
                        device.firmware = etSerial.text.toString().trim { it <= ' ' }
                        device.mac = etMac.text.toString().trim { it <= ' ' }
                        udpChangeIP(context, device)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }
    }

    /**
     * Connects the listed USB printer matching the device whose permission was granted.
     */
    fun handleUsbPermissionGranted(context: Context, device: UsbDevice) {
        KLog.d("收到USB权限授予，设备: " + device.productName)

        // Matched by UsbDevice equality. If the list was cleared by a new search in the meantime,
        // the device is not found and only an error is logged.
        val usbDevice = items.firstOrNull {
            it is UsbHostDevice && it.device == device
        }
        if (usbDevice != null) {
            connect(context, usbDevice as UsbHostDevice)
        } else {
            KLog.e("未找到对应的USB打印机设备")
        }
    }

    /* ---------- 蓝牙权限检查 ---------- */

    private fun checkBluetoothPermissions(context: Context): Boolean {
        // isGPSEnabled is true if any location provider is enabled. A null LocationManager leaves
        // it false, but the hint is then skipped.
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        val isGPSEnabled = locationManager?.allProviders
            ?.map { locationManager.isProviderEnabled(it) }
            ?.firstOrNull { it } ?: false
        // The location-settings prompt is limited to API 23 and above, and never shown on the
        // NQ1000-II model.
        val gpsHint = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && locationManager != null && !isGPSEnabled &&
                "NQ1000-II" != Build.MODEL

        if (gpsHint) {
            MessageDialog.build()
                .setTitle(R.string.title_find_new_device)
                .setMessage(R.string.hint_need_open_gps)
                .setOkButton(R.string.str_setting) { _, _ ->
                    context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    false
                }
                .show()
            return false
        }

        // The checks run in order: location services, runtime permissions, then the adapter being
        // on. The first one that fails returns false.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT
            )
        } else {
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH
            )
        }

        val tips = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) intArrayOf(
            R.string.permission_description_locale,
            R.string.permission_description_bluetooth,
            R.string.permission_description_bluetooth_scan,
            R.string.permission_description_bluetooth_connect
        ) else intArrayOf(
            R.string.permission_description_locale,
            R.string.permission_description_bluetooth
        )

        // All permissions are requested together whenever at least one of them is missing.
        val needRequest: String? = permissions.firstOrNull {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }

        if (needRequest != null) {
            val intent = Intent()
            intent.setComponent(ComponentName(context, PermissionActivity::class.java))
            intent.putExtra("requestCode", 100)
            intent.putExtra("permissions", permissions)
            intent.putExtra("infoText", tips)
            // The result callback is empty, so a grant does not restart the search by itself.
            PermissionActivity.start(context, intent) { _, _ ->
            }

            KLog.d("permission not granted: $permissions")
            return false
        }

        // If the adapter is off, the system enable request is started as a new task, and false is
        // returned.
        if (!BluetoothAdapter.getDefaultAdapter().isEnabled) {
            val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
            return false
        }

        return true
    }

    /**
     * 获取本机IP地址
     */
    fun getLocalIP(context: Context): String {
        val wifiManager =
            context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // Returns a placeholder text instead of an address when Wi-Fi is off.
        if (!wifiManager.isWifiEnabled) return "WIFI not connected"
        val ipAddress = wifiManager.connectionInfo.ipAddress
        // The int holds the address with its first octet in the lowest byte. For example
        // 0x0101A8C0 gives 192.168.1.1.
        return "${ipAddress and 0xff}.${ipAddress shr 8 and 0xff}.${ipAddress shr 16 and 0xff}.${ipAddress shr 24 and 0xff}"
    }

    /**
     * 添加设备
     */
    fun addDevice(ip: String, isCanUsePingVal: Int) {
        // An IP already in the list only shows a toast. A new IP is stored in serial, with the
        // ping value in battery, and shown as "ip:value".
        val existence = items.any { it is PrinterInfo && it.serial == ip }

        if (!existence) {
            val finderIP = PrinterInfo()
            finderIP.serial = ip
            finderIP.battery = isCanUsePingVal
            finderIP.setDisplayName("${finderIP.serial}:${finderIP.battery}")
            // Added at the front of the list and saved, so getMyWifiDevices returns it on later
            // searches.
            items.add(0, finderIP)
            AppRepository.INSTANCE.sharedPrefs.saveWifiDevice(ip, isCanUsePingVal)
        } else {
            ToastUtils.showShort(R.string.tips_already_added)
        }
    }

    /**
     * 验证是否可连接
     */
    private fun isAvailableByPing(ip: String?): Boolean {
        // Blocking; connect only calls it from a pool thread.
        if (ip.isNullOrEmpty()) {
            //ip为空
            return false
        }
        val mRunTime = Runtime.getRuntime() //获取当前运行环境，来执行ping，相当于windows的cmd
        var mProcess: Process? = null
        try {
            // Sends two echo requests with a two-second deadline. Only exit code 0 counts as
            // reachable; any other code or exception returns false.
            mProcess = mRunTime.exec(arrayOf("ping", "-c", "2", "-w", "2", ip))
            val mWaitFor = mProcess.waitFor()
            if (mWaitFor == 0) {
                //ping连接成真
                return true
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        } finally {
            // The ping process is destroyed even after an exception.
            if (mProcess != null) mProcess.destroy()
            mRunTime.gc()
        }
        return false
    }

    fun addWifiPriner(view: View) {
        val context = view.context
        // A null IP from the dialog is ignored.
        IpInputDialog(context).setListener(object : IpInputDialog.OnIpConfirmListener {
            override fun onConfirm(ip: String?, isCanUsePingVal: Int) {
                ip?.let { addDevice(it, isCanUsePingVal) }
            }
        }).show()
    }

    /**
     * 获取自己设置的IP
     */
    fun getMyWifiDevices(): List<PrinterInfo> {
        // Each saved entry maps an IP to a stored value that is converted to an Int. It is shown
        // the same way addDevice shows it.
        val list: MutableList<PrinterInfo> = ArrayList()
        try {
            val devices = AppRepository.INSTANCE.sharedPrefs.wifiDevices
            for ((key, value) in devices) {
                val finderIP = PrinterInfo()
                finderIP.serial = key
                finderIP.battery = value.toInt()
                finderIP.setDisplayName("${finderIP.serial}:${finderIP.battery}")
                list.add(finderIP)
            }
        } catch (e: Exception) {
            // A conversion failure stops the loop, and the entries read before it are still
            // returned.
            e.printStackTrace()
        }
        return list
    }
}
