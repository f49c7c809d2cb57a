package com.symenex.data.entity

import java.io.Serializable
import java.math.BigInteger

/**
 * 标签元素的公共部分：位置、大小（像素或毫米，见 LabelBoard.encoded）、旋转角度与状态
 */
open class Label : Serializable, Cloneable {
    var id: Long = System.currentTimeMillis()
    var x: Float = 0f
    var y: Float = 0f
    var width: Float = 0f
    var height: Float = 0f
    var rotation: Float = 0f
    var enable: Boolean = true
    var locked: Boolean = false

    @Transient
    var labelSelected: Boolean = false

    public override fun clone(): Label = super.clone() as Label

    /**
     * 将字符串末尾的数字加上 step："A009" + 1 → "A010"，"AB" + 1 → "AB2"，"A-5" + 1 → "A-4"
     */
    fun serialAdd(base: String, step: Int): String {
        if (base.isBlank() || step == 0) return base
        val digits = base.takeLastWhile { it in '0'..'9' }
        if (digits.isEmpty()) return serialAdd(base + "1", step)
        var prefix = base.substring(0, base.length - digits.length)
        var number = BigInteger(digits)
        if (prefix.endsWith("-")) {
            prefix = prefix.dropLast(1)
            number = number.negate()
        }
        val result = number.add(BigInteger.valueOf(step.toLong()))
        val text = result.abs().toString().padStart(digits.length, '0')
        return prefix + (if (result.signum() < 0) "-" else "") + text
    }
}
