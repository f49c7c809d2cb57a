/*
 * Hosts the font list screen, binding a `FontViewModel` as `viewmodel` on the
 * `setting_activity_font` layout.
 */
package com.symenex.setting

import android.os.Bundle
import com.symenex.base.base.BaseActivity
import com.symenex.setting.databinding.SettingActivityFontBinding

/**
 * 字体设置
 *
 */
class FontActivity : BaseActivity<SettingActivityFontBinding, FontViewModel>() {

    override fun initVariableId(): Int {
        return BR.viewmodel
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.setting_activity_font
    }

    override fun initData() {
        super.initData()
        supportFragmentManager
    }
}
