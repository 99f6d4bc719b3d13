/*
 * Data holder whose only field is a nullable list of string IDs.
 */
package com.welvalor.wrongbook.book.delete.request

data class DeleteProblem(
    val idList: List<String>?
)
