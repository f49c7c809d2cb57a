/*
 * Backs a printer settings screen with data-bound observable fields. It shows the state of a
 * connected printer and copies user choices from bottom-menu dialogs into the setting object held
 * by DataRepository. onCreate fills the fields from a printer that is already connected and from
 * the stored parameters, then registers for connection callbacks. While the model is alive, RxBus
 * SettingParamEvents refresh speed, density and tear mode. onDestroy unregisters, disposes that
 * subscription and saves the parameters on an io thread.
 */
package com.symenex.setting.fragment

import com.symenex.print.ui.connect.ConnectActivity
import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import com.prideza.sdk2.ConnectType
import com.prideza.sdk2.ConnectionListener
import com.prideza.sdk2.Printer
import com.symenex.data.DataRepository
import com.symenex.data.entity.event.SettingParamEvent
import com.symenex.setting.R
import com.symenex.setting.widget.SettingItem
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.dialogs.MessageDialog
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import xyz.mxlei.mvvmx.base.BaseViewModel
import xyz.mxlei.mvvmx.bus.RxBus

@SuppressLint("CheckResult")
class PrinterViewModel(app: Application) : BaseViewModel(app), ConnectionListener {

    /**
     * Kept so that onDestroy can end the RxBus subscription opened in registerRxBus.
     */
    private var settingParamEventDisposable: Disposable? = null

    val printerConnected = ObservableBoolean(false)
    val printerConnectMethod = ObservableField<String>()
    val printerConnectTime = ObservableField<String>()
    /**
     * Paper type code from 1 to 3, in the order changePaperType maps menu positions. It stays 2
     * until onCreate loads the stored value.
     */
    val paperType = ObservableInt(2)
    val printerModel = ObservableField<String>()
    /**
     * Tear mode 0 to 3, one value for each entry in showSetTearModeDialog's menu.
     */
    val tearMode = ObservableInt(0)
    val density = ObservableInt(4)
    /**
     * Speed code from 2 to 8, which clickSpeed displays multiplied by 25.4.
     */
    val speed = ObservableInt(2)
    /**
     * Held as text so that clickBaudRate can find it in its list of rate strings.
     */
    val baudRate = ObservableField<String>()
    val settingParamEvent = MutableLiveData<SettingParamEvent>()

    override fun onCreate() {
        super.onCreate()
        // Only the first connected printer fills the fields here. Printers that connect later
        // reach onPrinterConnected through the listener registered below.
        if (Printer.getConnectedPrinters().isNotEmpty()) {
            val id = Printer.getConnectedPrinters().keys.first()
            onPrinterConnected(id)
        }

        Printer.addConnectionListener(this)

        tearMode.set(DataRepository.getSettingParam().tearMode)
        density.set(DataRepository.getSettingParam().printConcentration)
        speed.set(DataRepository.getSettingParam().printSpeed)
        baudRate.set("${DataRepository.getSettingParam().serialPortBaudRate}")
        paperType.set(DataRepository.getSettingParam().paperType)
    }

