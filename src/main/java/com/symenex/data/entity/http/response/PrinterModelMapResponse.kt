/*
 * Response mapping model strings to a model name, pre-filled with two entries.
 */
package com.symenex.data.entity.http.response

class PrinterModelMapResponse:HttpResponse() {
    val data : MutableMap<String,String> = mutableMapOf()
    init {
        data["_GPT261"] = "PT261"
        data["MODEL:GPT-261"] = "PT261"
    }
}
