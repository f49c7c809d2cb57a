/*
 * Lets the user choose a category for a label board and upload the board. start() puts the
 * LabelBoardEntity into the intent under KEY_LABEL, and initParam reads it back. onCreate asks the
 * view model for the categories. When they arrive, the adapter is filled and the row whose id
 * equals the board's remotePublicId is preselected. Row taps move the selection, and clickUpload
 * sends the board with the selected category id. A response code of 200 shows a success toast and
 * closes the screen; any other code shows a failure toast followed by the server message.
 */
package com.symenex.gprinter.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import app.databinding.UploadLabelBinding
import com.symenex.gprinter.BR
import com.symenex.gprinter.base.BaseActivity
import com.symenex.gprinter.entity.db.LabelBoardEntity
import com.symenex.gprinter.ui.viewmodel.UploadLabelViewModel
import label.ui.LabelCategoryAdapter
import xyz.mxlei.mvvmx.utils.KLog
import xyz.mxlei.mvvmx.utils.ToastUtils

class UploadLabelActivity : BaseActivity<UploadLabelBinding, UploadLabelViewModel>(),
    AdapterView.OnItemClickListener {
    private var boardEntity: LabelBoardEntity? = null
    private var adapter =
        LabelCategoryAdapter()

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return 2131492922
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initParam() {
        super.initParam()
        // The non-null cast throws when the extra is absent, so the activity has to be opened with
        // a label, as start() does.
        boardEntity = intent.getSerializableExtra(KEY_LABEL) as LabelBoardEntity
    }

    override fun initData() {
        super.initData()
        binding.listView.adapter = adapter
        binding.listView.onItemClickListener = this
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.categoryLiveData.observe(this) { categories ->
            adapter.categories = categories
            adapter.notifyDataSetChanged()
            // The first matching category wins; if none matches, selectedIndex keeps whatever
            // value it already had.
            if (boardEntity != null) {
                for (i in categories.indices) {
                    if (categories[i].id == boardEntity!!.remotePublicId) {
                        adapter.selectedIndex = i
                        break
                    }
                }
            }
        }
        viewModel.uploadLiveData.observe(this) { response ->
            if (response.code == 200) {
                ToastUtils.showShort(getString(2131821164))
                finish()
            } else {
                ToastUtils.showShort(getString(2131821163) + " " + response.msg)
            }
        }
    }

    fun clickUpload(view: View?) {
        if (boardEntity != null) {
            viewModel.upload(
                boardEntity!!,
                adapter.getItem(adapter.selectedIndex).id,
                this
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Categories are requested once per creation; the categoryLiveData observer handles their
        // arrival.
        viewModel.getLabelCategory()
    }

    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        // The identity check limits selection changes to clicks coming from this screen's list.
        if (parent === binding.listView) {
            adapter.selectedIndex = position
        }
    }

    companion object {
        const val KEY_LABEL = "label"

        fun start(ctx: Context, label: LabelBoardEntity) {
            KLog.d("远程ID：" + label.remotePublicId)
            val intent = Intent(ctx, UploadLabelActivity::class.java)
            intent.putExtra(KEY_LABEL, label)
            ctx.startActivity(intent)
        }
    }
}
