package com.symenex.print.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

/**
 * Picks which Excel row the label board shows: a slider from min to max with "-" and "+" buttons
 * and the current row number. The listener hears each new row number.
 */
class SelectPrintIndexView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var min = 1
    private var listener: ((SelectPrintIndexView, Int) -> Unit)? = null
    private val indexText = TextView(context)
    private val seekBar = SeekBar(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val decrement = Button(context).apply { text = "-" }
        val increment = Button(context).apply { text = "+" }
        addView(decrement, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(seekBar, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(increment, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(indexText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        decrement.setOnClickListener { step(-1) }
        increment.setOnClickListener { step(1) }
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                indexText.text = (progress + min).toString()
                if (fromUser) listener?.invoke(this@SelectPrintIndexView, progress + min)
            }

            override fun onStartTrackingTouch(bar: SeekBar) {}
            override fun onStopTrackingTouch(bar: SeekBar) {}
        })
    }

    private fun step(delta: Int) {
        val progress = (seekBar.progress + delta).coerceIn(0, seekBar.max)
        if (progress != seekBar.progress) {
            seekBar.progress = progress
            listener?.invoke(this, progress + min)
        }
    }

    /**
     * Rows min..max, showing progress (a row number counted from 0, shown as progress + min).
     */
    fun setProgress(max: Float, min: Float, progress: Long) {
        this.min = min.toInt()
        seekBar.max = (max - min).toInt().coerceAtLeast(0)
        seekBar.progress = progress.toInt()
        indexText.text = (seekBar.progress + this.min).toString()
    }

    fun setOnProgressChangeListener(listener: (SelectPrintIndexView, Int) -> Unit) {
        this.listener = listener
    }
}
