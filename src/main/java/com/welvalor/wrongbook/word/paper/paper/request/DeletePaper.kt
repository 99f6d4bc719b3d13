/*
 * Carries the ids of the papers to delete; idList may be null.
 */
package com.welvalor.wrongbook.word.paper.paper.request

data class DeletePaper(
    val idList: List<String>?
)
