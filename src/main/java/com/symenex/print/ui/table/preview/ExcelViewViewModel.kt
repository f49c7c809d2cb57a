/*
 * An empty view model with no behaviour beyond BaseViewModel.
 */
package com.symenex.print.ui.table.preview

import android.app.Application

import xyz.mxlei.mvvmx.base.BaseModel
import xyz.mxlei.mvvmx.base.BaseViewModel

class ExcelViewViewModel(application: Application) : BaseViewModel(application) {
}
