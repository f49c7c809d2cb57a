/*
 * Keeps an undo/redo stack of label snapshots, where each entry is a cloned Label or a list of
 * cloned Labels, and index marks the current entry. Adding after an undo discards the entries
 * above index. Every add bumps modifyVersion, as does each undo or redo that returns an entry.
 */
package com.symenex.print.common

import com.symenex.data.entity.Label

object LabelBoardHistoryManager {

    var modifyVersion: Long = 0L

    private var index = 0

    private val historyList = arrayListOf<Any>()

    fun clear() {
        historyList.clear()
        modifyVersion = 0L
    }

    fun addHistory(label: Label) {
        if (historyList.size > index + 1) {
            historyList.subList(index + 1, historyList.size).clear()
        }
        historyList.add(label.clone())
        // Past 100 entries the oldest ten are dropped at once. For example, the 101st add leaves
        // 91 entries, with index at 90.
        if (historyList.size > 100) {
            for (i in 1..10) {
                historyList.removeAt(0)
            }
        }
        index = historyList.size - 1
        modifyVersion++
    }

    fun addHistory(labels: Collection<Label>) {
        if (labels.isEmpty()) return
        val lst = arrayListOf<Label>()
        labels.forEach {
            lst.add(it.clone())
        }
        if (historyList.size > index + 1) {
            historyList.subList(index + 1, historyList.size).clear()
        }
        historyList.add(lst)
        if (historyList.size > 100) {
            for (i in 1..10) {
                historyList.removeAt(0)
            }
        }
        index = historyList.size - 1
        modifyVersion++
    }

    fun undo(): Any? {
        // Undo at the first entry stays at 0 and returns that entry again.
        index--
        if (index < 0) {
            index = 0
        }
        if (historyList.size > 0 && index < historyList.size) {
            modifyVersion++
            return historyList[index]
        }
        return null
    }

    fun redo(): Any? {
        index++
        if (index > historyList.size - 1) {
            index = historyList.size - 1
        }
        if (historyList.size > 0) {
            modifyVersion++
            return historyList[index]
        }
        return null
    }

}
