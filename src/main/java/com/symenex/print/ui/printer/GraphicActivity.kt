/*
 * Shows an editor prefilled from the GRAPHIC_CONTENT extra and, when the create button is tapped,
 * returns the edited text with a type flag as an OK result.
 */
package com.symenex.print.ui.printer

import android.content.Intent
import android.os.Bundle
import com.symenex.base.base.BaseActivity
import com.symenex.print.BR
import com.symenex.print.R
import com.symenex.print.databinding.PrintActivityGraphicBinding
import xyz.mxlei.mvvmx.base.BaseViewModel

class GraphicActivity : BaseActivity<PrintActivityGraphicBinding, BaseViewModel?>() {

    override fun initVariableId(): Int {
        return BR.viewmodel
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.print_activity_graphic
    }

    override fun initData() {
        super.initData()
        val bundle = intent.extras
        binding.edScanContent.setText(bundle?.getString(GRAPHIC_CONTENT))
        binding.btnCreate.setOnClickListener {
            returnData()
        }
    }

    fun returnData() {
        val bundle = Intent()
        // 0 when the text radio button is checked, otherwise 1.
        bundle.putExtra(CREATE_TYPE_KEY, if (!binding.rbText.isChecked) 1 else 0)
        bundle.putExtra(GRAPHIC_CONTENT, binding.edScanContent.text.toString())
        setResult(RESULT_OK, bundle)
        finish()
    }

    companion object {
        const val CREATE_TYPE_KEY = "CREATE_TYPE_KEY"
        /**
         * The same key is read on entry and written on return.
         */
        const val GRAPHIC_CONTENT = "CONTENT"
    }
}
