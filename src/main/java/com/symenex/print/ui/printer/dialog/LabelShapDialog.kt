/*
 * Edits the drawing style of a LabelShape. A radio group picks filled, solid outline or dotted
 * outline, and three seek bars set border width, dash spacing and corner radius. onSetLabel copies
 * the label's state into these widgets. onCheckedChanged and onProgressChanged write each widget
 * change back into the same label object and pass it to labelListener.onLabelUpdate. The width,
 * dash and radius panels are shown or hidden to match the chosen style and shape type.
 */
package com.symenex.print.ui.printer.dialog

import android.content.Context
import android.view.View
import android.widget.RadioGroup
import android.widget.SeekBar

import com.symenex.data.entity.LabelShape
import com.symenex.print.R
import com.symenex.print.databinding.PrintDialogLineEditBinding

class LabelShapDialog @JvmOverloads constructor(
    context: Context,
    labelListener: LabelEditDialog.LabelListener? = null
) :
    LabelEditDialog<LabelShape, PrintDialogLineEditBinding>(context, labelListener),
    RadioGroup.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener {

    override fun initContentView(): Int {
        return R.layout.print_dialog_line_edit
    }

    override fun initData() {
        binding.radioGroup.setOnCheckedChangeListener(this)
        binding.seekBarDash.setOnSeekBarChangeListener(this)
        binding.seekBarRadius.setOnSeekBarChangeListener(this)
        binding.seekBarWidth.setOnSeekBarChangeListener(this)
        // Each bar runs from 0 to 50, so a stored value above 50 is shown as 50.
        binding.seekBarWidth.max = 50
        binding.seekBarDash.max = 50
        binding.seekBarRadius.max = 50
    }

    override fun onSetLabel(label: LabelShape?) {
        this.label = label
        // Fill takes priority over isDotted, so a label with both set opens as filled. Checking a
        // radio button here can also fire onCheckedChanged, which may apply its defaults before
        // the bars are set below.
        if (this.label!!.isFill) {
            binding.radio1.isChecked = true
            binding.layoutDash.visibility = View.GONE
            binding.layoutLineWidth.visibility = View.GONE
        } else if (this.label?.isDotted == true) {
            binding.radio3.isChecked = true
            binding.layoutDash.visibility = View.VISIBLE
            binding.layoutLineWidth.visibility = View.VISIBLE
        } else {
            binding.radio2.isChecked = true
            binding.layoutDash.visibility = View.GONE
            binding.layoutLineWidth.visibility = View.VISIBLE
        }
        // Setting progress fires onProgressChanged when the value changes. The label then gets the
        // same value back, and the listener is notified.
        binding.seekBarWidth.progress = this.label?.borderWidth!!
        binding.seekBarDash.progress = this.label?.dottedSpace!!
        binding.seekBarRadius.progress = this.label!!.radius

        // The radius panel is shown only when shapType is 4 and hidden for every other type.
        binding.layoutRadius.visibility = if (this.label!!.shapType != 4) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * Switching style replaces zero values with defaults. For example, going from fill to dotted
     * with borderWidth 0 and dottedSpace 0 leaves width 5 and dash 8. Values of 1 or more are kept
     * as they are.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        if (checkedId == binding.radio1.id) {
            label?.isFill = true
            label?.isDotted = false
            binding.layoutLineWidth.visibility = View.GONE
            binding.layoutDash.visibility = View.GONE
        } else if (checkedId == binding.radio2.id) {
            label?.isFill = false
            label?.isDotted = false
            if (label?.borderWidth!! < 1) label?.borderWidth = 5
            binding.seekBarWidth.progress = label?.borderWidth!!
            binding.layoutLineWidth.visibility = View.VISIBLE
            binding.layoutDash.visibility = View.GONE
        } else if (checkedId == binding.radio3.id) {
            label?.isFill = false
            label?.isDotted = true
            if (label?.dottedSpace!! < 1) label?.dottedSpace = 8
            if (label?.borderWidth!! < 1) label?.borderWidth = 5
            binding.seekBarWidth.progress = label?.borderWidth!!
            binding.seekBarDash.progress = label?.dottedSpace!!
            binding.layoutLineWidth.visibility = View.VISIBLE
            binding.layoutDash.visibility = View.VISIBLE
        }
        labelListener?.onLabelUpdate(label)
    }

    /**
     * fromUser is ignored, so changes made by code in onSetLabel and onCheckedChanged update the
     * label and notify the listener just as drags do.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (seekBar == binding.seekBarWidth) {
            label?.borderWidth = progress
            binding.tvLineWidth.text = progress.toString()
        } else if (seekBar == binding.seekBarDash) {
            label?.dottedSpace = progress
            binding.tvDash.text = progress.toString()
        } else if (seekBar == binding.seekBarRadius) {
            label?.radius = progress
            binding.tvRadius.text = progress.toString()
        }
        labelListener?.onLabelUpdate(label)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {

    }


}
