/*
 * Base class for bottom sheet dialogs. Each subclass supplies a data-binding layout id and an
 * initView hook. The base inflates that layout, wraps it under a drag-handle image on a custom
 * background, and sizes the sheet when it starts. The calls run in order: onCreateView sets
 * binding, onViewCreated runs initView so subclasses can use binding, and onStart styles the
 * window.
 */
package com.symenex.gprinter.base

import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.symenex.gprinter.R

abstract class BaseBottomDialog<V : ViewDataBinding> : BottomSheetDialogFragment() {

    protected lateinit var binding: V

    abstract fun initLayoutId(): Int
    abstract fun initView()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(LayoutInflater.from(context), initLayoutId(), null, false)

        // The returned view is a vertical wrapper: a 100 by 12 pixel handle image, centred with 10
        // pixel top and bottom margins, followed by the subclass layout.
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        val imageView = ImageView(context)

        val params = LinearLayout.LayoutParams(100, 12)
        params.setMargins(0, 10, 0, 10) // left top right bottom
        params.gravity = Gravity.CENTER_HORIZONTAL
        imageView.layoutParams = params
        imageView.scaleType = ImageView.ScaleType.FIT_XY

        imageView.setImageResource(R.drawable.ic_line_horizontal)
        layout.addView(imageView)
        layout.addView(binding.root)
        layout.setBackgroundResource(R.drawable.bg_windows_bottom)

        // 弹窗动画
        dialog?.window?.setWindowAnimations(R.style.BottomDialogAnimation)
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onStart() {
        super.onStart()
        // Clearing the material sheet container's own background lets the wrapper's
        // bg_windows_bottom drawable show through.
        val sheet = dialog?.window?.findViewById<View?>(R.id.design_bottom_sheet)
        // 背景设为透明
        sheet?.background = ColorDrawable(Color.TRANSPARENT)
        dialog?.window?.run {
            // 阴影设置
            attributes.dimAmount = 0.2f
            // In landscape, heightPixels is the shorter side, so on a 1920 by 1080 screen the
            // sheet is 1080 wide instead of spanning the full width, and its state is set to
            // expanded.
            if (requireContext().resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                // 竖屏状态下底部弹窗撑满全屏
                attributes.width = requireContext().resources.displayMetrics.widthPixels
            } else {
                // 横屏状态下宽度取屏幕高度
                attributes.width = requireContext().resources.displayMetrics.heightPixels
                BottomSheetBehavior.from(
                    decorView.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                ).also {
                    // 弹窗展开
                    it.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
            // Assigning the attributes back calls Window.setAttributes, which applies the dim and
            // width changes made above.
            attributes = attributes
        }
    }
}
