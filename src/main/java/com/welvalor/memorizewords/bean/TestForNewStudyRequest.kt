/*
 * Pairs a list of string ids with an integer type.
 */
package com.welvalor.memorizewords.bean

data class TestForNewStudyRequest (
    var ids:List<String>,
    var type:Int
)
