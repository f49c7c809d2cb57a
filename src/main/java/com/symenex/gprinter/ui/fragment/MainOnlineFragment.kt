/*
 * Shows online label templates as a category menu next to a template grid, with data loaded
 * through MainOnlineViewModel. The fragment keeps the selected menu position and the current
 * search keyword. Every refresh or load-more request derives its category id from these two
 * values, and uses 100L whenever a keyword is set. Categories arrive first and trigger the first
 * template load. Refresh and load-more results come back through LiveData and close the matching
 * spinner of the refresh layout. Tapping a template opens it in LabelEditActivity, and under a
 * management login a long press offers to delete it.
 */
package com.symenex.gprinter.ui.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.symenex.gprinter.R
import com.symenex.gprinter.databinding.FragmentTemplateOnlineBinding
import com.symenex.gprinter.entity.db.LabelBoardEntity
import com.symenex.gprinter.repo.Repo
import com.symenex.gprinter.ui.activity.LabelEditActivity
import com.symenex.gprinter.ui.adapter.TemplateMenuAdapter
import com.symenex.gprinter.ui.adapter.TemplatePublicAdapter
import com.symenex.gprinter.ui.viewmodel.MainOnlineViewModel
import com.symenex.gprinter.ui.widget.SearchLayout
import com.kongzue.dialogx.dialogs.MessageDialog
import xyz.mxlei.mvvmx.base.BaseLazyFragment
import xyz.mxlei.mvvmx.base.OnRecycleViewItemClickListener

class MainOnlineFragment : BaseLazyFragment<FragmentTemplateOnlineBinding, MainOnlineViewModel>() {

    /**
     * Both adapters stay null until initData creates them, which is why every use goes through a
     * safe call.
     */
    private var menuAdapter: TemplateMenuAdapter? = null
    private var publicAdapter: TemplatePublicAdapter? = null
    /**
     * An empty keyword means browsing by category and a non-empty one means search results; the
     * menu, refresh and load-more listeners all branch on it.
     */
    private var keyword = ""

    override fun initData() {
        super.initData()
        // Orientation is read only once, here, giving two grid columns in landscape and one in
        // portrait.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.listLabel.layoutManager = GridLayoutManager(context, 2)
        } else {
            binding.listLabel.layoutManager = GridLayoutManager(context, 1)
        }
        binding.listMenu.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.listMenu.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        this.menuAdapter = TemplateMenuAdapter()
        this.publicAdapter = TemplatePublicAdapter()
        binding.listMenu.adapter = this.menuAdapter
        binding.listLabel.adapter = this.publicAdapter

        binding.listMenu.addOnItemTouchListener(object : OnRecycleViewItemClickListener() {
            override fun onItemClick(vh: RecyclerView.ViewHolder?, position: Int): Boolean {
                // The selection is stored before either branch, so whichever refresh follows reads
                // the newly chosen category.
                this@MainOnlineFragment.menuAdapter?.selectedPosition = position
                if (this@MainOnlineFragment.keyword.isNotEmpty()) {
                    // Clearing the search text triggers the search layout's own reset
                    binding.searchLayout.et_searchtext_search.setText("")
                    return true
                }
                binding.refreshLayout.autoRefresh()
                return true
            }

            override fun onItemLongClick(vh: RecyclerView.ViewHolder?, position: Int) {
            }
        })

