/*
 * Shows the online template screen, with a category menu on one side and a paged list of public
 * templates beside it, plus a search box and a pull-to-refresh layout. The view model loads
 * categories when it is created, which fills the menu and loads page 1 of the first category.
 * After that, menu clicks, searches and pulls go through the refresh and load-more listeners,
 * which choose the category from the keyword and the selected menu row. Tapping a template opens
 * it in the editor, and a long press lets managers delete it.
 */
package com.symenex.print.ui.printer.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.symenex.data.entity.db.LabelBoardEntity
import com.symenex.data.entity.http.response.LabelPublicResponse.LabelPublic
import com.symenex.print.BR
import com.symenex.print.R
import com.symenex.print.common.OnRecycleViewItemClickListener
import com.symenex.print.databinding.PrintFragmentTemplateOnlineBinding
import com.symenex.print.ui.adapter.TemplateMenuAdapter
import com.symenex.print.ui.adapter.TemplatePublicAdapter
import com.symenex.print.ui.printer.LabelEditActivity
import com.kongzue.dialogx.dialogs.MessageDialog
import xyz.mxlei.mvvmx.base.BaseLazyFragment
import xyz.mxlei.mxui.searchbox.SearchLayout

class TemplateOnlineFragment : BaseLazyFragment<PrintFragmentTemplateOnlineBinding, TemplateOnlineViewModel>() {

