/*
 * Applies LabelBoardEvent messages from the RxBus to a LabelPanel, changing both the LabelView
 * children on screen and the Label data behind them. The subscription is opened when the panel
 * attaches to a window and disposed when it detaches; this observer registers itself for those
 * callbacks as it is built. Each event type is one case in mLabelEventListener: most of them
 * choose their targets with findLabelChildView (selected and not locked), change the Label,
 * refresh or move the view, and sometimes record the change in LabelBoardUtil.HISTORY. Undo and
 * redo results go back through updateHistoryToBoard, and new views come from displayLabel.
 * mShowPropertyDialogCreateLabel is shared state that controls focus and the property dialog while
 * views are being added.
 */
package com.symenex.gprinter.ui.widget

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout

import com.symenex.gprinter.R
import com.symenex.gprinter.core.LabelBoardUtil
import com.symenex.umeng.Umeng
import com.symenex.gprinter.entity.Label
import com.symenex.gprinter.entity.LabelBarcode
import com.symenex.gprinter.entity.LabelBoard
import com.symenex.gprinter.entity.LabelDate
import com.symenex.gprinter.entity.LabelForm
import com.symenex.gprinter.entity.LabelImage
import com.symenex.gprinter.entity.LabelQRCode
import com.symenex.gprinter.entity.LabelShape
import com.symenex.gprinter.entity.LabelText
import com.symenex.gprinter.entity.event.LabelBoardEvent
import com.symenex.gprinter.entity.event.LabelFocusEvent

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

import xyz.mxlei.mvvmx.bus.RxBus
import xyz.mxlei.mvvmx.utils.KLog
import xyz.mxlei.mvvmx.utils.ToastUtils

/**
 * 标签画板上的事件处理
 */
internal class LabelPanelEventObserver(val panel: LabelPanel) : View.OnAttachStateChangeListener  {

    /**
     * Taken once from the panel and used as the constructor context for every label view that
     * displayLabel creates.
     */
    val context: Context = panel.context
    /**
     * While true, each view added by displayLabel requests focus, and event 3 may open the
     * property dialog. displayLabel(LabelBoard) sets it to false during a full rebuild and then
     * sets it back to true.
     */
    private var mShowPropertyDialogCreateLabel = true

    init {
        // The event subscription below follows the panel's attach and detach callbacks, which
        // start once this listener is registered here.
        panel.addOnAttachStateChangeListener(this)
    }

    /**
     * Holds the current bus subscription. It is replaced on each attach and disposed on detach.
     */
    private var disposable: Disposable? = null

