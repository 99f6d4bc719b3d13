/*
 * Holds a book's unit listing from a response: book details, its units, and two mutable settings,
 * wordSort starting at 1 and unitlist starting empty. BookUnit is Serializable, but the outer
 * class is not.
 */
package com.welvalor.memorizewords.response

import com.welvalor.memorizewords.bean.UnitGroupingData
import java.io.Serializable

data class WordLexiconGetBookUnitBean(
    val bookId: String?,
    val bookImage: String?,
    val bookName: String?,
    val bookUnitList: ArrayList<BookUnit>?,
    val dictionaryId: String?,
    val textbook: String?,
    val unitNumber: Int?,
    val unitWordNumber: Int?,
    var wordSort: Int = 1,
    var unitlist: String = "",
) {

    data class BookUnit(
        val bookId: String?,
        val bookName: String?,
        val emigratedType: Any?,
        val studyName: String?,
        val textbook: String?,
        val underway: Int?,
        val unitErrorNumber: Any?,
        val unitId: String?,
        val unitIsSuccess: Any?,
        val unitName: String?,
        val unitWordNumber: Int?,
        val wordInfoList: Any?,
        val unitGroupList: List<UnitGroupingData>?
    ) : Serializable {

        /**
         * Converting a unit to a string gives its unitName, or an empty string when unitName is
         * null, so a list of units prints as their names.
         */
        override fun toString(): String {
            return unitName.orEmpty()
        }

    }

}
