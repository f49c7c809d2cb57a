package com.symenex.gprinter.entity.db

import java.io.Serializable

/**
 * One product of the goods library (Room table goods). The barcode is unique; every other field is
 * kept as the text read from the imported sheet, so an unknown value stays null.
 */
class Goods : Serializable {
    var id: Long = 0
    var barcode: String = ""
    var goodsName: String? = null
    var goodsType: String? = null
    var trademark: String? = null
    var spec: String? = null
    var price: String? = null
    var count: String? = null
    var unit: String? = null
    var level: String? = null

    //产地
    var ycd: String? = null
    var productDate: String? = null
    var expireDate: String? = null
    var manuName: String? = null
    var manuAddress: String? = null

    //生产许可证
    var qs: String? = null

    //净重
    var nw: String? = null

    //毛重
    var gw: String? = null
    var note: String? = null
    var description: String? = null
    var width: String? = null
    var height: String? = null
    var depth: String? = null
}
