/*
 * Wraps one optional string, mor, which is null unless supplied.
 */
package com.welvalor.memorizewords.bean

data class ReadSplit(
    val mor: String? = null
)
