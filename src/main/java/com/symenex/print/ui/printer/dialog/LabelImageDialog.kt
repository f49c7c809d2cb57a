/*
 * A dialog that lists image filters and, when one is tapped, writes that filter's name onto the
 * edited image label and passes the label to the listener. initData installs the list adapter and
 * click handler before normalizing the label, so a missing label becomes a fresh LabelImage.
 */
package com.symenex.print.ui.printer.dialog

import android.content.Context
import android.view.View
import android.widget.AdapterView

import com.symenex.data.entity.LabelImage
import com.symenex.print.R
import com.symenex.print.databinding.PrintDialogImageBinding
import com.symenex.print.ui.adapter.ImageFilterAdapter

class LabelImageDialog @JvmOverloads constructor(
   context: Context,
   listener: LabelEditDialog.LabelListener? = null,
   label: LabelImage? = null
) : LabelEditDialog<LabelImage, PrintDialogImageBinding>(
   context,
   listener,
   label
), AdapterView.OnItemClickListener {
   override fun initContentView(): Int {
      return R.layout.print_dialog_image
   }
   
   override fun initData() {
      binding!!.list.adapter = ImageFilterAdapter(context)
      binding!!.list.onItemClickListener = this
      onSetLabel(label)
   }
   
   override fun onSetLabel(label: LabelImage?) {
      this.label = label
      if (this.label == null) {
         this.label = LabelImage()
      }
   }
   
   override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
      dismiss()
      if (labelListener != null) {
         // Positions map by index to filter names, so they must follow the item order of
         // ImageFilterAdapter; a position past 9 leaves the filter unchanged but still reports the
         // label.
         when (position) {
            0 -> label?.filter = "origin"
            1 -> label?.filter = "grayScale"
            2 -> label?.filter = "whiteBackground"
            3 -> label?.filter = "thresholdEdge"
            4 -> label?.filter = "sketch"
            5 -> label?.filter = "cartoon"
            6 -> label?.filter = "vignette"
            7 -> label?.filter = "swirl"
            8 -> label?.filter = "emboss"
            9 -> label?.filter = "half_toon"
         }
         labelListener?.onLabelUpdate(label)
      }
   }
}
