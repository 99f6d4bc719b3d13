/*
 * Describes one book unit with its name, score, counts and groupings, and implements Serializable.
 */
package com.welvalor.memorizewords.response

import com.welvalor.memorizewords.bean.UnitGroupingData

import java.io.Serializable

/**
 * unitGroupList and ids are var, so they can be set after construction; ids defaults to null when
 * not given.
 */
class WordEmigratedListGetBookUnitBean(
        val bookId: String?,
        val bookName: String?,
        val emigratedType: Int?,
        val textbook: String?,
        val unitErrorNumber: Int?,
        val unitId: String?,
        val unitIsSuccess: Int?,
        val unitName: String?,
        val unitScore: Int?,
        val unitWordNumber: Int?,
        val wordInfoList: Any?,
        var unitGroupList: ArrayList<UnitGroupingData>?,
        var ids: List<String>? = null
) : Serializable
