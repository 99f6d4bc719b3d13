/*
 * Holds one grouped word's text fields and identifiers; only isSleCb is mutable, and it defaults
 * to false.
 */
package com.welvalor.memorizewords.bean

data class UnitGroupingWordData(
        val chinese: String,
        val english: String,
        val groupId: String,
        val groupRelationId: String,
        val infoId: String,
        val translation: String,
        var isSleCb: Boolean = false,
)
