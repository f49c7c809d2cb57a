/*
 * Fragment screen that inflates print_fragment_my_product and binds MyProductFragmentViewModel to
 * the layout's viewmodel variable through the base fragment.
 */
package com.symenex.print.ui.table.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import xyz.mxlei.mvvmx.base.BaseFragment
import com.symenex.print.BR
import com.symenex.print.R
import com.symenex.print.databinding.PrintFragmentMyProductBinding

class MyProductFragment : BaseFragment<PrintFragmentMyProductBinding, MyProductFragmentViewModel>() {
    override fun initVariableId(): Int {
        return BR.viewmodel
    }

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        R.layout.print_fragment_my_product
}
