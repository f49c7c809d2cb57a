/*
 * Keeps an undo/redo list of label snapshots. Each add clones one Label or a whole collection,
 * drops entries past the current index, appends, and moves the index to the end. undo and redo
 * step the clamped index and return the stored entry, either a Label or an ArrayList of Labels, so
 * callers must check its type. modifyVersion rises on every add and on every undo or redo that
 * returns an entry.
 */
package com.symenex.gprinter.core

import com.symenex.gprinter.entity.Label

object LabelBoardHistoryManager {

    private var index: Int = 0
    private val historyList = ArrayList<Any>()

    var modifyVersion: Long = 0

    fun clear() {
        historyList.clear()
        modifyVersion = 0
    }

    fun addHistory(label: Label) {
        // Adding after an undo discards the redo branch: size 5 with index 2 clears entries 3 and
        // 4.
        if (historyList.size > index + 1) {
            historyList.subList(index + 1, historyList.size).clear()
        }
        historyList.add(label.clone())

        // avoid large memory costs
        if (historyList.size > 100) {
            // Reaching 101 entries removes the ten oldest, leaving 91; the index is then reset to
            // the new end.
            IntRange(1, 10).forEach {
                historyList.removeAt(0)
            }
        }

        index = historyList.size - 1
        modifyVersion++
    }

    fun addHistory(labels: Collection<Label>) {
        if (labels.isEmpty()) {
            return
        }

        val list = arrayListOf<Label>()
        labels.forEach {
            list += it.clone()
        }

        if (historyList.size > index + 1) {
            historyList.subList(index + 1, historyList.size).clear()
        }
        historyList.add(list)

        // avoid large memory costs
        if (historyList.size > 100) {
            IntRange(1, 10).forEach {
                historyList.removeAt(0)
            }
        }

        index = historyList.size - 1
        modifyVersion++
    }

    fun undo(): Any? {
        index--
        if (index < 0) {
            index = 0
        }
        return if (historyList.size > 0 && index < historyList.size) {
            modifyVersion++
            historyList[index]
        } else null
    }

    fun redo(): Any? {
        index++
        if (index > historyList.size - 1) {
            index = historyList.size - 1
        }
        return if (historyList.size > 0) {
            modifyVersion++
            historyList[index]
        } else null
    }


}
