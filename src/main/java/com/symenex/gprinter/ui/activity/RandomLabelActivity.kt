/*
 * Shows a pull-to-refresh list whose loading is driven by the view model. An initial refreshData()
 * call loads the data, a pull-down calls refreshData(true) and a pull-up calls refreshData(false).
 * Each refreshCompletedEvent stops both indicators.
 */
package com.symenex.gprinter.ui.activity

import android.os.Bundle
import app.databinding.FragmentRandomLabelBinding
import com.symenex.gprinter.BR
import com.symenex.gprinter.base.BaseActivity
import com.symenex.gprinter.ui.viewmodel.RandomLabelViewModel

class RandomLabelActivity : BaseActivity<FragmentRandomLabelBinding, RandomLabelViewModel>() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return 2131492919
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        super.initData()
        viewModel.refreshData()
        binding.refreshLayout.setOnRefreshListener { refreshLayout ->
            viewModel.refreshData(
                true
            )
        }
        binding.refreshLayout.setOnLoadMoreListener { refreshLayout ->
            viewModel.refreshData(
                false
            )
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.refreshCompletedEvent.observe(this) {
            // Both finish calls run because the event does not say which gesture started the load.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
    }
}
