/*
 * Holds the fields of one unit in a custom word book, and implements Serializable so an instance
 * can go through Java serialization.
 */
package com.welvalor.memorizewords.bean

import java.io.Serializable

/**
 * Every property is a non-null, read-only String except unitWordNumber, which is an Int.
 */
data class CustomBookUnitResponse(
    val anotherName: String,
    val bookAnotherName: String,
    val bookId: String,
    val bookName: String,
    val emigratedType: String,
    val studyName: String,
    val textbook: String,
    val underway: String,
    val unitErrorNumber: String,
    val unitGroupList: String,
    val unitId: String,
    val unitIsSuccess: String,
    val unitName: String,
    val unitScore: String,
    val unitSort: String,
    val unitWordNumber: Int,
    val wordInfoList: String
):Serializable
