/*
 * Carries an old unit id, a new unit id and a mutable ArrayList of work ids, all non-null.
 */
package com.welvalor.memorizewords.request

data class CustomBookMovingWord(
    val oldUnitId: String,
    val newUnitId: String,
    val workIds: ArrayList<String>
)
