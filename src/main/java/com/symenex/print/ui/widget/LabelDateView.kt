/*
 * Shows a label's date as text, formatted with the label's pattern and shifted by its offset.
 * While the label auto-updates, a background thread refreshes the timestamp each second and posts
 * the new text to the main looper. That thread is replaced on each onSetLabel, stopped and dropped
 * on detach, and recreated on attach. The double-click dialog feeds its result back through
 * onSetLabel.
 */
package com.symenex.print.ui.widget

import android.content.Context
import android.util.AttributeSet
import com.symenex.data.entity.Label
import com.symenex.data.entity.LabelDate
import com.symenex.print.ui.printer.dialog.LabelDateDialog
import com.symenex.print.ui.printer.dialog.LabelEditDialog
import xyz.mxlei.mvvmx.utils.ThreadPool
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 日期选项
 */
class LabelDateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr:Int = 0):
    LabelTextView<LabelDate>(context, attrs, defStyleAttr){

    /**
     * Null until an auto-update label is set, and null again after the view is detached from its
     * window.
     */
    private var myThread: MyThread? = null

    init {
        label = LabelDate()
    }

    override fun onSetLabel(label: LabelDate) {
        super.onSetLabel(label)

        // An existing ticker switches to the new pattern; if auto-update is now off, that thread
        // exits on its next tick because it rechecks isAutoUpdate.
        myThread?.apply {
            format = SimpleDateFormat(label.format, Locale.getDefault())
        }

        if (label.isAutoUpdate) {
            try {
                // The old ticker is interrupted before a new one starts, so its sleep throws and
                // its loop ends instead of running beside the new thread.
                myThread?.interrupt()
            }catch (e:Exception) {
                e.printStackTrace()
            }

            myThread = MyThread().apply {
                format = SimpleDateFormat(label.format, Locale.getDefault())
            }
            myThread?.start()
        }
        // Renders at once instead of waiting up to a second for the ticker; e.g. a timeStamp of
        // 1,000,000 ms with an offset of 60,000 ms shows a time one minute later.
        textView.text = SimpleDateFormat(label.format, Locale.getDefault()).format(label.timeStamp + label.offset)
    }

    override fun onDoubleClick(view: LabelView<*>, x: Int, y: Int) {
        val dialog = LabelDateDialog(view.context)
        dialog.onSetLabel(label)
        dialog.labelListener = (object : LabelEditDialog.LabelListener{
            override fun onLabelUpdate(label: Label?) {
                onSetLabel(label as LabelDate)
            }
        })
        dialog.setWindowDimAmount(0.2f)
        dialog.showOnBottom()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Restarts ticking when the view returns to a window after the thread was dropped.
        if (label.isAutoUpdate && myThread == null) {
            myThread = MyThread().apply {
                format = SimpleDateFormat(label.format, Locale.getDefault())
            }
            myThread?.start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        myThread?.apply {
            if (!isInterrupted) {
                interrupt()
            }
            // Clearing the field lets onAttachedToWindow start a fresh thread, since a Thread
            // object cannot be started twice.
            myThread = null
        }
    }

    private inner class MyThread : Thread() {

        var isStop:Boolean = false
        var format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        override fun run() {
            super.run()

            while (!isInterrupted) {
                try {
                    sleep(1000)

                    if (label.isAutoUpdate) {
                        label.timeStamp = System.currentTimeMillis()
                        // While the view is hidden, the timestamp still advances but no text is
                        // posted.
                        if (isShown){
                            ThreadPool.onMainLooper {
                                textView.text = format.format(label.timeStamp + label.offset)
                            }
                        }

                    } else {
                        interrupt()
                        isStop = true
                        break
                    }

                } catch (e: InterruptedException) {
                    // Catching the exception clears the interrupt flag, so it is set again before
                    // leaving the loop.
                    interrupt()
                    isStop = true
                    break
                }
            }
        }
    }
}
