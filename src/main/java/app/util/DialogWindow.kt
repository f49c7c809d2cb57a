package app.util

import android.app.Dialog
import android.view.ViewGroup

/**
 * Shows the dialog with its window as wide as the screen.
 */
fun Dialog.showFullWidth() {
    show()
    window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}
