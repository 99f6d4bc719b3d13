/*
 * Holds three mutable Int values, xc, fx and xy, each defaulting to zero.
 */
package com.welvalor.memorizewords.bean

data class SZSJPickerContent(
    var xc: Int = 0,
    var fx: Int = 0,
    var xy: Int = 0,
)
