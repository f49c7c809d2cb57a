/*
 * Shows the printer settings layout and has no other behaviour.
 */
package com.symenex.setting

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * 打印机设置界面
 *
 */
class PrinterSettingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.setting_activity_printer_setting)

    }
}
