/*
 * Holds one unit grouping's identifiers, names, sort value, nested book unit and id list, and can
 * be serialized as one object.
 */
package com.welvalor.memorizewords.bean

import com.welvalor.memorizewords.response.WordLexiconGetBookUnitBean
import java.io.Serializable

/**
 * Every property defaults to null, so any subset of them may be supplied.
 */
data class UnitGroupingData(
    val groupId: String? = null,
    var groupName: String? = null,
    val sort: Int? = null,
    val unitId: String? = null,
    val userId: String? = null,
    var bookId: String? = null,
    var unitName: String? = null, //单元名称
    var booUnit: WordLexiconGetBookUnitBean.BookUnit? = null,
    var ids: MutableList<String>? = null,
) : Serializable
