package com.symenex.data.entity.db

/**
 * 商品：条码（唯一）、名称，以及导入时该行的全部单元格（0 条码，1 名称，2+ 自定义）
 */
class Product {
    companion object {
        const val TABLE_NAME = "product"
    }

    var id: Long = 0
    var barcode: Long = 0
    var name: String = ""
    var cells: List<String> = emptyList()
}
