/*
 * Binds the settings screen to stored settings and app state: the gesture-scale switch, the
 * installed version name, the update badge and the night-mode label. It also watches the view
 * model. A change in the user's head image recolors the profile border according to the kind of
 * login. A night-mode pick is forwarded to the hosting activity, which applies it.
 */
package com.symenex.setting.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.Observable

import com.symenex.base.base.BaseActivity
import com.symenex.data.DataRepository
import com.symenex.setting.BR
import com.symenex.setting.R
import com.symenex.setting.databinding.SettingFragmentMineBinding

import xyz.mxlei.mvvmx.base.BaseLazyFragment

class MineFragment : BaseLazyFragment<SettingFragmentMineBinding, MineViewModel>() {

    override fun initVariableId(): Int = BR.viewmodel

    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int = R.layout.setting_fragment_mine

    override fun initData() {
        super.initData()
        binding.swGestureScale.setCheck(DataRepository.getSettingParam().labelBoardGestureScale)
        // Each toggle writes the new value into the shared setting object and saves it at once, so
        // the choice outlasts this screen.
        binding.swGestureScale.setOnCheckListen { button, isChecked ->
            DataRepository.getSettingParam().labelBoardGestureScale = isChecked
            DataRepository.saveSettingParam()
        }
        val packageManager = context!!.packageManager
        // Flag 0 asks for the basic package info, which is enough for the version name shown on
        // the update row.
        val packageInfo = packageManager.getPackageInfo(context!!.packageName, 0)
        binding.update.setDesc(packageInfo.versionName)
        binding.update.setImgDescVisible(DataRepository.hasNewUpdate())
        // Any night-mode value other than explicit on or off is labelled as following the system.
        binding.nightMode.setDesc(
            getString(
                when (BaseActivity.nightMode) {
                    AppCompatDelegate.MODE_NIGHT_YES -> R.string.setting_night_mode_on
                    AppCompatDelegate.MODE_NIGHT_NO -> R.string.setting_night_mode_off
                    else -> R.string.setting_night_mode_follow_system
                }
            )
        )
    }

    private val borderColors = arrayOf(
        0xEFAC4A
    )

    override fun initViewObservable() {
        super.initViewObservable()
        // Runs when head changes value, which the view model sets on each resume; management login
        // is checked first, so it takes priority over a normal user login.
        viewModel.head.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                if (DataRepository.isLoginByManagement()) {
                    binding.userProfile.setBorderColor(Color.RED)
                } else if (DataRepository.isUserLogin()) {
                    // The literal is outside Int range, so it is a Long; toInt keeps its ARGB bits
                    // as a negative Int that still means a fully opaque color.
                    binding.userProfile.setBorderColor(0xFFFF8F00.toInt())
                } else {
                    binding.userProfile.setBorderColor(Color.WHITE)
                }
                binding.userProfile.invalidate()
            }
        })
        // Forwards the chosen mode only when the host is a BaseActivity; any other host ignores
        // it.
        viewModel.changeNightMode.observe(this) {
            if (activity is BaseActivity<*, *>) {
                (activity as BaseActivity<*, *>).changeNightNode(it)
            }
        }
    }
}
