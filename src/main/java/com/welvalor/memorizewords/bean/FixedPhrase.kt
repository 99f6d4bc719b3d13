/*
 * Serializable mutable phrase with meanings; isClick defaults false and counts in equals.
 */
package com.welvalor.memorizewords.bean

import java.io.Serializable

data class FixedPhrase(var phrase: String?,
                       var meanings: List<String>?,
                       var isClick: Boolean = false) : Serializable {
}
