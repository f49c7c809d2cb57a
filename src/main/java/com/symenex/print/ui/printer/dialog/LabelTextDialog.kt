/*
 * A bottom-sheet dialog edits a text or serial-number label: its content, the serial step, the
 * data source (plain text, serial or an Excel cell), font, size, style flags, colour and letter
 * and line spacing. initData attaches all listeners first and then calls onSetLabel, which fills
 * the views from the label or creates a default one. Each edit is written into the shared label
 * field and then reported through labelListener.onLabelUpdate so the caller can redraw. Button
 * clicks reach call through the binding's itemClickListener, and both seek bars report to this
 * class. The companion turns a row and a zero-based column into a spreadsheet cell name.
 */
package com.symenex.print.ui.printer.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.SeekBar
import com.symenex.data.DataRepository
import com.symenex.data.entity.Label
import com.symenex.data.entity.LabelBoard
import com.symenex.data.entity.LabelText
import com.symenex.data.entity.db.ExcelRow
import com.symenex.print.R
import com.symenex.print.databinding.PrintDialogLabelEditBinding
import com.symenex.print.ui.table.ExcelBindColumnActivity
import com.kongzue.dialogx.dialogs.InputDialog
import com.kongzue.dialogx.util.InputInfo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Locale
import xyz.mxlei.mvvmx.binding.BindingCommand
import xyz.mxlei.mvvmx.utils.ToastUtils

/**
 * 文本/序号编辑弹窗
 */
