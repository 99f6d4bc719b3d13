/*
 * A list of ErrorItem records where every field is nullable and isBuy is a String.
 */
package com.welvalor.wrongbook.word.practice.error.response

class Error : ArrayList<Error.ErrorItem>(){
    data class ErrorItem (val title: String?,
                          val proneId: String?,
                          val isBuy: String?,
                          val diffIndex: Int?,
                          val examRequire: Int?
    )
}
