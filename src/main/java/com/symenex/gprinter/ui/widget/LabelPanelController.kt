/*
 * Turns LabelBoardEvent messages from the RxBus into edits of a LabelPanel's child label views:
 * adding, deleting, copying, rotating, locking, nudging, aligning, centring, scaling and replacing
 * text. The controller subscribes when the panel is attached and disposes the subscription on
 * detach, and handleEvent dispatches each event by its numeric type to a helper. Views are found
 * with findChildViews, which scans the panel's direct LabelItemView children, and most edits write
 * both the label model and the view position. After an edit, saveHistory serializes panel.label to
 * JSON and stores distinct snapshots, capped at 30, which undo and redo walk through via
 * rollHistory, reloadBoard and populate.
 */
package com.symenex.gprinter.ui.widget

import android.content.Context
import android.graphics.Rect
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.config.AppRepository
import com.symenex.gprinter.R
import com.symenex.gprinter.core.LabelEventTracker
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
import com.symenex.gprinter.remote.RemoteSet
import digest.Md5Helper
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import json.LabelBoardCloner
import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.max
import xyz.mxlei.mvvmx.bus.RxBus
import xyz.mxlei.mvvmx.utils.KLog
import xyz.mxlei.mvvmx.utils.ToastUtils

/**
 * Registers itself in init as the panel's attach listener, so it only receives bus events while
 * the panel is in a window.
 */