    override fun registerRxBus() {
        super.registerRxBus()
        // The whole event is posted to settingParamEvent for observers. Only speed, density and
        // tear mode are copied into fields, so paper type and baud rate keep their values.
        settingParamEventDisposable = RxBus.getDefault().toObservable(SettingParamEvent::class.java)
            .subscribe {
                settingParamEvent.value = it
                speed.set(it.param.printSpeed)
                density.set(it.param.printConcentration)
                tearMode.set(it.param.tearMode)
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        Printer.removeConnectionListener(this)
        settingParamEventDisposable?.dispose()

        // Saving runs after the listener and subscription are released. The just(0) only triggers
        // the map, which runs on the io scheduler.
        Observable.just(0)
            .map { DataRepository.saveSettingParam() }
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    /**
     * Copies the paper-type string array into a list. Its order must match the 1, 2, 3 codes in
     * changePaperType.
     */
    fun getPageType(mContext: Context): List<String> {
        val list = mutableListOf<String>()
        val papertypes = mContext.resources.getStringArray(R.array.setting_papertypes)
        for (i in papertypes.indices) {
            list.add(papertypes[i])
        }
        return list
    }

    fun getResolution(mContext: Context): List<String> {
        val list = mutableListOf<String>()
        val resolution = mContext.resources.getStringArray(R.array.setting_resolution)
        for (i in resolution.indices) {
            list.add(resolution[i])
        }
        return list
    }

    fun getHighSpeedPrint(mContext: Context): List<String> {
        val list = mutableListOf<String>()
        val resolution = mContext.resources.getStringArray(R.array.setting_high_speed_print)
        for (i in resolution.indices) {
            // Appending an empty string leaves each entry unchanged.
            list.add(resolution[i] + "")
        }
        return list
    }

    private fun loadPrinterModel() {
        // By default RxJava's delay moves the lookup onto its computation scheduler, 500 ms after
        // the call.
        Observable.just(0)
            .delay(500L, TimeUnit.MILLISECONDS)
            .doOnNext {
                // Looks up the connected model key in the map from getPrinterModelMap(false). A
                // null or empty result leaves printerModel unchanged.
                val filterMap =
                    DataRepository.getPrinterModelMap(false).data[DataRepository.getConnectedPrinterModel()]
                if (!filterMap.isNullOrEmpty()) {
                    // Under the package "com.symenex.printer" any known model name is shown. Other
                    // packages only show "PT261" and leave the field unchanged for other models.
                    if (getApplication<Application>().packageName == "com.symenex.printer") {
                        printerModel.set(filterMap)
                    } else {
                        if (filterMap == "PT261") {
                            printerModel.set(filterMap)
                        }
                    }
                }
            }
            .subscribe()
    }

    /**
     * With any printer connected, a confirmation dialog offers to disconnect every printer. With
     * none connected, ConnectActivity opens instead.
     */
    fun clickConnectStatus(view: View) {
        if (Printer.getConnectedPrinters().isNotEmpty()) {
            MessageDialog.show(
                R.string.setting_prompt,
                R.string.setting_prompt_disconnect,
                R.string.setting_disconnect,
                android.R.string.cancel
            ).setOkButtonClickListener { baseDialog, v ->
                for (printer in Printer.getConnectedPrinters().values) {
                    printer.disconnect()
                }
                false
            }.show()
        } else {
            startActivity(ConnectActivity::class.java)
        }
    }

    fun changePrintMode(view: View) {
        val settingItem = view as SettingItem
        val stringArray = settingItem.context.resources.getStringArray(R.array.setting_mode_num)
        // Menu position maps to instruction code: 0 to 2, 1 to 1, 2 to 3, 3 to 4. For example, a
        // stored instruction of 3 preselects position 2. A code not in the array makes indexOf
        // return -1.
        val modeList = arrayOf(2, 1, 3, 4)
        BottomMenu.build().setTitle(R.string.setting_switch_mode).setMenuList(stringArray)
            .setSelection(modeList.indexOf(DataRepository.getSettingParam().instruction))
            .setOnMenuItemClickListener { dialog, text, index ->
                when (index) {
                    0 -> {
                        DataRepository.getSettingParam().instruction = 2
                        settingItem.setDesc(stringArray[0])
                    }
                    1 -> {
                        DataRepository.getSettingParam().instruction = 1
                        settingItem.setDesc(stringArray[1])
                    }
                    2 -> {
                        DataRepository.getSettingParam().instruction = 3
                        settingItem.setDesc(stringArray[2])
                    }
                    3 -> {
                        DataRepository.getSettingParam().instruction = 4
                        settingItem.setDesc(stringArray[3])
                    }
                }
                false
            }
            .setCancelButton("")
            .show()
    }

    fun changePaperType(view: View) {
        val settingItem = view as SettingItem
        val pageType = getPageType(settingItem.context)
        // Position maps to code, so position 1 stores code 2, and a stored code of 3 preselects
        // position 2. In the listener, any position past 1 stores 3.
        val list = listOf(1, 2, 3)
        BottomMenu.build().setTitle(R.string.setting_papertype).setMenuList(pageType)
            .setSelection(list.indexOf(DataRepository.getSettingParam().paperType))
            .setOnMenuItemClickListener { dialog, text, index ->
                val value = when (index) {
                    0 -> 1
                    1 -> 2
                    else -> 3
                }
                settingItem.setDesc(text.toString())
                paperType.set(
                    value
                )

                // The observable and the stored parameter are both updated, so the screen and the
                // saved settings agree.
                DataRepository.getSettingParam().paperType = value
                false
            }
            .setCancelButton("")
            .show()
    }

    fun changeDensity(view: View) {
        val settingItem = view as SettingItem
        val menuList = listOf("200", "300")
        BottomMenu.build().setTitle(R.string.setting_resolution).setMenuList(menuList)
            .setSelection(if (DataRepository.getSettingParam().dpi == 200) 0 else 1)
            .setOnMenuItemClickListener { dialog, text, index ->
                settingItem.setDesc("${text}dpi")
                // The description shows the entry with a suffix, for example "300dpi".
                DataRepository.getSettingParam().dpi = if (index == 0) 200 else 300
                false
            }
            .setCancelButton("")
            .show()
    }

    fun showSetTearModeDialog(view: View) {
        val mContext = view.context
        val menuList: List<String> = listOf(
            mContext.getString(R.string.setting_tearing_off),
            mContext.getString(R.string.setting_stripping), mContext.getString(R.string.setting_cut),
            mContext.getString(R.string.setting_cut_end)
        )
        // A stored mode outside 0 to 3 preselects the first entry.
        val index = when (tearMode.get()) {
            0 -> 0
            1 -> 1
            2 -> 2
            3 -> 3
            else -> 0
        }
        BottomMenu.build().setSelection(index).setTitle(R.string.setting_paper_leave_type)
            .setMenuList(menuList).setOnMenuItemClickListener { baseDialog, v, position ->
                when (position) {
                    0 -> tearMode.set(0)
                    1 -> tearMode.set(1)
                    2 -> tearMode.set(2)
                    3 -> tearMode.set(3)
                }

                // The stored value is read back from tearMode after the when, so a position past 3
                // keeps the previous mode.
                DataRepository.getSettingParam().tearMode = tearMode.get()
                false
            }.setCancelButton("").show()
    }

    fun clickDensity(view: View) {
        BottomMenu.build().setTitle(R.string.setting_print_concentration)
            .setMenuList((0..15).map { it.toString() }).setSelection(density.get())
            .setOnMenuItemClickListener { baseDialog, v, position ->
                density.set(v.toString().toInt())
                DataRepository.getSettingParam().printConcentration = density.get()
                false
            }.setCancelButton("").show()
    }

    fun clickSpeed(view: View) {
        val list = (2..8).toList()
        // Each code is shown as code times 25.4 followed by the unit string; for example, code 2
        // gives 50.8.
        val menuList = list.map {
            "${it * 25.4f} ${view.context.getString(R.string.setting_unit_mm_per_second)}"
        }
        var index = list.indexOf(speed.get())
        // An unknown stored speed preselects position 1, which is code 3.
        if (index == -1) index = 1
        BottomMenu.build().setTitle(R.string.setting_print_speed).setMenuList(menuList)
            .setSelection(index)
            .setOnMenuItemClickListener { baseDialog, v, position ->
                speed.set(list[position])
                DataRepository.getSettingParam().printSpeed = speed.get()
                false
            }.setCancelButton("").show()
    }

    fun clickBaudRate(view: View) {
        val list = listOf("4800", "9600", "19200", "38400", "115200")
        // A stored rate that is not one of these five strings makes indexOf return -1.
        val index = list.indexOf(baudRate.get())
        BottomMenu.build().setTitle(R.string.setting_baud_rate).setMenuList(list)
            .setSelection(index)
            .setOnMenuItemClickListener { baseDialog, v, position ->
                baudRate.set(v.toString())
                // The field keeps the text, and the stored parameter gets its Int value.
                DataRepository.getSettingParam().serialPortBaudRate = v.toString().toInt()
                false
            }.setCancelButton("").show()
    }

    @SuppressLint("CheckResult")
    override fun onPrinterConnected(id: String) {
        // The model the printer names (its reply less the ESC "_" header and the end bytes) is
        // the key loadPrinterModel looks up.
        Printer.getPrinter(id).getPrinterModel {
            // Control characters and spaces are trimmed from both ends before the leading "_" is
            // removed. loadPrinterModel runs only after the model is stored, so its lookup uses
            // this printer's model.
            DataRepository.setConnectedPrinterModel(it.trim { c -> c <= ' ' }.removePrefix("_"))
            loadPrinterModel()
        }
        // This flag is set at once, without waiting for the model reply above.
        printerConnected.set(true)
        val methods = getApplication<Application>().resources.getStringArray(
            R.array.setting_connect_method
        )
        val connectType = Printer.getPrinter(id).connectType
        // Indexes the setting_connect_method array as bluetooth 0, USB accessory 1, USB device 2,
        // serial port 3 and TCP 4, with other types falling back to 0. The array order must match
        // these indexes.
        val index = when (connectType) {
            ConnectType.SERIAL_PORT -> 3
            ConnectType.BLUETOOTH -> 0
            ConnectType.USB_ACCESSORY -> 1
            ConnectType.USB_DEVICE -> 2
            ConnectType.TCP -> 4
            else -> 0
        }
        printerConnectMethod.set(methods[index])
    }

    /**
     * Clears the connection flag and text fields whichever printer id disconnected.
     */
    override fun onPrinterDisconnect(id: String) {
        printerConnected.set(false)
        printerModel.set("")
        printerConnectMethod.set("")
        printerConnectTime.set("")
    }

    /**
     * A failed connection changes no field.
     */
    override fun onPrinterConnectFail(id: String) {}
}
