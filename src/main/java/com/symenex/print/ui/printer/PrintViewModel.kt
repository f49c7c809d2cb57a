package com.symenex.print.ui.printer

import android.app.Application
import android.text.InputType
import android.view.View
import android.widget.RadioGroup
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.dialogs.InputDialog
import com.kongzue.dialogx.util.InputInfo
import com.symenex.data.DataRepository
import com.symenex.data.entity.event.SettingParamEvent
import com.symenex.data.entity.SettingParam
import com.symenex.print.R
import com.symenex.setting.PrinterSettingActivity
import xyz.mxlei.mvvmx.base.BaseViewModel
import xyz.mxlei.mvvmx.binding.BindingCommand
import xyz.mxlei.mvvmx.bus.RxBus

/**
 * 打印参数：份数、浓度、速度、间隙、水平/垂直偏移（毫米）与打印方向，保存在 DataRepository 的设置里。
 */
class PrintViewModel(application: Application) : BaseViewModel(application) {

    val settingParam = MutableLiveData<SettingParam>(DataRepository.settingParam)
    val rotationEvent = ObservableInt(DataRepository.settingParam.printDirection)
    val printCount = ObservableField(DataRepository.settingParam.printCount.toString())
    val gap = ObservableInt(DataRepository.settingParam.labelSpace)
    val density = ObservableInt(DataRepository.settingParam.printConcentration)
    val speed = ObservableInt(DataRepository.settingParam.printSpeed)
    val offsetX = ObservableInt(DataRepository.settingParam.levelReference)
    val offsetY = ObservableInt(DataRepository.settingParam.verticalReference)
    val offsetXScreen = MutableLiveData(DataRepository.settingParam.levelReference)
    val offsetYScreen = MutableLiveData(DataRepository.settingParam.verticalReference)

    val bindingCommandGap = BindingCommand<Int> { _, value ->
        gap.set(value)
        DataRepository.settingParam.labelSpace = value
    }
    val bindingCommandDensity = BindingCommand<Int> { _, value ->
        density.set(value)
        DataRepository.settingParam.printConcentration = value
    }
    val bindingCommandSpeed = BindingCommand<Int> { _, value ->
        speed.set(value)
        DataRepository.settingParam.printSpeed = value
    }
    val bindingCommandOffsetX = BindingCommand<Int> { _, value ->
        offsetX.set(value)
        DataRepository.settingParam.levelReference = value
        offsetXScreen.value = value
    }
    val bindingCommandOffsetY = BindingCommand<Int> { _, value ->
        offsetY.set(value)
        DataRepository.settingParam.verticalReference = value
        offsetYScreen.value = value
    }

    /**
     * The four rotation buttons set the print direction; the preview offsets are redrawn for it.
     */
    val onRotateCheckedChange = RadioGroup.OnCheckedChangeListener { _, checkedId ->
        when (checkedId) {
            R.id.rotate0 -> DataRepository.settingParam.printDirection = 0
            R.id.rotate90 -> DataRepository.settingParam.printDirection = 90
            R.id.rotate180 -> DataRepository.settingParam.printDirection = 180
            R.id.rotate270 -> DataRepository.settingParam.printDirection = 270
        }
        rotationEvent.set(DataRepository.settingParam.printDirection)
        bindingCommandOffsetX.call(null, offsetX.get())
        bindingCommandOffsetY.call(null, offsetY.get())
    }

    /**
     * Asks for a whole number within min..max; a valid one is handed to onValue.
     */
    private fun inputNumber(view: View, title: Int, value: Int, min: Int, max: Int, onValue: (Int) -> Unit) {
        InputDialog.build()
            .setTitle(title)
            .setInputText(value.toString())
            .setInputInfo(InputInfo().setInputType(InputType.TYPE_CLASS_NUMBER or if (min < 0) InputType.TYPE_NUMBER_FLAG_SIGNED else 0))
            .setOkButton(android.R.string.ok)
            .setCancelButton(android.R.string.cancel)
            .setOkButtonClickListener { _, _, inputStr ->
                val number = inputStr.toIntOrNull()
                if (number != null && number in min..max) {
                    onValue(number)
                }
                false
            }
            .show()
    }

    fun changePrintCount(view: View) {
        inputNumber(view, R.string.print_print_count, printCount.get()?.toIntOrNull() ?: 1, 1, 999) {
            printCount.set(it.toString())
            DataRepository.settingParam.printCount = it
        }
    }

    fun changePrintDensity(view: View) {
        inputNumber(view, R.string.print_density, density.get(), 0, 15) { bindingCommandDensity.call(view, it) }
    }

    fun changeLabelGap(view: View) {
        inputNumber(view, R.string.print_label_space, gap.get(), 0, 10) { bindingCommandGap.call(view, it) }
    }

    fun changeOffsetX(view: View) {
        inputNumber(view, R.string.print_offset_x, offsetX.get(), -25, 25) { bindingCommandOffsetX.call(view, it) }
    }

    fun changeOffsetY(view: View) {
        inputNumber(view, R.string.print_offset_y, offsetY.get(), -25, 25) { bindingCommandOffsetY.call(view, it) }
    }

    /**
     * Speeds 2..12 inch per second, shown in mm per second.
     */
    fun selectPrintSpeed(view: View) {
        val unit = view.context.getString(R.string.print_unit_mm_per_second)
        val speeds = (2..12).toList()
        BottomMenu.show(speeds.map { String.format("%.1f %s", it * 25.4f, unit) })
            .setTitle(view.context.getString(R.string.print_speed))
            .setSelection((speed.get() - 2).coerceAtLeast(0))
            .setOnMenuItemClickListener { _, _, index ->
                bindingCommandSpeed.call(view, speeds[index])
                false
            }
    }

    fun openMoreSetting(view: View) {
        startActivity(PrinterSettingActivity::class.java)
    }

    override fun onResume() {
        super.onResume()
        gap.set(DataRepository.settingParam.labelSpace)
        speed.set(DataRepository.settingParam.printSpeed)
        density.set(DataRepository.settingParam.printConcentration)
    }

    override fun onDestroy() {
        super.onDestroy()
        DataRepository.saveSettingParam()
        RxBus.getDefault().post(SettingParamEvent(DataRepository.settingParam))
    }
}
