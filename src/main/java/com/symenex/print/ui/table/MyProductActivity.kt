/*
 * Screen that hosts MyProductFragment, binding its layout through BR.viewmodel with a plain
 * BaseViewModel and placing the fragment during initData.
 */
package com.symenex.print.ui.table

import android.os.Bundle
import com.symenex.base.base.BaseActivity
import com.symenex.print.BR
import com.symenex.print.R
import com.symenex.print.databinding.PrintActivityMyProductBinding
import com.symenex.print.ui.table.fragment.MyProductFragment
import xyz.mxlei.mvvmx.base.BaseViewModel

class MyProductActivity : BaseActivity<PrintActivityMyProductBinding, BaseViewModel>() {
	override fun initVariableId(): Int = BR.viewmodel

	override fun initContentView(savedInstanceState: Bundle?): Int =
		R.layout.print_activity_my_product

	override fun initData() {
		super.initData()
		val fragment = MyProductFragment()
		// replace keeps a single fragment in R.id.container; lookups by tag must use
		// "MyProductFragment".
		supportFragmentManager.beginTransaction()
			.replace(R.id.container, fragment, "MyProductFragment")
			.commit()
	}
}