open class LabelTextDialog<T : LabelText> @JvmOverloads constructor(
    context: Context,
    labelListener: LabelEditDialog.LabelListener? = null,
    label: T? = null
) : LabelEditDialog<T, PrintDialogLabelEditBinding>(
    context,
    labelListener,
    label,
    R.style.BottomDialogEditStyle
), BindingCommand<Any>, SeekBar.OnSeekBarChangeListener {
    override fun initContentView(): Int {
        return R.layout.print_dialog_label_edit
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        setOnShowListener {
            // Focus is requested 100 ms after the dialog shows, and only then is the soft keyboard
            // asked for; the cursor goes to the end of the existing text so typing appends.
            binding.etContent.postDelayed({
                binding.etContent.requestFocus()
                binding.etContent.setSelection(binding.etContent.text.length)
                val inputMethodManager =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.showSoftInput(binding.etContent, InputMethodManager.SHOW_IMPLICIT)
            }, 100)
        }

        // 添加文本监听
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // This also fires on programmatic setText calls, such as those in onSetLabel, the
            // Excel branch and the column picker callback, so each of those reports an update too.
            override fun afterTextChanged(s: Editable) {
                label?.content = s.toString()
                labelListener?.onLabelUpdate(label)
            }
        })
        binding.editSequence.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Empty or non-numeric text makes toInt throw, which is caught, so the label keeps
                // its previous step and no update is sent; clearing the field to "" leaves
                // increase unchanged.
                try {
                    label?.increase = s.toString().toInt()
                    labelListener?.onLabelUpdate(label)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })

        //数据源
        binding.radioGroupDataSource.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.data_source_text) {
                // The three sources are told apart only by the isIncrease and isBindExcel flags,
                // so each branch sets both flags and shows at most one extra panel.
                label?.isIncrease = false
                label?.isBindExcel = false
                binding.etContent.isEnabled = true
                binding.layoutSequence.visibility = View.GONE
                binding.layoutExcel.visibility = View.GONE
            } else if (checkedId == R.id.data_source_serial) {
                label?.isIncrease = true
                label?.isBindExcel = false
                binding.etContent.isEnabled = true
                binding.layoutSequence.visibility = View.VISIBLE
                binding.layoutExcel.visibility = View.GONE
            } else if (checkedId == R.id.data_source_excel) {
                // Excel binding needs an imported sheet in LabelBoard.excel; the content field is
                // disabled because the text comes from the chosen cell.
                if (LabelBoard.excel != null) {
                    label?.isIncrease = false
                    label?.isBindExcel = true
                    binding.etContent.isEnabled = false
                    binding.layoutSequence.visibility = View.GONE
                    binding.layoutExcel.visibility = View.VISIBLE
                    binding.tvExcelName.setText(LabelBoard.excel?.name)
                    // Row r of the sheet is loaded on the io scheduler and the cell at the label's
                    // excelCol is picked; a null or out-of-range column throws inside map and goes
                    // to doOnError, which sets excelCol to -1 and shows the select-cell prompt on
                    // the main thread.
                    DataRepository.getExcelRow(LabelBoard.excel!!.id, LabelBoard.excel!!.r)
                        .map { tRow: ExcelRow ->
                            tRow.cells[label!!.excelCol!!]
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSuccess { text: String ->
                            (label as? LabelText)?.content = text
                            binding.etContent.setText(text)
                            binding.tvExcelColumn.setText(label?.excelCol.toString())
                        }
                        .doOnError {
                            (label as? LabelText)?.excelCol = -1
                            binding.tvExcelColumn.setText(context.getString(R.string.print_excel_click_select_cell))
                        }
                        .subscribe({}, {})
                    // The picker opens at the current column; its callback stores the chosen
                    // column and cell text and shows both.
                    binding.tvExcelColumn.setOnClickListener { v: View? ->
                        ExcelBindColumnActivity.start(
                            context, label?.excelCol!!, LabelBoard.excel!!
                        ) { p: Int, text: String ->
                            (label as? LabelText)?.excelCol = p
                            (label as? LabelText)?.content = text
                            binding.tvExcelColumn.setText(p.toString())
                            binding.etContent.setText(text)
                        }
                    }
                } else {
                    ToastUtils.showShort(R.string.print_excel_import_first)
                    // The early return keeps barcodeTypePreCheckedId pointing at the last accepted
                    // source and skips the update for the rejected Excel choice.
                    binding.radioGroupDataSource.check(barcodeTypePreCheckedId)
                    // 恢复选中项时已为其重新触发本监听
                    return@setOnCheckedChangeListener
                }
            }
            // Remembered so that a rejected Excel choice can be rolled back to this id.
            barcodeTypePreCheckedId = checkedId
            labelListener?.onLabelUpdate(label)
        }

        //效果
        binding.seekBarLetterSpace.setOnSeekBarChangeListener(this)
        binding.seekBarLineSpace.setOnSeekBarChangeListener(this)

        binding.itemClickListener = this
        this.setCancelable(true)
        this.setCanceledOnTouchOutside(true)
        // Runs after the listeners are attached, so the text fields and seek bars set here fire
        // their listeners once.
        onSetLabel(label)
    }

    //设置Dialog相关的Label参数
    override fun onSetLabel(l: T?) {
        if (l == null) {
            // With no label given, a new LabelText takes the default font id and size from the
            // settings; the cast to T is unchecked.
            label = LabelText() as T
            (label as? LabelText)?.fontId = DataRepository.getSettingParam().defaultFontId
            (label as? LabelText)?.fontSize = DataRepository.getSettingParam().defaultFontSize.toInt()
        } else {
            label = l
        }
        // Empty content gets a placeholder: "100" for a serial label, otherwise the edit-prompt
        // string.
        if ((label as? LabelText)?.content?.isEmpty() == true) {
            if ((label as? LabelText)?.isIncrease == true) {
                (label as? LabelText)?.content = "100"
            } else {
                (label as? LabelText)?.content =
                    context.resources.getString(R.string.print_text_edit)
            }
        }
        binding.label = label
        binding.etContent.setText(label!!.content)
        binding.editSequence.setText(label!!.increase.toString())
        binding.etTextSize.setText(label!!.fontSize.toString())
        // If no local font matches fontId, the button keeps whatever text it had.
        for (font in DataRepository.getLocalFonts()) {
            if (font.id == label!!.fontId) {
                binding.btnFontType.setText(if (isSystemChinese) font.nameCn else font.name)
                break
            }
        }
        // Letter space maps to progress times 50, so 0.4 becomes 20; onProgressChanged applies the
        // inverse.
        binding.seekBarLetterSpace.progress = (label!!.horizontalSpace * 50).toInt()
        // Line space is offset by 0.5 before scaling, so 1.0 becomes progress 25 and 0.5 becomes
        // 0.
        binding.seekBarLineSpace.progress = ((label!!.verticalSpace - 0.5f) * 50).toInt()
    }

    /**
     * Compares only the language code of the first configured locale; the locale list is read from
     * API 24 (N) on, the single locale before that.
     */
    private val isSystemChinese: Boolean
        get() {
            var locale: Locale
            locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                context.resources.configuration.locales[0]
            } else {
                context.resources.configuration.locale
            }
            return locale.language == Locale.CHINESE.language
        }

    override fun call(v: View, t: Any?) {
        //选择字体
        if (v.id == R.id.btn_font_type) {
            // The font dialog is given the current label; its callback refreshes the shown font
            // name and forwards the update to this dialog's listener.
            val labelTextFontDialog = LabelTextFontDialog(context)
            labelTextFontDialog.labelListener = (object : LabelEditDialog.LabelListener {
                override fun onLabelUpdate(l: Label?) {
                    if (l is LabelText) {
                        for (font in DataRepository.getLocalFonts()) {
                            if (font.id == l.fontId) {
                                binding.btnFontType.text =
                                    if (isSystemChinese) font.nameCn else font.name
                                break
                            }
                        }
                        labelListener?.onLabelUpdate(l)
                    }
                }
            })
            labelTextFontDialog.onSetLabel(label)
            labelTextFontDialog.show()
        } else if (v.id == R.id.et_text_size) { //编辑字体大小
            // The entered size is trimmed, parsed and accepted only from 5 to 500: "3" shows the
            // too-small toast, "600" the too-large toast and "12" is stored.
            InputDialog.build()
                .setTitle(R.string.print_text_size)
                .setInputText(label!!.fontSize.toString())
                .setInputInfo(InputInfo().setInputType(InputType.TYPE_CLASS_NUMBER))
                .setCancelButton(android.R.string.cancel)
                .setOkButton(
                    android.R.string.ok
                ) { dialog, v, inputStr ->
                    if (TextUtils.isEmpty(inputStr)) {
                        // The handler's return decides whether the input dialog stays open; with
                        // DialogX, true keeps it open for a correction, and false lets it close.
                        return@setOkButton false
                    }
                    try {
                        val fontSize = inputStr.trim { it <= ' ' }
                        if (!TextUtils.isEmpty(fontSize)) {
                            val fs = fontSize.toInt()
                            // Zero or negative sizes close the dialog with no toast; non-numeric
                            // input throws, is caught, and also ends at the false below.
                            if (fs <= 0) {
                                return@setOkButton false
                            }
                            if (fs < 5) {
                                ToastUtils.showShort(R.string.print_prompt_font_size_too_small)
                                return@setOkButton true
                            }
                            if (fs > 500) {
                                ToastUtils.showShort(R.string.print_prompt_font_size_too_large)
                                return@setOkButton true
                            }
                            label!!.fontSize = fs
                            binding.etTextSize.setText(label!!.fontSize.toString())
                            labelListener?.onLabelUpdate(label)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    false
                }
                .show()
        } else if (v.id == R.id.btn_bold) { //加粗
            // Rebinding the label refreshes the views bound to it, such as the style buttons'
            // state.
            label!!.isBold = !label!!.isBold
            binding.label = label
            labelListener?.onLabelUpdate(label)
        } else if (v.id == R.id.btn_italic) { //斜体
            label!!.isItalic = !label!!.isItalic
            binding.label = label
            labelListener?.onLabelUpdate(label)
        } else if (v.id == R.id.btn_underline) { //下划线
            (label as? LabelText)?.isUnderline = !label!!.isUnderline
            binding.label = label
            labelListener?.onLabelUpdate(label)
        } else if (v.id == R.id.btn_thru) { //删除线
            (label as? LabelText)?.isThru = !label!!.isThru
            binding.label = label
            labelListener?.onLabelUpdate(label)
        } else if (v.id == R.id.btn_reverse) { //反转黑白
            // Any colour other than black becomes black, and black becomes white.
            if ((label as? LabelText)?.fontColor == Color.BLACK) {
                (label as? LabelText)?.fontColor = Color.WHITE
            } else {
                (label as? LabelText)?.fontColor = Color.BLACK
            }
            binding.label = label
            labelListener?.onLabelUpdate(label)
        } else if (v.id == R.id.increase) { //放大
            // The step buttons bypass the input dialog's 500 ceiling, so repeated taps can go
            // above it.
            label!!.fontSize = label!!.fontSize + 1
            binding.etTextSize.setText(label!!.fontSize.toString())
            labelListener?.onLabelUpdate(label)
        } else if (v.id == R.id.decrease) { //缩小
            // The floor is 5, matching the input dialog's minimum: size 6 becomes 5, and size 5
            // stays 5.
            if (label!!.fontSize <= 5) return
            label!!.fontSize = label!!.fontSize - 1
            binding.etTextSize.setText(label!!.fontSize.toString())
            labelListener?.onLabelUpdate(label)
        }
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (seekBar == binding.seekBarLetterSpace) {
            // Progress is divided by 50 and rounded to one decimal with Locale.US, so the text
            // always uses a dot that toFloat can read; progress 23 gives 0.46, stored as 0.5.
            val text = String.format(Locale.US, "%.1f", progress / 50f)
            (label as? LabelText)?.horizontalSpace = text.toFloat()
            binding.tvLetterSpace.text = text
        } else if (seekBar == binding.seekBarLineSpace) {
            // The 0.5 offset means progress 0 gives 0.5 and progress 25 gives 1.0.
            val text = String.format(Locale.US, "%.1f", progress / 50f + 0.5f)
            (label as? LabelText)?.verticalSpace = text.toFloat()
            binding.tvLineSpace.text = text
        }
        // fromUser is not checked, so progress set from onSetLabel also rounds the stored spacing
        // and sends an update.
        labelListener?.onLabelUpdate(label)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {}

    /**
     * Starts at the plain-text source so a rejected Excel choice before any other selection falls
     * back to text.
     */
    private var barcodeTypePreCheckedId = R.id.data_source_text

    /**
     * ONE_DAY_MILLISECOND is 24 × 60 × 60 × 1000 = 86,400,000.
     */
    companion object {
        // 一天的毫秒数
        const val ONE_DAY_MILLISECOND = 24 * 60 * 60 * 1000L

        /**
         * 行列转换成Excel单元格名称
         *
         * @param row 行
         * @param col 列
         * @return 返回如 B12 的字符串
         */
        @Suppress("SameParameterValue")
        fun cellName(row: Int, col: Int): String {
            val sb = StringBuilder()
            // A negative row or column yields an empty string.
            if (row < 0 || col < 0) {
                return sb.toString()
            }
            // Letters follow Excel column naming: col 1, row 12 gives "B12", and col 26 gives
            // "AA". The row is appended as given.
            var c = col
            val letters = StringBuilder()
            do {
                // The column is zero-based and each pass takes one letter then shifts down by one,
                // so col 25 gives "Z", col 701 gives "ZZ" and col 702 gives "AAA".
                letters.insert(0, COLUMN_CHARATERS[c % 26])
                c = c / 26 - 1
            } while (c >= 0)
            sb.append(letters)
            if (row >= 0) {
                sb.append(row)
            }
            return sb.toString()
        }

        /**
         * Excel列字母
         */
        private const val COLUMN_CHARATERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ"
    }
}
