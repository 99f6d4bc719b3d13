/*
 * Serializable holder for string ids, with a new empty ArrayList as the default.
 */
package com.welvalor.memorizewords.bean

import java.io.Serializable

data class DelWordUnitGroupingRequestData(
    val idList: List<String> = arrayListOf()
):Serializable
