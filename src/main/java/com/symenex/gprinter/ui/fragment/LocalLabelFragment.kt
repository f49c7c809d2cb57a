/*
 * Shows locally stored label boards in a searchable list with pull-to-refresh and load-more, all
 * driven by MainLocalViewModel. Search text goes to viewModel.search, and Back passes null to drop
 * the filter. Refresh and load-more requests go to the view model, and its single refreshComplete
 * signal stops both indicators. The selectedMode observable shows or hides the footer and the
 * admin-only view, then rebinds every row.
 */
package com.symenex.gprinter.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.config.AppRepository
import app.databinding.MainLocalBinding
import com.symenex.gprinter.BR
import com.symenex.gprinter.ui.viewmodel.MainLocalViewModel
import xyz.mxlei.mxui.searchbox.SearchLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import xyz.mxlei.mvvmx.base.BaseLazyFragment

class LocalLabelFragment : BaseLazyFragment<MainLocalBinding, MainLocalViewModel>() {

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return 2131492984
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        super.initData()
        // Both extra arguments are null. The history callbacks below are left empty, so this
        // fragment keeps no search history of its own.
        binding.searchLayout.initData(null, null, object : SearchLayout.setSearchCallBackListener {
            override fun Search(text: String?) {
                viewModel.search(text)
            }

            override fun Back() {
                // Leaving search sends null rather than an empty string, so the view model gets no
                // filter text at all.
                viewModel.search(null)
            }

            override fun ClearOldData() {}

            override fun SaveOldData(list: ArrayList<String>?) {}
        })
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnRefreshListener(this::onRefresh)
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore)
        // The first load passes false explicitly, while pull-to-refresh in onRefresh uses the call
        // without arguments.
        viewModel.refreshLabelBoards(false)
    }

    private fun onRefresh(it: RefreshLayout) {
        viewModel.refreshLabelBoards()
    }

    private fun onLoadMore(it: RefreshLayout) {
        viewModel.loadMoreLabelBoards()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // One signal finishes both the refresh and the load-more indicators, because the view
        // model does not report which of the two it completed.
        viewModel.refreshComplete.observe(this) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
        viewModel.selectedMode.observe(this) { selectedMode ->
            binding.footerLayout.visibility = if (selectedMode == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // the admin-only view is only updated while selection mode is on
            if (selectedMode == true) {
                binding.tabFiveText.visibility = if (AppRepository.INSTANCE.isAdmin) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            // Every row is rebound so items redraw when selection mode toggles. If no adapter is
            // attached yet, the safe call does nothing.
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
    }
}
