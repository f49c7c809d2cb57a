/*
 * Shows the locally stored label boards in a grid. Search, pull-to-refresh and load-more go to the
 * view model, and its refreshData and loadMoreData streams either replace or extend the adapter's
 * list. A long press turns on multi-select mode, which is tracked only by the visibility of
 * selectLayout. While that mode is on, a tap toggles an item's selection instead of opening the
 * editor. Cancel, select-all, share, delete and upload all act on the adapter's selected
 * positions, and share and delete finish by calling onClickCancel to leave the mode.
 */
package com.symenex.print.ui.printer.fragment

import com.symenex.setting.UploadLabelActivity
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.util.FileUtils
import com.symenex.data.DataRepository
import com.symenex.data.entity.db.LabelBoardEntity
import com.symenex.print.BR
import com.symenex.print.R
import com.symenex.print.databinding.PrintFragmentTemplateLocalBinding
import com.symenex.print.common.OnRecycleViewItemClickListener
import com.symenex.print.ui.adapter.TemplateLocalAdapter
import com.symenex.print.ui.printer.LabelEditActivity
import com.symenex.umeng.Umeng
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener

import java.io.Serializable

import xyz.mxlei.mvvmx.base.BaseLazyFragment
import xyz.mxlei.mvvmx.utils.KLog
import xyz.mxlei.mvvmx.utils.ToastUtils
import xyz.mxlei.mxui.searchbox.SearchLayout