    /**
     * Both adapters are created in initData, so they are null until then, and every use is
     * null-safe.
     */
    private var menuAdapter: TemplateMenuAdapter? = null
    private var publicAdapter: TemplatePublicAdapter? = null
    /**
     * An empty keyword means the user is browsing by category; a non-empty keyword means search
     * mode, which always asks for category 100.
     */
    private var keyword: String = ""

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.print_fragment_template_online
    }

    override fun initVariableId(): Int {
        return BR.viewmodel
    }

    override fun initData() {
        super.initData()
        // Landscape shows the templates in two columns and any other orientation shows one column.
        if(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE){
            binding.listLabel.layoutManager = GridLayoutManager(context, 2)
        }else{
            binding.listLabel.layoutManager = GridLayoutManager(context, 1)
        }
        binding.listMenu.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.listMenu.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        menuAdapter = TemplateMenuAdapter()
        publicAdapter = TemplatePublicAdapter()
        binding.listMenu.adapter = menuAdapter
        binding.listLabel.adapter = publicAdapter

        binding.listMenu.addOnItemTouchListener(object : OnRecycleViewItemClickListener(binding.listMenu) {
            override fun onItemClick(vh: RecyclerView.ViewHolder, position: Int) {
                menuAdapter?.selectedPosition = position

                // With a search active, the search text is cleared here instead of refreshing
                // directly; without one, autoRefresh runs the refresh listener, which loads the
                // newly selected category.
                if (keyword.isNotEmpty()) {
                    binding.searchLayout.et_searchtext_search.setText("")
                } else {
                    binding.refreshLayout.autoRefresh()
                }

            }

            override fun onItemLongClick(vh: RecyclerView.ViewHolder, position: Int) {
            }
        })

        binding.listLabel.addOnItemTouchListener(object : OnRecycleViewItemClickListener(binding.listLabel) {
            override fun onItemClick(vh: RecyclerView.ViewHolder, position: Int) {
                // Any exception while reading the tapped item is caught and printed, so a bad
                // position does not crash the screen.
                try {
                    // The adapter's item id for this row is sent as a usage statistic before the
                    // editor opens.
                    publicAdapter?.getItemId(position)?.apply {
                        viewModel.statisticUseTemplate(this)
                    }
                    val entity = LabelBoardEntity()
                    val lp: LabelPublic? = publicAdapter?.let {
                            it.labelBoards?.get(position)
                    }
                    // A missing item gives public id 0 and empty JSON; the private id is always 0
                    // because the template comes from the public list.
                    entity.remotePublicId = lp?.id ?: 0
                    entity.remotePrivateId = 0
                    entity.json = lp?.content ?: ""
                    LabelEditActivity.start(context!!, entity)
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }

            override fun onItemLongClick(vh: RecyclerView.ViewHolder, position: Int) {
                // Users without manager rights get no reaction to a long press.
                if (!viewModel.hasTemplateManagerPermission()) {
                    return
                }
                context?.apply {
                    // The entry is looked up when the long press happens, so a refresh while the
                    // dialog is open cannot change which template OK deletes.
                    val label = publicAdapter?.labelBoards?.get(position)
                    MessageDialog.build()
                            .setTitle(R.string.print_whether_delete_template)
                            .setCancelButton(android.R.string.cancel).setOkButton(R.string.print_delete) { dialog, v ->
                                publicAdapter?.let {
                                    // The entry is removed from the local list and the list is
                                    // redrawn before the server delete is sent, so it disappears
                                    // right away whatever the server answers.
                                    it.labelBoards = it.labelBoards.apply { remove(label) }
                                }
                                publicAdapter?.notifyDataSetChanged()
                                viewModel.deleteLabel(label)
                                false
                            }.show()
                }
            }
        })

        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnRefreshListener {
            menuAdapter?.apply {
                // Until categories have loaded, the menu is empty and there is no selected row to
                // ask for, so no request is made.
                if (itemCount > 0) {
                    // A refresh always restarts at page 1 with the current keyword; keyword
                    // searches use category 100, otherwise the selected category.
                    val categoryId = if (keyword.isNotEmpty()) 100L else getItemId(selectedPosition)
                    viewModel.getLabel(categoryId, keyword)
                }
            }
        }
        // Loading more uses the same category rule as refresh, and the view model tracks which
        // page comes next.
        binding.refreshLayout.setOnLoadMoreListener {
            menuAdapter?.apply {
                if (itemCount > 0) {
                    // keyword searches always use category 100
                    val categoryId = if (keyword.isNotEmpty()) 100L else getItemId(selectedPosition)
                    viewModel.getLabelMore(categoryId, keyword)
                }
            }
        }

        binding.searchLayout.initData(null, null, object : SearchLayout.setSearchCallBackListener{
            override fun Search(str: String) {
                // Submitting an empty search leaves search mode in the same way as the back
                // action.
                if(TextUtils.isEmpty(str)){
                    Back()
                }else{
                    keyword = str
                    // A search starts again at page 1 in category 100, whatever menu row is
                    // selected.
                    viewModel.getLabel(100, keyword)
                }
            }

            override fun SaveOldData(list: ArrayList<String>) {
            }

            override fun ClearOldData() {
            }

            // The keyword is cleared before autoRefresh so that the refresh listener picks the
            // selected category and not 100.
            override fun Back() {
                keyword = ""
                binding.refreshLayout.autoRefresh()
            }

        })
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Each category list replaces the menu and loads the first category, or category 1 if the
        // list is empty.
        viewModel.categoryLiveData.observe(this) {
            menuAdapter?.apply {
                setLabelCategory(it)
                notifyDataSetChanged()
            }
            viewModel.getLabel(it.getOrNull(0)?.id ?: 1)
        }
        viewModel.refreshLiveData.observe(this) {
            // The refresh spinner is stopped even when the result is null, and a null result (a
            // failed request) leaves the current list in place.
            binding.refreshLayout.finishRefresh()
            it?.apply {
                publicAdapter?.apply {
                    // The result is copied into a mutable list so that a long-press delete can
                    // remove entries from it.
                    labelBoards = it.toMutableList()
                    notifyDataSetChanged()
                }
            }
        }
        viewModel.loadMoreLiveData.observe(this) {
            binding.refreshLayout.finishLoadMore()
            it?.apply {
                // New pages are appended to the list; a null result only stops the load-more
                // indicator.
                publicAdapter?.addLabelBoards(it)
            }
        }
    }

}
