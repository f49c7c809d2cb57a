/*
 * Shows the About Us screen, handing the binding variable `viewmodel` an `AboutUsViewModel` and
 * inflating `setting_activity_about_us` through `BaseActivity`.
 */
package com.symenex.setting

import android.os.Bundle
import com.symenex.base.base.BaseActivity
import com.symenex.setting.databinding.SettingActivityAboutUsBinding

/**
 * 关于我们
 */
class AboutUsActivity :
    BaseActivity<SettingActivityAboutUsBinding, AboutUsViewModel>() {
    override fun initVariableId(): Int {
        return BR.viewmodel
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.setting_activity_about_us
    }

}