class TemplateLocalFragment : BaseLazyFragment<PrintFragmentTemplateLocalBinding, TemplateLocalViewModel>() {
    /**
     * Flipped by each select-all click, so the clicks alternate between selecting every item and
     * clearing the selection.
     */
    private var selectAll = false
    var adapter: TemplateLocalAdapter = TemplateLocalAdapter()

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.print_fragment_template_local
    }

    override fun initVariableId(): Int {
        return BR.viewmodel
    }

    override fun initData() {
        super.initData()
        // Back sends null as the search term, while Search sends the typed text. The two history
        // callbacks are empty, so this fragment stores no search history.
        binding.searchLayout.initData(null, null, object : SearchLayout.setSearchCallBackListener {
            override fun Search(str: String) {
                viewModel.search(str)
            }

            override fun Back() {
                viewModel.search(null)
            }

            override fun ClearOldData() {}
            override fun SaveOldData(list: ArrayList<String>) {}
        })
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnRefreshListener { reloadLocalBoards() }
        binding.refreshLayout.setOnLoadMoreListener { viewModel.loadMoreLabelBoards() }
        // The column count is fixed once here, when data is initialised: 3 columns in landscape
        // and 2 otherwise.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.recycleView.layoutManager = GridLayoutManager(context, 3)
        } else {
            binding.recycleView.layoutManager = GridLayoutManager(context, 2)
        }
        binding.recycleView.adapter = adapter
        binding.recycleView.addOnItemTouchListener(object : OnRecycleViewItemClickListener(binding.recycleView) {
            override fun onItemClick(vh: RecyclerView.ViewHolder, position: Int) {
                // Being in multi-select mode means selectLayout is visible, so a tap only toggles
                // that item's selection.
                if (binding.selectLayout.visibility == View.VISIBLE) {
                    adapter.select(position, !adapter.isSelect(position))
                } else {
                    // The !! throws if the fragment has no context at the moment of the tap.
                    LabelEditActivity.start(this@TemplateLocalFragment.context!!, adapter.getItem(position))
                }
            }

            override fun onItemLongClick(vh: RecyclerView.ViewHolder, position: Int) {
                binding.selectLayout.visibility = View.VISIBLE
                // The upload button is shown again on each long press, but only for a management
                // login.
                binding.upload.visibility = if (DataRepository.isLoginByManagement()) View.VISIBLE else View.GONE
                adapter.select(position, !adapter.isSelect(position))
            }
        })
        binding.cancel.setOnClickListener { view -> onClickCancel(view) }
        binding.selectAll.setOnClickListener { view -> onClickSelectAll(view) }
        binding.share.setOnClickListener { view -> onClickShare(view) }
        binding.delete.setOnClickListener { view -> clickDelete(view) }
        binding.upload.setOnClickListener { view -> onClickUpload(view) }
        reloadLocalBoards()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // A refresh stops the refresh spinner and replaces the whole adapter list with the new
        // result.
        viewModel.refreshData.observe(this) { list ->
            binding.refreshLayout.finishRefresh()
            adapter.clearLabelBoards()
            adapter.addLabelBoards(list)
        }
        // Load-more stops its spinner and appends the new page after the items already shown.
        viewModel.loadMoreData.observe(this) { list ->
            binding.refreshLayout.finishLoadMore()
            adapter.addLabelBoards(list)
        }
    }

    /**
     * Used for the first load and for pull-to-refresh; the result comes back through refreshData.
     */
    fun reloadLocalBoards() {
        viewModel.refreshLabelBoards()
    }

    /**
     * Reads the same visibility flag the item click listener uses, so callers outside this class
     * can check the mode.
     */
    val isMultiSelectMode: Boolean
        get() = binding.selectLayout.visibility == View.VISIBLE

    fun onClickCancel(view: View?) {
        binding.selectLayout.visibility = View.GONE
        adapter.selectNone()
        adapter.notifyDataSetChanged()
    }

    fun onClickSelectAll(view: View?) {
        selectAll = !selectAll
        if (selectAll) {
            adapter.selectAll()
        } else {
            adapter.selectNone()
        }
        adapter.notifyDataSetChanged()
    }

    fun onClickUpload(view: View?) {
        // Upload runs only when exactly one item is selected; with zero or several selected the
        // click does nothing.
        if (adapter.selectedItemPosition.size == 1) {
            UploadLabelActivity.start(requireActivity(), adapter.getItem(adapter.selectedItemPosition.first().toInt()))
        }
    }

    fun onClickShare(view: View) {
        try {
            // When permission is missing, checkPermission starts a request and returns false, so
            // the user has to tap share again after granting it.
            if (!checkPermission()) {
                return
            }
            // Because of this check, the loop below sees at most one position. With nothing
            // selected, uris stays empty, and uris[0] throws an exception that the catch below
            // absorbs.
            if (adapter.selectedItemPosition.size > 1) {
                ToastUtils.showShort(R.string.print_share_not_support_multifile)
                return
            }
            val intent = Intent()
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val uris = ArrayList<Uri>()
            Umeng.event.onEventShareLabel()
            for (position in adapter.selectedItemPosition) {
                // A null file stops the share and shows the permission-not-granted toast.
                val templateFile = DataRepository.saveLabelBoardForShare(adapter.getItem(position).json)
                if (templateFile == null) {
                    ToastUtils.showShort(R.string.print_permission_not_granted)
                    return
                }
                val uri: Uri
                // From Android N, file URIs cannot be handed to other apps, so a FileProvider
                // content URI is used together with a read grant flag.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    uri = FileProvider.getUriForFile(view.context, FileUtils.INSTANCE.getFileProviderAuthority(view.context), templateFile)
                } else {
                    uri = Uri.fromFile(templateFile)
                }
                uris.add(uri)
            }
            // Several URIs are sent as a list with a wildcard type; a single URI is sent as JSON.
            if (uris.size > 1) {
                intent.setAction(Intent.ACTION_SEND_MULTIPLE)
                intent.setType("*/*")
                intent.putExtra(Intent.EXTRA_STREAM, uris)
            } else {
                intent.setAction(Intent.ACTION_SEND)
                intent.setType("application/json")
                intent.putExtra(Intent.EXTRA_STREAM, uris[0])
            }
            view.context.startActivity(intent)
            // Leaves multi-select mode once the share chooser has been started.
            onClickCancel(binding.cancel)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun clickDelete(view: View) {
        // No dialog is shown when nothing is selected.
        if (adapter.selectedItemPosition.size < 1) {
            return
        }
        MessageDialog.build()
                .setTitle(R.string.print_delete_template)
                .setMessage(String.format(getString(R.string.print_delete_templete_multiply), adapter.selectedItemPosition.size))
                .setCancelButton(android.R.string.cancel)
                .setOkButton(R.string.print_delete, OnDialogButtonClickListener<MessageDialog> { dialog, v ->
                    val boards = ArrayList<LabelBoardEntity>()
                    for (position in adapter.selectedItemPosition) {
                        boards.add(adapter.getItem(position))
                    }
                    for (entity in boards) {
                        viewModel.deleteBoardEntity(entity)
                        adapter.removeLabelBoard(entity)
                    }
                    onClickCancel(binding.cancel)
                    KLog.d("labelBoardList = " + adapter.getLabelBoards().size)
                    adapter.notifyDataSetChanged()
                    false
                })
                .show()
    }

    /**
     * Returns false when the fragment is not attached. On Android M and above, both storage
     * permissions must be granted; if either is missing, both are requested with code 86865 and
     * false is returned. Below M, it returns true.
     */
    private fun checkPermission(): Boolean {
        if (activity == null) {
            return false
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val readPermission = requireActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
            val writePermission = requireActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            if (readPermission != PackageManager.PERMISSION_GRANTED || writePermission != PackageManager.PERMISSION_GRANTED) {
                requireActivity().requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), 86865)
                return false
            }
        }
        return true
    }
}
