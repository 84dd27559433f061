package com.melvitix.tools.utils

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 数值精度处理
 */
object BigDecimalUtils {

    /**
     * 保留 scale 位小数（四舍五入）
     */
    fun scale(value: Double, scale: Int): String =
        BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString()
}