    /**
     * Dispatches on event.eventType. param1 carries the payload for some types: a Label for 3, a
     * String URL for 4, a Boolean for 10, a field key for 21 and a LabelBoard for 23. Any other
     * type falls into the empty else branch and is ignored.
     */
    private val mLabelEventListener = Consumer<LabelBoardEvent> { event ->
        when (event.eventType) {
            // 删除选中的标签
            1 -> {
                // Locked labels are left out even when they are selected. Most of the editing
                // cases below use this same filter.
                val labels = findLabelChildView { it.labelSelected && !it.labelLocked }
                if (labels.isEmpty()) {
                    ToastUtils.showShort(R.string.print_prompt_not_select_object)
                } else {
                    for (view in labels) {
                        panel.removeView(view)
                    }
                }
            }
            // 复制选中的标签
            2 -> {
                val list = findLabelChildView { it.labelSelected && !it.labelLocked }
                if (list.isEmpty()) {
                    ToastUtils.showShort(R.string.print_prompt_not_select_object)
                    // return@Consumer only ends the handling of this one event; the subscription
                    // stays active.
                    return@Consumer
                }
                // Each copy gets a fresh id, so later lookups by id (event 3, undo/redo) never
                // match the source. It is offset by 20% of the source view's size: a view at x=100
                // with width 50 gives a copy at x=110.
                val labels = list.mapTo(ArrayList(list.size)) {
                    val label = it.requireLabel().clone()
                    label.id = Label.generateID()
                    label.x = it.x + 0.2f * it.width
                    label.y = it.y + 0.2f * it.height
                    label
                }
                //先以不可用状态记录历史，再以可用状态记录
                for (label in labels) {
                    // mShowPropertyDialogCreateLabel is true here, so each copy requests focus as
                    // it is added, and the last one added keeps it.
                    displayLabel(label)
                    label.enable = false
                }
                // enable is set to false before this call and back to true before the next one, so
                // the history receives the same list in both states, as event 3 also does.
                LabelBoardUtil.HISTORY.addHistory(labels)
                for (label in labels) {
                    label.enable = true
                }
                LabelBoardUtil.HISTORY.addHistory(labels)
            }
            // 新增或更新标签
            3 -> {
                val label = event.param1
                // Payloads that are not a Label are ignored.
                if (label is Label) {

                    //匹配Label ID 如果没有则新增 有则说明是修改
                    val labelList =
                        findLabelChildView { it.requireLabel().id == label.id }
                    // No child view has this id, so the label is new and gets created. Otherwise
                    // the existing view is refreshed.
                    if (labelList.isEmpty()) {

                        val rect = Rect()
                        // A new label is placed at the top-left of the panel's visible area,
                        // converted by the panel scale: with rect.left=200 and scaleX=2, x becomes
                        // 100. If no part of the panel is visible, the label keeps its own x and
                        // y.
                        if (panel.getLocalVisibleRect(rect)) {
                            label.x = rect.left / panel.scaleX
                            label.y = rect.top / panel.scaleY
                        }

                        val labelView = displayLabel(label)

                        // The property editor is opened through onDoubleClick only for text,
                        // barcode and QR views. Date views are excluded explicitly before the type
                        // test. A null view fails every is-check, so nothing opens.
                        if (mShowPropertyDialogCreateLabel
                                && labelView !is LabelDateView
                                && (labelView is LabelTextView<*>
                                        || labelView is LabelBarcodeView
                                        || labelView is LabelQRCodeView)) {
                            labelView.onDoubleClick(labelView,0, 0)
                        }

                        // apply returns the same label object, so both history calls receive it:
                        // first with enable false, then with enable true.
                        LabelBoardUtil.HISTORY.addHistory(label.apply { enable = false })
                        LabelBoardUtil.HISTORY.addHistory(label.apply { enable = true })
                    } else {
                        // Only the first view with a matching id is refreshed; it re-reads its own
                        // label through notifyLabelChanged.
                        labelList.first().notifyLabelChanged()
                    }
                }
            }
            // 背景图
            4 -> {
                // A null or non-String param1 clears the background: both the panel and the board
                // label get an empty string.
                val url: String? = event.param1 as? String
                panel.apply {
                    if (url != null) {
                        backgroundBitmapUrl = url
                        label.backgroundUrl = url
                    } else {
                        backgroundBitmapUrl = ""
                        label.backgroundUrl = ""
                    }
                }
            }
            // 撤销
            5 -> {
                // undo() and redo() may return a single Label or a collection.
                // updateHistoryToBoard handles both.
                updateHistoryToBoard(LabelBoardUtil.HISTORY.undo())
            }
            // 重做
            6 -> {
                updateHistoryToBoard(LabelBoardUtil.HISTORY.redo())
            }
            // 缩小
            7 -> {

                // Shrinks selected items: text drops one font-size step, and other labels scale to
                // 90% (100x40 becomes 90x36).
                val labels: ArrayList<Label> = ArrayList()
                val labelViewList =
                    findLabelChildView { it.labelSelected && !it.labelLocked }

                for (labelView in labelViewList) {

                    if (labelView is LabelTextView<*>) {
                        (labelView.requireLabel() as LabelText).apply { fontSize -= 1 }
                    } else {
                        labelView.requireLabel().apply {
                            width *= 0.9f
                            height *= 0.9f
                        }
                    }

                    labelView.notifyLabelChanged()

                    labels.add(labelView.requireLabel())
                }

                // With nothing eligible selected, which includes a selection made only of locked
                // labels, the whole panel zooms out by 0.1 with a floor of 0.1 (0.15 becomes 0.1).
                // scaleY copies scaleX so the zoom stays uniform.
                if (labels.isEmpty()) {
                    panel.apply {
                        scaleX = (scaleX - 0.1f).coerceAtLeast(0.1f)
                        scaleY = scaleX
                    }
                    panel.requestLayout()
                } else {
                    // History is recorded only when labels were actually changed; panel zoom is
                    // not recorded.
                    LabelBoardUtil.HISTORY.addHistory(labels)
                }
            }
            // 放大
            8 -> {

                // Mirrors event 7: one font-size step up, or 110% size (100x40 becomes 110x44).
                // The panel zoom fallback has no upper limit.
                val labels: ArrayList<Label> = ArrayList()
                val labelViewList =
                    findLabelChildView { it.labelSelected && !it.labelLocked }

                for (labelView in labelViewList) {

                    if (labelView is LabelTextView<*>) {
                        (labelView.requireLabel() as LabelText).apply { fontSize += 1 }
                    } else {
                        labelView.requireLabel().apply {
                            width *= 1.1f
                            height *= 1.1f
                        }
                    }

                    labelView.notifyLabelChanged()

                    labels.add(labelView.requireLabel())
                }

                if (labels.isEmpty()) {
                    panel.apply {
                        scaleX += 0.1f
                        scaleY = scaleX
                    }
                    panel.requestLayout()
                } else {
                    LabelBoardUtil.HISTORY.addHistory(labels)
                }
            }
            // 旋转
            9 -> {
                val labelViewList =
                    findLabelChildView { it.labelSelected && !it.labelLocked }

                val labelList =
                    labelViewList.mapTo(ArrayList(labelViewList.size)) {
                        val label = it.requireLabel()
                        // Steps rotation by 90 degrees and wraps: 270 gives 360, which is reset to
                        // 0. Any value whose sum with 90 reaches 360 also becomes 0. The view's
                        // rotation is set directly, without notifyLabelChanged.
                        label.rotation = if (label.rotation + 90f >= 360f) 0f else label.rotation + 90f
                        it.rotation = label.rotation
                        label
                    }
                // The toast is only shown after the mapping, which does nothing when the list is
                // empty.
                if (labelList.isEmpty()) {
                    ToastUtils.showShort(R.string.print_prompt_not_select_object)
                } else {
                    LabelBoardUtil.HISTORY.addHistory(labelList)
                }
            }
            // 多选模式
            10 -> {
                panel.requestFocus()
                // multiply_select_mode is a companion-level flag shared by every LabelView. param1
                // must be a non-null Boolean, or this cast throws.
                LabelView.multiply_select_mode = event.param1 as Boolean
                val labels = findLabelChildView()
                for (labelView in labels) {
                    // Leaving or entering multi-select clears the selection on unlocked views
                    // only; locked views keep theirs. Every view's multi-select indicator is shown
                    // or hidden to match the mode.
                    if (!labelView.labelLocked) {
                        labelView.labelSelected = false
                    }
                    labelView.multiSelectImageView.visibility =
                        if (LabelView.multiply_select_mode) View.VISIBLE else View.GONE
                }
            }
            // 锁定/解锁
            11 -> {
                val focusedChild = panel.focusedChild
                // Acts only when the panel's focused child is a LabelView; otherwise the event
                // does nothing.
                if (focusedChild is LabelView<*>) {

                    // Toggles the lock, then posts a LabelFocusEvent for this view on the same
                    // bus.
                    focusedChild.labelLocked = !focusedChild.labelLocked

                    //发送焦点事件
                    RxBus.getDefault().post(LabelFocusEvent(focusedChild))
                }
            }
            // 按标尺步长左移
            12 -> {
                // rulerStep is used as an integer divisor, so it must convert to a nonzero Int.
                val ruler = panel.rulerStep.toInt()
                //先查询 选中的且没有杂锁死的
                val labelList = findLabelChildView { it.labelSelected && !it.labelLocked }
                for (labelView in labelList) {
                    val label = labelView.requireLabel()
                    // Snaps to the grid, then steps one unit left, clamped at 0. With ruler 10,
                    // x=37 truncates to 30 and moves to 20; x=5 gives -10, clamped to 0.
                    label.x = (label.x.toInt() / ruler * ruler - ruler).toFloat().coerceAtLeast(0f)
                    labelView.notifyLabelChanged()
                }
            }
            // 按标尺步长右移
            13 -> {
                val ruler = panel.rulerStep.toInt()
                //先查询 选中的且没有杂锁死的
                val labelList = findLabelChildView { it.labelSelected && !it.labelLocked }
                for (labelView in labelList) {
                    val label = labelView.requireLabel()
                    // Snaps down, then steps one unit right, with no upper clamp. With ruler 10,
                    // x=37 becomes 40 and x=40 becomes 50.
                    label.x = (label.x.toInt() / ruler * ruler + ruler).toFloat()
                    labelView.notifyLabelChanged()
                }
            }
            // 按标尺步长上移
            14 -> {
                val ruler = panel.rulerStep.toInt()
                //先查询 选中的且没有杂锁死的
                val labelList = findLabelChildView { it.labelSelected && !it.labelLocked }
                for (labelView in labelList) {
                    val label = labelView.requireLabel()
                    // Same as the left move on the y axis: y=37 becomes 20 with ruler 10, and the
                    // result never goes below 0.
                    label.y = (label.y.toInt() / ruler * ruler - ruler).toFloat().coerceAtLeast(0f)
                    labelView.notifyLabelChanged()
                }
            }
            // 按标尺步长下移
            15 -> {
                val ruler = panel.rulerStep.toInt()
                //先查询 选中的且没有杂锁死的
                val labelList = findLabelChildView { it.labelSelected && !it.labelLocked }
                for (labelView in labelList) {
                    val label = labelView.requireLabel()
                    // Same as the right move on the y axis, with no lower-edge clamp.
                    label.y = (label.y.toInt() / ruler * ruler + ruler).toFloat()
                    labelView.notifyLabelChanged()
                }
            }
            // 水平居中
            25 -> {
                val list = findLabelChildView { it.labelSelected && !it.labelLocked }
                // Centres each view on the board's on-screen width using the view's own width: a
                // board 400 wide and a view 100 wide give x=150. The view is moved directly,
                // without notifyLabelChanged.
                val centre = panel.label.widthOnScreen / 2f
                for (labelView in list) {
                    val label = labelView.requireLabel()
                    label.x = centre - labelView.width / 2f
                    labelView.x = label.x
                }
            }
            // 垂直居中
            26 -> {
                val list = findLabelChildView { it.labelSelected && !it.labelLocked }
                // Vertical counterpart of event 25, using heightOnScreen and the view height.
                val centre = panel.label.heightOnScreen / 2f
                for (labelView in list) {
                    val label = labelView.requireLabel()
                    label.y = centre - labelView.height / 2f
                    labelView.y = label.y
                }
            }
            // 左对齐
            16 -> {
                val list = findLabelChildView { it.labelSelected && !it.labelLocked }
                if (list.isEmpty()) return@Consumer
                // A single selection snaps to the left edge, x=0. Several selected views align to
                // the one among them that is furthest left.
                if (list.size == 1) {
                    //当只选中了 1 个时 向左贴齐
                    val labelView = list.first()
                    val label = labelView.requireLabel()
                    label.x = 0f
                    labelView.x = label.x
                    return@Consumer
                }
                // maxByOrNull of -x picks the smallest x. That anchor view stays in place and the
                // others take its x.
                val labelView = list.maxByOrNull { -it.x }
                if (labelView != null) {
                    for (view in list) {
                        if (view == labelView) continue
                        val label = view.requireLabel()
                        label.x = labelView.x
                        view.x = label.x
                    }
                }
            }
            // 右对齐
            17 -> {
                val list = findLabelChildView { it.labelSelected && !it.labelLocked }
                if (list.isEmpty()) return@Consumer
                // A single selection is placed flush with the board's right edge: a board 400 wide
                // and a view 80 wide give x=320.
                if (list.size == 1) {
                    //当只选中了 1 个时 向右贴齐
                    val labelView = list.first()
                    val label = labelView.requireLabel()
                    label.x = panel.label.widthOnScreen - labelView.width
                    labelView.x = label.x
                    return@Consumer
                }
                // The anchor is the view whose right edge is furthest right. Each other view is
                // placed so its right edge matches: anchor x=200 and width 100 give a right edge
                // of 300, so a view 50 wide moves to x=250.
                val labelView = list.maxByOrNull { it.x + it.width }
                if (labelView != null) {
                    for (view in list) {
                        if (view == labelView) continue
                        val label = view.requireLabel()
                        label.x = labelView.x + labelView.width - view.width
                        view.x = label.x
                    }
                }
            }
            // 左对齐并统一为最宽标签的宽度
            18 -> {
                // First pass: left-align to the smallest x, as in event 16, but a lone selection
                // is its own anchor and does not move. Ties keep the first view found, because the
                // comparison is strict.
                var labelView1: LabelView<*>? = null
                val labelViewList1 = mutableListOf<LabelView<*>>()
                val labels = findLabelChildView { it.labelSelected && !it.labelLocked }
                for (labelView in labels) {
                    if (labelView1 == null || labelView1.x > labelView.x) {
                        labelView1 = labelView
                    }
                    labelViewList1.add(labelView)
                }
                if (!labelViewList1.isNullOrEmpty() && labelView1 != null) {
                    for (view in labelViewList1) {
                        if (view == labelView1) continue
                        val label = view.requireLabel()
                        label.x = labelView1.x
                        view.x = label.x
                    }
                }

                // Second pass: picks the widest view (the first one on ties) and resizes every
                // other view to its width.
                var view1: LabelView<*>? = null
                val views = mutableListOf<LabelView<*>>()
                for (labelView in labels) {
                    if (view1 == null || view1.width < labelView.width) {
                        view1 = labelView
                    }
                    views.add(labelView)
                }
                if (views.isNotEmpty() && view1 != null) {
                    // space is subtracted from every width below; at 0 it changes nothing.
                    val space = 0
                    for (view in views) {
                        if (view == view1) continue
                        if (view is LabelImageView) {
                            val image = view.requireLabel()
                            // Images keep their aspect ratio: a 100x50 image with a target width
                            // of 200 becomes 200x100.
                            image.height = (view1.width - space) / (view.width - space).toFloat() * (view.height - space)
                            image.width = (view1.width - space).toFloat()
                        } else if(view is LabelQRCodeView) {
                            val image = view.requireLabel()
                            image.width  = (view1.width - space).toFloat()
                            image.height = view1.width - space.toFloat()
                        } else if (view is LabelTextView<*>) {
                            val text = view.requireLabel() as LabelText
                            // Text takes the target width through letter spacing, based on the
                            // longest line by character count. A view 100 wide, a target of 150
                            // and a 10-character longest line give 10 and 15 pixels per character,
                            // so letterSpace is 0.5. A target that is not wider sets letterSpace
                            // to 0.
                            val letters = text.content.split("\n")
                            var longOne = letters[0]
                            for (string in letters) {
                                if (longOne.length < string.length) {
                                    longOne = string
                                }
                            }
                            val preCharSpace = (view.width - space) / longOne.length.toFloat()
                            val curCharSpace = (view1.width - space) / longOne.length.toFloat()
                            text.letterSpace = if ((curCharSpace > preCharSpace)) (curCharSpace / preCharSpace - 1) else 0f
                            text.width = (view1.width - space).toFloat()
                        } else {
                            view.requireLabel().width = (view1.width - space).toFloat()
                        }

                        // Each resized view redraws from its changed label.
                        view.notifyLabelChanged()
                    }
                }

            }
            // 上对齐
            19 -> {
                val list = findLabelChildView { it.labelSelected && !it.labelLocked }
                if (list.isEmpty()) return@Consumer
                // A single selection snaps to the top edge, y=0. Several selected views align to
                // the topmost one (the smallest y, found through maxByOrNull of -y).
                if (list.size == 1) {
                    //当只选中了 1 个时 向上贴齐
                    val labelView = list.first()
                    val label = labelView.requireLabel()
                    label.y = 0f
                    labelView.y = label.y
                    return@Consumer
                }
                val labelView = list.maxByOrNull { -it.y }
                if (labelView != null) {
                    for (view in list) {
                        if (view == labelView) continue
                        val label = view.requireLabel()
                        label.y = labelView.y
                        view.y = label.y
                    }
                }
            }
            // 下对齐
            20 -> {
                val list = findLabelChildView {it.labelSelected && !it.labelLocked }
                if (list.isEmpty()) return@Consumer
                // A single selection is placed flush with the board's bottom edge. Several
                // selected views align their bottom edges to the lowest one: anchor y=300 and
                // height 50 give a bottom of 350, so a view 20 tall moves to y=330.
                if (list.size == 1) {
                    //当只选中了 1 个时 向下贴齐
                    val labelView = list.first()
                    val label = labelView.requireLabel()
                    label.y = panel.label.heightOnScreen - labelView.height
                    labelView.y = label.y
                    return@Consumer
                }
                val labelView = list.maxByOrNull { it.y + it.height }
                if (labelView != null) {
                    for (view in list) {
                        if (view == labelView) continue
                        val label = view.requireLabel()
                        label.y = labelView.y + labelView.height - view.height
                        view.y = label.y
                    }
                }
            }
            // 无数据字段时重置内容类型
            21 -> {
                val fieldKey = event.param1?.toString()
                // Only a null or empty key has an effect: every label view, with no selection
                // filter, whose label is text, barcode or QR has contentType reset to 0. The views
                // are not refreshed here.
                if (fieldKey.isNullOrEmpty()) {
                    val labelViewList = findLabelChildView()
                    for (i in labelViewList.indices) {
                        val label = labelViewList[i].requireLabel()
                        if (label is LabelText) {
                            label.contentType = 0
                        } else if (label is LabelBarcode) {
                            label.contentType = 0
                        } else if (label is LabelQRCode) {
                            label.contentType = 0
                        }
                    }
                }
            }
            // 设置画板
            23 -> {
                val data = event.param1
                // Replaces the panel's board label. The existing child views are left as they are.
                if (data is LabelBoard) {
                    panel.label = data
                }
            }
            else -> {

            }
        }
    }

