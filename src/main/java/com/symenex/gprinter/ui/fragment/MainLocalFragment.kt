/*
 * Lists locally stored label templates with search, pull-to-refresh and load-more, and lets the
 * user select templates to share, delete or upload. initData wires the search bar and refresh
 * layout to the view model and loads the first page. initViewObservable ends refresh animations
 * and shows or hides the selection bar whenever selectedMode changes. Selection is kept in each
 * item's selected flag on viewModel.items. The share and delete handlers read those flags and then
 * call onClickCancel, which clears them and leaves selection mode.
 */
package com.symenex.gprinter.ui.fragment

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.core.content.FileProvider
import com.symenex.gprinter.R
import com.symenex.umeng.Umeng
import com.symenex.gprinter.databinding.FragmentTemplateLocalBinding
import com.symenex.gprinter.repo.Repo
import com.symenex.gprinter.ui.activity.UploadLabelActivity
import com.symenex.gprinter.ui.viewmodel.MainLocalViewModel
import com.symenex.gprinter.ui.widget.SearchLayout
import com.symenex.gprinter.utils.FileProviderUtil
import com.kongzue.dialogx.dialogs.MessageDialog
import java.io.Serializable
import xyz.mxlei.mvvmx.base.BaseLazyFragment
import xyz.mxlei.mvvmx.utils.ToastUtils

class MainLocalFragment : BaseLazyFragment<FragmentTemplateLocalBinding, MainLocalViewModel>() {


    override fun initData() {
        super.initData()

        binding.searchLayout.setCallBackListener(object : SearchLayout.setSearchCallBackListener {
            override fun Search(str: String?) {
                viewModel.search(str)
            }

            // Leaving the search bar calls search with null instead of a term.
            override fun Back() {
                viewModel.search(null)
            }

        })

        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnRefreshListener { viewModel.refreshLabelBoards() }
        binding.refreshLayout.setOnLoadMoreListener { viewModel.loadMoreLabelBoards() }

        binding.cancel.setOnClickListener {
            onClickCancel(it)
        }
        binding.selectAll.setOnClickListener {
            onClickSelectAll(it)
        }
        binding.share.setOnClickListener {
            onClickShare(it)
        }
        binding.delete.setOnClickListener {
            clickDelete(it)
        }
        binding.upload.setOnClickListener {
            onClickUpload(it)
        }

        viewModel.refreshLabelBoards()
    }

    override fun initViewObservable() {
        super.initViewObservable()

        // One completion event ends both the refresh and the load-more animation, whichever
        // gesture started it.
        viewModel.refreshComplete.observe(this) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }

        viewModel.selectedMode.observe(this) {
            if (it == true) {
                binding.selectLayout.visibility = View.VISIBLE
                // Upload is offered only for management logins. The button needs no reset when
                // selection ends, because the whole selectLayout is hidden then.
                binding.upload.visibility = if (Repo.isLoginByManagement) View.VISIBLE else View.GONE
            } else {
                binding.selectLayout.visibility = View.GONE
            }
            // Items draw their check state from the selected flags, so the list is redrawn
            // whenever the mode changes.
            binding.recycleView.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * The flags are cleared before the mode is switched off, so the redraw in the selectedMode
     * observer shows every item unchecked.
     */
    fun onClickCancel(view: View?) {
        viewModel.items.forEach {
            it.selected = false
        }
        viewModel.selectedMode.value = false
    }

    /**
     * Works as a toggle: if every item is already selected, all are cleared; otherwise all are
     * set. With 3 items of which 2 are selected, all 3 become selected. An empty list counts as
     * fully selected, and nothing changes.
     */
    fun onClickSelectAll(view: View?) {
        viewModel.selectedMode.value = true
        viewModel.items.let {
            if (it.count {
                    it.selected
                } == viewModel.items.size) {
                viewModel.items.forEach {
                    it.selected = false
                }
            } else {
                viewModel.items.forEach {
                    it.selected = true
                }
            }
        }
    }

    fun onClickUpload(v: View) {
        val selected = viewModel.items.filter {
            it.selected
        }
        // Any selection count other than one does nothing.
        if (selected.size == 1) {
            UploadLabelActivity.start(v.context, selected.first())
        }
    }


    fun onClickShare(view: View) {
        try {
            // If storage permissions are missing, this call only requests them and returns false,
            // so the user must tap share again after granting them.
            if (checkPermission()) {
                val selected = viewModel.items.filter {
                    it.selected
                }
                if (selected.size > 1) {
                    ToastUtils.showShort(R.string.print_share_not_support_multifile)
                    return
                }
                if (selected.isEmpty()) {
                    return
                }
                val intent = Intent()
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

                val files = arrayListOf<Uri>()
                Umeng.event.onEventShareLabel()
                selected.forEach { entity ->
                    val file = Repo.file.saveLabelToFile(entity.json)
                    if (file == null) {
                        ToastUtils.showShort(R.string.print_permission_not_granted)
                        // This return leaves onClickShare itself, so no share intent is started
                        // when a label cannot be saved to a file.
                        return
                    }
                    // From Android N a content Uri from the FileProvider is shared, together with
                    // a read grant; older versions share the plain file Uri.
                    val mUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        FileProvider.getUriForFile(
                            view.context,
                            FileProviderUtil.getFileProviderAuthority(view.context),
                            file
                        )
                    } else {
                        Uri.fromFile(file)
                    }
                    files.add(mUri)
                }
                if (files.size > 1) {
                    intent.action = Intent.ACTION_SEND_MULTIPLE
                    intent.type = "*/*"
                    intent.putExtra(Intent.EXTRA_STREAM, files as Serializable)
                } else {
                    intent.action = Intent.ACTION_SEND
                    intent.type = "application/json"
                    intent.putExtra(Intent.EXTRA_STREAM, files[0])
                }
                view.context.startActivity(intent)
                // Selection mode ends only after the share activity has been started.
                onClickCancel(binding.cancel)
            }
        } catch (e: Exception) {
            // Any exception, such as no app handling the intent, is printed and the selection
            // stays as it was.
            e.printStackTrace()
        }
    }

    fun clickDelete(view: View) {
        val selected = viewModel.items.filter {
            it.selected
        }
        if (selected.isEmpty()) {
            return
        }
        MessageDialog.build().setTitle(R.string.print_delete_template)
            .setMessage(String.format(getString(R.string.print_delete_templete_multiply), selected.size))
            .setCancelButton(android.R.string.cancel)
            .setOkButton(R.string.print_delete) { _, _ ->
                selected.forEach { entity ->
                    viewModel.deleteBoardEntity(entity)
                }
                // Selected entities are captured before the dialog opens, so exactly those are
                // deleted before selection mode is left.
                onClickCancel(binding.cancel)
                return@setOkButton false
            }.show()
    }

    private fun checkPermission(): Boolean {
        // Without an attached activity, permissions can be neither checked nor requested, so
        // sharing is refused.
        if (activity == null) {
            return false
        }
        // Below Android M storage permissions are granted at install, so the method returns true
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val permissionRead =
                requireActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
            val permissionWrite =
                requireActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            if (permissionRead != PackageManager.PERMISSION_GRANTED ||
                permissionWrite != PackageManager.PERMISSION_GRANTED
            ) {
                requireActivity().requestPermissions(
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ), 86865
                )
                return false
            }
        }
        return true
    }

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_template_local
    }

    // data binding variable id of the view model
    override fun initVariableId(): Int {
        return 11
    }

}
