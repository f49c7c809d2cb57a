/*
 * Edits a label's content, barcode type and data source inside a bottom dialog, and reports
 * changes to the label listener. initData hooks the spinner and radio group to this dialog and
 * then calls onSetLabel, which fills the views from the label and adds text watchers. The spinner
 * and radio callbacks then change that same label. The radio group picks typed text, a serial
 * counter, or a cell of the sheet held in LabelBoard.excel, and barcodeTypePreCheckedId keeps the
 * last accepted choice so that a refused Excel choice can be undone.
 */
package com.symenex.print.ui.printer.dialog

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.RadioGroup
import com.symenex.data.DataRepository
import com.symenex.data.entity.LabelBoard
import com.symenex.data.entity.LabelQRCode
import com.symenex.print.R
import com.symenex.print.databinding.PrintDialogQrcodeBinding
import com.symenex.print.ui.table.ExcelBindColumnActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import xyz.mxlei.mvvmx.utils.ToastUtils

class LabelQRCodeDialog(context: Context,
                        labelListener: LabelListener? = null,
                        label: LabelQRCode? = null)
    : LabelEditDialog<LabelQRCode, PrintDialogQrcodeBinding>(context, labelListener, label, R.style.BottomDialogEditStyle), AdapterView.OnItemSelectedListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Last radio id that onCheckedChanged accepted. It starts at the text option and is checked
     * again when Excel is picked with no sheet loaded.
     */
    private var barcodeTypePreCheckedId = R.id.data_source_text
    override fun initContentView(): Int {
        return R.layout.print_dialog_qrcode
    }

    /**
     * The listeners are attached before onSetLabel so that the radio check it makes runs
     * onCheckedChanged and sets up the matching views.
     */
    override fun initData() {
        binding.spinner.onItemSelectedListener = this
        binding.radioGroupDataSource.setOnCheckedChangeListener(this)

        setOnShowListener {
            // Focus and the keyboard are requested 100 ms after the dialog shows, with the caret
            // placed after the last character.
            binding.edit1.postDelayed({
                binding.edit1.requestFocus()
                binding.edit1.setSelection(binding.edit1.text.length)
                val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.showSoftInput(binding.edit1, InputMethodManager.SHOW_IMPLICIT)
            }, 100)
        }

        onSetLabel(label)
    }

    override fun onSetLabel(l: LabelQRCode?) {
        // A null label is replaced by a new LabelQRCode, so the later label!! uses in this method
        // have a value.
        label = l ?: LabelQRCode()

        binding.edit1.setText(label!!.content)
        binding.edit1.setSelection(binding.edit1.text.toString().length)
        // Maps the stored encodeType string to the spinner position that onItemSelected uses. An
        // unknown value falls back to position 0, QRcode.
        when (label!!.encodeType) {
            "QRcode" -> {
                binding.spinner.setSelection(0)
            }
            "PDF417" -> {
                binding.spinner.setSelection(1)
            }
            "DATA Matrix" -> {
                binding.spinner.setSelection(2)
            }
            "GS1 DATA Matrix" -> {
                binding.spinner.setSelection(3)
            }
            else -> {
                binding.spinner.setSelection(0)
            }
        }

        // Checking the serial button runs onCheckedChanged, which resets increment to 1. The
        // stored step is therefore saved first and written back, so an increment of 5 stays 5.
        if (label?.isIncrease == true) {
            label?.isBindExcel = false
            val increment = label!!.increment
            binding.radioGroupDataSource.check(binding.dataSourceSerial.id)
            label?.increment = increment
        } else {
            if (label?.isBindExcel == true) {
                binding.edit1.setText(label!!.content)
                binding.radioGroupDataSource.check(binding.dataSourceExcel.id)
            } else {
                binding.radioGroupDataSource.check(binding.dataSourceText.id)
            }
        }

        // Shows the step after any reset above. Typing is disabled when the content comes from an
        // Excel column.
        binding.editSequence.setText(label!!.increment.toString())
        binding.edit1.isEnabled = !label!!.isBindExcel
        binding.edit1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Blank or whitespace-only input is ignored, so content keeps its last non-blank
                // value. Otherwise the trimmed text is stored and the listener is notified.
                if (s.toString().trim().isNullOrEmpty() == false) {
                    label?.content = s.toString().trim()
                    labelListener?.onLabelUpdate(label)
                }
            }
        })
        binding?.editSequence?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Empty or non-numeric text, such as a cleared field, fails toInt and leaves
                // increment unchanged.
                try {
                    label?.increment = s.toString().toInt()
                } catch (e:Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Positions follow the same order as the mapping in onSetLabel. Every selection stores its
     * type string and notifies the listener, even if the position did not change.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (position) {
            0 -> {
                label?.encodeType = "QRcode"
                binding.edit1.inputType = InputType.TYPE_CLASS_TEXT
            }
            1 -> {
                label?.encodeType = "PDF417"
                binding.edit1.inputType = InputType.TYPE_CLASS_TEXT
            }
            2 -> {
                label?.encodeType = "DATA Matrix"
                // DATA Matrix only accepts the characters listed in DIGISTS
                binding.edit1.keyListener = DigitsKeyListener.getInstance(DIGISTS)
            }
            3 -> {
                label?.encodeType = "GS1 DATA Matrix"
                binding.edit1.inputType = InputType.TYPE_CLASS_TEXT
            }
            else -> {}
        }
        labelListener?.onLabelUpdate(label)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // With nothing selected, the type falls back to QRcode and the listener is not notified.
        label?.encodeType = "QRcode"
    }

    /**
     * Each branch sets isBindExcel and isIncrease so that at most one of them is true, and shows
     * only the views for that source.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        if (checkedId == R.id.data_source_text) {
            label?.isBindExcel = false
            label?.isIncrease = false
            binding.edit1.isEnabled = true
            binding.tvSequence.visibility = View.GONE
            binding.editSequence.visibility = View.GONE
            binding.layoutExcel.visibility = View.GONE
        } else if (checkedId == R.id.data_source_serial) {
            label?.isBindExcel = false
            label?.isIncrease = true
            // Choosing serial restarts the step at 1 each time.
            label?.increment = 1
            binding.edit1.isEnabled = true
            binding.tvSequence.visibility = View.VISIBLE
            binding.editSequence.visibility = View.VISIBLE
            binding.layoutExcel.visibility = View.GONE
        } else if (checkedId == R.id.data_source_excel) {
            // Excel binding needs a sheet loaded in LabelBoard.excel. Without one, the else branch
            // below refuses the choice.
            if (LabelBoard.excel != null) {
                label?.isIncrease = false
                label?.isBindExcel = true
                binding.edit1.isEnabled = false
                binding.tvSequence.visibility = View.GONE
                binding.editSequence.visibility = View.GONE
                binding.layoutExcel.visibility = View.VISIBLE
                binding.tvExcelName.text = LabelBoard.excel?.name
                binding.tvExcelColumn.text = label?.excelCol.toString()

                // Loads row r of the current sheet on an IO thread and takes the bound column's
                // cell. On success, the cell becomes the content on the main thread. Any failure
                // in the lookup sets excelCol to -1 and shows the select-cell prompt instead of a
                // number.
                DataRepository.getExcelRow(LabelBoard.excel!!.id, LabelBoard.excel!!.r)
                        .map { excelRow -> excelRow.cells[label!!.excelCol] }
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .doOnSuccess { cell ->
                            label?.content = cell
                            binding.edit1.setText(cell)
                            binding.tvExcelColumn.text = label?.excelCol.toString()
                        }
                        .doOnError {
                            label?.excelCol = -1
                            binding.tvExcelColumn.text =context.getString(R.string.print_excel_click_select_cell)
                        }
                        .subscribe({}, {})

                // Tapping the column opens the column picker at the current column. Its callback
                // stores the chosen column and cell text and shows both.
                binding.tvExcelColumn.setOnClickListener {
                    ExcelBindColumnActivity.start(context, label!!.excelCol, LabelBoard.excel!!) { excelCol, content ->
                        label?.excelCol = excelCol
                        label?.content = content
                        binding.tvExcelColumn.text = excelCol.toString()
                        binding.edit1.setText(content)
                    }
                }
            } else {
                ToastUtils.showShort(R.string.print_excel_import_first)
                // Checking the previous id runs onCheckedChanged again for that option, which
                // restores its state. The return below leaves barcodeTypePreCheckedId unchanged.
                binding.radioGroupDataSource.check(barcodeTypePreCheckedId)
                return
            }
        }
        // Recorded only after a branch has been accepted, so a refused Excel choice never becomes
        // the fallback.
        barcodeTypePreCheckedId = checkedId
    }

    companion object {
        /**
         * Used only by the DATA Matrix branch of onItemSelected, where it replaces the field's key
         * listener.
         */
        private val DIGISTS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ`¬!\"£$%^*()~=#{}[];\':,./?/*-_+&#060;&#062;&#064;&#038;"
    }
}
