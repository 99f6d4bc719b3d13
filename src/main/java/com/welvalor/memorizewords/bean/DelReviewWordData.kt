/*
 * Wraps a list of string ids as one immutable data class field.
 */
package com.welvalor.memorizewords.bean

data class DelReviewWordData(val idList:List<String>)
