/*
 * Shows the feedback form, binding a `FeedbackViewModel` as `viewmodel` on the
 * `setting_activity_feed` layout.
 */
package com.symenex.setting

import android.os.Bundle
import com.symenex.base.base.BaseActivity
import com.symenex.setting.databinding.SettingActivityFeedBinding

/**
 * 意见反馈
 *
 */
class FeedActivity : BaseActivity<SettingActivityFeedBinding, FeedbackViewModel>() {
    override fun initVariableId(): Int {
        return BR.viewmodel
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.setting_activity_feed
    }
}
