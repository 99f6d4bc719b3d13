/*
 * Holds a response made of two single records and one list of records, each record having the same
 * four nullable fields.
 */
package com.welvalor.qxb.response

data class AICTBResponse (
    val eliminateErrorList:EliminateErrorList?,
    val notEliminateErrorList: NotEliminateErrorList?,
    val secList: List<Sec?>?
){
    /**
     * Same fields as the next class, but a distinct type, so their values never compare equal.
     */
    data class EliminateErrorList(
        val errorType: Int?,
        val id: String?,
        val idName: String?,
        val numbers: Int?
    )
    data class NotEliminateErrorList(
        val errorType: Int?,
        val id: String?,
        val idName: String?,
        val numbers: Int?
    )
    /**
     * Both the list and its elements may be null.
     */
    data class Sec(
        val errorType: Int?,
        val id: String?,
        val idName: String?,
        val numbers: Int?
    )
}
