package com.symenex.print

import android.app.Application
import com.symenex.base.base.IApp
import com.symenex.third.baidu.ocr.BaiduOcr

/**
 * Print module: gets the OCR token the label editor's text recognition needs.
 */
class App : IApp {
    override fun init(application: Application, isMainProcess: Boolean) {
        if (isMainProcess) {
            BaiduOcr.init(application)
        }
    }
}
