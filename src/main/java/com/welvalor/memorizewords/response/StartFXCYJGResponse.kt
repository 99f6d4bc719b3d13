/*
 * A list of records, each holding correct, error and total counts with a book id, level type and
 * stage.
 */
package com.welvalor.memorizewords.response

class StartFXCYJGResponse: ArrayList<StartFXCYJGResponse.FXCYJGItem>() {
    data class FXCYJGItem(val correctNum:Int?,
                          val englishBooksId:String?,
                          val errorsNum:Int?,
                          val levelType:String?,
                          val stage:Int?,
                          val totalNum:Int?)
}
