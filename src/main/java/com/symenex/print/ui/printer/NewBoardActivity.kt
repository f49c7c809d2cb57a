/*
 * Collects a board name, width and height from three fields, falling back to each field's hint
 * when input is missing. It then opens the label editor with the resulting LabelBoard's string
 * form, once the width is in range.
 */
package com.symenex.print.ui.printer

import android.os.Bundle
import com.symenex.base.base.BaseActivity
import com.symenex.data.entity.LabelBoard
import com.symenex.data.entity.db.LabelBoardEntity
import com.symenex.print.BR
import com.symenex.print.R
import com.symenex.print.databinding.PrintActivityNewBoardBinding
import xyz.mxlei.mvvmx.base.BaseViewModel
import xyz.mxlei.mvvmx.utils.ToastUtils

class NewBoardActivity : BaseActivity<PrintActivityNewBoardBinding, BaseViewModel?>() {
    override fun initVariableId(): Int {
        return BR.viewmodel
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.print_activity_new_board
    }

    override fun initData() {
        super.initData()
        binding.ok.setOnClickListener {
            val entity = LabelBoardEntity()
            val labelBoard = LabelBoard()
            val name = binding.edit1.text.toString().trim()
            if (name.isEmpty()) {
                // A name that is blank after trimming takes the hint text.
                labelBoard.name = binding.edit1.hint.toString()
            } else {
                labelBoard.name = name
            }
            var length = binding.edit2.text.toString().trim()
            // Empty, zero or unparsable text falls back to the hint.
            if ((length.toIntOrNull() ?: 0) == 0) {
                length = binding.edit2.hint.toString()
            }
            // Holds the width despite its name: "0" or "abc" both fall back to the hint, while
            // "40" gives 40.
            labelBoard.width = length.toInt()

            var height = binding.edit3.text.toString().trim()
            if ((height.toIntOrNull() ?: 0) == 0) {
                height = binding.edit3.hint.toString()
            }
            labelBoard.height = height.toInt()
            // Only the width is range-checked, so 250 shows the out-of-range toast and keeps this
            // screen open, while the height is accepted as parsed.
            if (labelBoard.width !in 10..220) {
                val string = this@NewBoardActivity.getString(R.string.print_prompt_label_width_out_range)
                ToastUtils.showShort(String.format(string, 10, 220))
            } else {
                entity.json = labelBoard.toString()
                LabelEditActivity.start(this, entity)
                // Closes this screen so going back from the editor does not return here.
                finish()
            }
        }
    }
}
