/*
 * Shows public label templates grouped by category: a secondary list of categories and a main list
 * of templates for the chosen category or search. Categories arrive through categoryLiveData, fill
 * labelAdapter and trigger a load of the first category. Template pages arrive through
 * refreshLiveData, which replaces the list, and loadMoreLiveData, which appends to it. The shared
 * searchText decides the query: while it is non-empty, refresh and load-more send id 100 with the
 * text instead of the selected category's id. Tapping a template records its use and opens the
 * editor, and admins can long-press a template to delete it.
 */
package com.symenex.gprinter.ui.fragment

import label.ui.LabelCategoryRecyclerAdapter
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
import com.symenex.gprinter.BR
import com.symenex.gprinter.entity.db.LabelBoardEntity
import com.symenex.gprinter.entity.http.response.LabelCategoryResponse
import com.symenex.gprinter.ui.activity.LabelEditActivity
import com.symenex.gprinter.ui.viewmodel.MainOnlineViewModel
import com.symenex.gprinter.ui.adapter.TemplatePublicAdapter
import xyz.mxlei.mxui.searchbox.SearchLayout
import com.kongzue.dialogx.dialogs.MessageDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import xyz.mxlei.mvvmx.base.BaseLazyFragment
import xyz.mxlei.mvvmx.base.OnRecycleViewItemClickListener

class OnlineLabelFragment : BaseLazyFragment<FragmentMainOnlineBinding, MainOnlineViewModel>() {

    /**
     * Supplies the category ids and the selectedIndex that onRefresh and onLoadMore query with.
     */
    private var labelAdapter: LabelCategoryRecyclerAdapter? = null

    private var publicAdapter: TemplatePublicAdapter? = null
    /**
     * 当前搜索文字
     */
    private var searchText: String = ""

    private fun onRefresh(it: RefreshLayout) {
        // With no categories loaded there is nothing to query, so the indicator is stopped at once
        // instead of waiting for a result that never comes.
        if ((labelAdapter?.itemCount ?: 0) > 0) {
            // Example: searchText "abc" gives getLabel(100, "abc"). An empty searchText with
            // selectedIndex 2 uses the item id of category row 2, or 1 if the adapter returns
            // nothing.
            val id = if (searchText.isNotEmpty()) 100L else {
                labelAdapter?.getItemId(labelAdapter!!.selectedIndex) ?: 1L
            }
            viewModel.getLabel(id, searchText)
        } else {
            it.finishRefresh()
        }
    }

