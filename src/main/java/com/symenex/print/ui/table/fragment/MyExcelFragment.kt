/*
 * Fragment that binds its layout to its view model and starts the view model's getDbExcel load
 * when data initialization runs.
 */
package com.symenex.print.ui.table.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.symenex.print.BR
import com.symenex.print.R
import com.symenex.print.databinding.PrintFragmentMyExcelBinding
import xyz.mxlei.mvvmx.base.BaseFragment

class MyExcelFragment : BaseFragment<PrintFragmentMyExcelBinding, MyExcelFragmentViewModel>() {


    /**
     * BR.viewmodel must match the variable name declared in the layout, or the view model is never
     * bound.
     */
    override fun initVariableId(): Int {
        return BR.viewmodel
    }

    override fun initContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.print_fragment_my_excel
    }


    override fun initData() {
        // The base class initialization runs before the load is requested.
        super.initData();
        viewModel.getDbExcel()
    }
}
