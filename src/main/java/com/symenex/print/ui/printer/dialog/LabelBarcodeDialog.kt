/*
 * Edits one barcode label in a bottom-sheet dialog, copying the label into the widgets and writing
 * each user change straight back into it. initData wires the spinner and the radio groups to this
 * class and then calls onSetLabel, which fills the widgets and registers the seek bar and text
 * watchers. Edits change the shared label and, on most paths, report it through
 * labelListener.onLabelUpdate. The spinner position picks the barcode type, and with it the input
 * type, length filter and visible options of the content field. Content comes from typed text, a
 * serial setting, or a cell of the sheet held in LabelBoard.excel, read through DataRepository off
 * the main thread.
 */
package com.symenex.print.ui.printer.dialog

import android.content.Context
import android.text.Editable
import android.text.InputFilter.LengthFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import android.widget.RadioGroup
import android.widget.SeekBar

import com.prideza.jzint.JzInt
import com.symenex.data.DataRepository
import com.symenex.data.entity.LabelBarcode
import com.symenex.data.entity.LabelBoard
import com.symenex.data.entity.db.ExcelRow
import com.symenex.print.R
import com.symenex.print.databinding.PrintDialogBarcodeBinding
import com.symenex.print.ui.table.ExcelBindColumnActivity

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import xyz.mxlei.mvvmx.utils.ToastUtils

/**
 * Acts as its own listener for the type spinner and all four radio groups. When no label is
 * passed, label defaults to a new LabelBarcode.
 */
