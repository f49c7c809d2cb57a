/*
 * Lets the user browse public label templates by category, open one in LabelEditActivity, or
 * delete one after a confirmation dialog. Two RecyclerViews hold the categories and the templates,
 * and a refresh layout supports pull-to-refresh and load-more. Category clicks and pull-to-refresh
 * call getLabel for the selected category, load-more calls getLabelMore, and long-press calls
 * deleteLabel. The observers in initViewObservable then copy the view model's LiveData into the
 * adapters. The screen never fills the adapters itself, so every list change arrives through those
 * observers.
 */
package com.symenex.print.ui.printer

import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.symenex.base.base.BaseActivity
import com.symenex.data.DataRepository
import com.symenex.data.entity.db.LabelBoardEntity
import com.symenex.data.entity.http.response.LabelPublicResponse
import com.symenex.print.BR
import com.symenex.print.R
import com.symenex.print.common.OnRecycleViewItemClickListener
import com.symenex.print.databinding.PrintActivityTemplateManageBinding
import com.symenex.print.ui.adapter.TemplateMenuAdapter
import com.symenex.print.ui.adapter.TemplatePublicAdapter
import com.kongzue.dialogx.dialogs.MessageDialog
import android.content.Intent

class TemplateManageActivity : BaseActivity<PrintActivityTemplateManageBinding, TemplateManageViewModel>() {
    private var menuAdapter: TemplateMenuAdapter? = null
    private var publicAdapter: TemplatePublicAdapter? = null

    override fun initVariableId(): Int {
        return BR.viewmodel
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.print_activity_template_manage
    }

    override fun initData() {
        super.initData()

        // Landscape shows templates in two columns and portrait in one.
        if (this.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.listLabel.layoutManager = GridLayoutManager(this, 2)
        } else {
            binding.listLabel.layoutManager = GridLayoutManager(this, 1)
        }

        binding.listMenu.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.listMenu.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))

        menuAdapter = TemplateMenuAdapter()
        publicAdapter = TemplatePublicAdapter()
        binding.listMenu.adapter = menuAdapter
        binding.listLabel.adapter = publicAdapter

        binding.listMenu.addOnItemTouchListener(object : OnRecycleViewItemClickListener(binding.listMenu) {
            override fun onItemClick(vh: RecyclerView.ViewHolder, position: Int) {
                // The selection must be stored first, because loadData reads selectedPosition to
                // pick the category id.
                menuAdapter?.selectedPosition = position
                loadData()
            }

            override fun onItemLongClick(vh: RecyclerView.ViewHolder, position: Int) {
            }
        })

        binding.listLabel.addOnItemTouchListener(object : OnRecycleViewItemClickListener(binding.listLabel) {
            override fun onItemClick(vh: RecyclerView.ViewHolder, position: Int) {
                // The intent has no extras and only carries RESULT_OK back to the caller.
                val intent: Intent = Intent()
                try {
                    val labelEntity: LabelBoardEntity = LabelBoardEntity()
                    // If no entry is found, the elvis defaults below give the entity a public id
                    // of 0 and empty JSON.
                    val labelPublic: LabelPublicResponse.LabelPublic? = publicAdapter?.labelBoards?.get(position)
                    // The editor gets a new entity with private id 0 and the public template's id
                    // and content copied in.
                    labelEntity.remotePrivateId = 0
                    labelEntity.remotePublicId = labelPublic?.id ?: 0L
                    labelEntity.json = labelPublic?.content ?: ""
                    LabelEditActivity.start(this@TemplateManageActivity, labelEntity)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // These lines run after the try block, so the screen closes with RESULT_OK even
                // when opening the editor throws.
                setResult(Activity.RESULT_OK, intent)
                finish()
            }

            override fun onItemLongClick(vh: RecyclerView.ViewHolder, position: Int) {
                // The entry is looked up by position when the long press happens, and that same
                // entry is deleted when OK is pressed.
                val labelPublic: LabelPublicResponse.LabelPublic? = publicAdapter?.labelBoards?.get(position)
                MessageDialog.show(R.string.print_whether_delete_template, 0, R.string.print_delete, android.R.string.cancel)
                    .setOkButtonClickListener { _, _ ->
                        this@TemplateManageActivity.viewModel.deleteLabel(labelPublic)
                        // Returning false lets DialogX close the dialog once the delete request
                        // has started.
                        false
                    }
            }
        })

        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnRefreshListener {
            loadData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // This uses the same category choice as loadData: 1 until categories exist, otherwise
            // the selected menu item.
            var categoryId = 1L
            if ((menuAdapter?.itemCount ?: 0) > 0) {
                // The adapter's item id at the selected position serves as the category id sent to
                // the server.
                categoryId = menuAdapter!!.getItemId(menuAdapter!!.selectedPosition)
            }
            viewModel.getLabelMore(categoryId)
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.categoryLiveData.observe(this) {
            menuAdapter?.setLabelCategory(it)
            menuAdapter?.notifyDataSetChanged()
        }
        viewModel.labelLiveData.observe(this) {
            // The refresh ends on every emission, including null, so a failed request still stops
            // the spinner.
            binding.refreshLayout.finishRefresh()
            if (it != null) {
                // A new mutable copy is handed to the adapter. Deletes in the view model change
                // the LiveData's own list and post it again, which runs this observer and copies
                // the list once more.
                publicAdapter?.labelBoards = it.toMutableList()
                // The user id is set only for a management login. Otherwise the adapter keeps
                // whatever loginUserId it already had.
                if (DataRepository.isLoginByManagement()) {
                    publicAdapter?.loginUserId = DataRepository.loginUser?.id ?: -1L
                }
                publicAdapter?.notifyDataSetChanged()
            }
        }
        viewModel.labelMoreLiveData.observe(this) {
            binding.refreshLayout.finishLoadMore()
            if (it != null) {
                // The next page is added to the end of the list. A null value means the request
                // failed, and the list stays as it is.
                publicAdapter?.addLabelBoards(it)
            }
        }
    }

    /**
     * Reloads page one of the selected category, replacing the template list through
     * labelLiveData.
     */
    private fun loadData() {
        // Category 1 is used until the category list has been loaded
        var categoryId = 1L
        if ((menuAdapter?.itemCount ?: 0) > 0) {
            categoryId = menuAdapter!!.getItemId(menuAdapter!!.selectedPosition)
        }
        viewModel.getLabel(categoryId)
    }
}
