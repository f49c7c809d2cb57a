/*
 * Uploads a label board to the server under a category the user picks. The board arrives as a
 * serialized intent extra and is read in `initParam`. When the categories arrive, the list is
 * filled and the category whose id equals the board's `remotePublicId` is preselected. Tapping a
 * row changes the selection, `clickUpload` sends the board with that category's id, and a code 200
 * reply closes the screen.
 */
package com.symenex.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import com.symenex.base.base.BaseActivity
import com.symenex.data.entity.db.LabelBoardEntity
import com.symenex.setting.adapter.LabelCategoryAdapter
import com.symenex.setting.databinding.SettingActivityUploadLabelBinding
import xyz.mxlei.mvvmx.utils.KLog
import xyz.mxlei.mvvmx.utils.ToastUtils

/**
 * 上传标签至服务器
 */
class UploadLabelActivity :
    BaseActivity<SettingActivityUploadLabelBinding, UploadLabelViewModel>(),
    AdapterView.OnItemClickListener {

    companion object {
        const val KEY_LABEL = "label"

        fun start(activity: Activity, boardEntity: LabelBoardEntity) {
            KLog.d("远程ID：" + boardEntity.remotePublicId)
            Intent(activity, UploadLabelActivity::class.java)
                .apply {
                    // Sent as a `Serializable` extra, which `initParam` reads back with
                    // `getSerializableExtra`.
                    putExtra(KEY_LABEL, boardEntity)
                    activity.startActivity(this)
                }
        }
    }

    private var boardEntity: LabelBoardEntity? = null
    private val adapter = LabelCategoryAdapter()

    override fun initVariableId(): Int {
        return BR.viewmodel
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.setting_activity_upload_label
    }

    override fun initParam() {
        super.initParam()
        // The cast is to a non-null type, so starting this screen without the extra throws here.
        boardEntity = intent.getSerializableExtra(KEY_LABEL) as LabelBoardEntity
    }

    override fun initData() {
        super.initData()
        binding.list.adapter = adapter
        binding.list.onItemClickListener = this
    }

    fun clickUpload(view: View?) {
        boardEntity?.apply {
            // Uses the category at `selectPosition`, so a valid row must be selected. Nothing
            // happens if the board is null.
            viewModel.upload(this, adapter.getItem(adapter.selectPosition).id, this@UploadLabelActivity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.labelCategory
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Each update replaces the adapter's categories and then tries again to preselect the
        // board's current category.
        viewModel.categoryLiveData.observe(this, {
            adapter.setCategories(it)
            adapter.notifyDataSetChanged()
            boardEntity?.apply {
                // The search stops at the first match. With ids [3, 7, 9] and `remotePublicId` 7,
                // position 1 is selected. With no match, or an empty list, `selectPosition` keeps
                // its previous value.
                for (i in 0..it.size - 1){
                    if (it.get(i).id == remotePublicId){
                        adapter.selectPosition = i
                        break
                    }
                }
            }
        })
        viewModel.uploadLiveData.observe(this, {
            // Only code 200 counts as success and finishes the screen. Any other code stays on the
            // screen and shows the server's message.
            if (it.code ==200){
                ToastUtils.showShort("上传成功")
                finish()
            }else{
                ToastUtils.showShort("上传失败 " + it.msg)
            }

        })
    }

    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        // Only clicks from this screen's own list change the selection.
        if (parent == binding.list){
            adapter.selectPosition = position
        }
    }
}
