package com.symenex.gprinter.ui.widget

import android.animation.LayoutTransition
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.config.AppRepository
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.symenex.gprinter.entity.Label
import com.symenex.gprinter.entity.LabelBarcode
import com.symenex.gprinter.entity.LabelBoard
import com.symenex.gprinter.entity.LabelDate
import com.symenex.gprinter.entity.LabelForm
import com.symenex.gprinter.entity.LabelImage
import com.symenex.gprinter.entity.LabelQRCode
import com.symenex.gprinter.entity.LabelShape
import com.symenex.gprinter.entity.LabelText
import com.symenex.gprinter.entity.event.LabelFocusEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import xyz.mxlei.mvvmx.bus.RxBus

/**
 * 标签画板
 *
 * The label board of the editor: one LabelItemView per element, laid out at the board's size on
 * screen (label.widthOnScreen x label.heightOnScreen) over the background image. Editing events
 * are handled by LabelPanelController; the panel itself renders bitmaps for preview and print and
 * steps the variable content (serial numbers, Excel rows, dates) from one printed page to the
 * next.
 */
class LabelPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val controller = LabelPanelController(this)

    /**
     * Setting a board sizes the panel to it, loads its background and rebuilds every element view.
     */
    var label: LabelBoard = LabelBoard()
        set(value) {
            field = value
            updateBoardLayout()
            backgroundBitmapUrl = value.backgroundUrl
            populating = true
            controller.populate(value)
            populating = false
        }

    /**
     * True while a newly set board builds its own views: its lists already hold those elements.
     */
    private var populating = false

    /**
     * Screen pixels per label unit (millimetre), e.g. 320 px for a 40 mm wide board gives 8.
     */
    val rulerStep: Float
        get() = if (label.width > 0) label.widthOnScreen / label.width else 1f

    /**
     * Elements fade in and out while they are added or removed, unless this is off.
     */
    var showLabelAnimation: Boolean = true
        set(value) {
            field = value
            layoutTransition = if (value) LayoutTransition() else null
        }

    /**
     * A null or empty url leaves a plain white board.
     */
    var backgroundBitmapUrl: String? = null
        set(value) {
            field = value
            background = ColorDrawable(Color.WHITE)
            if (!value.isNullOrEmpty()) {
                Glide.with(this).load(value).into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        background = resource
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
            }
        }

    init {
        isFocusable = true
        isFocusableInTouchMode = true
        // a tap on the bare board takes the focus from the elements
        isClickable = true
        clipChildren = true
        showLabelAnimation = true
        background = ColorDrawable(Color.WHITE)
    }

    /**
     * With the focus on the board itself no element is selected: the editor shows its menu again.
     */
    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        if (gainFocus) {
            RxBus.getDefault().post(LabelFocusEvent<View>(null))
        }
    }

    /**
     * The board's element lists follow its element views: an added view puts its element in the
     * list of its type, a removed view takes it out (elements without a view, e.g. disabled ones,
     * stay as they are). This is what saving, the history (undo/redo) and printing read.
     */
    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        val value = (child as? LabelItemView)?.labelValue
        val list = if (value != null && !populating) elementList(value) else null
        if (list != null && list.none { it === value }) list.add(value!!)
    }

    override fun onViewRemoved(child: View) {
        super.onViewRemoved(child)
        if (child is LabelItemView && !populating) elementList(child.labelValue)?.removeAll { it === child.labelValue }
    }

    @Suppress("UNCHECKED_CAST")
    private fun elementList(value: Label): MutableList<Label>? = when (value) {
        is LabelDate -> label.labelDates
        is LabelBarcode -> label.labelBarcodes
        is LabelQRCode -> label.labelQRCodes
        is LabelText -> label.labelTexts
        is LabelImage -> label.labelImages
        is LabelShape -> label.labelShapes
        is LabelForm -> label.labelForms
        else -> null
    } as MutableList<Label>?

    /**
     * Applies the board's size on screen to this view.
     */
    fun updateBoardLayout() {
        val params = layoutParams
        if (params != null) {
            params.width = label.widthOnScreen.toInt()
            params.height = label.heightOnScreen.toInt()
            layoutParams = params
        }
        requestLayout()
    }

    fun getLabelChild(): List<LabelItemView> {
        val result = ArrayList<LabelItemView>()
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is LabelItemView) {
                result.add(child)
            }
        }
        return result
    }

    fun getLabelChildCount(): Int = getLabelChild().size

    fun setSelectedLabelText(text: String) {
        controller.replaceSelectedText(text)
        for (child in getLabelChild()) {
            if (child.labelSelected) {
                child.refreshLabel()
            }
        }
    }

    /**
     * Shows row index of the bound Excel sheet in every element bound to a column.
     */
    fun setPrintIndex(index: Int) {
        label.excelRow = index
        AppRepository.INSTANCE.fileStorage.setCurrentSheet(index)
        loadExcelRow(index, null, null)
    }

    /**
     * The board as it looks on screen, without selection marks, for preview and the print screen.
     */
    fun captureLabel(): Bitmap {
        return renderToBitmap(label.widthOnScreen.toInt(), label.heightOnScreen.toInt(), false)
    }

    /**
     * Draws the board scaled to width x height on white. With staticOnly the elements whose content
     * changes from page to page are left out, so the result can be sent once as a background.
     */
    fun renderToBitmap(width: Int, height: Int, staticOnly: Boolean): Bitmap {
        val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        canvas.scale(width / label.widthOnScreen, height / label.heightOnScreen)
        background?.let {
            it.setBounds(0, 0, label.widthOnScreen.toInt(), label.heightOnScreen.toInt())
            it.draw(canvas)
        }
        val hidden = ArrayList<View>()
        for (child in getLabelChild()) {
            if (child.labelSelected) {
                child.labelSelected = false
            }
            if (staticOnly && isVariable(child)) {
                hidden.add(child)
                child.visibility = View.INVISIBLE
            }
        }
        for (child in getLabelChild()) {
            if (child.visibility != View.VISIBLE) continue
            canvas.save()
            canvas.translate(child.left.toFloat(), child.top.toFloat())
            canvas.concat(child.matrix)
            child.draw(canvas)
            canvas.restore()
        }
        for (view in hidden) {
            view.visibility = View.VISIBLE
        }
        return bitmap
    }

    /**
     * Moves the variable elements on to the next page: serial numbers step by their increment,
     * Excel-bound elements read the next row of the sheet and auto-updating dates take the current
     * time. onSuccess or onError runs on the main thread once the views show the new page.
     */
    fun goToNextPage(onSuccess: (() -> Unit)?, onError: ((Throwable) -> Unit)?) {
        for (child in getLabelChild()) {
            val value = child.labelValue
            if (value is LabelDate) {
                if (value.isAutoUpdate) {
                    value.timeStamp = System.currentTimeMillis()
                    child.refreshLabel()
                }
            } else if (value is LabelText && value.contentType == 2) {
                value.content = value.serialAdd(value.content, value.inc ?: 1)
                child.refreshLabel()
            }
        }
        if (label.excel.isNullOrEmpty()) {
            post { onSuccess?.invoke() }
            return
        }
        val next = (label.excelRow ?: 0) + 1
        label.excelRow = next
        AppRepository.INSTANCE.fileStorage.setCurrentSheet(next)
        loadExcelRow(next, onSuccess, onError)
    }

    private fun loadExcelRow(index: Int, onSuccess: (() -> Unit)?, onError: ((Throwable) -> Unit)?) {
        AppRepository.INSTANCE.fileStorage.loadExcelFile(label.excel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ rows ->
                val row = (rows as List<*>).getOrNull(index) as? List<*>
                if (row != null) {
                    for (child in getLabelChild()) {
                        val value = child.labelValue
                        if (value is LabelText && value.contentType == 3 && value.excelCol >= 0 && value.excelCol < row.size) {
                            value.content = row[value.excelCol]?.toString() ?: ""
                            child.refreshLabel()
                        }
                    }
                }
                post { onSuccess?.invoke() }
            }, { e -> onError?.invoke(e as Throwable) })
    }

    /**
     * Auto-updating dates, serial numbers (content type 2) and Excel columns (type 3).
     */
    private fun isVariable(child: LabelItemView): Boolean {
        return when (val value = child.labelValue) {
            is LabelDate -> value.isAutoUpdate
            is LabelText -> value.contentType == 2 || value.contentType == 3
            else -> false
        }
    }
}