    override fun onViewAttachedToWindow(v: View) {
        // Each attach opens a new subscription. Events posted while the panel is detached are
        // never seen.
        disposable = RxBus.getDefault().toObservable(LabelBoardEvent::class.java).subscribe(mLabelEventListener)
    }

    override fun onViewDetachedFromWindow(v: View) {
        disposable?.dispose()
    }

    /**
     * Rebuilds the panel from a board. Only LabelView children are removed, walking backwards so
     * that removals do not shift indices not yet visited. Later children draw on top, so shapes
     * end at the bottom and texts at the top. The flag is cleared so none of the rebuilt views
     * requests focus or opens a dialog.
     */
    fun displayLabel(label: LabelBoard) {

        mShowPropertyDialogCreateLabel = false

        for (i in panel.childCount - 1 downTo 0) {
            val view = panel.getChildAt(i)
            if (view is LabelView<*>) {
                panel.removeView(view)
            }
        }

        for (shape in label.labelShapes) {
            displayLabel(shape)
        }

        for (table in label.labelForms) {
            displayLabel(table)
        }

        for (image in label.labelImages) {
            displayLabel(image)
        }

        for (qrCode in label.labelQRCodes) {
            displayLabel(qrCode)
        }

        for (barcode in label.labelBarcodes) {
            displayLabel(barcode)
        }

        for (date in label.labelDates) {
            displayLabel(date)
        }

        for (text in label.labelTexts) {
            displayLabel(text)
        }


        mShowPropertyDialogCreateLabel = true
    }


