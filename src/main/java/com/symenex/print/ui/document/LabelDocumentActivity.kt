/*
 * Screen that pages through a label document file. start() puts the File into the launch intent,
 * and initData reads it back into the view model. A ViewPager2 callback copies the selected page
 * into viewModel.currentPage as a one-based number.
 */
package com.symenex.print.ui.document

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.viewpager2.widget.ViewPager2

import com.symenex.base.base.BaseActivity
import com.symenex.print.BR
import com.symenex.print.R
import com.symenex.print.databinding.PrintActivityLabelDocumentBinding

import java.io.File

class LabelDocumentActivity : BaseActivity<PrintActivityLabelDocumentBinding, LabelDocumentViewModel>() {
    override fun initVariableId(): Int {
        return BR.viewmodel
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.print_activity_label_document
    }

    override fun initData() {
        super.initData()
        // Requires the PARAM_FILE extra that start() sets; the cast to a non-null File fails if it
        // is absent.
        viewModel.documentFile = intent.getSerializableExtra(PARAM_FILE) as File
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // ViewPager2 positions start at zero, so position 0 is stored as page 1.
                viewModel.currentPage.set(position + 1)
            }
        })
    }

    companion object{
        const val PARAM_FILE = "file"
        fun start(context: Context, file: File){
            val intent = Intent(context, LabelDocumentActivity::class.java)
            intent.putExtra(PARAM_FILE, file)
            context.startActivity(intent)
        }
    }
}
