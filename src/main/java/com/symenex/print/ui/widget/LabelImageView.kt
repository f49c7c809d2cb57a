/*
 * Displays an image label, loading its url through Glide and letting a filter dialog replace the
 * pixels. Two bitmaps are tracked: loadedBitmap is the one Glide delivered, and bitmap is whatever
 * is currently shown, which becomes a separate bitmap after filtering. The bitmap setter keeps the
 * image view's drawable in step with that field. Child removal compares the two to decide what may
 * be recycled. A kept filter result is written back into the label's url as base64.
 */
package com.symenex.print.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.symenex.base.util.BitmapUtil
import com.symenex.data.entity.LabelImage
import com.symenex.print.ui.printer.dialog.LabelImageFilterDialog

@SuppressLint("ViewConstructor")
class LabelImageView : LabelView<LabelImage> {

    private val imageView: ImageView
    private var loadedBitmap: Bitmap? = null
    var bitmap: Bitmap? = null
        set(value) {
            field = value
            if (value == null) {
                imageView.setImageDrawable(null)
            } else {
                imageView.setImageDrawable(BitmapDrawable(Resources.getSystem(), value))
            }
        }

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        imageView = ImageView(context)
        label = LabelImage()
        setDeleteAble(true)
        setRotateAble(false)
        setZoomAble(true)
        setExpandXAble(false)
        setExpandYAble(false)
        setDownAble(true)
        // Grows the label by the step and resizes the image view to match; this listener sets no
        // lower bound.
        setExpandXListener({
            label.width += it
            imageView.layoutParams.width = label.width.toInt()
            imageView.requestLayout()
        })
        setExpandYListener({
            label.height += it
            imageView.layoutParams.height = label.height.toInt()
            imageView.requestLayout()
        })
        setZoomAble(false)
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        imageView.layoutParams = FrameLayout.LayoutParams(
            label.width.toInt(), label.height.toInt()
        )
        addView(imageView)
    }

    fun getShowingBitmap(): Bitmap {
        // Snapshot of what the image view draws; createBitmap throws if the view has zero width or
        // height, and RGB_565 has no alpha channel.
        val bm = Bitmap.createBitmap(imageView.width, imageView.height, Bitmap.Config.RGB_565)
        val canvas = Canvas(bm)
        imageView.draw(canvas)
        return bm
    }

    fun getContentX(): Float {
        return x + paddingLeft + imageView.x
    }

    fun getContentY(): Float {
        return y + paddingTop + imageView.y
    }

    override fun onSetLabel(label: LabelImage) {
        super.onSetLabel(label)
        // A CustomTarget given no size asks Glide for the image at its original size.
        Glide.with(context).asBitmap().load(label.url)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // Stored separately so onViewRemoved can tell the Glide bitmap from a filtered
                    // one.
                    loadedBitmap = resource
                    bitmap = resource
                    imageView.layoutParams.width = label.width.toInt()
                    imageView.layoutParams.height = label.height.toInt()
                    // Assigning the params back makes the image view lay out again at the label's
                    // size.
                    imageView.layoutParams = imageView.layoutParams
                    imageView.setImageBitmap(bitmap)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }

            })
    }

    override fun onDoubleClick(view: LabelView<*>, x: Int, y: Int) {
        // Filtering needs a loaded bitmap and skips urls containing asset.
        if (label.isFilterAble && !label.url.contains("asset") && bitmap != null) {
            val dialog = LabelImageFilterDialog(context, bitmap!!, {
                // This callback only shows the image; the bitmap field and the url stay unchanged.
                imageView.setImageBitmap(it)
            }, {
                // This callback keeps the result: the setter updates the drawable, and the url
                // becomes the base64 of the new pixels.
                bitmap = it
                label.url = "base64://" + BitmapUtil.bitmapToBase64(bitmap)
            })
            dialog.setWindowDimAmount(0.1f)
            dialog.showOnBottom()
        }
    }

    override fun onViewRemoved(child: View) {
        super.onViewRemoved(child)
        // Any child removal recycles the bitmap unless Glide loaded it, as Glide owns that one.
        // The setter then clears the drawable, so the recycled bitmap is not drawn.
        if (bitmap != null) {
            if (bitmap !== loadedBitmap) bitmap!!.recycle()
            bitmap = null
        }
    }
}
