/*
 * Shows the printer settings held in DataRepository.settingParam and lets the user change them in
 * place. initData takes the shared settings object and draws the screen. initViewObservable
 * redraws it whenever the view model's settingParamEvent delivers a new param. Each plus/minus
 * stepper reads its own displayed number, checks it against a bound, and writes the new value both
 * back to the view and into settingParam. The switch writes into settingParam the same way.
 * Changes are made directly on the settings object; no save call happens here.
 */
package com.symenex.setting.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.symenex.data.DataRepository
import com.symenex.data.entity.SettingParam
import com.symenex.setting.BR
import com.symenex.setting.R
import com.symenex.setting.databinding.SettingFragmentPrinterBinding

import xyz.mxlei.mvvmx.base.BaseLazyFragment

class PrinterFragment : BaseLazyFragment<SettingFragmentPrinterBinding, PrinterViewModel>() {
    /**
     * The object every listener edits. It starts as DataRepository.settingParam and is replaced by
     * each event's param. The click lambdas read this property at click time, so after a
     * replacement they write into the new object, not the old one.
     */
    private lateinit var settingParam: SettingParam
    private val printSpeeds = 2..8

    override fun initVariableId(): Int {
        return BR.viewmodel
    }

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.setting_fragment_printer
    }

    /**
     * 初始化
     */
    override fun initData() {
        super.initData()

        // Hands the fragment to the layout's uc variable so layout expressions can reach it.
        binding.uc = this
        settingParam = DataRepository.settingParam
        initView()
    }

    override fun initViewObservable() {
        super.initViewObservable()

        // Each emission swaps the edited object and reruns initView, which sets fresh click and
        // switch listeners on the same views.
        viewModel.settingParamEvent.observe(this){
            //刷新界面
            settingParam = it.param
            initView()
        }
    }

    private fun initView() {
        //指令系统
        val modes = resources.getStringArray(R.array.setting_mode_num)
        val instruction = settingParam.instruction
        // Instruction codes 1 (TSC), 2 (ESC), 3, 4 map to modes[1], modes[0], modes[2], modes[3],
        // as changePrintMode stores them, and any other code shows modes[1].
        val mode = when (instruction) {
            1 -> modes[1]
            2 -> modes[0]
            3 -> modes[2]
            4 -> modes[3]
            else -> modes[1]
        }
        binding.mode.setDesc(mode)

        //标签间隙
        binding.siGap.setViewText(settingParam.labelSpace.toString())
        binding.siGap.setAddClick {
            // The stepper's displayed text is the running value. For example, with labelSpace 10 a
            // plus click does nothing, while a minus click shows 9 and stores 9. Text that is not
            // a plain integer makes toInt throw.
            var countChange = binding.siGap.text.toInt()
            if (countChange < 10) {
                countChange += 1
                binding.siGap.setViewText(countChange.toString() + "")
                settingParam.labelSpace = countChange
            }
        }
        binding.siGap.setReduceClick {
            var countChange = binding.siGap.text.toInt()
            if (countChange > 0) {
                countChange -= 1
                binding.siGap.setViewText("$countChange")
                settingParam.labelSpace = countChange
            }
        }

        //多列分隔间距
        binding.siMultiColumnSpace.setViewText("${settingParam.multiColumnDividerSpace}")
        binding.siMultiColumnSpace.setAddClick {
            var countChange = binding.siMultiColumnSpace.text.toInt()
            if (countChange < 10) {
                countChange += 1
                binding.siMultiColumnSpace.setViewText(countChange.toString() + "")
                settingParam.multiColumnDividerSpace = countChange
            }
        }
        binding.siMultiColumnSpace.setReduceClick {
            var countChange = binding.siMultiColumnSpace.text.toInt()
            if (countChange > 0) {
                countChange -= 1
                binding.siMultiColumnSpace.setViewText("$countChange")
                settingParam.multiColumnDividerSpace = countChange
            }
        }

        //多列段数
        binding.siMultiColumn.setViewText("${settingParam.multiColumnSize}")
        binding.siMultiColumn.setAddClick {
            var countChange = binding.siMultiColumn.text.toInt()
            // The column count is kept within 1 to 5, while the gap, divider space and bline
            // steppers run from 0 to 10.
            if (countChange < 5) {
                countChange += 1
                binding.siMultiColumn.setViewText(countChange.toString() + "")
                settingParam.multiColumnSize = countChange
            }
        }
        binding.siMultiColumn.setReduceClick {
            var countChange = binding.siMultiColumn.text.toInt()
            if (countChange > 1) {
                countChange -= 1
                binding.siMultiColumn.setViewText("$countChange")
                settingParam.multiColumnSize = countChange
            }
        }

        //bline高度
        binding.siBline.setViewText(settingParam.blineHeight.toString())
        binding.siBline.setAddClick {
            var countChange = binding.siBline.text.toInt()
            // Only the bline stepper reports its limits, with a toast made of the max or min
            // string followed by the bound, 10 or 0.
            if (countChange < 10) {
                countChange += 1
                binding.siBline.setViewText("$countChange")
                settingParam.blineHeight = countChange
            } else Toast.makeText(context, getString(R.string.setting_max_bline) + "10", Toast.LENGTH_SHORT).show()
        }
        binding.siBline.setReduceClick {
            var countChange = binding.siBline.text.toInt()
            if (countChange > 0) {
                countChange -= 1
                binding.siBline.setViewText("$countChange")
                settingParam.blineHeight = countChange
            } else Toast.makeText(context, getString(R.string.setting_min_bline) + "0", Toast.LENGTH_SHORT).show()
        }

        //压缩打印
        if (!(settingParam.instruction == 1 || settingParam.instruction == 3)) {
            binding.swCompress.visibility = View.GONE
        } else {
            binding.swCompress.visibility = View.VISIBLE
            binding.swCompress.setCheck(settingParam.isCompressContent)
            binding.swCompress.setOnCheckListen { buttonView, isChecked -> settingParam.isCompressContent = isChecked }
        }

        //打印速度
        String.format("%.1f", settingParam.printSpeed * 25.4f)

        //纸张类型
        val paperType = settingParam.paperType
        // paperType is read as 1-based, so a value of 1 shows the first entry of
        // setting_papertypes. A value of 0, or one past the array's length, would throw.
        binding.siMode.setDesc(resources.getStringArray(R.array.setting_papertypes)[paperType - 1])

        //打印分辨率
        binding.siResolution.setDesc("${settingParam.dpi}" + "dpi")
    }
}
