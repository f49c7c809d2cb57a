/*
 * Shows a LabelDate as text in the label's format, shifted by whole days, and can refresh it every
 * second. onChanged reformats the text and starts a fresh MyThread while isAutoUpdate holds,
 * stopping any old one. The thread stamps the current time and posts the text to the main looper.
 * Detaching from the window interrupts it.
 */
package com.symenex.gprinter.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import com.symenex.gprinter.entity.LabelDate
import xyz.mxlei.mvvmx.utils.ThreadPool
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 时间
 */
@SuppressLint("ViewConstructor")
class LabelDateView(context: Context, label: LabelDate) :
    LabelTextView<LabelDate>(context, label) {

    private var dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)

    override fun onChanged(label: LabelDate) {
        super.onChanged(label)
        if (label.isAutoUpdate) {
            // A flagged thread notices only after its current sleep, so it may apply one more
            // update.
            myThread?.stopThread()
            myThread = MyThread()
            myThread!!.start()
        } else {
            myThread?.stopThread()
        }

        dateFormat = SimpleDateFormat(label.format, Locale.getDefault())
        // offset counts days; 24L keeps the product in Long, e.g. offset 2 adds 172,800,000 ms.
        textView.text = dateFormat.format(label.timeStamp + label.offset * 24L * 60 * 60 * 1000)
    }

    private var myThread: MyThread? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (myThread != null) {
            if (!myThread!!.isInterrupted) {
                myThread!!.interrupt()
            }
            myThread = null
        }
    }

    override fun onDoubleClick(view: LabelView<*>, x: Int, y: Int) {
    }

    private inner class MyThread : Thread() {
        private var isStop = false

        fun stopThread() {
            isStop = true
        }

        override fun run() {
            super.run()
            while (!isStop) {
                try {
                    sleep(1000)
                    val date = requireLabel()
                    if (date.isAutoUpdate) {
                        date.timeStamp = System.currentTimeMillis()
                        // timeStamp still advances while hidden; only the text update is skipped.
                        if (isShown) {
                            ThreadPool.onMainLooper {
                                textView.text = dateFormat.format(date.timeStamp + date.offset * 24L * 60 * 60 * 1000)
                            }
                        }
                    } else {
                        isStop = true
                    }
                } catch (e: InterruptedException) {
                    isStop = true
                }
            }
        }
    }

}
