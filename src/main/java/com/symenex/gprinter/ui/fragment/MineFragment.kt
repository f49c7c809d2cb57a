/*
 * Shows the user's profile page, with the app version in the update row and a profile border
 * colour that follows login state. Each change of the view model's head property re-reads the
 * login state from Repo and redraws the border.
 */
package com.symenex.gprinter.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.Observable
import com.symenex.gprinter.R
import com.symenex.gprinter.databinding.FragmentMineBinding
import com.symenex.gprinter.repo.Repo
import com.symenex.gprinter.ui.viewmodel.MineViewModel
import xyz.mxlei.mvvmx.base.BaseLazyFragment

class MineFragment : BaseLazyFragment<FragmentMineBinding, MineViewModel>() {

    override fun initData() {
        super.initData()
        // The installed version name gets a "v" prefix, so versionName "1.4.2" shows as "v1.4.2".
        val version =
            "v" + requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName
        binding.update.setDesc(version)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.head.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Management login is checked first, so it takes precedence over an ordinary user
                // login. With neither, the border is opaque white.
                if (Repo.isLoginByManagement()) {
                    binding.userProfile.borderColor = 0xFFFF0000.toInt()
                } else if (Repo.isUserLogin()) {
                    binding.userProfile.borderColor = 0xFFFF8F00.toInt()
                } else {
                    binding.userProfile.borderColor = 0xFFFFFFFF.toInt()
                }
                // Redraws the view so the new border colour shows.
                binding.userProfile.invalidate()
            }
        })
    }

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_mine
    }

    override fun initVariableId(): Int {
        return 11
    }
}
