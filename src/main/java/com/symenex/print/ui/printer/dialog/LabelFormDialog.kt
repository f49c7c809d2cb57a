/*
 * Edits a table label. Four seek bars map 0–100 progress onto border width, column count, row
 * count and font size, and a text field edits the text of the one cell at cellIndex. onSetLabel
 * converts the label's values into progress, and onProgressChanged converts progress back into
 * values. A value is written into the label only when it differs, and then labelListener receives
 * the same label object. A column change also re-keys the cell map, recomputes the size and moves
 * cellIndex so the edited cell keeps its row and column.
 */
package com.symenex.print.ui.printer.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.SeekBar
import com.symenex.data.entity.LabelForm
import com.symenex.print.R
import com.symenex.print.databinding.PrintDialogLabelFormBinding
import kotlin.math.ceil

/**
 * 表格标签编辑弹窗
 */
class LabelFormDialog(
  context: Context,
  labelListener: LabelListener,
  label: LabelForm,
  // 单元格索引（单元格文本框对应）
  private var cellIndex: Int
) : LabelEditDialog<LabelForm, PrintDialogLabelFormBinding>(
  context, labelListener, label
), SeekBar.OnSeekBarChangeListener {

  /**
   * Each min/max pair bounds a value that a seek bar covers linearly over progress 0–100.
   */
  companion object {
    // 边框的最小/大宽度
    const val BORDER_MIN = 1
    const val BORDER_MAX = 50

    // 字体大小 最小/大值
    const val FONT_MIN = 8
    const val FONT_MAX = 58

    // 行数的最大最小值
    const val ROW_MIN = 1
    const val ROW_MAX = 8

    // 列数最大最小值
    const val COLUMN_MIN = 1
    const val COLUMN_MAX = 8
  }

  override fun initContentView() = R.layout.print_dialog_label_form

  override fun initData() {
    // 设置调节器监听
    binding.seekBarBorder.setOnSeekBarChangeListener(this)
    binding.seekBarColumnCount.setOnSeekBarChangeListener(this)
    binding.seekBarRowCount.setOnSeekBarChangeListener(this)
    binding.seekBarTextSize.setOnSeekBarChangeListener(this)
    binding.tvContent.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // 不使用
      }

      override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        // 不使用
      }

      override fun afterTextChanged(newText: Editable?) {
        // Trimming drops leading and trailing characters up to space. The listener is still called
        // even if label is null and nothing was stored.
        label?.contents?.put(cellIndex, newText.toString().trim { it <= ' ' })
        labelListener?.onLabelUpdate(label)
      }
    })
  }

  override fun onSetLabel(label: LabelForm?) {
    // A null label is replaced with a new LabelForm, so the non-null assertions below cannot fail.
    this.label = label
    if (this.label == null) {
      this.label = LabelForm()
    }
    binding.tvContent.setText(this.label?.contents?.get(cellIndex))

    // 计算调节器进度
    // 边框宽度
    val borderProgress =
      ceil((this.label!!.borderWidth - BORDER_MIN) * 100f / (BORDER_MAX - BORDER_MIN)).toInt()
    // Rounding up makes the forward mapping give back the stored value. For example, row count 3
    // gives ceil(28.57) = 29, and 1 + 0.29 × 7 = 3.03 truncates to 3. Truncating to 28 would give
    // 2.96, which becomes 2. Font uses a range of 50, so (size − 8) × 2 is exact and needs no
    // rounding.
    binding.seekBarBorder.progress = borderProgress
    // 文本字体大小
    val textSizeProgress =
      ((this.label!!.textSize - FONT_MIN) * 100f / (FONT_MAX - FONT_MIN)).toInt()
    binding.seekBarTextSize.progress = textSizeProgress
    // 行数
    val rowProgress =
      ceil((this.label!!.rowCount - ROW_MIN) * 100f / (ROW_MAX - ROW_MIN)).toInt()
    binding.seekBarRowCount.progress = rowProgress
    // 列数
    val columnProgress =
      ceil((this.label!!.columnCount - COLUMN_MIN) * 100f / (COLUMN_MAX - COLUMN_MIN)).toInt()
    binding.seekBarColumnCount.progress = columnProgress
    binding.tvBorderWidth.text = this.label?.borderWidth.toString()
    binding.tvRowCount.text = this.label?.rowCount.toString()
    binding.tvColumnCount.text = this.label?.columnCount.toString()
    binding.tvTextSize.text = this.label?.textSize.toString()
  }

  override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
    val changed = when (seekBar) {
      // 边框宽度调节
      binding.seekBarBorder -> {
        // Truncating linear mapping: progress 50 gives 1 + 0.5 × 49 = 25.5, so the width is 25.
        val curr = (BORDER_MIN + progress / 100f * (BORDER_MAX - BORDER_MIN)).toInt()
        if (curr != label?.borderWidth) {
          label?.borderWidth = curr
          binding.tvBorderWidth.text = label?.borderWidth.toString()
          true
        } else {
          false
        }
      }

      // 列调节
      binding.seekBarColumnCount -> {
        val curr = (COLUMN_MIN + progress / 100f * (COLUMN_MAX - COLUMN_MIN)).toInt()
        if (curr != label?.columnCount) {
          var content: String? = null
          val contents = mutableMapOf<Int, String>()
          // Cells are stored row-major (index = row * columnCount + column). Re-indexing must use
          // the old columnCount, so it runs before columnCount is assigned below. For example,
          // index 4 at 3 columns is row 1, column 1 and becomes 5 at 4 columns. Empty cells, and
          // cells in columns past the new count, are dropped.
          val keys = label!!.contents.keys.iterator()
          while (keys.hasNext()) {
            val index = keys.next()
            // 该单元格对应的行索引
            val rowIndex = index / label!!.columnCount
            // 该单元格对应的列索引
            val columnIndex = index % label!!.columnCount
            // 获取到该单元格文本
            val text = label?.contents?.get(index)
            if (!text.isNullOrEmpty() && columnIndex < curr) {
              // 将内容按照新的布局规则重新设置
              val newIndex = rowIndex * curr + columnIndex
              contents[newIndex] = text
            }
            // The edited cell's old text is kept even when its column falls outside the new count.
            if (index == cellIndex) {
              // 保存当前编辑单元格的文本
              content = text
            }
          }
          // The old columnCount is still in effect here. For example, index 5 at 3 columns is row
          // 1, column 2, and at 5 columns it becomes 1 × 5 + 2 = 7.
          cellIndex = cellIndex / label!!.columnCount * curr + cellIndex % label!!.columnCount
          content?.run { binding.tvContent.setText(this) }
          label?.contents = contents
          // 重算宽高
          label!!.columnCount = curr
          // Width is cells plus one border on each side of every column. For example, cellWidth
          // 40, 3 columns and border 2 give 120 + 8 = 128.
          label!!.width = label!!.cellWidth * label!!.columnCount +
              label!!.borderWidth * (label!!.columnCount + 1)
          label!!.height = label!!.cellHeight * label!!.rowCount +
              label!!.borderWidth * (label!!.rowCount + 1)
          binding.tvColumnCount.text = label?.columnCount.toString()
          true
        } else {
          false
        }
      }

      // 行调节
      binding.seekBarRowCount -> {
        val curr = (ROW_MIN + progress / 100f * (ROW_MAX - ROW_MIN)).toInt()
        if (curr != label?.rowCount) {
          // Only the height actually depends on rowCount, but both are recomputed here as in the
          // column branch.
          label?.rowCount = curr
          // 重算宽/高度
          label!!.width = label!!.cellWidth * label!!.columnCount +
              label!!.borderWidth * (label!!.columnCount + 1)
          label!!.height = label!!.cellHeight * label!!.rowCount +
              label!!.borderWidth * (label!!.rowCount + 1)
          binding.tvRowCount.text = label?.rowCount.toString()
          true
        } else {
          false
        }
      }

      // 文本大小调节
      binding.seekBarTextSize -> {
        // Progress 33 gives 8 + 33 × 50 / 100 = 24.5, so the font size is 24.
        val curr = (FONT_MIN + progress * (FONT_MAX - FONT_MIN) / 100f).toInt()
        if (curr != label?.textSize) {
          label?.textSize = curr
          binding.tvTextSize.text = label?.textSize.toString()
          true
        } else {
          false
        }
      }

      else -> false
    }
    // Because of the equality checks, a setProgress from onSetLabel that maps back to the stored
    // value sends no update.
    if (changed) {
      labelListener?.onLabelUpdate(label)
    }
  }

  override fun onStartTrackingTouch(seekBar: SeekBar?) {
    // 开始调节时调用
  }

  override fun onStopTrackingTouch(seekBar: SeekBar?) {
    // 结束调节时调用
  }

}
