package com.symenex.gprinter.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.config.AppRepository
import app.databinding.MainLocalBinding
import com.symenex.gprinter.ui.viewmodel.MainLocalViewModel
import com.symenex.gprinter.ui.widget.SearchLayout
import r4.f_2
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
        return 11
    }

    override fun initData() {
        super.initData()
        binding.searchLayout.setCallBackListener(object : SearchLayout.CallBackListener {
            override fun onSearch(text: String?) {
                viewModel.search(text)
            }

            override fun onClear() {
                viewModel.search(null)
            }
        })
        binding.refreshLayout.H(true)
        binding.refreshLayout.K(this::onRefresh)
        binding.refreshLayout.J(this::onLoadMore)
        viewModel.refreshLabelBoards(false)
    }

    private fun onRefresh(it: f_2) {
        viewModel.refreshLabelBoards()
    }

    private fun onLoadMore(it: f_2) {
        viewModel.loadMoreLabelBoards()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.refreshComplete.observe(this) {
            binding.refreshLayout.w()
            binding.refreshLayout.r()
        }
        viewModel.selectedMode.observe(this) { selectedMode ->
            binding.footerLayout.visibility = if (selectedMode == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // the admin-only view is only updated while selection mode is on
            if (selectedMode == true) {
                binding.tabFiveText.visibility = if (AppRepository.isAdmin()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            binding.recyclerView.adapter?.l()
        }
    }
}
