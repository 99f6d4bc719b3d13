/*
 * Pairs a book id with the name of a unit to add.
 */
package com.welvalor.memorizewords.bean

data class AddCustomBookUnit(
    val bookId: String,
    val unitName: String
)