    /**
     * Creates the view that matches the Label subtype and reports the matching Umeng event. An
     * image URL that starts with "asset" counts as an icon. An unknown subtype returns null and
     * adds nothing. The view's own layoutParams are used when present, and WRAP_CONTENT in both
     * directions otherwise.
     */
    @Suppress("UNCHECKED_CAST")
    private fun displayLabel(label: Label): LabelView<*>? {
        val labelView: LabelView<*>?
        labelView =
                when (label) {
                    is LabelDate -> {
                        Umeng.event.onEventAddDate()
                        LabelDateView(context, label)
                    }
                    is LabelBarcode -> {
                        Umeng.event.onEventAddBarcode(label.encodeType)
                        LabelBarcodeView(context, label)
                    }
                    is LabelQRCode -> {
                        Umeng.event.onEventAddQrcode()
                        LabelQRCodeView(context, label)
                    }
                    is LabelText -> {
                        Umeng.event.onEventAddText()
                        LabelTextView(context, label)
                    }
                    is LabelImage -> {
                        if (label.url.startsWith("asset")) {
                            Umeng.event.onEventAddIcon()
                        } else {
                            Umeng.event.onEventAddImage()
                        }
                        LabelImageView(context, label)
                    }
                    is LabelShape -> {
                        Umeng.event.onEventAddShape(label.shapType)
                        LabelShapeView(context, label)
                    }
                    is LabelForm -> {
                        Umeng.event.onEventAddTable()
                        LabelFormView(context, label)
                    }
                    else -> {
                        null
                    }
                }

        if (labelView != null) {
            val lp = labelView.layoutParams ?: FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            panel.addView(labelView, lp)
            if (mShowPropertyDialogCreateLabel) {
                labelView.requestFocus()
            }
        }

        return labelView
    }


