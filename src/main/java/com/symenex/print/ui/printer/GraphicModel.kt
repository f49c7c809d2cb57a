/*
 * An empty view model that adds nothing to BaseViewModel.
 */
package com.symenex.print.ui.printer

import android.app.Application

import xyz.mxlei.mvvmx.base.BaseModel
import xyz.mxlei.mvvmx.base.BaseViewModel

class GraphicModel(application: Application) : BaseViewModel(application) {}
