/*
 * Pairs a nullable list of ids with the nullable newWordBookId.
 */
package com.welvalor.memorizewords.request

data class MoveWordInBook(val ids:List<String>?,val newWordBookId:String?)
