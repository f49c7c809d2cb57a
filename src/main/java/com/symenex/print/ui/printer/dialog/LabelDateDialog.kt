/*
 * An edit dialog for date labels that reuses the text-label layout. It hides the text-only
 * controls and shows the format, date-time, day-offset and auto-update controls. In every path
 * shown, the label's content is recomputed as the format applied to timeStamp + offset, and
 * dateTime is updated to match. The cached dateFormat is built by onSetLabel, which initData
 * calls, so call must not run before initData. Changes to format, picked time and auto-update are
 * reported to labelListener.
 */
package com.symenex.print.ui.printer.dialog

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.text.format.DateUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListPopupWindow
import com.symenex.data.entity.LabelDate
import com.symenex.print.R
import com.symenex.print.databinding.PrintDialogLabelEditBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class LabelDateDialog @JvmOverloads constructor(
    context: Context,
    listener: LabelEditDialog.LabelListener? = null,
    label: LabelDate? = null
) : LabelTextDialog<LabelDate>(context, listener, label) {
    /**
     * Assigned in onSetLabel and again whenever the format changes; the offset buttons reuse it
     * without rebuilding, so reading it before initData throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dateFormat: SimpleDateFormat

    override fun initData() {
        super.initData()
        binding.radioGroupDataSource.visibility = View.GONE
        binding.layoutDateFormat.visibility = View.VISIBLE
        binding.layoutDateTime.visibility = View.VISIBLE
        binding.layoutDateOffset.visibility = View.VISIBLE
        binding.autoUpdate.visibility = View.VISIBLE
        binding.etContent.visibility = View.GONE
        binding.layoutLineSpace.visibility = View.GONE
        onSetLabel(label)
    }

    override fun onSetLabel(l: LabelDate?) {
        // A null label is replaced by a fresh LabelDate with the seconds-precision pattern; its
        // other fields keep LabelDate's defaults.
        label = l ?: LabelDate().apply {
            format = "yyyy-MM-dd HH:mm:ss"
        }
        dateFormat =
            SimpleDateFormat(label!!.format, Locale.getDefault())
        // The offset is in milliseconds: an offset of 172800000 (two days) makes the content show
        // the date two days after timeStamp.
        val time = label!!.timeStamp + label!!.offset
        label!!.content = dateFormat.format(Date(time))
        setShowingDateFormat(label!!.format)
        binding.dateTime.text = label!!.content
        binding.autoUpdate.isChecked = label!!.isAutoUpdate
        // The listener is attached after isChecked is set, so loading the stored flag does not
        // fire an update; each call to onSetLabel replaces the previous listener.
        binding.autoUpdate.setOnCheckedChangeListener { _, isChecked ->
            label?.isAutoUpdate = isChecked
            labelListener?.onLabelUpdate(label)
        }
        // Long division truncates toward zero, so an offset of -1.5 days in milliseconds shows as
        // -1.
        binding.etOffset.text = (label!!.offset / DateUtils.DAY_IN_MILLIS).toString()
        binding.etTextSize.text = label!!.fontSize.toString()
    }

    private fun setShowingDateFormat(format: String) {
        // Array indices 0 to 4 follow the same pattern order as the popup positions handled in
        // call. An unrecognised pattern leaves the displayed name unchanged.
        when (format) {
            "yyyy-MM-dd" -> {
                binding.dateFormat.text = context.resources.getStringArray(R.array.print_date_format)[1]
            }

            "yyyy-MM" -> {
                binding.dateFormat.text = context.resources.getStringArray(R.array.print_date_format)[0]
            }

            "yyyy-MM-dd HH:mm" -> {
                binding.dateFormat.text = context.resources.getStringArray(R.array.print_date_format)[2]
            }

            "yyyy-MM-dd HH:mm:ss" -> {
                binding.dateFormat.text = context.resources.getStringArray(R.array.print_date_format)[3]
            }

            "dd-MMM-yyyy" -> {
                binding.dateFormat.text = context.resources.getStringArray(R.array.print_date_format)[4]
            }

            else -> {}
        }
    }

    /**
     * Dispatches on the clicked view's id, and any id not handled here goes to the superclass.
     */
    override fun call(v: View, d: Any?) {
        when (v.id) {
            R.id.date_format -> {
                val listPopupWindow = ListPopupWindow(context).apply {
                    // ListPopupWindow需要一个Adapter来填充列表项
                    setAdapter(
                        ArrayAdapter(
                            context, android.R.layout.simple_list_item_1,
                            context.resources.getStringArray(R.array.print_date_format)
                        )
                    )
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    anchorView = binding.dateFormat
                    isModal = true // 设置为模态
                    // Inside apply, dismiss() resolves to the ListPopupWindow, so only the popup
                    // closes. A position past 4 keeps the old format but still rebuilds and
                    // redisplays the content.
                    setOnItemClickListener { _, _, position, _ ->
                        dismiss()
                        when (position) {
                            0 -> {
                                label?.format = "yyyy-MM"
                            }

                            1 -> {
                                label?.format = "yyyy-MM-dd"
                            }

                            2 -> {
                                label?.format = "yyyy-MM-dd HH:mm"
                            }

                            3 -> {
                                label?.format = "yyyy-MM-dd HH:mm:ss"
                            }

                            4 -> {
                                label?.format = "dd-MMM-yyyy"
                            }

                            else -> {}
                        }
                        setShowingDateFormat(label!!.format)
                        dateFormat = SimpleDateFormat(label!!.format, Locale.getDefault())
                        label!!.content = dateFormat.format(Date(label!!.timeStamp + label!!.offset))
                        binding.dateTime.text = label!!.content
                        labelListener?.onLabelUpdate(label)
                    }
                }
                listPopupWindow.show()
            }

            R.id.date_time -> {
                // While auto-update is on, the date-time picker does not open.
                if (binding.autoUpdate.isChecked) return
                val calendar = Calendar.getInstance()
                // Both pickers start at the current moment, not at the label's stored timeStamp.
                calendar.time = Date()
                // 创建日期选择器
                DatePickerDialog(
                    context,
                    { _, year, monthOfYear, dayOfMonth ->
                        calendar.set(year, monthOfYear, dayOfMonth) // 更新 Calendar
                        // 日期选择完成后，显示时间选择器
                        TimePickerDialog(context,
                            { _, hourOfDay, minute ->
                                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
                                // Only year, month, day, hour and minute are set, so the seconds
                                // and milliseconds in timeStamp come from the moment the dialog
                                // opened.
                                calendar.set(Calendar.MINUTE, minute)
                                // 最终的日期和时间已经设置到 calendar 中
                                label!!.timeStamp = calendar.timeInMillis
                                dateFormat = SimpleDateFormat(
                                    label!!.format, Locale.getDefault()
                                )
                                label!!.content = dateFormat.format(Date(label!!.timeStamp + label!!.offset))
                                binding.dateTime.text = label!!.content
                                labelListener?.onLabelUpdate(label)
                            },
                            calendar.get(Calendar.HOUR_OF_DAY), // 使用当前的小时
                            calendar.get(Calendar.MINUTE),      // 使用当前的分钟
                            true // 24 小时格式
                        ).show()
                    },
                    calendar.get(Calendar.YEAR), // 使用当前的年
                    calendar.get(Calendar.MONTH), // 使用当前的月
                    calendar.get(Calendar.DAY_OF_MONTH) // 使用当前的日
                ).show()
            }

            R.id.offset_decrease -> {
                // Each tap moves the offset by DateUtils.DAY_IN_MILLIS (86400000 ms); from 0, one
                // tap gives -86400000, and etOffset shows -1.
                label!!.offset -= DateUtils.DAY_IN_MILLIS
                binding.etOffset.text = (label!!.offset / DateUtils.DAY_IN_MILLIS).toString()
                label!!.content = dateFormat.format(Date(label!!.timeStamp + label!!.offset))
                // etContent is hidden in initData, yet it is still kept in step with the new
                // content.
                binding.etContent.setText(label!!.content)
                binding.dateTime.text = label!!.content
            }

            R.id.offset_increase -> {
                // This mirrors decrease: from 0, one tap gives 86400000, etOffset shows 1, and the
                // cached dateFormat re-renders the shifted date.
                label!!.offset += DateUtils.DAY_IN_MILLIS
                binding.etOffset.text = (label!!.offset / DateUtils.DAY_IN_MILLIS).toString()
                label!!.content = dateFormat.format(Date(label!!.timeStamp + label!!.offset))
                binding.etContent.setText(label!!.content)
                binding.dateTime.text = label!!.content
            }

            else -> {
                super.call(v, d)
            }
        }
    }
}
