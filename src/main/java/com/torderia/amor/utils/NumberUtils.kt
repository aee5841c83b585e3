/*
 * Formats numbers for display, turning diamond amounts into text with at most two decimals and
 * shortening counts to K or M units.
 */
package com.torderia.amor.utils

import com.base.common.util.StringUtils
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class NumberUtils {

    companion object {
        fun tranDiamondNum(value: Double?): String? {
            if (value == null) {
                return null
            }

            var format = ""
            try {

                // "#.##" keeps up to two fraction digits and drops trailing zeros, and US symbols
                // make the separator always '.', e.g. 12.5 gives "12.5", 3.0 gives "3" and 1.236
                // gives "1.24".
                format =
                    DecimalFormat("#.##", DecimalFormatSymbols(Locale.US)).format(value)
            } catch (e: Exception) {
                // The fallback rounds to a whole number using the device locale.
                format = String.format(Locale.getDefault(), "%.0f", value)
            }
            return format
        }

        /**
         * Values are cut down, not rounded: 1500 gives "1K", 999999 gives "999K" and 2500000 gives
         * "2M", while 999 and any negative number come back as plain digits.
         */
        fun format2KM(input: Int): String {
            // 判断给定的数字是否大于等于1000000
            return if (input > 999999) {
                // 如果大于等于1000000，则转换为以M为单位的整数格式
                StringUtils.format("%dM", input / 1000000)!!
            } else if (input > 999) {
                // 如果大于等于1000，则转换为以K为单位的整数格式
                StringUtils.format("%dK", input / 1000)!!
            } else {
                // 如果小于1000，则直接返回原始数字
                input.toString()
            }
        }
    }
}
