/*
 * Hosts an editable label board. A container sized to the board's aspect ratio holds one LabelView
 * per label entity, rulers are drawn in the margin around it, and the container renders to bitmaps
 * for preview and print. While the view is attached, LabelBoardEvent objects from RxBus are
 * dispatched by number to delete, copy, add, resize, rotate, move, align, lock, undo/redo and
 * Excel actions. Most of these act on selected, unlocked views, and several record into
 * LabelBoardManager.HISTORY. labelViews and the container's children are kept in step by the
 * addView override and every removal path. Page changes refresh serial and Excel-bound fields off
 * the main thread, then apply them on it.
 */
package com.symenex.print.ui.widget

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.symenex.base.util.BitmapUtil
import com.symenex.data.DataRepository
import com.symenex.data.entity.Label
import com.symenex.data.entity.LabelBarcode
import com.symenex.data.entity.LabelBoard
import com.symenex.data.entity.LabelDate
import com.symenex.data.entity.LabelForm
import com.symenex.data.entity.LabelImage
import com.symenex.data.entity.LabelQRCode
import com.symenex.data.entity.LabelShape
import com.symenex.data.entity.LabelText
import com.symenex.data.entity.event.LabelBoardEvent
import com.symenex.data.entity.event.LabelViewStateEvent
import com.symenex.print.R
import com.symenex.print.common.LabelBoardManager
import com.symenex.print.common.LabelBoardMigrate
import app.util.ResourceUtils
import com.symenex.umeng.Umeng
import com.kongzue.dialogx.dialogs.MessageDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.Semaphore
import xyz.mxlei.mvvmx.bus.RxBus
import xyz.mxlei.mvvmx.utils.ThreadPool
import xyz.mxlei.mvvmx.utils.ToastUtils

/**
 * Extends LabelBoardGestureView, whose gestureScale flag this class reads and sets. The
 * constructor overloads let the view be inflated from XML or created in code.
 */
class LabelBoardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LabelBoardGestureView(context, attrs, defStyleAttr) {

    /**
     * Every LabelView on the board, in the order it was added. addView appends here, and each
     * removal path takes the view out of both this list and labelContainer. This order is not the
     * drawing order: moving a view down a layer changes only the container's child order, and
     * getBoardBitmapForPrint walks the container instead of this list.
     */
    val labelViews = mutableListOf<LabelView<*>>()
    /**
     * The board surface. onMeasure gives it an exact size with the board's aspect ratio, label
     * views are its children, and its own draw output is what the bitmap methods capture.
     */
    val labelContainer = LabelContainerView(context)
    /**
     * Margin around labelContainer on all four sides. onMeasure adds it to the measured height,
     * and autoScaleLabelContainer subtracts twice its value from the available space. The rulers
     * in onDraw reach up to 20 pixels outside the container, into this margin.
     */
    private val contentMargin: Int = ResourceUtils.dpToPx(20f)
    /**
     * Row index shown by bound fields. nextPage and previousPage step from it, a completed page
     * change sets it, and binding an Excel row resets it from LabelBoard.excel when a sheet is
     * present.
     */
    private var nowPage = 0L