        binding.listLabel.addOnItemTouchListener(object : OnRecycleViewItemClickListener() {
            override fun onItemClick(vh: RecyclerView.ViewHolder?, position: Int): Boolean {
                // The template id is reported for usage statistics before the editor opens. Any
                // exception while building the entity or starting the activity is printed, and the
                // tap is still consumed.
                try {
                    publicAdapter?.getItemId(position)?.let {
                        viewModel.statisticUseTemplate(it)
                    }
                    // A template opened from here carries only a public id and its JSON content.
                    // Missing data falls back to 0 and an empty string.
                    val entity = LabelBoardEntity().apply {
                        remotePublicId = publicAdapter?.labelBoards?.get(position)?.id ?: 0
                        remotePrivateId = 0
                        json = publicAdapter?.labelBoards?.get(position)?.content ?: ""
                    }
                    LabelEditActivity.start(context!!, entity)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return true
            }

            override fun onItemLongClick(vh: RecyclerView.ViewHolder?, position: Int) {
                if (Repo.isLoginByManagement()) {
                    context?.let {
                        MessageDialog.build()
                            .setTitle(R.string.print_whether_delete_template)
                            .setCancelButton(android.R.string.cancel)
                            .setOkButton(R.string.print_delete) { _, _ ->
                                viewModel.deleteLabel(publicAdapter?.labelBoards?.get(position))
                                // deleteLabel above is handed the board at this position before it
                                // is removed here, because removing it first would shift the next
                                // item into the same index.
                                publicAdapter?.removeAt(position)
                                publicAdapter?.notifyItemRemoved(position)

                                false
                            }
                            .show()
                    }
                }
            }
        })

        //刷新加载监听器
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnRefreshListener {
            // With no categories loaded there is nothing to query, so the spinner is closed at
            // once.
            if ((menuAdapter?.itemCount ?: 0) > 0) {
                // For example, keyword "tea" gives id 100L. No keyword with position 2 selected
                // gives menuAdapter.getItemId(2), and a null adapter gives 1L.
                viewModel.getLabel(
                    if (keyword.isNotEmpty()) 100L else menuAdapter?.getItemId(menuAdapter?.selectedPosition ?: 0) ?: 1L,
                    keyword
                )
            } else {
                it.finishRefresh()
            }
        }
        binding.refreshLayout.setOnLoadMoreListener {
            if ((menuAdapter?.itemCount ?: 0) > 0) {
                // Uses the same id rule as refresh, so further pages continue the same listing.
                val id = if (keyword.isNotEmpty()) {
                    100L
                } else {
                    menuAdapter?.getItemId(menuAdapter?.selectedPosition ?: 0) ?: 1L
                }
                viewModel.getLabelMore(
                    id,
                    keyword
                )
            } else {
                it.finishLoadMore()
            }
        }

        binding.searchLayout.setCallBackListener(object :
            SearchLayout.setSearchCallBackListener {
            override fun Search(str: String) {
                keyword = str
                // The search loads directly instead of going through autoRefresh, but its result
                // still arrives on refreshLiveData.
                viewModel.getLabel(100L, keyword)
            }

            override fun Back() {
                // Clearing the keyword before autoRefresh makes the refresh listener fall back to
                // the selected category.
                keyword = ""
                binding.refreshLayout.autoRefresh()
            }
        })
    }

    override fun initViewObservable() {
        super.initViewObservable()

        viewModel.categoryLiveData.observe(this) {
            menuAdapter?.setLabelCategory(it)
            menuAdapter?.notifyDataSetChanged()
            // The first category, or 1L for an empty list, is loaded as soon as categories arrive,
            // with no keyword.
            viewModel.getLabel(it.getOrNull(0)?.id ?: 1L)
        }
        viewModel.refreshLiveData.observe(this) {
            binding.refreshLayout.finishRefresh()
            // A null result still stops the spinner but leaves the current list in place.
            if (it != null) {
                publicAdapter?.setLabelBoards(it)
                publicAdapter?.notifyDataSetChanged()
            }
        }
        viewModel.loadMoreLiveData.observe(this) {
            binding.refreshLayout.finishLoadMore()
            // As with refresh, the spinner closes even when the page is null, and a non-null page
            // is appended after the existing boards.
            if (it != null) {
                publicAdapter?.addLabelBoards(it)
            }
        }
    }

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_template_online
    }

    override fun initVariableId(): Int {
        return 11
    }
}
