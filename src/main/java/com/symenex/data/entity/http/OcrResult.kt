/*
 * Mutable OCR result: an error code and message, and a count and list of recognized words, each
 * with an optional code type and box location.
 */
package com.symenex.data.entity.http

/**
 * OCR识别的结果
 *
 */
class OcrResult {
    var error_code: Int? = null
    var error_msg: String? = null
    var log_id: Long? = null
    var words_result_num: Int? = null

    /**
     * 条码方向
     */
    var direction: Int? = null
    var words_result: List<WordResult>? = null

    class WordResult {
        var words: String? = null
        var codeType: String? = null
        var location: Location? = null
    }

    class Location {
        var width: Int? = null
        var top: Int? = null
        var height: Int? = null
        var left: Int? = null
    }
}