    /**
     * Shared by both rulers: one-pixel, round-capped strokes for the tick marks.
     */
    private val mRulerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.black_3)
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 1f
    }
    private val mRulerTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 25f
        color = ContextCompat.getColor(context, R.color.black_3)
    }
    /**
     * Width of one digit, used to centre ruler numbers by offsetting them half of text.length
     * times this width. This assumes every digit of the font is about as wide as this one.
     */
    private var mRulerTextCharWidth = mRulerTextPaint.measureText("8")
    private var mRulerTextCharHeight =
        mRulerTextPaint.fontMetrics.descent - mRulerTextPaint.fontMetrics.ascent

    /**
     * One permit, so page changes do not overlap. The page chain takes it when subscribed and
     * gives it back after completing or failing. A second goToPage therefore blocks its pool
     * thread in acquire until the first one ends.
     */
    private val goToPageSemaphore = Semaphore(1)

    /**
     * Wired to every LabelView by addView. It removes the view from the container and from
     * labelViews together, and writes no history entry.
     */
    private val mLabelViewDeleteListener: (LabelView<*>) -> Unit = { labelView ->
        labelContainer.removeView(labelView as View?)
        labelViews.remove(labelView)
    }

    /**
     * Wired to every LabelView by addView. Re-adding the view at index 0 makes the container draw
     * it first, beneath all other children, while its place in labelViews stays the same. Focus is
     * cleared before the view is detached.
     */
    private val mLabelViewDownLayerListener: (LabelView<*>) -> Unit = { labelView ->
        labelView.clearFocus()
        labelContainer.removeView(labelView as View?)
        labelContainer.addView(labelView, 0)
    }

    /**
     * Replacing the board rebuilds the whole editor. The field is assigned first because
     * autoScaleLabelContainer, setLabelBoardBackground and onMeasure read the new width, height
     * and background. Views and list are emptied before display(value) creates views for the new
     * board and resets the history.
     */
    var labelBoard: LabelBoard = LabelBoard()
        set(value) {
            field = value
            labelContainer.removeAllViews()
            labelViews.clear()
            requestLayout()
            autoScaleLabelContainer()
            // Passes the board's own URL back in. That call stores it again, then either applies
            // white or starts the asynchronous image load.
            setLabelBoardBackground(labelBoard.backgroundUrl)
            display(value)
        }

    /**
     * Focusable in touch mode so the board itself can hold focus. autoScaleLabelContainer,
     * getBoardBitmap and command 10 call requestFocus to move focus off the label views, and
     * onFocusChanged reacts to that.
     */
    init {
        isFocusable = true
        isFocusableInTouchMode = true
        isClickable = true
        clipChildren = true

        // labelContainer is not a LabelView, so the addView override hands it to the FrameLayout
        // itself. These wrap-content params are replaced by the exact measure in onMeasure, while
        // the margin and horizontal centring stay in effect.
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(contentMargin, contentMargin, contentMargin, contentMargin)
        params.gravity = Gravity.CENTER_HORIZONTAL
        addView(labelContainer, params)
        requestFocus()
    }

    /**
     * The container width comes from LabelBoardMigrate, and its height keeps the board's ratio,
     * computed as (width * board height) / board width. Example: 600 px for a board 50 wide and 30
     * high gives 600 * 30 / 50 = 360 px.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val width: Int = LabelBoardMigrate.calBoardWidthOnScreen(context)
        val height = (width * labelBoard.height).toFloat() / labelBoard.width
        // The container is measured again after super.onMeasure so this exact size replaces
        // whatever the wrap-content pass produced. FrameLayout lays children out from their
        // measured sizes.
        labelContainer.measure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height.toInt(), MeasureSpec.EXACTLY)
        )

        // When the container plus both margins is taller than the height offered, this view
        // reports that larger height, so an enclosing ScrollView can scroll over it. Example: 360
        // px plus 2 × 55 px of margin is 470 px; if only 400 px is offered, the measured height
        // becomes 470.
        if (height + contentMargin * 2 > MeasureSpec.getSize(heightMeasureSpec)) {
            setMeasuredDimension(
                measuredWidth,
                (height + contentMargin * 2).toInt()
            )
        }
    }

    /**
     * Returns early when the value is unchanged, so the current pan and scale are not reset for
     * nothing.
     */
    fun setGestureScaleEnable(enable: Boolean) {
        if (enable == gestureScale) return
        gestureScale = enable
        autoScaleLabelContainer()
    }

    /**
     * Resets the pan and fits the container into the visible area. With gestureScale on, the scale
     * is the smaller of the two axis fits, each 1 unless the full-width board would overflow.
     * Example: margins 2 × 55 = 110 and a 1080 px screen give width 970, and a 50 × 30 board gives
     * height 582. A visible rect of 1080 × 500 leaves 390 px, so scaleY = 390 / 582 ≈ 0.67 while
     * scaleX stays 1, and 0.67 is applied to both axes.
     */
    private fun autoScaleLabelContainer() {
        requestFocus()

        val parent = this.parent
        if (parent is ScrollView) {
            (parent as ScrollView).scrollTo(0, 0)
        }
        // While gesture scaling is on, the parent stops intercepting touches so pinch and drag
        // reach this view. When it is off, the parent may scroll.
        parent?.requestDisallowInterceptTouchEvent(gestureScale)

        labelContainer.translationX = 0f
        labelContainer.translationY = 0f
        if (gestureScale) {
            val removeMarginWidth = contentMargin * 2
            val rect: Rect = Rect()
            // getLocalVisibleRect returns false when no part of this view is visible, and both
            // scales then stay 1.
            val localVisibleRect = getLocalVisibleRect(rect)

            val width: Float =
                (resources.displayMetrics.widthPixels - removeMarginWidth).toFloat()
            val height = width * labelBoard.height / labelBoard.width

            // 比较缩放值
            val scaleXValue: Float = if (localVisibleRect
                && (width > rect.width() - removeMarginWidth)
            ) (rect.width() - removeMarginWidth) / width
            else 1f
            val scaleYValue: Float = if (localVisibleRect
                && (height > rect.height() - removeMarginWidth)
            ) (rect.height() - removeMarginWidth) / height
            else 1f
            val min = minOf(scaleXValue, scaleYValue)

            labelContainer.scaleX = min
            labelContainer.scaleY = min

            // The view scales around its centre, so a shrunk container would float down. Shifting
            // it up by half the lost height puts its top back near the original top. With height
            // 582 and scale 0.67, that is about -96 px.
            if (min != 1f) {
                labelContainer.translationY = -(height * (1 - min) / 2).toFloat()
            }
        } else {
            labelContainer.scaleX = 1f
            labelContainer.scaleY = 1f
        }
        invalidate()
    }

    /**
     * Rebuilds the board entity from the views on every access. labelBoard.clear() runs first,
     * encoded is reset to false, and each view's label is added to the list for its type. The same
     * labelBoard instance is emitted, so callers share it with this view.
     */
    val displayingLabelBoard: Observable<LabelBoard>
        get() {
            labelBoard.clear()
            labelBoard.encoded = false
            for (labelView in labelViews) {
                // Text-type views write their current pixel size back to the label, since
                // on-screen editing may have changed it.
                if (labelView is LabelTextView<*>) {
                    labelView.label.width = labelView.width.toFloat()
                    labelView.label.height = labelView.height.toFloat()
                }
                // Dates are tested before texts. goToPageInternal treats a LabelDateView as a
                // LabelTextView, so with the order swapped, dates would be filed as texts.
                if (labelView is LabelDateView) {
                    labelBoard.labelDates.add(labelView.label)
                } else if (labelView is LabelTextView<*>) {
                    labelBoard.labelTexts.add(labelView.label)
                } else if (labelView is LabelBarcodeView) {
                    labelBoard.labelBarcodes.add(labelView.label)
                } else if (labelView is LabelQRCodeView) {
                    labelBoard.labelQRCodes.add(labelView.label)
                } else if (labelView is LabelShapeView) {
                    labelBoard.labelShapes.add(labelView.label)
                } else if (labelView is LabelFormView) {
                    labelBoard.labelForms.add(labelView.label)
                } else if (labelView is LabelImageView) {
                    labelBoard.labelImages.add(labelView.label)
                }
            }
            return Observable.just(labelBoard)
        }

    /**
     * Gaining focus lets the parent intercept touches again. Losing it, for example to a label
     * view, blocks interception so a label can be dragged without the parent scrolling. Every
     * change also posts LabelViewStateEvent(false).
     */
    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        println("onFocusChanged = $gainFocus")
        val parent = parent
        parent?.requestDisallowInterceptTouchEvent(!gainFocus)
        RxBus.getDefault().post(LabelViewStateEvent(false))
    }

    /**
     * Stores the URL on the entity first, so later restores such as the one in
     * getBoardBitmapNoUserBitmap reapply it. An empty URL gives a plain white surface.
     */
    fun setLabelBoardBackground(url: String) {
        labelBoard.backgroundUrl = url
        if (url.isEmpty()) {
            labelContainer.setBackgroundColor(Color.WHITE)
        } else {
            // Glide loads asynchronously, so the container keeps its previous background until
            // onResourceReady runs. onLoadCleared does nothing, so a cleared request leaves the
            // last drawable in place.
            Glide.with(context)
                .load(url)
                .into(object : CustomTarget<Drawable?>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable?>?
                    ) {
                        labelContainer.background = resource
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }
    }

    /**
     * Builds views for a whole board. The types are added in a fixed order, shapes first and
     * images last, and each addView appends to the container, so later types draw on top of
     * earlier ones whatever their saved order. The history is cleared, then seeded with every
     * label as one entry.
     */
    private fun display(labelBoard: LabelBoard) {
        LabelBoardManager.HISTORY.clear()
        for (shape in labelBoard.labelShapes) {
            LabelShapeView(context).let {
                it.onSetLabel(shape)
                addView(it)
            }
        }
        for (form in labelBoard.labelForms) {
            LabelFormView(context).let {
                it.onSetLabel(form)
                addView(it)
            }
        }
        for (text in labelBoard.labelTexts) {
            // Created as LabelTextView<LabelText>. Dates come from their own list below, so no
            // label gets two views.
            LabelTextView<LabelText>(context).let {
                it.onSetLabel(text)
                addView(it)
            }
        }
        for (barcode in labelBoard.labelBarcodes) {
            LabelBarcodeView(context).let {
                it.onSetLabel(barcode)
                addView(it)
            }
        }
        for (qrcode in labelBoard.labelQRCodes) {
            LabelQRCodeView(context).let {
                it.onSetLabel(qrcode)
                addView(it)
            }
        }
        for (date in labelBoard.labelDates) {
            LabelDateView(context).let {
                it.onSetLabel(date)
                addView(it)
            }
        }
        for (image in labelBoard.labelImages) {
            LabelImageView(context).let {
                it.onSetLabel(image)
                addView(it)
            }
        }
        // 初始化历史记录
        LabelBoardManager.HISTORY.addHistory(
            labelBoard.labelShapes +
                    labelBoard.labelForms +
                    labelBoard.labelTexts +
                    labelBoard.labelDates +
                    labelBoard.labelBarcodes +
                    labelBoard.labelQRCodes +
                    labelBoard.labelImages
        )
    }

    /**
     * Adds one label as the user creates it. A label larger than the laid-out container is shrunk
     * to the container size minus 20 px: a 700 px wide label on a 600 px container becomes 580 px.
     * Unlike display(board), this records an analytics event and gives the new view focus.
     */
    private fun display(label: Label) {
        if (label.width > labelContainer.width) {
            label.width = labelContainer.width - 20f
        }
        if (label.height > labelContainer.height) {
            label.height = labelContainer.height - 20f
        }
        var labelView: LabelView<*>? = null
        // LabelDate is tested before LabelText so a date gets its own view type. Label types
        // outside this chain create no view.
        if (label is LabelDate) {
            labelView = LabelDateView(context)
            labelView.onSetLabel(label)
            Umeng.event.onEventAddDate()
        } else if (label is LabelText) {
            labelView = LabelTextView<LabelText>(context)
            labelView.onSetLabel(label)
            Umeng.event.onEventAddText()
        } else if (label is LabelBarcode) {
            labelView = LabelBarcodeView(context)
            labelView.onSetLabel(label)
            Umeng.event.onEventAddBarcode(label.encodeType)
        } else if (label is LabelQRCode) {
            labelView = LabelQRCodeView(context)
            labelView.onSetLabel(label)
            Umeng.event.onEventAddQrcode()
        } else if (label is LabelImage) {
            labelView = LabelImageView(context)
            labelView.onSetLabel(label)
            // Images whose URL starts with "asset" are counted as icons; all others count as user
            // images.
            if (label.url.startsWith("asset")) {
                Umeng.event.onEventAddIcon()
            } else {
                Umeng.event.onEventAddImage()
            }
        } else if (label is LabelShape) {
            labelView = LabelShapeView(context)
            labelView.onSetLabel(label)
            Umeng.event.onEventAddShape(label.shapType)
        } else if (label is LabelForm) {
            labelView = LabelFormView(context)
            labelView.onSetLabel(label)
            Umeng.event.onEventAddTable()
        }

        if (labelView != null) {
            addView(labelView as View)
            // Focus goes to the new view so it becomes the one being edited.
            labelView.requestFocus()
        }
    }

    /**
     * Empties the board's views only. The entity, the background and the history stay as they are.
     */
    fun clear() {
        labelViews.clear()
        labelContainer.removeAllViews()
    }

    /**
     * Routes the one-argument form through the override below, so default layout params are
     * applied.
     */
    override fun addView(child: View) {
        addView(child, null as ViewGroup.LayoutParams?)
    }

    /**
     * Every label view passes through here. It goes into labelContainer, is appended to
     * labelViews, and gets the delete and down-layer listeners. Other views, such as
     * labelContainer from init, are added to this FrameLayout. Missing params become wrap-content.
     */
    override fun addView(child: View, params: ViewGroup.LayoutParams?) {
        val layoutParams = params ?: FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )

        if (child is LabelView<*>) {
            labelContainer.addView(child, layoutParams)
            labelViews.add(child)
            child.setDeleteClickListener(mLabelViewDeleteListener)
            child.setDownClickListener(mLabelViewDownLayerListener)
        } else {
            super.addView(child, layoutParams)
        }
    }

    /**
     * These overloads go straight to FrameLayout, skipping the routing above. A LabelView added
     * through them would sit outside labelContainer and be missing from labelViews.
     */
    @Deprecated("")
    override fun addView(child: View, index: Int) {
        super.addView(child, index)
    }

    @Deprecated("")
    override fun addViewInLayout(
        child: View, index: Int,
        params: ViewGroup.LayoutParams
    ): Boolean {
        return super.addViewInLayout(child, index, params)
    }

    @Deprecated("")
    override fun addView(child: View, width: Int, height: Int) {
        super.addView(child, width, height)
    }

    @Deprecated("")
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
    }

    @Deprecated("")
    override fun addViewInLayout(
        child: View, index: Int,
        params: ViewGroup.LayoutParams, preventRequestLayout: Boolean
    ): Boolean {
        return super.addViewInLayout(child, index, params, preventRequestLayout)
    }

    /**
     * Renders the board on a print-white background and without user photos. Online images marked
     * filterable (URL without "asset") have their bitmap taken away for the draw and put back
     * after it. The container must be laid out first, because createBitmap rejects a zero width or
     * height.
     */
    fun getBoardBitmapNoUserBitmap(): Bitmap {
        labelContainer.setBackgroundResource(R.color.print_white)
        val bitmap =
            Bitmap.createBitmap(labelContainer.width, labelContainer.height, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)

        // Keeps each removed bitmap under its own view, so exactly those views get it back.
        val bitmaps: HashMap<LabelView<*>?, Bitmap> = HashMap()
        for (labelView in labelViews) {
            // 如果使用用户在线图片，先把异常图片去掉
            if (labelView is LabelImageView) {
                val label = labelView.label
                if (label.isFilterAble
                    && !label.url.contains("asset")
                ) {
                    val userBitmap = labelView.bitmap
                    if (userBitmap != null) {
                        bitmaps[labelView] = userBitmap
                        labelView.bitmap = null
                    } else {
                        continue
                    }
                }
            }
        }

        // draw paints the container at its laid-out size without applying its own scale and
        // translation, so zooming does not change the output size.
        labelContainer.draw(canvas)

        // 恢复图片
        for (labelView in bitmaps.keys) {
            (labelView as LabelImageView).bitmap = bitmaps[labelView]
        }

        // Puts the board background back: white for no URL, otherwise a fresh asynchronous load.
        // Until Glide delivers, the print-white surface stays.
        setLabelBoardBackground(labelBoard.backgroundUrl)
        return bitmap
    }

    /**
     * Walks the whole tree under labelContainer. Only TextView paints change, and each changed
     * view is invalidated so it redraws.
     */
    fun setChildAntiAlias(antiAlias: Boolean) {
        setChildAntiAlias(labelContainer as View, antiAlias)
    }

    private fun setChildAntiAlias(child: View, antiAlias: Boolean) {
        if (child is ViewGroup) {
            var i = 0
            val childCount = child.childCount
            while (i < childCount) {
                setChildAntiAlias(child.getChildAt(i), antiAlias)
                i++
            }
        } else if (child is TextView) {
            child.paint.isAntiAlias = antiAlias
            child.invalidate()
        }
    }

    /**
     * Renders the board as seen, at the container's laid-out size, in RGB_565. requestFocus first
     * moves focus onto the board itself.
     */
    fun getBoardBitmap(): Bitmap {
        requestFocus()
        val bitmap =
            Bitmap.createBitmap(labelContainer.width, labelContainer.height, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)

        // With no background URL, the container is drawn on white and then gets its former
        // drawable back. With a URL, the loaded image is part of the output.
        val backgroundBackup: Drawable?
        if (labelBoard.backgroundUrl.isEmpty()) {
            backgroundBackup = labelContainer.background
            labelContainer.setBackgroundColor(Color.WHITE)
            labelContainer.draw(canvas)
            labelContainer.background = backgroundBackup
        } else {
            labelContainer.draw(canvas)
        }
        return bitmap
    }

    /**
     * Renders the board at print size. A single scale, width divided by the container width, is
     * used for both axes, so height only sets the canvas size and should keep the board's ratio.
     * Example: a 600 px container and a print width of 384 give scale 0.64, so a 200 × 100 child
     * at (50, 20) is drawn as 128 × 64 at (32, 12.8).
     */
    fun getBoardBitmapForPrint(
        width: Int,
        height: Int,
        onlyStaticField: Boolean = false
    ): Bitmap {
        requestFocus()
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        val scale = width.toFloat() / labelContainer.width
        // Walks labelContainer's children rather than labelViews, so the printed stacking order
        // matches the screen.
        val childCount = labelContainer.childCount
        // The canvas starts white, and the children are drawn onto it one by one.
        bitmap.eraseColor(Color.WHITE)
        if (childCount > 0) {
            for (i in 0 until childCount) {
                val labelView = labelContainer.getChildAt(i)
                // 如果是增量类型, 则不打印
                if (onlyStaticField) if (labelView is LabelDateView) {
                    if (labelView.label.isAutoUpdate) continue
                } else if (labelView is LabelTextView<*>) {
                    if (labelView.label.isIncrease || labelView.label.isBindExcel) continue
                } else if (labelView is LabelBarcodeView) {
                    if (labelView.label.isIncrease || labelView.label.isBindExcel) continue
                } else if (labelView is LabelQRCodeView) {
                    if (labelView.label.isIncrease || labelView.label.isBindExcel) continue
                }
                val bitmapView = Bitmap.createBitmap(
                    labelView.width,
                    labelView.height,
                    Bitmap.Config.ARGB_8888
                )
                // Images get a white backing, so their transparent parts print as white rather
                // than as transparent pixels over the page.
                if (labelView is LabelImageView) {
                    bitmapView.eraseColor(Color.WHITE)
                }
                // draw paints the child unrotated, which is why the rotation is applied again
                // below with a matrix.
                labelView.draw(Canvas(bitmapView))
                val finalBitmap = BitmapUtil.resizeBitmap(
                    bitmapView,
                    (bitmapView.width * scale).toInt(),
                    (bitmapView.height * scale).toInt()
                )
                val filterBitmap: Bitmap
                filterBitmap = if (labelView is LabelImageView) {
                    val label: LabelImage = labelView.label
                    // Only filterable online images are thresholded. Fill images and local icons,
                    // whose URL contains "asset", pass through resized but otherwise unchanged.
                    if (label.isFilterAble && !label.url.contains("asset")) {
                        // 在线图片
                        BitmapUtil.threshold(finalBitmap, true)
                    } else {
                        // 填充图和本地图标
                        finalBitmap
                    }
                } else {
                    finalBitmap
                }
                if (labelContainer.getChildAt(i).rotation == 0f) {
                    // 没旋转
                    canvas.drawBitmap(
                        filterBitmap,
                        labelContainer.getChildAt(i).x * scale,
                        labelContainer.getChildAt(i).y * scale,
                        null
                    )
                } else {
                    // 有旋转
                    val matrix = Matrix()
                    // Rotates about the scaled bitmap's centre, then moves that centre to where
                    // the unrotated child's scaled centre would be. The bitmap thus turns in place
                    // at the child's scaled position.
                    val centerX = filterBitmap.width / 2.toFloat()
                    val centerY = filterBitmap.height / 2.toFloat()
                    matrix.postTranslate(-centerX, -centerY) // Moves the center to origin
                    matrix.postRotate(labelContainer.getChildAt(i).rotation)

                    // 移动到目标位置
                    matrix.postTranslate(
                        centerX + labelContainer.getChildAt(i).x * scale,
                        centerY + labelContainer.getChildAt(i).y * scale
                    ) // Move it back
                    canvas.drawBitmap(filterBitmap, matrix, null)
                }
                // The scaled bitmap is recycled once it has been drawn onto the page.
                filterBitmap.recycle()
            }
        }
        return bitmap
    }

    /**
     * On-screen size in pixels, as opposed to the entity size in board units returned by the
     * OnEntity getters.
     */
    fun getWidthOnScreen(): Int {
        return labelContainer.width
    }

    fun getWidthOnEntity():Int{
        return labelBoard.width
    }

    fun getHeightOnScreen(): Int {
        return labelContainer.height
    }

    fun getHeightOnEntity():Int{
        return labelBoard.height
    }

    /**
     * Draws rulers along the top and left of the container, one tick per board unit, before the
     * children are drawn. The container scales around its centre, so its visible left edge moves
     * in by width × (1 − scale) / 2. Example: width 600, scale 0.8 and board width 50 give a 60 px
     * offset and 600 × 0.8 / 50 = 9.6 px between each of the 51 ticks.
     */
    override fun onDraw(canvas: Canvas) {
        val scaleXMarginValue: Float = labelContainer.width * (1 - labelContainer.scaleX) / 2
        val scaleYMarginValue: Float = labelContainer.height * (1 - labelContainer.scaleY) / 2
        // mm与dp比例
        val ratioWidth: Float = labelContainer.width * labelContainer.scaleX / labelBoard.width
        val ratioHeight: Float = labelContainer.height * labelContainer.scaleY / labelBoard.height
        for (i in 0 until labelBoard.width + 1) {
            // labelContainer.x and y include its translation, so the rulers follow a panned
            // container.
            val value = labelContainer.x + ratioWidth * i + scaleXMarginValue
            // Every fifth tick is 20 px long and the others 10 px, all ending at the container's
            // edge.
            canvas.drawLine(
                value,
                labelContainer.y + scaleYMarginValue - (if (i % 5 == 0) 20 else 10),
                value,
                labelContainer.y + scaleYMarginValue,
                mRulerPaint
            )
            // Numbers appear every ten units, where i / 10 * 10 equals i. The text is centred on
            // the tick, with its baseline at the long tick's outer end.
            if (i % 10 == 0) {
                val text = (i / 10 * 10).toString()
                canvas.drawText(
                    text,
                    value - text.length * mRulerTextCharWidth / 2,
                    labelContainer.y + scaleYMarginValue - (if (i % 5 == 0) 20 else 10),
                    mRulerTextPaint
                )
            }
        }
        for (i in 0 until labelBoard.height + 1) {
            val value = labelContainer.y + ratioHeight * i + scaleYMarginValue
            val x: Float = labelContainer.x + scaleXMarginValue - if (i % 5 == 0) 20 else 10
            val y: Float = value
            canvas.drawLine(x, y, labelContainer.x + scaleXMarginValue, y, mRulerPaint)
            // Each number is rotated −90° around the outer end of its tick. save and restore keep
            // that rotation from carrying over to the next tick.
            canvas.save()
            canvas.rotate(-90f, x, y)
            if (i % 10 == 0) {
                val text = (i / 10 * 10).toString()
                canvas.drawText(
                    text,
                    x - text.length * mRulerTextCharWidth / 2,
                    y,
                    mRulerTextPaint
                )
            }
            canvas.restore()
        }
        super.onDraw(canvas)
    }

    /**
     * 把撤销/重做得到的历史状态应用到画板上
     */
    private fun updateHistoryToBoard(history: Any?) {
        if (history is Label) {
            var found = false
            for (labelView in labelViews) {
                if (labelView.label.id != history.id) continue
                if (history.enable) {
                    (labelView as LabelView<Label>).onSetLabel(history)
                } else {
                    // Removing from labelViews inside the for loop works only because the loop
                    // breaks straight after.
                    labelViews.remove(labelView)
                    labelContainer.removeView(labelView as View?)
                }
                found = true
                break
            }
            if (!found) {
                display(history)
            }
            return
        }
        if (history is Collection<*>) {
            for (item in history) {
                if (item is Label) {
                    var found = false
                    // Removal goes through the iterator, so labelViews is changed without
                    // disturbing the iteration in progress.
                    val iterator = labelViews.iterator()
                    while (iterator.hasNext()) {
                        val labelView = iterator.next()
                        if (labelView.label.id != item.id) continue
                        if (item.enable) {
                            (labelView as LabelView<Label>).onSetLabel(item)
                        } else {
                            iterator.remove()
                            labelContainer.removeView(labelView as View?)
                        }
                        found = true
                        break
                    }
                    if (!found) {
                        display(item)
                    }
                }
            }
        }
    }

    // ---------------------------------------------------------------------------------------------
    // 订阅事件
    // ---------------------------------------------------------------------------------------------
    private var disposable: Disposable? = null
    /**
     * Handles every LabelBoardEvent by its eventType. The try/catch prints any exception, so one
     * failing command never reaches RxJava's error path and ends the subscription. It runs on
     * whatever thread posted the event, since the subscription has no observeOn.
     */
    private val eventConsumer: Consumer<LabelBoardEvent> = Consumer(fun(it: LabelBoardEvent) {
        try {
            when (it.eventType) {
                // Type 1, delete. Selected unlocked views are collected first and removed
                // afterwards, so labelViews is not changed while it is being iterated. No history
                // entry is written.
                1 -> {
                    var hadSelected = false
                    // 删除对象
                    val selectedViews: MutableList<LabelView<*>> = mutableListOf()
                    for (labelView in labelViews) {
                        if (labelView.labelSelected && !labelView.labelLocked) {
                            hadSelected = true
                            selectedViews.add(labelView)
                        }
                    }
                    if (hadSelected) {
                        // 重新选择
                        for (labelView in selectedViews) {
                            labelViews.remove(labelView)
                            labelContainer.removeView(labelView as View?)
                        }
                        // Focus then goes to the topmost remaining child whose label is not
                        // locked, scanning from the last child down.
                        for (i in labelContainer.childCount - 1 downTo 0) {
                            val child = labelContainer.getChildAt(i)
                            if (child is LabelView<*> && !(child as LabelView<*>).label.locked) {
                                (child as LabelView<*>).requestFocus()
                                break
                            }
                        }
                    } else {
                        ToastUtils.showShort(R.string.print_prompt_not_select_object)
                    }
                }

                // Type 2, copy. Each selected unlocked label is cloned, given the id
                // currentTimeMillis + its index in labelViews, and offset by a fifth of its view's
                // size. Example: at time t, views at indices 0 and 3 give ids t and t + 3, and a
                // 100 × 50 view at (10, 10) yields a copy at (30, 20).
                2 -> {
                    var hadSelected = false
                    // 复制
                    val selectedLabels: MutableList<Label> = mutableListOf()
                    var i = 0

                    for (labelView in labelViews) {
                        if (labelView.labelSelected && !labelView.label.locked) {
                            hadSelected = true
                            val labelCopy = labelView.label.clone()
                            labelCopy.id = System.currentTimeMillis() + i
                            labelCopy.x = labelView.x + labelView.width * .2f
                            labelCopy.y = labelView.y + labelView.height * .2f
                            selectedLabels.add(labelCopy)
                        }
                        // i counts every view, not only selected ones, so two copies made in the
                        // same millisecond still get distinct ids.
                        i++
                    }
                    if (hadSelected) {
                        // The copies are shown first. They are then marked disabled for the first
                        // history entry and flipped back to enabled by apply before the second, so
                        // both entries receive the same label objects.
                        for (labelCopy in selectedLabels) {
                            display(labelCopy)
                            labelCopy.enable = false
                        }
                        // 新加的对象，先全部与其目标相关的历史记录删除
                        LabelBoardManager.HISTORY.addHistory(selectedLabels)
                        // 再逐个添加历史
                        LabelBoardManager.HISTORY.addHistory(
                            selectedLabels.map {
                                it.apply { enable = true }
                            }.toList()
                        )
                    } else {
                        ToastUtils.showShort(R.string.print_prompt_not_select_object)
                    }
                }

                // Type 3, add. If a label's id already has a view, that view only reapplies its
                // current label. Otherwise the new label is shown and gets the same pair of
                // history entries as a copy.
                3 -> {
                    // 添加对象
                    val param1 = it.param1
                    if (param1 is Label) {
                        // 应该加到对应的label上
                        val view = labelViews.firstOrNull { v -> v.label.id == param1.id }
                        if (view == null) {
                            // Without gesture scaling the board may be scrolled, so the new label
                            // is placed at the top-left of the part of the container currently
                            // visible. This reads the saved setting, not the gestureScale field.
                            if (!DataRepository.settingParam.labelBoardGestureScale) {
                                val visibleRect = Rect()
                                if (labelContainer.getLocalVisibleRect(visibleRect)) {
                                    param1.apply {
                                        y = visibleRect.top.toFloat()
                                        x = visibleRect.left.toFloat()
                                    }
                                }
                            }
                            display(param1)

                            // 新加的对象，先全部与其目标相关的历史记录删除
                            LabelBoardManager.HISTORY.apply{
                                addHistory(
                                    // 新加的对象，先全部与其目标相关的历史记录删除
                                    param1.apply { enable = false }
                                )
                                addHistory(
                                    // 再退至添加后的状态
                                    param1.apply { enable = true }
                                )
                            }
                        } else {
                            (view as LabelView<Label>).onSetLabel(view.label)
                        }
                    }
                }

                // Type 4, background. A non-String param1 is ignored.
                4 -> {
                    // 设置背景
                    val backgroundUrl = it.param1
                    if (backgroundUrl is String) {
                        setLabelBoardBackground(backgroundUrl)
                    }
                }

                // Types 5 and 6 apply whatever state the shared history returns for undo or redo.
                5 -> updateHistoryToBoard(LabelBoardManager.HISTORY.undo())
                6 -> updateHistoryToBoard(LabelBoardManager.HISTORY.redo())
                // Type 7, shrink. Selected unlocked text loses one font-size step, and other views
                // shrink to 0.9 of their size, so 100 × 40 becomes 90 × 36. With nothing selected,
                // the whole container zooms out by 0.9 instead and no history is written.
                7 -> {
                    // 缩小
                    val undoLabels: MutableList<Label> = mutableListOf()
                    for (labelView in labelViews) {
                        if (labelView.labelSelected && !labelView.labelLocked) {
                            if (labelView is LabelTextView<*>) {
                                val label = labelView.label
                                label.fontSize -= 1
                                labelView.setTextSize(label.fontSize)
                            } else {
                                labelView.label.width *= 0.9f
                                labelView.label.height *= 0.9f
                                (labelView as LabelView<Label>).onSetLabel(labelView.label)
                            }
                            // undoLabels holds the label objects themselves, already changed, and
                            // these are what get recorded.
                            undoLabels.add(labelView.label)
                        }
                    }
                    if (undoLabels.isEmpty()) {
                        val scale = labelContainer.scaleX * .9f
                        labelContainer.scaleX = scale
                        labelContainer.scaleY = scale
                        invalidate()
                    } else {
                        // 更新撤销的打印对象属性
                        LabelBoardManager.HISTORY.addHistory(undoLabels)
                    }
                }

                // Type 8, enlarge: the mirror of type 7, with +1 font step and a factor of 1.1.
                // Shrinking then enlarging does not restore a size exactly: 100 × 0.9 × 1.1 = 99.
                8 -> {
                    // 放大
                    val undoLabels: MutableList<Label> = mutableListOf()
                    for (labelView in labelViews) {
                        if (labelView.labelSelected && !labelView.labelLocked) {
                            if (labelView is LabelTextView<*>) {
                                val label = labelView.label
                                label.fontSize += 1
                                labelView.setTextSize(label.fontSize)
                            } else {
                                labelView.label.width *= 1.1f
                                labelView.label.height *= 1.1f
                                (labelView as LabelView<Label>).onSetLabel(labelView.label)
                            }
                            undoLabels.add(labelView.label)
                        }
                    }
                    if (undoLabels.isEmpty()) {
                        val scale: Float = labelContainer.scaleX * 1.1f
                        labelContainer.scaleX = scale
                        labelContainer.scaleY = scale
                        invalidate()
                    } else {
                        // 更新撤销的打印对象属性
                        LabelBoardManager.HISTORY.addHistory(undoLabels)
                    }
                }

                // Type 9, rotate by 90°. Any result of 360 or more wraps to 0, so 270 goes to 0,
                // and an odd angle such as 300 also lands on 0 rather than 30.
                9 -> {
                    // 旋转 90
                    val undoLabels: MutableList<Label> = mutableListOf()
                    for (labelView in labelViews) {
                        if (labelView.labelSelected && !labelView.labelLocked) {
                            labelView.label.rotation =
                                if (labelView.label.rotation + 90f >= 360f) 0f else labelView.label.rotation + 90f
                            // View rotation and entity rotation are kept equal, because
                            // getBoardBitmapForPrint reads the view's rotation.
                            labelView.rotation = labelView.label.rotation
                            undoLabels.add(labelView.label)
                        }
                    }
                    if (undoLabels.isEmpty()) {
                        ToastUtils.showShort(R.string.print_prompt_not_select_object)
                    } else {
                        // 更新撤销的打印对象属性
                        LabelBoardManager.HISTORY.addHistory(undoLabels)
                    }
                }

                // Type 10, leave selection. The board takes focus and every unlocked view is
                // deselected, while locked views keep their state. Each view's multi-select marker
                // follows the shared LabelView.multiply_select_mode flag.
                10 -> {
                    requestFocus()
                    // Label View 视图设置取消选择模式
                    for (labelView in labelViews) {
                        if (!labelView.labelLocked) {
                            labelView.labelSelected = false
                        }
                        labelView.multiSelectImageView.visibility =
                            if (LabelView.multiply_select_mode) View.VISIBLE else View.GONE
                    }
                }

                // Type 11 locks or unlocks every selected view, already locked or not, to the
                // Boolean in param1. Any other param1 is ignored.
                11 -> {
                    // 锁定/解锁
                    for (labelView in labelViews) {
                        if (labelView.labelSelected) {
                            val param1 = it.param1
                            if (param1 is Boolean) labelView.labelLocked = param1
                        }
                    }
                }

                // Types 12 to 15 nudge selected unlocked views by one unit in the view's pixel
                // coordinates, writing the label first and then copying the value to the view. No
                // history entry is written.
                12 -> {
                    // 左移
                    for (labelView in labelViews) {
                        if (labelView.labelSelected && !labelView.labelLocked) {
                            labelView.label.x -= 1
                            labelView.x = labelView.label.x
                        }
                    }
                }

                13 -> {
                    // 右移
                    for (labelView in labelViews) {
                        if (labelView.labelSelected && !labelView.labelLocked) {
                            labelView.label.x += 1
                            labelView.x = labelView.label.x
                        }
                    }
                }

                14 -> {
                    // 上移
                    for (labelView in labelViews) {
                        if (labelView.labelSelected && !labelView.labelLocked) {
                            labelView.label.y -= 1
                            labelView.y = labelView.label.y
                        }
                    }
                }

                15 -> {
                    // 下移
                    for (labelView in labelViews) {
                        if (labelView.labelSelected && !labelView.labelLocked) {
                            labelView.label.y += 1
                            labelView.y = labelView.label.y
                        }
                    }
                }

                // Type 16, left align. The reference is the selected unlocked view with the
                // smallest x (the first one found on a tie), and all others take its x. Example: x
                // values 40, 25 and 60 all become 25. No history entry is written.
                16 -> {
                    // 左对齐
                    var firstData: LabelView<*>? = null
                    val viewList: MutableList<LabelView<*>> = mutableListOf()
                    for (labelView in labelViews) {
                        if (labelView.labelSelected && !labelView.labelLocked) {
                            // 判断最左对齐
                            if (firstData == null || firstData.x > labelView.x) firstData =
                                labelView
                            viewList.add(labelView)
                        }
                    }
                    if (viewList.isNotEmpty() && firstData != null) {
                        for (labelView in viewList) {
                            if (labelView === firstData) continue
                            labelView.label.x = firstData.x
                            labelView.x = labelView.label.x
                        }
                    }
                }

                // Type 17, right align. The reference has the largest right edge, and each other
                // view gets x = that edge minus its own width. Example: a reference at x 100 with
                // width 50 ends at 150, so a view 80 wide moves to x 70.
                17 -> {
                    // 右对齐
                    var firstData: LabelView<*>? = null
                    val viewList: MutableList<LabelView<*>> = mutableListOf()
                    for (labelView in labelViews) {
                        if (labelView.labelSelected && !labelView.labelLocked) {
                            if (firstData == null || firstData.x + firstData.width < labelView.x + labelView.width) firstData =
                                labelView

                            viewList.add(labelView)
                        }
                    }
                    if (viewList.isNotEmpty() && firstData != null) {
                        for (labelView in viewList) {
                            if (labelView === firstData) continue
                            labelView.label.x =
                                firstData.x + firstData.width - labelView.width
                            labelView.x = labelView.label.x
                        }
                    }
                }

                // Type 18 first left-aligns as in type 16. It then scans again for the widest
                // selected view and gives the others its width. Each view type adapts that width
                // differently before onSetLabel applies it.
                18 -> {
                    // 左对齐后统一宽度
                    var firstData: LabelView<*>? = null
                    val viewList: MutableList<LabelView<*>> = mutableListOf()
                    for (labelView in labelViews) {
                        if (labelView.labelSelected && !labelView.labelLocked) {
                            if (firstData == null || firstData.x > labelView.x) firstData =
                                labelView
                            viewList.add(labelView)
                        }
                    }
                    if (viewList.isNotEmpty() && firstData != null) {
                        for (labelView in viewList) {
                            if (labelView === firstData) continue
                            labelView.label.x = firstData.x
                            labelView.x = labelView.label.x
                        }
                    }

                    // The reference and list are reset because the second pass chooses a different
                    // reference, the widest view.
                    firstData = null
                    viewList.clear()

                    for (labelView in labelViews) {
                        if (labelView.labelSelected && !labelView.labelLocked) {
                            if (firstData == null || firstData.width < labelView.width) firstData =
                                labelView

                            viewList.add(labelView)
                        }
                    }
                    if (viewList.isNotEmpty() && firstData != null) {
                        for (labelView in viewList) {
                            if (labelView === firstData) continue
                            when (labelView) {
                                is LabelImageView -> {
                                    // Images keep their aspect ratio, so a 50 × 40 image set to
                                    // width 100 becomes 100 × 80.
                                    labelView.label.height =
                                        (firstData.width.toFloat() / labelView.width
                                                * labelView.height)
                                    labelView.label.width = firstData.width.toFloat()
                                }

                                is LabelQRCodeView -> {
                                    // QR codes stay square at the new width.
                                    labelView.label.width = firstData.width.toFloat()
                                    labelView.label.height = firstData.width.toFloat()
                                }

                                is LabelTextView<*> -> {
                                    // Text width is reached through letter spacing. The longest
                                    // line sets the characters per row, and horizontalSpace
                                    // becomes the ratio of new to old spacing minus 1. Example:
                                    // 200 px for 10 characters is 20 per character, and a target
                                    // of 300 gives 30, so horizontalSpace = 0.5. Narrowing sets it
                                    // to 0.
                                    val labelViewText1s: Array<String> =
                                        labelView.label.content.split("\n")
                                            .toTypedArray()
                                    var content = labelViewText1s[0]
                                    for (i in labelViewText1s) {
                                        if (content.length < i.length) content = i
                                    }
                                    val firstSpacingX =
                                        labelView.width.toFloat() / content.length
                                    val secondSpacingX =
                                        firstData.width.toFloat() / content.length
                                    labelView.label.horizontalSpace =
                                        if (secondSpacingX > firstSpacingX) secondSpacingX / firstSpacingX - 1 else 0f
                                    labelView.label.width = firstData.width.toFloat()
                                }

                                else -> {
                                    labelView.label.width = firstData.width.toFloat()
                                }
                            }
                            (labelView as LabelView<Label>).onSetLabel(labelView.label)
                        }
                    }
                }

                // Type 19, top align: works like type 16 on the y axis, using the smallest y.
                19 -> {
                    // 顶部对齐
                    var firstData: LabelView<*>? = null
                    val viewList: MutableList<LabelView<*>> = mutableListOf()
                    for (labelView in labelViews) {
                        if (labelView.labelSelected && !labelView.labelLocked) {
                            // 判断最上对齐
                            if (firstData == null || firstData.y > labelView.y) firstData =
                                labelView
                            viewList.add(labelView)
                        }
                    }
                    if (viewList.isNotEmpty() && firstData != null) {
                        for (labelView in viewList) {
                            if (labelView === firstData) continue
                            labelView.label.y = firstData.y
                            labelView.y = labelView.label.y
                        }
                    }
                }

                // Type 20, bottom align: works like type 17 on the y axis, matching the largest
                // bottom edge.
                20 -> {
                    // 底部对齐
                    var firstData: LabelView<*>? = null
                    val viewList: MutableList<LabelView<*>> = mutableListOf()
                    for (labelView in labelViews) {
                        if (labelView.labelSelected && !labelView.labelLocked) {
                            if (firstData == null || firstData.y + firstData.height < labelView.y + labelView.height) firstData =
                                labelView

                            viewList.add(labelView)
                        }
                    }
                    if (viewList.isNotEmpty() && firstData != null) {
                        for (labelView in viewList) {
                            if (labelView === firstData) continue
                            labelView.label.y =
                                firstData.y + firstData.height - labelView.height
                            labelView.y = labelView.label.y
                        }
                    }
                }

                // Type 21, bind an Excel row, where param1 holds the row's labels. An empty or
                // non-List param1 is ignored.
                21 -> {
                    // 绑定 Excel
                    val param1 = it.param1
                    if (param1 is List<*> && param1.isNotEmpty()) { // excel的行数据
                        // nowPage follows the sheet's stored row so the next page step starts from
                        // it. Without a sheet, it keeps its current value.
                        nowPage = LabelBoard.excel?.r ?: nowPage // as a page change does
                        // When the board already has views, the user chooses between merging the
                        // row's labels with them and clearing the board. Only the merge path calls
                        // bindExcelAddLabel; the clear path empties labelContainer and labelViews
                        // and adds no row labels. Neither path writes history.
                        if (labelViews.isNotEmpty()) {
                            // Shown on this board's editor: DialogX's top activity is still the
                            // bind screen that posted the row and is closing.
                            MessageDialog(
                                R.string.print_excel_bind,
                                R.string.print_excel_override_tips,
                                R.string.print_excel_merge,
                                R.string.print_excel_clear
                            ).setOkButtonClickListener { baseDialog: MessageDialog?, v: View? ->
                                bindExcelAddLabel(
                                    param1
                                )
                                false
                            }.setCancelButton { baseDialog: MessageDialog?, v: View? ->
                                labelContainer.removeAllViews()
                                labelViews.clear()
                                false
                            }.show(context as Activity)
                        } else {
                            // An empty board takes the row's labels directly, without asking.
                            bindExcelAddLabel(param1)
                        }
                    }
                }

                // Type 22, unbind, clears the Excel flag on text, barcode and QR labels. Views are
                // not redrawn, and nowPage is left as it is.
                22 -> {
                    // 解除 Excel 绑定
                    for (labelView in labelViews) {
                        when (val label = labelView.label) {
                            is LabelText -> {
                                label.isBindExcel = false
                            }

                            is LabelBarcode -> {
                                label.isBindExcel = false
                            }

                            is LabelQRCode -> {
                                label.isBindExcel = false
                            }

                            else -> {}
                        }
                    }
                }

                else -> {}
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    })

    /**
     * Excel绑定
     *
     * @param rowData excel 的单行数据
     */
    private fun bindExcelAddLabel(rowData: List<*>) {
        // Places row labels that sit at (0, 0) in a two-column zigzag, then shows each one. Each
        // index gets its own band of height (container height − 20) / row size, and odd indices
        // also move to the right half. Example: height 420 and four items give bands of 100, so
        // items land at y 0, 100, 200 and 300, with items 1 and 3 at x = width / 2. Non-Label
        // items are skipped but still use a band.
        val top = 0
        val bottom = labelContainer.height - 20
        val perHeight = (bottom - top).toFloat() / rowData.size

        for (i in rowData.indices) {
            val labelObj = rowData[i]
            if (labelObj is Label) {
                // 把对象显示在合适的位置
                if (labelObj.x == 0f && labelObj.y == 0f) {
                    if (i % 2 == 0) {
                        // 偶数第一列
                        labelObj.y = top + perHeight * i
                    } else {
                        labelObj.y = top + perHeight * i
                        labelObj.x = labelContainer.width / 2f
                    }
                }
                display(labelObj)
            }
        }
    }

    /**
     * Subscribes when the view is shown, so events posted while it is detached are not received.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        disposable = RxBus.getDefault()
            .toObservable(LabelBoardEvent::class.java)
            .subscribe(eventConsumer)
    }

    /**
     * Disposing stops event handling, and the shared history is cleared so it does not carry over
     * to the next board view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposable?.dispose()
        LabelBoardManager.HISTORY.clear()
    }

    /**
     * Starts a page change on a ThreadPool thread and returns at once; onSuccess and onError run
     * later on the main thread. The returned Disposable is not kept, so a started change cannot be
     * cancelled from here.
     */
    fun goToPage(
        newPage: Long,
        onSuccess: (() -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null
    ) {
        ThreadPool.onPool {
            goToPageInternal(newPage, onSuccess, onError)
        }
    }

    /**
     * Page-change pipeline. A snapshot of labelViews is taken on the main thread, and only fields
     * that increase or are bound to an Excel column are kept. Each kept field's content is fetched
     * for newPage on the io scheduler, serial fields are advanced, and every view is updated on
     * the main thread. Completion stores the new page. Failure leaves nowPage as it was, while
     * views already updated keep their new content.
     */
    private fun goToPageInternal(
        newPage: Long,
        onSuccess: (() -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null
    ): Disposable {
        // defer combined with subscribeOn(main) makes the copy of labelViews happen on the main
        // thread when the chain starts, not on the pool thread that built it.
        val disposable = Observable.defer { Observable.fromIterable(labelViews.toList()) }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(Schedulers.io())
            .filter { labelView ->
                when (labelView) {
                    is LabelTextView<*> -> {
                        // Dates never take part. Other fields pass if they increase, or if they
                        // are bound, a sheet is loaded and the column index is not negative.
                        labelView !is LabelDateView &&
                                (labelView.label.isIncrease ||
                                        (labelView.label.isBindExcel &&
                                                LabelBoard.excel != null &&
                                                labelView.label.excelCol >= 0))
                    }

                    is LabelBarcodeView -> {
                        labelView.label.isIncrease ||
                                (labelView.label.isBindExcel &&
                                        LabelBoard.excel != null &&
                                        labelView.label.excelCol >= 0)
                    }

                    is LabelQRCodeView -> {
                        labelView.label.isIncrease ||
                                (labelView.label.isBindExcel &&
                                        LabelBoard.excel != null &&
                                        labelView.label.excelCol >= 0)
                    }

                    else -> false
                }
            }
            .flatMap { labelView ->
                Observable.create<LabelView<*>> { emitter ->
                    val excel = LabelBoard.excel
                    // Each inner Observable emits its view exactly once and completes, or fails
                    // with the lookup error, which ends the whole chain through doOnError. flatMap
                    // merges them as they finish, so views may reach the main thread in a
                    // different order than labelViews. A page past the last row (of the sheet or
                    // of the goods) leaves every bound field's content as it is.
                    if (excel == null || newPage >= excel.rowCount) {
                        emitter.onNext(labelView)
                        emitter.onComplete()
                    } else {
                        when (labelView) {
                            is LabelTextView<*> -> {
                                val label = labelView.label
                                if (label.isBindExcel) {
                                    // A sheet id of 0 means rows come from products via
                                    // getProductByRowIndex; any other id reads that sheet's row.
                                    // The cell is cast to String, so a non-String cell fails the
                                    // whole change through emitter.onError.
                                    if (excel.id == 0L) {
                                        // The inner Single is subscribed with empty handlers. Its
                                        // result reaches the outer chain only through the emitter
                                        // calls in doOnSuccess and doOnError.
                                        DataRepository.getProductByRowIndex(newPage)
                                            .map { product -> product.cells[label.excelCol] as String }
                                            .doOnSuccess { content ->
                                                label.content = content
                                                emitter.onNext(labelView)
                                                emitter.onComplete()
                                            }
                                            .doOnError(emitter::onError)
                                            .subscribe({ }, { })
                                    } else {
                                        // A page past the last row does not reach this branch
                                        // (see above), as for barcodes and QR codes.
                                        if (newPage < LabelBoard.excel!!.rowCount) {
                                            DataRepository.getExcelRow(LabelBoard.excel!!.id, newPage)
                                                .map { row -> row.cells[label.excelCol] as String }
                                                .doOnSuccess { content ->
                                                    label.content = content
                                                    emitter.onNext(labelView)
                                                    emitter.onComplete()
                                                }
                                                .doOnError(emitter::onError)
                                                .subscribe({ }, { })
                                        } else {
                                            emitter.onNext(labelView)
                                            emitter.onComplete()
                                        }
                                    }
                                } else {
                                    emitter.onNext(labelView)
                                    emitter.onComplete()
                                }
                            }

                            is LabelBarcodeView -> {
                                // Barcodes draw on the same two row sources as text fields.
                                val label = labelView.label
                                if (label.isBindExcel) {
                                    if (excel.id == 0L) {
                                        DataRepository.getProductByRowIndex(newPage)
                                            .map { product -> product.cells[label.excelCol] as String }
                                            .doOnSuccess { content ->
                                                label.content = content
                                                emitter.onNext(labelView)
                                                emitter.onComplete()
                                            }
                                            .doOnError(emitter::onError)
                                            .subscribe({ }, { })
                                    } else {
                                        DataRepository.getExcelRow(LabelBoard.excel!!.id, newPage)
                                            .map { row -> row.cells[label.excelCol] as String }
                                            .doOnSuccess { content ->
                                                label.content = content
                                                emitter.onNext(labelView)
                                                emitter.onComplete()
                                            }
                                            .doOnError(emitter::onError)
                                            .subscribe({ }, { })
                                    }
                                } else {
                                    emitter.onNext(labelView)
                                    emitter.onComplete()
                                }
                            }

                            is LabelQRCodeView -> {
                                // QR codes draw on the same two row sources as well.
                                val label = labelView.label
                                if (label.isBindExcel) {
                                    if (excel.id == 0L) {
                                        DataRepository.getProductByRowIndex(newPage)
                                            .map { product -> product.cells[label.excelCol] as String }
                                            .doOnSuccess { content ->
                                                label.content = content
                                                emitter.onNext(labelView)
                                                emitter.onComplete()
                                            }
                                            .doOnError(emitter::onError)
                                            .subscribe({ }, { })
                                    } else {
                                        DataRepository.getExcelRow(LabelBoard.excel!!.id, newPage)
                                            .map { row -> row.cells[label.excelCol] as String }
                                            .doOnSuccess { content ->
                                                label.content = content
                                                emitter.onNext(labelView)
                                                emitter.onComplete()
                                            }
                                            .doOnError(emitter::onError)
                                            .subscribe({ }, { })
                                    }
                                } else {
                                    emitter.onNext(labelView)
                                    emitter.onComplete()
                                }
                            }

                            else -> {
                                emitter.onNext(labelView)
                                emitter.onComplete()
                            }
                        }
                    }
                }
            }
            .map { labelView ->
                when (labelView) {
                    is LabelTextView<*> -> {
                        // Runs after any fetch, so a field that is both bound and increasing gets
                        // the fetched value advanced by its step. Text labels use increase, while
                        // barcodes and QR codes use increment.
                        val label = labelView.label
                        if (label.isIncrease) {
                            label.content = label.serialAdd(label.content, label.increase)
                        }
                    }
                    is LabelBarcodeView -> {
                        val label = labelView.label
                        if (label.isIncrease) {
                            label.content = label.serialAdd(label.content, label.increment)
                        }
                    }
                    is LabelQRCodeView -> {
                        val label = labelView.label
                        if (label.isIncrease) {
                            label.content = label.serialAdd(label.content, label.increment)
                        }
                    }
                }
                labelView
            }
            .doOnSubscribe {
                // Taken on the subscribing pool thread before the main-thread snapshot is
                // scheduled. A second change therefore cannot read the views while the first is
                // still running.
                goToPageSemaphore.acquire()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { labelView ->
                (labelView as LabelView<Label>).onSetLabel(labelView.label)
            }
            .doOnComplete {
                // Runs on the main thread once every view has been applied. The sheet's stored row
                // and nowPage both move to newPage before onSuccess is called and the permit is
                // released.
                LabelBoard.excel?.r = newPage
                nowPage = newPage
                onSuccess?.invoke()
                goToPageSemaphore.release()
            }
            .doOnError { e ->
                onError?.invoke(e)
                // On failure the permit is also returned, so later page changes are not blocked.
                goToPageSemaphore.release()
            }
            .subscribe({ }, { })

        return disposable
    }

    /**
     * Steps from nowPage, which changes only when a page change completes. Two calls made before
     * the first one finishes therefore target the same page.
     */
    fun nextPage(onSuccess: (() -> Unit)? = null, onError: ((Throwable) -> Unit)? = null) {
        goToPage(nowPage + 1, onSuccess, onError)
    }

    /**
     * Same as nextPage, but one row back from nowPage.
     */
    fun previousPage(onSuccess: (() -> Unit)? = null, onError: ((Throwable) -> Unit)? = null) {
        goToPage(nowPage - 1, onSuccess, onError)
    }
}