    private fun onLoadMore(it: RefreshLayout) {
        if ((labelAdapter?.itemCount ?: 0) > 0) {
            val id = if (searchText.isNotEmpty()) 100L else {
                labelAdapter?.let { it.getItemId(it.selectedIndex) } ?: 1L
            }
            // Chooses the id the same way as onRefresh, but asks for the next page; results come
            // back through loadMoreLiveData.
            viewModel.getLabelMore(id, searchText)
        } else {
            it.finishLoadMore()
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
        return BR.viewModel
    }


    override fun initData() {
        super.initData()
        // Landscape lays templates out in two columns, portrait in one.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.list.layoutManager = GridLayoutManager(context, 2)
        } else {
            binding.list.layoutManager = GridLayoutManager(context, 1)
        }
        binding.secondaryList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.secondaryList.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL)) //分割线
        labelAdapter = LabelCategoryRecyclerAdapter()
        publicAdapter = TemplatePublicAdapter() //模版适配器
        binding.secondaryList.setAdapter(labelAdapter)
        binding.list.setAdapter(publicAdapter)
        binding.secondaryList.addOnItemTouchListener(object : OnRecycleViewItemClickListener() {
            override fun onItemClick(holder: RecyclerView.ViewHolder, position: Int): Boolean {
                // selectedIndex is set first, so the refresh started by autoRefresh reads the new
                // category's id in onRefresh.
                labelAdapter?.selectedIndex = position
                //如果之前已经搜索
                if (searchText.isNotEmpty()) {
                    //清空搜索
                    binding.searchLayout.et_searchtext_search.setText("")
                } else {
                    //点击菜单 刷新
                    binding.refreshLayout.autoRefresh()
                }
                return true
            }

            override fun onItemLongClick(holder: RecyclerView.ViewHolder, position: Int) {

            }
        }) //分类点击
        binding.list.addOnItemTouchListener(object : OnRecycleViewItemClickListener() {
            override fun onItemClick(holder: RecyclerView.ViewHolder, position: Int): Boolean {
                try {
                    // The adapter's item id for this row is sent to the usage statistics before
                    // navigating.
                    val p = publicAdapter?.getItemId(position)
                    if (p != null) {
                        viewModel.statisticUseTemplate(p) //统计使用次数
                    }
                    // Builds a new entity for the editor: remotePublicId comes from the template
                    // (0 if missing), remotePrivateId is 0, and json is the template content (""
                    // if missing). Any exception from the list lookup or navigation is caught and
                    // printed, so a bad tap does not crash the fragment.
                    val labelBoard = LabelBoardEntity()
                    labelBoard.remotePublicId = publicAdapter?.labelBoards?.get(position)?.id ?: 0
                    labelBoard.remotePrivateId = 0
                    labelBoard.json = publicAdapter?.labelBoards?.get(position)?.content ?: "" //跳转到详情页面
                    LabelEditActivity.start(context!!, labelBoard)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return true
            }

            override fun onItemLongClick(holder: RecyclerView.ViewHolder, position: Int) { //管理员长按删除
                // Deletion is offered only to admins and only while the fragment has a context for
                // the dialog.
                if (AppRepository.INSTANCE.isAdmin && context != null) { //管理员
                    // The item itself is captured, not its position. On confirm its index is
                    // looked up again, because a refresh may replace the list while the dialog is
                    // open.
                    val p = publicAdapter?.labelBoards?.get(position)
                    MessageDialog.build().setTitle(2131821052).setCancelButton(android.R.string.cancel).setOkButton(
                        2131820849
                    ) { _, _ ->
                        viewModel.deleteLabel(p)
                        // This is -1 when the adapter or list is missing or the item is gone, and
                        // then nothing is removed locally.
                        val index = publicAdapter?.labelBoards?.indexOf(p) ?: -1
                        if (index >= 0) {
                            publicAdapter?.removeAt(index)
                            publicAdapter?.notifyItemRemoved(index)
                        }
                        false
                    }.show()
                }
            }
        }) //设置刷新
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnRefreshListener(this::onRefresh)
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore)
        binding.searchLayout.initData(null, null, object : SearchLayout.setSearchCallBackListener {
            // A search always queries with id 100, whichever category is selected.
            override fun Search(text: String) {
                searchText = text
                viewModel.getLabel(100, searchText)
            }

            override fun Back() {
                // searchText is cleared before autoRefresh, so onRefresh falls back to the
                // selected category's id.
                searchText = ""
                binding.refreshLayout.autoRefresh()
            }

            override fun ClearOldData() {}

            override fun SaveOldData(list: ArrayList<String>?) {}

        })
    }

    override fun initViewObservable() {
        super.initViewObservable()

        viewModel.categoryLiveData.observe(this) {
            onCategoriesChanged(it)
        }
        // A null result only stops the indicator and keeps the current templates. A non-null
        // result replaces the whole list with a mutable copy.
        viewModel.refreshLiveData.observe(this) { publicLabels ->
            binding.refreshLayout.finishRefresh()
            if (publicLabels != null) {
                publicAdapter?.labelBoards = (
                    publicLabels.toMutableList()
                )
                publicAdapter?.notifyDataSetChanged()
            }
        }
        // New templates are appended. A null page leaves the list unchanged after the indicator
        // stops.
        viewModel.loadMoreLiveData.observe(this) { publicLabels ->
            binding.refreshLayout.finishLoadMore()
            if (publicLabels != null) {
                publicAdapter?.addLabelBoards(
                    publicLabels
                )
            }
        }
    }

    /**
     * New categories redraw the category list and start loading templates for the first one.
     * selectedIndex is not reset here.
     */
    private fun onCategoriesChanged(categories: List<LabelCategoryResponse.LabelCategory>?) {
        labelAdapter?.categories = categories
        labelAdapter?.notifyDataSetChanged()
        // Example: categories with ids 7 and 9 give getLabel(7), and an empty list gives
        // getLabel(1). No search text is passed in either case.
        viewModel.getLabel(categories!!.getOrNull(0)?.id ?: 1)
    }
}
