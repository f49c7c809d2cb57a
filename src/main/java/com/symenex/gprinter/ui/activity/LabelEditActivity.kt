/*
 * Runs the label editor screen. start() leaves a board entity in a static field, and the view
 * model takes it from there. The first container swaps between a menu, a compose panel and a
 * property panel, and the second holds the editing canvas. Toolbar, name and size actions either
 * call the canvas fragment directly or are posted on RxBus as LabelEditMainEvent. RxBus
 * LabelBoardEvent and LabelFocusEvent subscriptions decide which panel fills the first container.
 * Picked and cropped images return through onActivityResult, are compressed and are posted back on
 * the bus. Leaving the screen goes through a save prompt when the canvas reports changes.
 */
package com.symenex.gprinter.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.symenex.gprinter.BR
import com.symenex.gprinter.R
import com.symenex.gprinter.base.BaseActivity
import com.symenex.gprinter.entity.Label
import com.symenex.gprinter.entity.LabelBoard
import com.symenex.gprinter.entity.LabelImage
import com.symenex.gprinter.entity.db.LabelBoardEntity
import com.symenex.gprinter.entity.event.LabelBoardEvent
import com.symenex.gprinter.entity.event.LabelEditMainEvent
import com.symenex.gprinter.entity.event.LabelFocusEvent
import com.symenex.gprinter.ui.fragment.LabelComposeFragment
import com.symenex.gprinter.ui.fragment.LabelEditFragment
import com.symenex.gprinter.ui.fragment.LabelEditMenuFragment
import com.symenex.gprinter.ui.fragment.LabelPropertyFragment
import com.symenex.gprinter.ui.viewmodel.LabelEditViewModel
import com.symenex.gprinter.ui.widget.LabelItemView
import app.config.AppRepository
import app.databinding.LabelEditBinding
import com.kongzue.dialogx.dialogs.MessageDialog
import compress.ImageCompressor
import io.reactivex.rxjava3.functions.Consumer
import json.LabelBoardCloner
import app.printing.InputDialog
import app.util.FileUtils
import com.symenex.base.util.GalleryPickUtil
import xyz.mxlei.mvvmx.bus.RxBus
import xyz.mxlei.mvvmx.utils.RxUtils

class LabelEditActivity : BaseActivity<LabelEditBinding, LabelEditViewModel>() {
    private val TAG = "ZYW"
    /**
     * Both fragments are created in initData and kept for the activity's lifetime. Focus events
     * can then put the same menu instance back, and the exit prompt can ask this canvas about
     * unsaved changes.
     */
    private lateinit var mLabelEditFragment: LabelEditFragment
    private lateinit var mLabelEditMenuFragment: LabelEditMenuFragment

