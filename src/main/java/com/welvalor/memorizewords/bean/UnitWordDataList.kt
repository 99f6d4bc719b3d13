/*
 * Holds a nullable list of book unit word entries alongside nullable current, total and size
 * integers.
 */
package com.welvalor.memorizewords.bean

import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean

data class UnitWordDataList(
    val current: Int?,
    val list: MutableList<WordLexiconGetBookUnitWordBean.WordInfo>?,
    val total: Int?,
    val size: Int?,
)