class LabelBarcodeDialog @JvmOverloads constructor(context: Context, listener: LabelEditDialog.LabelListener? = null,
                         label: LabelBarcode = LabelBarcode()) :
    LabelEditDialog<LabelBarcode, PrintDialogBarcodeBinding>(context, listener, label, R.style.BottomDialogEditStyle),
    OnItemSelectedListener, RadioGroup.OnCheckedChangeListener {

    companion object {
        /**
         * Characters the CODE128 content field accepts through its DigitsKeyListener, applied when
         * spinner position 6 is chosen.
         */
        private const val DIGISTS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ`¬!\"£\$%^*()~=#{}[];':,./?/*-_+&#060;&#062;&#064;&#038;"
    }

    private val maxTextSize = 40
    private val minTextSize = 14
    /**
     * (40 - 14) / 100 gives 0.26 font-size units per seek bar progress step.
     */
    private val ratioTextSize: Float = (maxTextSize - minTextSize) / 100f

    /**
     * Last data source radio id that was accepted, used to restore the selection when the
     * spreadsheet source is refused.
     */
    private var barcodeTypePreCheckedId: Int = R.id.data_source_text

    override fun initContentView(): Int {
        return R.layout.print_dialog_barcode
    }

    override fun initData() {
        // Focus and the soft keyboard are requested only once the dialog is showing, and then only
        // after a further 100 ms. The cursor is placed after the existing text.
        setOnShowListener {
            binding.edit1.postDelayed({
                binding.edit1.requestFocus()
                binding.edit1.setSelection(binding.edit1.text?.length ?: 0)

                val inputManager =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.showSoftInput(binding.edit1, InputMethodManager.SHOW_IMPLICIT)
            }, 100L)
        }

        binding.spinner.onItemSelectedListener = this
        binding.radioGroup.setOnCheckedChangeListener(this)
        binding.radioGroupAlign.setOnCheckedChangeListener(this)
        binding.radioGroupDataSource.setOnCheckedChangeListener(this)
        binding.radioWidthMode.setOnCheckedChangeListener(this)

        // 先把当前label信息显示到页面
        onSetLabel(label)
    }

    override fun onSetLabel(l: LabelBarcode?) {
        // A null label is replaced with a default one. The non-null assertions below and in the
        // listeners rely on this assignment having run.
        this.label = l ?: LabelBarcode() // 不能为空

        val currentLabel = label!!
        // 根据字体大小设置进度条
        val f = (currentLabel.fontSize - minTextSize) / ratioTextSize
        binding.seekbar.progress = if (f % 1 > 0) f.toInt() + 1 else f.toInt()
        binding.tvFontSize.text = currentLabel.fontSize.toString()

        // Each known type selects its spinner row and also calls onItemSelected directly, so the
        // input type, filter and options apply at once. The spinner callback may come later, or
        // not at all when the row is already selected. An unknown encodeType leaves the spinner
        // and field unchanged.
        when (currentLabel.encodeType) {
            "ITF" -> {
                binding.spinner.setSelection(4)
                this.onItemSelected(null, null, 4, 0L)
            }
            "EAN8" -> {
                binding.spinner.setSelection(0)
                this.onItemSelected(null, null, 0, 0L)
            }
            "EAN13" -> {
                binding.spinner.setSelection(1)
                this.onItemSelected(null, null, 1, 0L)
            }
            "UPC-A" -> {
                binding.spinner.setSelection(2)
                this.onItemSelected(null, null, 2, 0L)
            }
            "UPC-E" -> {
                binding.spinner.setSelection(3)
                this.onItemSelected(null, null, 3, 0L)
            }
            "CODE128" -> {
                binding.spinner.setSelection(6)
                this.onItemSelected(null, null, 6, 0L)
            }
            "CODE39" -> {
                binding.spinner.setSelection(5)
                this.onItemSelected(null, null, 5, 0L)
            }
        }
        // onItemSelected has already set the text; it is set again here so the UPC-E case can drop
        // its leading digit. The field's length filter cuts any text longer than the type allows.
        val content = currentLabel.content
        val edit1 = binding.edit1
        // For UPC-E the field saves the 6 digits as they are (number system 0), and those are shown
        // whole. Longer content, such as a scanned "01234565", leads with its number system digit,
        // which the 6-digit field does not show, so it is edited as "123456".
        if (content.length > 6 && currentLabel.encodeType == "UPC-E") {
            edit1.setText(content.substring(1))
        } else {
            edit1.setText(content)
        }
        binding.edit1.setSelection(binding.edit1.text.toString().length)
        // An unrecognised textLocation or textAlignment leaves that radio group's current check as
        // it was.
        when (currentLabel.textLocation) {
            "NONE" -> {
                binding.radioGroup.check(R.id.radio1)
            }
            "TOP" -> {
                binding.radioGroup.check(R.id.radio2)
            }
            "BOTTOM" -> {
                binding.radioGroup.check(R.id.radio3)
            }
        }
        when (currentLabel.textAlignment) {
            "LEFT" -> {
                binding.radioGroupAlign.check(R.id.radio1_align)
            }
            "CENTER" -> {
                binding.radioGroupAlign.check(R.id.radio2_align)
            }
            "RIGHT" -> {
                binding.radioGroupAlign.check(R.id.radio3_align)
            }
            "JUSTIFY" -> {
                binding.radioGroupAlign.check(R.id.radio4_align)
            }
        }

        // 此处有点绕，不要改逻辑
        if (currentLabel.isIncrease) {
            binding.tvSequence.visibility = View.VISIBLE
            binding.editSequence.visibility = View.VISIBLE
            binding.layoutExcel.visibility = View.GONE

            // Checking the serial radio runs onCheckedChanged, which resets label.increment to 1
            // when the check changes. The stored increment is therefore read first and written
            // back afterwards.
            val increment = currentLabel.increment
            binding.editSequence.setText(increment.toString())
            binding.dataSourceSerial.isChecked = true
            currentLabel.increment = increment
        } else if (currentLabel.isBindExcel) {
            binding.tvSequence.visibility = View.GONE
            binding.editSequence.visibility = View.GONE
            binding.layoutExcel.visibility = View.VISIBLE

            // This check runs the spreadsheet branch of onCheckedChanged. That branch reads the
            // bound cell or, when no sheet is loaded, falls back to the previous data source.
            binding.dataSourceExcel.isChecked = true
        } else {
            binding.tvSequence.visibility = View.GONE
            binding.editSequence.visibility = View.GONE
            binding.layoutExcel.visibility = View.GONE

            binding.dataSourceText.isChecked = true
        }

        // Checking either radio goes through onCheckedChanged, which sets strictWidthScale and
        // reports the label.
        if (currentLabel.strictWidthScale) {
            binding.barcodeWidthStrict.isChecked = true
        } else {
            binding.barcodeWidthFree.isChecked = true
        }

        // The seek bar and text listeners are added only after the fields are filled above. On the
        // first call, filling the fields therefore does not trigger them.
        binding.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Inverse mapping, truncating: progress 24 gives 14 + 6 = 20.
                val textSize = (progress * ratioTextSize).toInt() + minTextSize
                label?.fontSize = textSize
                binding.tvFontSize.text = textSize.toString()
                labelListener?.onLabelUpdate(label)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
        // Runs after every edit, including setText calls from onItemSelected and the spreadsheet
        // handlers. It is the only path by which typed content reaches the label.
        binding.edit1.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val editString = s.toString()
                // 长度校验
                val editStringLength: Int = editString.length
                // The required lengths match the LengthFilter set for each type in onItemSelected;
                // for example, EAN13 needs exactly 12 characters. CODE39 and CODE128 pass at any
                // length.
                val isLength: Boolean
                when (label!!.encodeType) {
                    "EAN8" -> isLength = editStringLength == 7
                    "EAN13" -> isLength = editStringLength == 12
                    "UPC-A" -> isLength = editStringLength == 11
                    "UPC-E" -> isLength = editStringLength == 6
                    "ITF" -> isLength = editStringLength == 13
                    else -> isLength = true
                }
                // On a failed check the error is shown, label.content keeps its last accepted
                // value, and no update is sent. For example, switching a label holding "HELLO123"
                // to EAN13 leaves 8 characters, which fails here.
                if (!isLength) {
                    binding.layoutTextContent.error = context.getString(R.string.print_barcode_text_length_invalid)
                    return
                }
                // 编码文本内容合法性校验
                if (label!!.encodeType == "CODE39" && !JzInt.isValidBarcodeText(editString, 8)) {
                    binding.layoutTextContent.error = context.getString(R.string.print_barcode_text_char_invalid)
                    return
                }

                binding.layoutTextContent.error = null

                label?.content = editString

                labelListener?.onLabelUpdate(label)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // A non-integer entry, including an empty field, throws from toInt and is caught, so
        // increment keeps its previous value. No label update is sent from here.
        binding.editSequence.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                try {
                    label?.increment = s.toString().toInt()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
    }

    /**
     * Positions 0 to 6 stand for EAN8, EAN13, UPC-A, UPC-E, ITF, CODE39 and CODE128, the same
     * indexes onSetLabel selects.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, l: Long) {
        // The first four types hide the text location and alignment options; ITF, CODE39 and
        // CODE128 show them.
        if (position < 4) {
            binding.tvTextLocation.visibility = View.GONE
            binding.tvTextAlignment.visibility = View.GONE
            binding.radioGroup.visibility = View.GONE
            binding.radioGroupAlign.visibility = View.GONE
        } else {
            binding.tvTextLocation.visibility = View.VISIBLE
            binding.tvTextAlignment.visibility = View.VISIBLE
            binding.radioGroup.visibility = View.VISIBLE
            binding.radioGroupAlign.visibility = View.VISIBLE

        }
        // The numeric types cap the length at exactly the count the content check demands. The
        // text types allow up to 100 characters.
        when (position) {
            0 -> {
                label?.encodeType = "EAN8"
                binding.edit1.inputType = InputType.TYPE_CLASS_NUMBER
                binding.edit1.filters = arrayOf(LengthFilter(7))
                binding.layoutTextContent.counterMaxLength = 7
            }
            1 -> {
                label?.encodeType = "EAN13"
                binding.edit1.inputType = InputType.TYPE_CLASS_NUMBER
                binding.edit1.filters = arrayOf(LengthFilter(12))
                binding.layoutTextContent.counterMaxLength = 12
            }
            2 -> {
                label?.encodeType = "UPC-A"
                binding.edit1.inputType = InputType.TYPE_CLASS_NUMBER
                binding.edit1.filters = arrayOf(LengthFilter(11))
                binding.layoutTextContent.counterMaxLength = 11
            }
            3 -> {
                label?.encodeType = "UPC-E"
                binding.edit1.inputType = InputType.TYPE_CLASS_NUMBER
                binding.edit1.filters = arrayOf(LengthFilter(6))
                binding.layoutTextContent.counterMaxLength = 6
            }
            4 -> {
                label?.encodeType = "ITF"
                binding.edit1.inputType = InputType.TYPE_CLASS_NUMBER
                binding.edit1.filters = arrayOf(LengthFilter(13))
                binding.layoutTextContent.isHintEnabled = true
                binding.layoutTextContent.counterMaxLength = 13
            }
            5 -> {
                label?.encodeType = "CODE39"
                binding.edit1.inputType = InputType.TYPE_CLASS_TEXT
                binding.edit1.filters = arrayOf(LengthFilter(100))
                // CODE39 input is limited to digits, upper-case letters, space and the symbols
                // -.$/+%.
                binding.edit1.keyListener = DigitsKeyListener.getInstance("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. \$/+%")
                binding.layoutTextContent.counterMaxLength = 999
            }
            6 -> {
                label?.encodeType = "CODE128"
                binding.edit1.inputType = InputType.TYPE_CLASS_TEXT
                binding.edit1.filters = arrayOf(LengthFilter(100))
                binding.edit1.keyListener = DigitsKeyListener.getInstance(DIGISTS)
                binding.layoutTextContent.counterMaxLength = 999
            }
        }

        if (label != null) {
            label!!.content = label!!.content
        }
        // Setting the text again makes the content watcher check the existing content against the
        // newly chosen type, storing it only if it passes.
        binding.edit1.setText(label?.content)

        // Sent even when the content check failed, so listeners receive the new encodeType
        // together with the last accepted content.
        labelListener?.onLabelUpdate(label)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

    /**
     * Returns true only when every character has a code from 48 to 57, the ASCII digits. An empty
     * string returns true.
     */
    private fun isAllNumber(content: String): Boolean {
        content.toCharArray()
            .forEach {
                if (it.code < 48 || it.code > 57) {
                    return false
                }
            }
        return true
    }

    /**
     * A checkedId matching none of a group's ids leaves that group's field unchanged.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (group) {
            binding.radioGroup -> {
                if (checkedId == R.id.radio1) {
                    label?.textLocation = "NONE"
                } else if (checkedId == R.id.radio2) {
                    label?.textLocation = "TOP"
                } else if (checkedId == R.id.radio3) {
                    label?.textLocation = "BOTTOM"
                }
                labelListener?.onLabelUpdate(label)
            }
            binding.radioGroupAlign -> {
                if (checkedId == R.id.radio1_align) {
                    label?.textAlignment = "LEFT"
                } else if (checkedId == R.id.radio2_align) {
                    label?.textAlignment = "CENTER"
                } else if (checkedId == R.id.radio3_align) {
                    label?.textAlignment = "RIGHT"
                } else if (checkedId == R.id.radio4_align) {
                    label?.textAlignment = "JUSTIFY"
                }
                labelListener?.onLabelUpdate(label)
            }
            // This branch does not call onLabelUpdate itself. It toggles the sequence and
            // spreadsheet controls and whether the content field can be edited.
            binding.radioGroupDataSource -> {
                if (checkedId == R.id.data_source_text) {
                    label?.isBindExcel = false
                    label?.isIncrease = false
                    binding.edit1.isEnabled = true
                    binding.tvSequence.visibility = View.GONE
                    binding.editSequence.visibility = View.GONE
                    binding.layoutExcel.visibility = View.GONE
                } else if (checkedId == R.id.data_source_serial) {
                    // Choosing the serial source always resets increment to 1, which is why
                    // onSetLabel restores the saved value.
                    label?.isBindExcel = false
                    label?.isIncrease = true
                    label?.increment = 1
                    binding.edit1.isEnabled = true
                    binding.tvSequence.visibility = View.VISIBLE
                    binding.editSequence.visibility = View.VISIBLE
                    binding.layoutExcel.visibility = View.GONE
                } else if (checkedId == R.id.data_source_excel) {
                    // The spreadsheet source needs a sheet already loaded into LabelBoard.excel;
                    // without one, the choice is refused below.
                    if (LabelBoard.excel != null) {
                        binding.layoutExcel.visibility = View.VISIBLE
                        label?.isIncrease = false
                        label?.isBindExcel = true
                        binding.edit1.isEnabled = false
                        binding.tvSequence.visibility = View.GONE
                        binding.editSequence.visibility = View.GONE

                        // The bound cell is then read on an io thread from row LabelBoard.excel.r,
                        // using label.excelCol as the column index.
                        binding.tvExcelName.text = LabelBoard.excel?.name
                        // 读取当前绑定列的单元格内容
                        DataRepository
                            .getExcelRow(LabelBoard.excel!!.id, LabelBoard.excel!!.r)
                            .map { row: ExcelRow -> row.cells[label!!.excelCol] }
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSuccess {
                                // Content is set directly as well as through setText, so the label
                                // holds the cell value even if the content watcher rejects it for
                                // the current type.
                                label?.content = it
                                binding.edit1.setText(it)
                                binding.tvExcelColumn.text = "${label?.excelCol}"
                            }
                            .doOnError {
                                // 默认是-1
                                label?.excelCol = -1
                                // Any read failure, such as a column index absent from the row,
                                // resets the binding and prompts for a cell. The empty subscribe
                                // handlers leave all handling to doOnSuccess and doOnError, and
                                // the error consumer keeps failures away from RxJava's global
                                // handler.
                                binding.tvExcelColumn.text = context.getString(R.string.print_excel_click_select_cell)
                            }
                            .subscribe({}, {})

                        binding.tvExcelColumn.setOnClickListener {
                            // The picker opens on the stored column and, on return, stores the
                            // chosen column and cell value in the label.
                            ExcelBindColumnActivity.start(context, label!!.excelCol, LabelBoard.excel!!) { col, cellValue ->
                                label?.excelCol = col
                                label?.content = cellValue

                                // 等同于执行 onLabelUpdate(label)
                                binding.edit1.setText(cellValue)
                                binding.tvExcelColumn.text = col.toString()
                            }
                        }
                    } else {
                        ToastUtils.showShort(R.string.print_excel_import_first)
                        // Re-checking the previously accepted radio runs this method again for
                        // that id and reapplies its settings. For the serial source, that resets
                        // increment to 1.
                        binding.radioGroupDataSource.check(barcodeTypePreCheckedId)
                        return
                    }
                }
                // Reached only when a source was accepted, so a refused spreadsheet choice never
                // becomes the remembered one.
                barcodeTypePreCheckedId = checkedId
            }
            binding.radioWidthMode -> {
                // strictWidthScale is true only when the strict radio is the checked one; any
                // other id sets it false.
                label?.strictWidthScale = (checkedId == binding.barcodeWidthStrict.id)
                labelListener?.onLabelUpdate(label)
            }
        }
    }
}
