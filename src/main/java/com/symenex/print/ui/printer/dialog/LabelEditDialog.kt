/*
 * Base for label-editing dialogs that hold the label being edited and a listener for changes.
 * Subclasses load a label through onSetLabel. showOnBottom shows the dialog, then pins its window
 * full width to the bottom edge, and applies a dim amount only if one was set earlier.
 */
package com.symenex.print.ui.printer.dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.symenex.base.base.BaseDialog
import com.symenex.data.entity.Label
import com.symenex.print.R

/**
 * 标签编辑操作弹窗
 */
abstract class LabelEditDialog<T : Label, V : ViewDataBinding>(
  context: Context,
  var labelListener: LabelListener? = null,
  var label: T? = null,
  themeResId: Int = R.style.BottomDialogStyle
) : BaseDialog<V>(context, themeResId) {

  // 窗口背景变暗程度，小于 0 表示不设置
  private var dimAmount = -1f

  interface LabelListener {
    /**
     * 标签更新监听
     */
    fun onLabelUpdate(label: Label?)
  }

  /**
   * 设置编辑标签
   */
  abstract fun onSetLabel(label: T?)

  /**
   * 将弹窗展示到底部
   */
  open fun showOnBottom() {
    val window = window
    show()
    window?.let {
      val params = it.attributes
      params.width = ViewGroup.LayoutParams.MATCH_PARENT
      params.gravity = Gravity.BOTTOM
      params.y = 0
      // The -1 default means setWindowDimAmount has not been called, so the theme's dim is left
      // alone.
      if (dimAmount >= 0) {
        params.dimAmount = dimAmount
      }
      window.attributes = params
    }
  }

  /**
   * 设置窗口背景变暗程度，限制在 0 到 1 之间
   */
  fun setWindowDimAmount(amount: Float) {
    // Out-of-range values are clamped, for example 1.5 becomes 1 and -0.2 becomes 0, so any call
    // leaves dimAmount at 0 or more.
    dimAmount = when {
      amount < 0 -> 0f
      amount > 1 -> 1f
      else -> amount
    }
  }

}