    /**
     * Looks up a child by view id. It returns null when there is no such view or when the view is
     * not a LabelView.
     */
    @Suppress("UNCHECKED_CAST")
    private fun findLabelChildView(id: Int): LabelView<Label>? {
        return panel.findViewById<View>(id) as? LabelView<Label>
    }

    /**
     * Returns the LabelView children in child (drawing) order, limited to those the filter
     * accepts. A null filter returns all of them. The result may be empty but is never null.
     */
    private fun findLabelChildView(filter: ((LabelView<*>) -> Boolean)? = null): List<LabelView<*>> {
        val labelViewList: MutableList<LabelView<*>> = mutableListOf()
        for (index in 0 until panel.childCount) {
            val view = panel.getChildAt(index)
            if (view is LabelView<*> && (filter == null || filter(view))) {
                labelViewList.add(view)
            }
        }
        return labelViewList
    }


    //将历史记录应用到画板上
    private fun updateHistoryToBoard(history: Any?) {
        // A Label refreshes every view with the same id. When none exists, as when an undo brings
        // back a deleted label, a new view is created for it. A collection is applied one Label
        // element at a time, skipping other elements. Any other value is ignored.
        when (history) {
            is Label -> {
                KLog.i("history: $history")
                val labelViewList = findLabelChildView { it.requireLabel().id == history.id }
                for (i in labelViewList.indices) {
                    labelViewList[i].notifyLabelChanged()
                }
                if (labelViewList.isEmpty()) {
                    displayLabel(history)
                }
            }
            is Collection<*> -> {
                for (o in history) {
                    if (o is Label) {
                        updateHistoryToBoard(o)
                    }
                }
            }
        }
    }



    private fun bindExcelAddLabel(list: List<*>) {
        // Spreads labels down the board in bands of (heightOnScreen - 20) / size: a height of 220
        // and 4 items give bands of 50. Only labels still at (0,0) are placed. Item i goes to
        // y=i*band, and odd indices also move to half the board width.
        val h = (panel.label.heightOnScreen - 20) / list.size
        for ((i, o) in list.withIndex()) {
            if (o is Label) {
                if (o.x == 0f && o.y == 0f) {
                    if (i % 2 == 0) {
                        o.y = i * h
                    } else {
                        o.y = i * h
                        o.x = panel.label.widthOnScreen / 2f
                    }
                }
                displayLabel(o)
            }
        }
    }
}
