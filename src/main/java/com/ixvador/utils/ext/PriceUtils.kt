/*
 * Computes a price difference as plain decimal text with BigDecimal, so float rounding never
 * touches amounts.
 */
package com.ixvador.utils.ext

import app.log.LogUtil2
import java.math.BigDecimal

object PriceUtils {
    //保留后面小数点非零有效字符
    private fun removeTrailingZeros(str: String): String {
        val bigDecimal = BigDecimal(str)
        return bigDecimal.stripTrailingZeros().toPlainString()
    }

    fun getPrice(price1: String?, price2: String?): String {
        //返回减小后的价格差   String无法进行减法操作  改成 BigDecimal 类型去进行计算
        LogUtil2.e("PriceUtils", "price1 $price1 price2 $price2")
        if (price1 != null && price2 != null) {
            val trimmedPrice1 = price1.trim()
            val trimmedPrice2 = price2.trim()
            try {
                // Only unsigned digits with an optional fraction pass, so "-1", ".5" or "12." make
                // the method return price1 untrimmed.
                if (!Regex("^\\d+(\\.\\d+)?$").matches(trimmedPrice1) || !Regex("^\\d+(\\.\\d+)?$").matches(trimmedPrice2)) {
                    throw IllegalArgumentException("Invalid price format")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // 处理错误情况，例如记录错误日志或返回默认值
                return price1
            }
            val bigPrice1 = BigDecimal(trimmedPrice1)
            val bigPrice2 = BigDecimal(trimmedPrice2)
            // Example: "99.90" minus "10.00" gives 89.90, returned as "89.9"; "10" minus "0"
            // prints "10", not "1E+1", thanks to toPlainString; "5" minus "8" gives "-3".
            val priceDifference = bigPrice1.subtract(bigPrice2)
            return removeTrailingZeros(priceDifference.toString())
        }
        // If either price is null, price1 comes back as text, so a null price1 yields "null".
        return price1.toString()
    }
}