class LabelPanelController(
    private val panel: LabelPanel
) : View.OnAttachStateChangeListener {
    private val logTag = "ZYW"
    private val context: Context = panel.context

    /**
     * Live RxBus subscription, created on attach and disposed on detach.
     */
    private var subscription: Disposable? = null
    /**
     * Cleared by populate while it rebuilds the board, so views added in bulk neither take focus
     * nor get auto-selected by event 3.
     */
    private var focusEnabled = true

    /**
     * Position of the snapshot currently shown; -1 while history is empty. Undo needs it above 0,
     * and redo needs it below history.size - 1.
     */
    private var historyIndex = -1
    /**
     * JSON snapshots of panel.label, oldest first.
     */
    private val history = ArrayList<String>()
    /**
     * MD5 of the last stored snapshot; saveHistory skips a save whose JSON hashes the same, so
     * repeated saves without changes add nothing.
     */
    private var lastHash = ""
    /**
     * Set when an undo needs a bind; layoutLabels consumes it and skips one saveHistory, so the
     * rebuilt state is not pushed as a new entry.
     */
    private var pendingBind = false
    /**
     * Maximum entries saveHistory keeps; on reaching it the oldest entry is dropped first.
     */
    private val historyLimit = 30
    /**
     * Kept as one instance so every attach subscribes the same handler.
     */
    private val eventConsumer = Consumer<LabelBoardEvent> { event ->
        handleEvent(event)
    }

    init {
        panel.addOnAttachStateChangeListener(this)
    }

    /**
     * Scales selected unlocked views, or zooms the whole panel when none are selected. scale is
     * ±0.1: OUT gives -0.1, so the panel zoom drops from 1.0 to 0.9, never below 0.1.
     */
    private fun scaleSelected(direction: ScaleDirection) {
        val scale = 0.1f * direction.value
        val selected = findChildViews { isScalable(it) }
        if (selected.isEmpty()) {
            val newScale = (panel.scaleX + scale).coerceAtLeast(0.1f)
            panel.scaleX = newScale
            panel.scaleY = newScale
            panel.requestLayout()
        } else {
            // Views of type LabelElementView are treated as text and change font size by one point
            // per call; other views scale width and height by 1 + scale, e.g. 200 × 50 becomes 220
            // × 55 with IN.
            for (child in selected) {
                if (child is LabelElementView) {
                    val labelText = child.labelValue as LabelText
                    labelText.fontSize += direction.value
                } else {
                    val label = child.labelValue
                    label.width *= 1 + scale
                    label.height *= 1 + scale
                }
                child.refreshLabel()
            }
            // History is saved only when labels changed; panel zoom alone is not recorded.
            saveHistory()
        }
    }

    private fun isSelectedText(child: LabelItemView): Boolean {
        return child.labelSelected && child.labelValue is LabelText
    }
    /**
     * Moves historyIndex one step and restores that snapshot. Callers check the bounds first. The
     * Excel row binding of the snapshot and of the current board decide whether the board is
     * rebuilt here or handed to other handlers through the bus.
     */
    private fun rollHistory(step: HistoryStep) {
        historyIndex += step.value
        val json = history[historyIndex]
        val rollLabel = LabelBoardCloner.getGson().fromJson(json, LabelBoard::class.java)
        KLog.d("rollLabel.excelRow = ${rollLabel.excelRow} -- panel.label.excelRow = ${panel.label.excelRow}")
        // Same row, including both null: only the layout is restored.
        if (rollLabel.excelRow == panel.label.excelRow) {
            KLog.i(logTag, "当前撤销正常撤销")
        } else if (rollLabel.excelRow == null && panel.label.excelRow != null) {
            KLog.i(logTag, "当前撤销需要执行解绑操作")
            // Snapshot has no row but the board does: an event of type 21 with null param is
            // posted, then the board is still rebuilt below.
            RxBus.getDefault().post(LabelBoardEvent(21, null, false))
        } else if (rollLabel.excelRow != null && panel.label.excelRow == null) {
            KLog.i(logTag, "当前撤销需要执行绑定操作")
            // Snapshot has a row the board lacks: rebuilding is left to the bind flow; pendingBind
            // makes the following layoutLabels skip its save.
            pendingBind = true
            RxBus.getDefault().post(LabelBoardEvent(34))
            return
        } else {
            // Both bound to different rows: event 28 carries the snapshot's row and no local
            // rebuild happens.
            KLog.i(logTag, "当前撤销需要显示excel的第 ${rollLabel.excelRow} 行")
            RxBus.getDefault().post(LabelBoardEvent(28, rollLabel.excelRow, false))
            return
        }
        reloadBoard(rollLabel)
    }

    /**
     * Clears the repository's file storage and sets contentType back to 0 on every text, barcode
     * and QR label currently shown; other label types are left alone.
     */
    private fun resetContentTypes() {
        AppRepository.INSTANCE.fileStorage.reset()
        val all = findChildViews()
        for (child in all) {
            when (val label = child.labelValue) {
                is LabelText -> label.contentType = 0
                is LabelBarcode -> label.contentType = 0
                is LabelQRCode -> label.contentType = 0
            }
        }
    }
    /**
     * Dispatches on eventType. Branches that find no target show a toast and return before
     * saveHistory, so no history entry is made for them.
     */
    private fun handleEvent(event: LabelBoardEvent) {
        Log.d("EventObserver", "handle event: ${event.eventType}")
        when (event.eventType) {
            // set background image
            4 -> {
                val path = event.param1 as? String ?: ""
                // Choosing the current background again only shows a toast and records nothing.
                if (panel.label.backgroundUrl == path) {
                    ToastUtils.showShort(R.string.setting_same_bg)
                    return
                }
                panel.backgroundBitmapUrl = path
                panel.label.backgroundUrl = path
                saveHistory()
            }

            // add a label, or refresh the view already showing it
            3 -> {
                // Any param that is not a Label ends the event silently.
                val label = event.param1 as? Label ?: return
                if (label.enable) {
                    // A label whose id is already shown is treated as an update: the existing view
                    // is refreshed instead of adding a second one.
                    var labelView = findChildViews { matchesLabelId(label, it) }.firstOrNull()
                    if (labelView == null) {
                        val rect = Rect()
                        // New labels appear at the top-left of the visible part of the panel,
                        // converted to unscaled units: a visible left of 300 at scaleX 1.5 gives x
                        // = 200.
                        if (panel.getLocalVisibleRect(rect)) {
                            label.x = rect.left / panel.scaleX
                            label.y = rect.top / panel.scaleY
                        }

                        // update is false here, which only LabelElementView receives.
                        labelView = addLabelView(label, null, false)
                        // Outside populate, the new view is tapped at (0, 0) to select it; date
                        // views are not tapped.
                        if (labelView != null && focusEnabled) {
                            when (labelView) {
                                is DateTextView -> {}
                                is LabelElementView -> {
                                    labelView.onSingleTap(labelView, 0, 0)
                                }

                                is LabelBarcodeView -> {
                                    labelView.onSingleTap(labelView, 0, 0)
                                }

                                is QrCodeLabelView -> {
                                    labelView.onSingleTap(labelView, 0, 0)
                                }
                            }
                        }
                        saveHistory()
                    } else {
                        labelView.refreshLabel()
                        saveHistory()
                    }
                } else {
                    // Disabled labels get no view (addLabelView returns null for them) but are
                    // still stored in the board's list for their type; unlisted types are dropped.
                    when (label) {
                        is LabelDate -> {
                            panel.label.labelDates.add(label)
                        }

                        is LabelText -> {
                            panel.label.labelTexts.add(label)
                        }

                        is LabelBarcode -> {
                            panel.label.labelBarcodes.add(label)
                        }

                        is LabelQRCode -> {
                            panel.label.labelQRCodes.add(label)
                        }

                        is LabelShape -> {
                            panel.label.labelShapes.add(label)
                        }

                        is LabelImage -> {
                            panel.label.labelImages.add(label)
                        }

                        is LabelForm -> {
                            panel.label.labelForms.add(label)
                        }

                        else -> {}
                    }
                    saveHistory()
                }
            }

            // Deletes selected views that are not locked; locked selected views stay.
            1 -> {
                val targets = findChildViews { isSelectedUnlockedForDelete(it) }
                if (targets.isEmpty()) {
                    ToastUtils.showShort(R.string.label_not_selected)
                    return
                }
                for (item in targets) {
                    panel.removeView(item)
                }
                saveHistory()
            }

            2 -> {
                // Copies every selected view, locked ones included; each copy gets a new id, is
                // offset by 20% of the source view's width and height, and starts unlocked and
                // unselected.
                val targets = findChildViews { isSelectedForCopy(it) }
                if (targets.isEmpty()) {
                    ToastUtils.showShort(R.string.label_not_selected)
                    return
                }
                val addedIds = ArrayList<Long>()
                for (item in targets) {
                    val clone = item.labelValue.clone()
                    clone.id = Label.generateID()
                    addedIds.add(clone.id)
                    clone.x = item.x + item.width * 0.2f
                    clone.y = item.y + item.height * 0.2f
                    clone.locked = false
                    clone.labelSelected = false
                    addLabelView(clone)
                }
                // The selection then moves to only the new copies, by matching their ids.
                for (view in findChildViews()) {
                    view.labelSelected = addedIds.contains(view.labelValue.id)
                }
                saveHistory()
            }

            // Rotates selected unlocked views by 90° and wraps 270 + 90 to 0, so rotation stays 0,
            // 90, 180 or 270 when it starts on one of them.
            9 -> {
                val targets = findChildViews { isSelectedUnlockedForRotate(it) }
                val updated = targets.map { item ->
                    val label = item.labelValue
                    label.rotation = if (label.rotation + 90 >= 360) 0 else label.rotation + 90
                    item.rotation = label.rotation.toFloat()
                    label
                }
                if (updated.isEmpty()) {
                    ToastUtils.showShort(R.string.label_not_selected)
                }
                // Runs even when nothing was rotated; the hash check then adds no entry.
                saveHistory()
            }

            // switch multi-select mode and clear the selection
            10 -> {
                // param1 is cast to Boolean and switches the shared edit mode; every selection is
                // cleared and the multi-select marker shown only in edit mode. No history is
                // saved.
                panel.requestFocus()
                LabelItemView.setEditMode(event.param1 as Boolean)
                for (view in findChildViews()) {
                    view.labelSelected = false
                    view.multiSelectImageView.visibility =
                        if (LabelItemView.isEditMode()) View.VISIBLE else View.GONE
                }
            }

            // lock all, or toggle when the selection is uniformly locked or unlocked
            11 -> {
                // Mixed selection locks all; uniformly locked or unlocked selection flips each.
                // With 3 selected and 2 locked, all 3 end locked; with all 3 locked, all 3 unlock.
                val targets = findChildViews { isSelectedForLock(it) }
                val lockedCount = findChildViews { isSelectedLocked(it) }
                val unlockedCount = findChildViews { isSelectedUnlockedOnly(it) }
                if (targets.isEmpty()) {
                    ToastUtils.showShort(R.string.label_not_selected)
                    return
                }
                for (item in targets) {
                    if (lockedCount.size == targets.size || unlockedCount.size == targets.size) {
                        item.labelLocked = !item.labelLocked
                    } else {
                        item.labelLocked = true
                    }
                }
                saveHistory()
            }

            // Events 12 to 15 move the selection one ruler step left, right, up or down.
            12 -> {
                nudgeSelected(HorizontalNudge.LEFT, VerticalNudge.NOT)
            }

            13 -> {
                nudgeSelected(HorizontalNudge.RIGHT, VerticalNudge.NOT)
            }

            14 -> {
                nudgeSelected(HorizontalNudge.NOT, VerticalNudge.UP)
            }

            15 -> {
                nudgeSelected(HorizontalNudge.NOT, VerticalNudge.DOWN)
            }

            // 25 centres horizontally and 26 vertically, both inside the label area.
            25 -> centerSelected(CenterAxis.H)

            26 -> centerSelected(CenterAxis.V)

            // 16, 17, 19 and 20 align to the left, right, top and bottom.
            16 -> alignToEdge(AlignDirection.LEFT)

            17 -> alignToEdge(AlignDirection.RIGHT)

            19 -> alignToEdge(AlignDirection.UP)

            20 -> alignToEdge(AlignDirection.DOWN)

            // Works on selected unlocked views in two passes: first every view is moved to the x
            // of the leftmost, then every view is widened or narrowed to the width of the widest.
            18 -> {
                KLog.i(logTag, "两端对齐")
                val array = ArrayList<LabelItemView>()

                var minX: LabelItemView? = null

                val viewGroup = findChildViews { isSelectedUnlockedForAlign(it)
                }
                for (labelItemView in viewGroup) {
                    // Ties keep the first view in child order as the reference.
                    if (minX == null || minX.x > labelItemView.x) {
                        minX = labelItemView
                    }
                    array.add(labelItemView)
                }
                if (array.isNotEmpty() && minX != null) {
                    for (item in array) {
                        if (item != minX) {
                            val minY = item.labelValue
                            minY.x = minX.x
                            item.x = minY.x
                        }
                    }
                }

                array.clear()

                var maxX: LabelItemView? = null

                for (labelItemView in viewGroup) {
                    if (maxX == null || maxX.width < labelItemView.width) {
                        maxX = labelItemView
                    }
                    array.add(labelItemView)
                }
                if (array.isNotEmpty() && maxX != null) {
                    for (item in array) {
                        if (item != maxX) {
                            when (item) {
                                is ImageLabelView -> {
                                    val y = item.labelValue as LabelImage
                                    y.height = (maxX.width.toFloat() - 0) / (item.width - 0) * (item.height - 0)
                                    y.width = maxX.width.toFloat() - 0
                                }

                                is QrCodeLabelView -> {
                                    val y = item.labelValue as LabelQRCode
                                    y.width = maxX.width.toFloat() - 0
                                    y.height = maxX.width.toFloat() - 0
                                }

                                is LabelElementView -> {
                                    // Text is stretched with letter spacing computed from the
                                    // longest line: a view 100 wide with 10 characters has 10 per
                                    // character; to reach 150 it needs 15, giving letterSpace 15 /
                                    // 10 - 1 = 0.5. A text that must shrink gets 0.
                                    val y = item.labelValue as LabelText
                                    val contents = y.content.split("\n")
                                    var maxLineStr = contents[0]
                                    for (str in contents) {
                                        if (maxLineStr.length < str.length) {
                                            maxLineStr = str
                                        }
                                    }
                                    val originFontWidth = (item.width - 0).toFloat() / maxLineStr.length
                                    val finalFontWidth = (maxX.width - 0).toFloat() / maxLineStr.length
                                    if (finalFontWidth > originFontWidth) {
                                        y.letterSpace = finalFontWidth / originFontWidth - 1
                                    } else {
                                        y.letterSpace = 0f
                                    }
                                    y.width = maxX.width.toFloat() - 0
                                }

                                else -> {
                                    // Other types only take the new width; height stays.
                                    item.labelValue.width = maxX.width.toFloat() - 0
                                }
                            }
                            item.refreshLabel()
                        }
                    }
                }
                saveHistory()
            }

            21 -> {
                // Only a null or empty param resets content types; a non-empty param does nothing
                // here.
                if (event.param1?.toString().isNullOrEmpty()) {
                    resetContentTypes()
                }
            }

            // replace the whole board
            23 -> {
                // Only swaps the board object; views are not rebuilt and no history is saved.
                val board = event.param1
                if (board is LabelBoard) {
                    panel.label = board
                }
            }

            27 -> {
                // param1 must be a List; non-Label entries are skipped by layoutLabels.
                layoutLabels(event.param1 as List<*>)
            }

            33 -> {
                KLog.w(logTag, "执行保存操作")
                saveHistory()
            }

            // Undo needs an earlier snapshot; index 0 is the oldest, so nothing is rolled back
            // from there.
            30 -> {
                if (historyIndex <= 0) {
                    ToastUtils.showShort(R.string.revoke_null)
                    KLog.e(logTag, "无后撤内容")
                } else {
                    rollHistory(HistoryStep.REVOKE)
                }
            }

            31 -> {
                // Redo needs a later snapshot; on an empty history both index and size - 1 are -1,
                // so this also refuses.
                if (historyIndex == history.size - 1) {
                    ToastUtils.showShort(R.string.recover_null)
                    KLog.e(logTag, "无恢复内容")
                } else {
                    rollHistory(HistoryStep.RECOVER)
                }
            }

            35 -> resetHistory()
            // push a serialized board onto the history
            32 -> {
                // Appends a serialized param directly, without dropping later entries or applying
                // the 30-entry cap, and stores its hash so an identical following save is skipped.
                val json = LabelBoardCloner.getGson().toJson(event.param1)
                history.add(json)
                historyIndex = history.size - 1
                lastHash = Md5Helper.getMD5(history[historyIndex])
            }

            7 -> scaleSelected(ScaleDirection.OUT)
            8 -> scaleSelected(ScaleDirection.IN)
            // replace text content on request of a remote set
            22 -> {
                if (event.param1 == null) {
                    Log.e("EventObserver", "null param")
                    return
                }
                try {
                    val remote = event.param1 as RemoteSet
                    var needSave = false
                    for (item in findChildViews()) {
                        // With selectedOnly, only selected text labels are candidates; otherwise
                        // all views are candidates and remote.type() picks the label class.
                        val isSelect = if (remote.isSelectedOnly()) item.labelSelected else true
                        val isText = if (remote.isSelectedOnly()) {
                            item.labelValue is LabelText
                        } else {
                            when (remote.type()) {
                                "barcode" -> {
                                    item.labelValue is LabelBarcode
                                }

                                "qrcode" -> {
                                    item.labelValue is LabelQRCode
                                }

                                "all" -> {
                                    item.labelValue is LabelText
                                }

                                else -> {
                                    item.labelValue is LabelText
                                            && item.labelValue !is LabelBarcode
                                            && item.labelValue !is LabelQRCode
                                }
                            }
                        }

                        if (isSelect && isText) {
                            val v = item.labelValue as LabelText
                            // An empty or null search text matches every candidate; otherwise the
                            // whole content must equal it.
                            if (remote.findText().isNullOrEmpty() || remote.findText() == v.content) {
                                needSave = true
                                Log.d(
                                    "EventObserver",
                                    "replace ${v.content} -> ${remote.replaceText()}, ${v.labelSelected}"
                                )
                                // The replacement is posted to the view's queue, so success is
                                // reported before contents actually change; no history entry is
                                // made.
                                item.post {
                                    applyTextReplacement(v, remote, item)
                                }
                            }
                        }
                    }
                    if (needSave) {
                        remote.success()
                    } else {
                        remote.fail("not found")
                    }
                } catch (e: Throwable) {
                    // A throw before the result call leaves the remote without success or fail.
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Writes the new text, sets contentType to 0 as resetContentTypes does, and redraws the view.
     */
    private fun applyTextReplacement(v: LabelText, remote: RemoteSet, item: LabelItemView) {
        v.content = remote.replaceText()
        v.contentType = 0
        item.refreshLabel()
    }

    /**
     * The following predicates are all checks on selection and lock state; several share the same
     * condition.
     */
    private fun isSelectedUnlockedOnly(item: LabelItemView): Boolean {
        return item.labelSelected && !item.labelLocked
    }

    private fun isSelectedUnlockedForAlign(item: LabelItemView): Boolean {
        return item.labelSelected && !item.labelLocked
    }

    private fun matchesLabelId(label: Label, item: LabelItemView): Boolean {
        return item.labelValue.id == label.id
    }

    private fun isSelectedUnlockedForDelete(item: LabelItemView): Boolean {
        return item.labelSelected && !item.labelLocked
    }

    private fun isSelectedForCopy(item: LabelItemView): Boolean {
        return item.labelSelected
    }

    private fun isSelectedUnlockedForRotate(item: LabelItemView): Boolean {
        return item.labelSelected && !item.labelLocked
    }

    private fun isSelectedForLock(item: LabelItemView): Boolean {
        return item.labelSelected
    }

    private fun isSelectedLocked(item: LabelItemView): Boolean {
        return item.labelSelected && item.labelLocked
    }

    private fun isMovableSelected(item: LabelItemView): Boolean {
        return item.labelSelected && !item.labelLocked
    }

    private fun isScalable(item: LabelItemView): Boolean {
        return item.labelSelected && !item.labelLocked
    }

    private fun isSelectedUnlockedForEdge(item: LabelItemView): Boolean {
        return item.labelSelected && !item.labelLocked
    }

    private fun isSelectedUnlockedForCenter(item: LabelItemView): Boolean {
        return item.labelSelected && !item.labelLocked
    }

    /**
     * Serializes the board and appends it only when its MD5 differs from lastHash. Saving after an
     * undo first drops every later snapshot: at index 2 of 5 entries, two are removed, then the
     * new one is appended at index 3.
     */
    private fun saveHistory() {
        val json = LabelBoardCloner.getGson().toJson(panel.label)
        val hash = Md5Helper.getMD5(json)
        if (lastHash != hash) {
            KLog.i(logTag, "保存控件")
            lastHash = hash

            if (historyIndex != history.size - 1) {
                KLog.d(logTag, "去掉后续缓存")
                // The range is fixed before the loop, so exactly size - 1 - historyIndex entries
                // are removed from the end.
                for (i in historyIndex + 1 until history.size) {
                    history.removeAt(history.size - 1)
                }
            }
            // At 30 entries the oldest is removed before appending, so the size stays 30 and the
            // index points at the newest.
            if (history.size == historyLimit) {
                KLog.d(logTag, "去掉第一个缓存")
                history.removeAt(0)
            }

            history.add(json)
            historyIndex = history.size - 1
        }
    }

    /**
     * Rebuilds all views from a snapshot with animation off, and copies its background URL onto
     * both the panel and the current board.
     */
    private fun reloadBoard(rollLabel: LabelBoard) {
        panel.showLabelAnimation = false
        for (child in findChildViews()) {
            panel.removeView(child)
        }
        populate(rollLabel)
        panel.backgroundBitmapUrl = rollLabel.backgroundUrl
        panel.label.backgroundUrl = rollLabel.backgroundUrl
        // In edit mode each view is set selected and then unselected, so it ends unselected after
        // both setter calls.
        if (LabelEditToolsMenuView.isEditMode()) {
            for (view in findChildViews()) {
                view.labelSelected = true
                view.labelSelected = false
            }
        }
        panel.showLabelAnimation = true
    }

    /**
     * Keeps only the current board as the single snapshot, so undo and redo both have nothing to
     * do until the next change.
     */
    private fun resetHistory() {
        KLog.w(logTag, "清空缓存")
        history.clear()
        val json = LabelBoardCloner.getGson().toJson(panel.label)
        history.add(json)
        historyIndex = history.size - 1
        lastHash = Md5Helper.getMD5(history[historyIndex])
    }

    /**
     * Lays out labels from a list and binds them to their index as column. Labels at (0, 0) are
     * stacked: with heightOnScreen 420 and 4 labels eachHeight is 100; index 1 goes to y = 100 on
     * the right half, index 2 to y = 200 on the left.
     */
    private fun layoutLabels(list: List<*>) {
        val eachHeight = (panel.label.heightOnScreen - 20) / list.size
        for (i in list.indices) {
            val label = list[i]
            if (label !is Label) {
                continue
            }
            if (label.x == 0f && label.y == 0f) {
                if (i % 2 == 0) {
                    label.y = i * eachHeight.toFloat()
                } else {
                    label.y = i * eachHeight.toFloat()
                    label.x = panel.label.widthOnScreen / 2f
                }
            }

            // Text, barcode and QR labels get contentType 3 here; resetContentTypes sets it back
            // to 0.
            if (label is LabelText) {
                label.contentType = 3
            } else if (label is LabelBarcode) {
                label.contentType = 3
            } else if (label is LabelQRCode) {
                label.contentType = 3
            }

            val view = addLabelView(label, i, false)
            if (view != null) {
                KLog.i("控件添加成功")
            }
        }
        // One pending bind skips exactly one save and then clears the flag.
        if (!pendingBind) {
            saveHistory()
        } else {
            pendingBind = false
        }
    }

    /**
     * Creates the view for a label's type, logs a tracker event, and adds it to the panel. Returns
     * null for disabled labels and unlisted types. row, when given, is written to excelCol of
     * barcode, QR and text labels only; update reaches LabelElementView only.
     */
    private fun addLabelView(label: Label, row: Int? = null, update: Boolean? = true): LabelItemView? {
        if (!label.enable) {
            return null
        }
        val view: LabelItemView? = if (label is LabelDate) {
            val dateTextView = DateTextView(context, label)
            LabelEventTracker.logDate()
            dateTextView
        } else if (label is LabelBarcode) {
            if (row != null) {
                label.excelCol = row
            }
            val labelBarcodeView = LabelBarcodeView(context, label)
            LabelEventTracker.logBarcode(label.encodeType)
            labelBarcodeView
        } else if (label is LabelQRCode) {
            if (row != null) {
                label.excelCol = row
            }
            val qrCodeLabelView = QrCodeLabelView(context, label)
            LabelEventTracker.logQrCode()
            qrCodeLabelView
        } else if (label is LabelText) {
            if (row != null) {
                label.excelCol = row
            }
            val elementView = LabelElementView(context, label, update)
            LabelEventTracker.logText()
            elementView
        } else if (label is LabelImage) {
            val imageLabelView = ImageLabelView(context, label)

            // Image URLs starting with "asset" are logged separately from other images.
            if (label.url.startsWith("asset")) {
                LabelEventTracker.logAssetImage()
            } else {
                LabelEventTracker.logImage()
            }
            imageLabelView
        } else if (label is LabelShape) {
            val shapeLabelView = ShapeLabelView(context, label)
            LabelEventTracker.logShape(label.shapType)
            shapeLabelView
        } else if (label is LabelForm) {
            val table = ZoomableLabelTable(context, label)
            LabelEventTracker.logForm()
            table
        } else {
            null
        }
        if (view != null) {
            var layoutParams = view.layoutParams
            // Views without layout params are added as wrap-content FrameLayout children.
            if (layoutParams == null) {
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            panel.addView(view, layoutParams)
            if (focusEnabled) {
                view.requestFocus()
            }
        }
        return view
    }

    /**
     * Replaces every label view with views built from the given board, leaving other panel
     * children in place. Types are added shapes first and texts last, so in child order text views
     * come after, and draw above, the others.
     */
    fun populate(label: LabelBoard) {
        focusEnabled = false
        val childCount = panel.childCount
        // backwards, so removals do not shift the children still to be visited
        for (i in childCount - 1 downTo 0) {
            val view = panel.getChildAt(i)
            if (view is LabelItemView) {
                panel.removeView(view)
            }
        }

        for (item in label.labelShapes) {
            addLabelView(item)
        }
        for (item in label.labelForms) {
            addLabelView(item)
        }
        for (item in label.labelImages) {
            addLabelView(item)
        }
        for (item in label.labelQRCodes) {
            addLabelView(item)
        }
        for (item in label.labelBarcodes) {
            addLabelView(item)
        }
        for (item in label.labelDates) {
            addLabelView(item)
        }
        for (item in label.labelTexts) {
            addLabelView(item)
        }
        focusEnabled = true
    }

    /**
     * Returns direct LabelItemView children in child order, filtered by predicate when one is
     * given; nested views are not searched.
     */
    private fun findChildViews(predicate: ((LabelItemView) -> Boolean)? = null): List<LabelItemView> {
        val result = ArrayList<LabelItemView>()
        val childCount = panel.childCount
        for (i in 0 until childCount) {
            val child = panel.getChildAt(i)
            if (child is LabelItemView && (predicate == null || predicate(child))) {
                result.add(child)
            }
        }
        return result
    }

    /**
     * value holds (x, y) factors in -1, 0 or 1: ln(e) = 1 and ln(1/e) = -1, and a negative enum
     * value selects the y axis. LEFT gives (-1, 0), RIGHT (1, 0), UP (0, -1), DOWN (0, 1).
     */
    private fun alignToEdge(direction: AlignDirection) {
        // the logarithm turns the direction value into -1 or 1 on one axis
        val value = if (direction.value > 0) {
            Math.log(direction.value).toFloat() to 0f
        } else {
            0f to Math.log(abs(direction.value)).toFloat()
        }

        val targets = findChildViews { isSelectedUnlockedForEdge(it) }
        if (targets.isEmpty()) {
            ToastUtils.showShort(R.string.label_not_selected)
            return
        }
        // One view aligns to the label area edge: LEFT gives target -(W - w), clamped to 0; RIGHT
        // gives W - w, e.g. 400 - 100 = 300. A zero target keeps the current coordinate.
        if (targets.size == 1) {
            val item = targets.first()
            val labelValue = item.labelValue
            val targetX = value.first * (panel.label.widthOnScreen - item.width)
            val targetY = value.second * (panel.label.heightOnScreen - item.height)
            labelValue.x = if (targetX == 0f) labelValue.x else max(0f, targetX)
            item.x = labelValue.x
            labelValue.y = if (targetY == 0f) labelValue.y else max(0f, targetY)
            item.y = labelValue.y
        } else {
            var baseItem: LabelItemView? = null
            val iterator = targets.iterator()
            if (iterator.hasNext()) {
                var current = iterator.next()
                if (iterator.hasNext()) {
                    // The score picks the view furthest toward the edge: for LEFT it is -x, so the
                    // smallest x wins; for RIGHT it is x + width, so the largest right edge wins.
                    // Ties keep the earlier view.
                    var bestScore = (current.x + current.width * max(0f, value.first)) * value.first +
                            (current.y + current.height * max(0f, value.second)) * value.second

                    do {
                        val candidate = iterator.next()
                        val score = (candidate.x + candidate.width * max(0f, value.first)) * value.first +
                                (candidate.y + candidate.height * max(0f, value.second)) * value.second
                        if (bestScore.compareTo(score) < 0) {
                            bestScore = score
                            current = candidate
                        }
                    } while (iterator.hasNext())
                }
                baseItem = current
            }

            baseItem?.let { base ->
                for (item in targets) {
                    if (item != base) {
                        val labelValue = item.labelValue
                        // For RIGHT and DOWN the offset lines up far edges: base at x 50 with
                        // width 200 puts an item of width 120 at x 130.
                        val baseWidthOffset = if (value.first > 0) (base.width - item.width) else 0
                        val baseHeightOffset = if (value.second > 0) (base.height - item.height) else 0
                        labelValue.x = if (value.first == 0f) labelValue.x else base.x + baseWidthOffset
                        item.x = labelValue.x
                        labelValue.y = if (value.second == 0f) labelValue.y else base.y + baseHeightOffset
                        item.y = labelValue.y
                    }
                }
            }
        }
        saveHistory()
    }

    /**
     * Centres each selected unlocked view on one axis of the label area: H uses x = (W - w) / 2,
     * e.g. (400 - 100) / 2 = 150; the other coordinate is kept.
     */
    private fun centerSelected(axis: CenterAxis) {
        val targets = findChildViews { isSelectedUnlockedForCenter(it) }
        if (targets.isEmpty()) {
            ToastUtils.showShort(R.string.label_not_selected)
            return
        }
        for (item in targets) {
            val labelValue = item.labelValue
            val x: Float
            val y: Float
            if (axis.value > 0) {
                x = (panel.label.widthOnScreen - item.width) / 2f
                y = labelValue.y
            } else {
                val record = (panel.label.heightOnScreen - item.height) / 2f
                x = labelValue.x
                y = record
            }
            labelValue.x = x
            item.x = labelValue.x
            labelValue.y = y
            item.y = labelValue.y
        }
        saveHistory()
    }

    /**
     * Snaps the moving coordinate down to the ruler grid and then steps one cell: with step 10, x
     * = 37 goes to 20 for LEFT and 40 for RIGHT; the result is clamped at 0. The axis whose nudge
     * is NOT is left unchanged.
     */
    private fun nudgeSelected(horizontal: HorizontalNudge, vertical: VerticalNudge) {
        val delta = panel.rulerStep.toInt()
        val targets = findChildViews { isMovableSelected(it) }
        if (targets.isEmpty()) {
            ToastUtils.showShort(R.string.label_not_selected)
            return
        }
        for (item in targets) {
            val labelValue = item.labelValue
            val x = (labelValue.x.toInt() / delta * delta + horizontal.value * delta).toFloat()
            val y = (labelValue.y.toInt() / delta * delta + vertical.value * delta).toFloat()
            labelValue.x = if (horizontal.value == 0) labelValue.x else max(0f, x)
            labelValue.y = if (vertical.value == 0) labelValue.y else max(0f, y)
            item.refreshLabel()
        }
        saveHistory()
    }

    /**
     * Sets content on every selected text label without redrawing the views or saving history.
     */
    fun replaceSelectedText(text: String) {
        val selectedText = findChildViews { item: LabelItemView ->
            isSelectedText(item)
        }
        for (child in selectedText) {
            val labelText = child.labelValue as LabelText
            labelText.content = text
        }
    }

    /**
     * Each attach creates a new subscription to all LabelBoardEvent posts.
     */
    override fun onViewAttachedToWindow(v: View) {
        subscription = RxBus.getDefault()
            .toObservable(LabelBoardEvent::class.java)
            .subscribe(eventConsumer)
    }

    override fun onViewDetachedFromWindow(v: View) {
        subscription?.dispose()
    }

    private enum class ScaleDirection(val value: Int) {
        OUT(-1),
        IN(1)
    }

    private enum class HistoryStep(val value: Int) {
        REVOKE(-1),
        RECOVER(1)
    }

    private enum class VerticalNudge(val value: Int) {
        UP(-1),
        DOWN(1),
        NOT(0)
    }

    private enum class HorizontalNudge(val value: Int) {
        LEFT(-1),
        RIGHT(1),
        NOT(0)
    }

    private enum class CenterAxis(val value: Int) {
        H(1),
        V(-1)
    }

    /**
     * Values are ±e and ±1/e so that alignToEdge's natural logarithm yields -1 or 1; the sign
     * chooses x (positive) or y (negative).
     */
    private enum class AlignDirection(val value: Double) {
        UP(-exp(-1.0)),
        DOWN(-exp(1.0)),
        LEFT(exp(-1.0)),
        RIGHT(exp(1.0))
    }
}
