/*
 * Offers a grid of label element choices and acts on the tapped position after closing itself.
 * Positions 0 to 4 build a LabelShape with a type code and a fixed size and hand it to
 * labelListener. Position 5 opens ImageActivity2 for a result, and 6 and 7 open the gallery picker
 * with different request codes once storage permission is held. Position 8 posts a LabelBoardEvent
 * on RxBus. Results from the activity and the picker return to the supplied activity, not to this
 * dialog.
 */
package com.symenex.print.ui.printer.dialog

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.widget.AdapterView
import android.widget.AdapterView.OnItemClickListener
import com.symenex.base.util.GalleryPickUtil
import com.symenex.data.entity.LabelImage
import com.symenex.data.entity.LabelShape
import com.symenex.data.entity.event.LabelBoardEvent
import com.symenex.print.R
import com.symenex.print.databinding.PrintDialogImageTypeBinding
import com.symenex.print.ui.adapter.ImageTypeAdapter
import com.symenex.todo.ImageActivity2
import xyz.mxlei.mvvmx.bus.RxBus

class LabelImageTypeDialog @JvmOverloads constructor(
    context: Context,
    var activity: Activity? = null
) : LabelEditDialog<LabelImage, PrintDialogImageTypeBinding>(context), OnItemClickListener,
    View.OnClickListener {

    override fun initContentView(): Int {
        return R.layout.print_dialog_image_type
    }

    override fun initData() {
        binding.grid.adapter = ImageTypeAdapter()
        binding.grid.onItemClickListener = this
        binding.cancel.setOnClickListener(this)
    }

    override fun onSetLabel(data: LabelImage?) {

    }

    override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        // The dialog is dismissed before dispatching, so it is already gone even when a choice
        // only starts another screen or a permission request.
        dismiss()
        when (position) {
            0 -> {
                // Sizes differ per shape code: code 5 is 500 wide and 3 high, code 1 is 250 wide
                // and 300 high, and codes 2 to 4 are 300 by 300.
                val shape = LabelShape(5)
                shape.height = 3f
                shape.width = 500f
                if (labelListener != null) {
                    labelListener?.onLabelUpdate(shape)
                }
            }
            1 -> {
                val shape = LabelShape(4)
                shape.height = 300f
                shape.width = 300f
                if (labelListener != null) {
                    labelListener?.onLabelUpdate(shape)
                }
            }
            2 -> {
                val shape = LabelShape(3)
                shape.height = 300f
                shape.width = 300f
                if (labelListener != null) {
                    labelListener?.onLabelUpdate(shape)
                }
            }
            3 -> {
                val shape = LabelShape(1)
                shape.height = 300f
                shape.width = 250f
                if (labelListener != null) {
                    labelListener?.onLabelUpdate(shape)
                }
            }
            4 -> {
                val shape = LabelShape(2)
                shape.height = 300f
                shape.width = 300f
                if (labelListener != null) {
                    labelListener?.onLabelUpdate(shape)
                }
            }
            5 -> {
                // RESULT_FIRST_USER serves as the request code that the activity's
                // onActivityResult receives.
                activity?.let {
                    it.startActivityForResult(
                        Intent(it, ImageActivity2::class.java),
                        Activity.RESULT_FIRST_USER
                    )
                }
            }
            6 -> {
                if (checkPermission()) {
                    GalleryPickUtil.pickImage(activity, 8)
                }
            }
            7 -> {
                if (checkPermission()) {
                    GalleryPickUtil.pickImage(activity, 10)
                }
            }
            8 -> {
                RxBus.getDefault().post(LabelBoardEvent(4, 0L, ""))
            }
        }
    }

    /**
     * Returns true at once below Android M, where storage permissions are granted at install. From
     * M on, a missing read or write grant triggers a request for both under code 86865 and returns
     * false. The tap then has no effect, and the user must choose the item again after granting.
     */
    private fun checkPermission(): Boolean {
        activity ?: return false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val readPermission =
                activity?.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
            val writePermission =
                activity?.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)

            if (readPermission != PackageManager.PERMISSION_GRANTED
                || writePermission != PackageManager.PERMISSION_GRANTED
            ) {
                activity?.requestPermissions(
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

    override fun onClick(v: View) {
        if (R.id.cancel == (v.id)) {
            dismiss()
        }
    }

}
