/*
 * Maps the single digits 0 to 9 to Chinese numerals; any other value falls back to its decimal
 * string.
 */
package com.welvalor.wrongbook.core.extension

fun Int.getChinese() = when (this) {
    0 -> "零"
    1 -> "一"
    2 -> "二"
    3 -> "三"
    4 -> "四"
    5 -> "五"
    6 -> "六"
    7 -> "七"
    8 -> "八"
    9 -> "九"
    else -> "$this"
}

fun Int.setChinese(value: String) {

}
