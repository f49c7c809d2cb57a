package com.symenex.gprinter.ui.fragment

import label.ui.LabelCategoryRecyclerAdapter
import label.ui.PublicLabelAdapter
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.AppRepository
import app.databinding.FragmentMainOnlineBinding
import com.symenex.gprinter.entity.db.LabelBoardEntity
import com.symenex.gprinter.entity.http.response.LabelCategoryResponse
import com.symenex.gprinter.ui.activity.LabelEditActivity
import com.symenex.gprinter.ui.viewmodel.MainOnlineViewModel
import com.symenex.gprinter.ui.widget.SearchLayout
import com.kongzue.dialogx.dialogs.MessageDialog
import r4.f_2
import xyz.mxlei.mvvmx.base.BaseLazyFragment
import xyz.mxlei.mvvmx.base.OnRecycleViewItemClickListener

class OnlineLabelFragment : BaseLazyFragment<FragmentMainOnlineBinding, MainOnlineViewModel>() {

    private var labelAdapter: LabelCategoryRecyclerAdapter? = null

    private var publicAdapter: PublicLabelAdapter? = null
    /**
     * 当前搜索文字
     */
    private var searchText: String = ""

    private fun onRefresh(it: f_2) {
        if ((labelAdapter?.itemCount ?: 0) > 0) {
            val id = labelAdapter?.getItemId(labelAdapter!!.getSelectedIndex()) ?: 1L
            viewModel.getLabel(id, searchText)
        }
    }

    private fun onLoadMore(it: f_2) {
        if ((labelAdapter?.itemCount ?: 0) > 0) {
            val id = if (searchText.isNotEmpty()) 100L else {
                labelAdapter?.let { it.getItemId(it.getSelectedIndex()) } ?: 1L
            }
            viewModel.getLabelMore(id, searchText)
        }
    }

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return 2131492985
    }

    override fun initVariableId(): Int {
        return 11
    }


    override fun initData() {
        super.initData()
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.list.layoutManager = GridLayoutManager(context, 2)
        } else {
            binding.list.layoutManager = GridLayoutManager(context, 1)
        }
        binding.secondaryList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.secondaryList.h(DividerItemDecoration(context, DividerItemDecoration.VERTICAL)) //分割线
        labelAdapter = LabelCategoryRecyclerAdapter()
        publicAdapter = PublicLabelAdapter() //模版适配器
        binding.secondaryList.setAdapter(labelAdapter)
        binding.list.setAdapter(publicAdapter)
        binding.secondaryList.k(object : OnRecycleViewItemClickListener() {
            override fun onItemClick(holder: RecyclerView.ViewHolder, position: Int): Boolean {
                labelAdapter?.setSelectedIndex(position)
                //如果之前已经搜索
                if (searchText.isNotEmpty()) {
                    //清空搜索
                    binding.searchLayout.et_searchtext_search.setText("")
                } else {
                    //点击菜单 刷新
                    binding.refreshLayout.p()
                }
                return true
            }

            override fun onItemLongClick(holder: RecyclerView.ViewHolder, position: Int) {

            }
        }) //分类点击
        binding.list.k(object : OnRecycleViewItemClickListener() {
            override fun onItemClick(holder: RecyclerView.ViewHolder, position: Int): Boolean {
                try {
                    val p = publicAdapter?.getItemId(position)
                    if (p != null) {
                        viewModel.statisticUseTemplate(p) //统计使用次数
                    }
                    val labelBoard = LabelBoardEntity()
                    labelBoard.remotePublicId = publicAdapter?.getData()?.get(position)?.id ?: 0
                    labelBoard.remotePrivateId = 0
                    labelBoard.json = publicAdapter?.getData()?.get(position)?.content ?: "" //跳转到详情页面
                    LabelEditActivity.start(context!!, labelBoard)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return true
            }

            override fun onItemLongClick(holder: RecyclerView.ViewHolder, position: Int) { //管理员长按删除
                if (AppRepository.isAdmin() && context != null) { //管理员
                    MessageDialog.build().setTitle(2131821052).setCancelButton(android.R.string.cancel).setOkButton(
                        2131820849
                    ) { _, _ ->
                        val p = publicAdapter?.getData()?.get(position)
                        viewModel.deleteLabel(p)
                        publicAdapter?.removeItem(position)
                        publicAdapter?.s(position)
                        false
                    }.show()
                }
            }
        }) //设置刷新
        binding.refreshLayout.H(true)
        binding.refreshLayout.K(this::onRefresh)
        binding.refreshLayout.J(this::onLoadMore)
        binding.searchLayout.setCallBackListener(object : SearchLayout.CallBackListener {
            override fun onSearch(text: String) {
                searchText = text
                viewModel.getLabel(100, searchText)
            }

            override fun onClear() {
                searchText = ""
                binding.refreshLayout.p()
            }

        })
    }

    override fun initViewObservable() {
        super.initViewObservable()

        viewModel.categoryLiveData.observe(this) {
            onCategoriesChanged(it)
        }
        viewModel.refreshLiveData.observe(this) { publicLabels ->
            binding.refreshLayout.w()
            if (publicLabels != null) {
                publicAdapter?.setData(
                    publicLabels
                )
                publicAdapter?.l()
            }
        }
        viewModel.loadMoreLiveData.observe(this) { publicLabels ->
            binding.refreshLayout.r()
            if (publicLabels != null) {
                publicAdapter?.addData(
                    publicLabels
                )
            }
        }
    }

    private fun onCategoriesChanged(categories: List<LabelCategoryResponse.LabelCategory>?) {
        labelAdapter?.setCategories(categories)
        labelAdapter?.l()
        viewModel.getLabel(categories!!.getOrNull(0)?.id ?: 1)
    }
}