    /**
     * Gets the view model through the application-scoped AndroidViewModel factory. It copies the
     * pending companion entity in only when one is set. With none set, the view model is left as
     * it is and initData finishes the activity.
     */
    override fun initViewModel() =
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application))
            .get(LabelEditViewModel::class.java)
            .apply { labelBoardTemp?.let { setLabelEntity(it) } }

    @LayoutRes
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_label_edit
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    /**
     * Saved fragment state is removed under the framework key, the support key and the nested
     * androidx saved-state key before super.onCreate. This stops the FragmentManager from
     * recreating old fragments on restore. initData always adds fresh instances, and the lateinit
     * references must point at the fragments actually on screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        savedInstanceState?.remove("android:fragments")
        savedInstanceState?.remove("android:support:fragments")
        savedInstanceState?.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key")
            ?.remove("android:support:fragments")
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        super.initData()

        // 获取label数据，如果失败，接finish Activity
        if (labelBoardTemp == null) {
            finish()
            return
        }

        // label另存退出时弹窗
        binding.toolbar.setNavigationOnClickListener { showLabelSaveDialog() }

        // The size item opens the canvas fragment's size dialog directly. Every other item is
        // posted as a LabelEditMainEvent: save maps to 1, preview maps to 3 and any other id maps
        // to 2. Returning true marks the click as consumed.
        binding.toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.action_change_size) {
                mLabelEditFragment.showLabelSizeChangeDialog()
            } else {
                RxBus.getDefault().post(
                    LabelEditMainEvent(
                        when (it.itemId) {
                            R.id.action_save -> 1
                            R.id.action_preview -> 3
                            else -> 2
                        }
                    )
                )
            }
            true
        }

        // 修改label名称
        binding.firstText.setOnClickListener { button: View ->
            InputDialog(button.context)
                .setMaxLines(1)
                .setTipText(button.context.getString(R.string.compose_template_change_name_title))
                .setInputText(viewModel.labelName.get())
                .setDoneListener { name ->
                    if (!TextUtils.isEmpty(name as String?)) {
                        // Null or empty input is ignored. Otherwise the name goes to both the view
                        // model binding and the canvas fragment, so the two stay in step.
                        viewModel.labelName.set(name)
                        mLabelEditFragment.setLabelName(name!!)
                    }
                }
                .show()
        }

        // 装配图层菜单和图层编辑控件
        mLabelEditMenuFragment = LabelEditMenuFragment()
        mLabelEditFragment = LabelEditFragment()

        // The two commits are asynchronous, so neither fragment is attached yet when initData
        // returns.
        supportFragmentManager.beginTransaction()
            .replace(
                binding.firstFragmentContainer.id,
                mLabelEditMenuFragment,
                LabelEditMenuFragment::class.java.canonicalName
            )
            .commit()

        supportFragmentManager.beginTransaction()
            .replace(
                binding.secondFragmentContainer.id,
                mLabelEditFragment,
                LabelEditFragment::class.java.canonicalName
            )
            .commit()

        // 初始标签数据，初始化标签编辑控件
        Handler(Looper.getMainLooper()).post {
            // Posting to the main looper runs setLabel after the fragment transactions that
            // commit() queued on the same thread, so the canvas is attached by then. The returned
            // stream is bound to the view model's lifecycle. Each emitted board refreshes the size
            // text and the name. It is then posted as a type 32 LabelBoardEvent carrying the
            // result of LabelBoardCloner rather than the emitted instance.
            mLabelEditFragment.setLabel(viewModel.labelEntity)
                .compose(RxUtils.bindToLifecycle(viewModel.lifecycleProvider))
                // 接收标签数据包
                .subscribe(object : Consumer<LabelBoard> {
                    override fun accept(labelBoard: LabelBoard) {
                        // The size text is width and height joined by "*". For example, a 40 by 30
                        // board shows "40*30".
                        viewModel.labelSize.value = labelBoard.width.toString() + "*" + labelBoard.height
                        viewModel.labelName.set(labelBoard.name)

                        // 发送标签数据包
                        RxBus.getDefault().post(
                            LabelBoardEvent(32, LabelBoardCloner.getInstance().clone(labelBoard))
                        )
                    }
                })
        }

        // 标签大小点击事件
        binding.secondText?.let { it.setOnClickListener { mLabelEditFragment.showLabelSizeChangeDialog() } }
    }

    override fun initViewObservable() {
        super.initViewObservable()

        // 标签编辑面板状态监听
        viewModel.addSubscribe(RxBus.getDefault().toObservable(LabelBoardEvent::class.java)
            .subscribe(object : Consumer<LabelBoardEvent> {
                override fun accept(event: LabelBoardEvent) {
                    // Event types other than 10 and 24 are ignored here.
                    when (event.eventType) {
                        // 切换编辑状态
                        10 -> {
                            // A param1 of true installs a new LabelComposeFragment. False or null
                            // installs a new, untagged LabelEditMenuFragment, not the kept
                            // mLabelEditMenuFragment.
                            if (event.param1 == true) {
                                supportFragmentManager.beginTransaction().replace(
                                        binding.firstFragmentContainer.id,
                                        LabelComposeFragment(),
                                        LabelComposeFragment::class.java.canonicalName
                                    ).commit()
                            } else {
                                supportFragmentManager.beginTransaction().replace(
                                    binding.firstFragmentContainer.id,
                                    LabelEditMenuFragment()
                                ).commit()
                            }
                        }
                        // 标签面板大小变化时，推送新大小数据
                        24 -> {
                            // The size text is updated only when param1 is a LabelBoard. Any other
                            // payload leaves it unchanged.
                            event.param1?.takeIf { board -> board is LabelBoard }?.let { v ->
                                val board = v as LabelBoard
                                viewModel.labelSize.value = "${board.width}*${board.height}"
                            }
                        }
                    }
                }
            })
        )

        // 标签焦点变化事件
        viewModel.addSubscribe(RxBus.getDefault().toObservable(LabelFocusEvent::class.java)
            .subscribe(object : Consumer<LabelFocusEvent<*>> {
                override fun accept(event: LabelFocusEvent<*>) {
                    // Focus changes are ignored while LabelItemView reports edit mode, so the
                    // current panel stays in place.
                    if (LabelItemView.isEditMode()) {
                        return
                    }
                    (if (event.label == null) {
                        // A null label means nothing is focused, and the kept menu fragment
                        // returns to the first container.
                        supportFragmentManager.beginTransaction()
                            .replace(
                                binding.firstFragmentContainer.id,
                                mLabelEditMenuFragment,
                                LabelEditMenuFragment::class.java.canonicalName
                            )
                    } else if (event.label is LabelItemView) {
                        // A property fragment is built for the item's label data. A locked item
                        // still shows the menu instead, so its properties cannot be edited.
                        val propertyFragment =
                            LabelPropertyFragment((event.label as LabelItemView).label as MutableLiveData<Label>)
                        supportFragmentManager.beginTransaction()
                            .replace(
                                binding.firstFragmentContainer.id,
                                if ((event.label as LabelItemView).labelLocked) mLabelEditMenuFragment
                                else propertyFragment,
                                if ((event.label as LabelItemView).labelLocked) LabelEditMenuFragment::class.java.canonicalName
                                else LabelPropertyFragment::class.java.canonicalName
                            )
                    } else {
                        // A focus target that is not a LabelItemView returns before commit, so the
                        // panel stays as it is.
                        return
                    }).commit()
                }
            })
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only requestCode is checked here.
        when (requestCode) {
            // 图片选择
            REQUEST_CODE_PICTURE -> {
                // 裁切图片
                val icon = GalleryPickUtil.getCropPictureFile()
                // Any earlier crop output is deleted first. The crop-result branch treats the
                // file's existence as proof of a new crop, so a stale file would otherwise be
                // inserted again.
                if (icon.exists()) {
                    icon.delete()
                }
                GalleryPickUtil.cropImage(
                    this,
                    data?.data,
                    Uri.fromFile(icon),
                    REQUEST_CODE_PICTURE_CROP,
                    null,
                    null,
                    null,
                    null
                )
            }
            // 背景图片选择
            REQUEST_CODE_PICTURE_BACKGROUND -> {
                // Null data does nothing. A resolved, readable file is compressed, and its path is
                // posted as a type 4 LabelBoardEvent. A missing or unreadable file only shows a
                // toast.
                data?.data?.let {
                    val imagePath = FileUtils.INSTANCE.getFile(this, it)
                    imagePath?.let {
                        if (!imagePath.exists()) {
                            Toast.makeText(
                                this,
                                "ERROR: File is not exists.\n" + imagePath.absolutePath,
                                Toast.LENGTH_SHORT
                            ).show()
                        } else if (imagePath.canRead()) {
                            RxBus.getDefault().post(
                                LabelBoardEvent(
                                    4,
                                    ImageCompressor.with(this)
                                        .compress(imagePath.absolutePath)
                                        .absolutePath
                                )
                            )
                        } else {
                            Toast.makeText(
                                this,
                                "ERROR: File can't be access.\n" + imagePath.absolutePath,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } ?: run {
                        // This runs when FileUtils cannot resolve the Uri to a file, so the
                        // message shows a null path.
                        Toast.makeText(
                            this,
                            "ERROR: File is not exists.\n" + imagePath?.absolutePath,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
            REQUEST_CODE_PICTURE_CROP -> {
                val icon = GalleryPickUtil.getCropPictureFile()
                if (icon != null && icon.exists()) {
                    // 压缩图片
                    val imagePath = ImageCompressor.with(this).compress(icon.absolutePath)
                    // 获取图片尺寸
                    val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                    // inJustDecodeBounds fills only outWidth and outHeight, without allocating
                    // pixels.
                    BitmapFactory.decodeFile(imagePath.absolutePath, options)

                    val image = LabelImage().apply {
                        width = 300F
                        // The image is scaled to a fixed width of 300 and keeps its aspect ratio.
                        // For example, a 600 by 400 image gets height 400 * 300 / 600 = 200.
                        height = options.outHeight * 300F / options.outWidth
                        url = imagePath.absolutePath
                    }

                    RxBus.getDefault().post(
                        LabelBoardEvent(3, image)
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // 清理缓存
        AppRepository.INSTANCE.fileStorage.clearCache()
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is taken on key up and always returns true, so the default back handling never
        // runs. The save prompt decides whether to leave.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showLabelSaveDialog()
            return true
        } else {
            return super.onKeyUp(keyCode, event)
        }
    }

    private fun showLabelSaveDialog() {
        // With no unsaved changes, the activity finishes at once without a dialog.
        if (!mLabelEditFragment.isLabelChanged()) {
            finish()
            return
        }
        MessageDialog.build()
            .setTitle(R.string.common_tips)
            .setMessage(R.string.label_composition_exit_tips)
            .setOkButton(android.R.string.ok) { _, _ ->
                mLabelEditFragment.saveLabel()
                finish()
                true
            }
            .setCancelButton(R.string.common_cancel) { _, _ ->
                finish()
                true
            }
            .show()
    }

    private fun showLabelSaveDialogReal() {
    }

    companion object {
        const val REQUEST_CODE_ICON: Int = 1
        const val REQUEST_CODE_GRAPHIC: Int = 5
        const val REQUEST_CODE_EDIT_GRAPHIC: Int = 6
        const val REQUEST_CODE_PRINT: Int = 7
        const val REQUEST_CODE_PICTURE: Int = 8
        const val REQUEST_CODE_PICTURE_CROP: Int = 9
        const val REQUEST_CODE_PICTURE_BACKGROUND: Int = 10
        /**
         * The board reaches the activity through this static field, not through intent extras.
         * Nothing in the class ever resets it to null, so a later launch without start() still
         * sees the last entity.
         */
        private var labelBoardTemp: LabelBoardEntity? = null

        fun setLabelBoardTemp(entity: LabelBoardEntity) {
            labelBoardTemp = entity
        }

        /**
         * The entity is stored before startActivity, so it is in place when initViewModel reads
         * it.
         */
        fun start(context: Context, entity: LabelBoardEntity) {
            val intent = Intent(context, LabelEditActivity::class.java)
            setLabelBoardTemp(entity)
            context.startActivity(intent)
        }
    }
}
