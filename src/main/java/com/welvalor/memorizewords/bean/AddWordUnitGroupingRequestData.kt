/*
 * Ties a list of ids to one group; ids is empty when not given.
 */
package com.welvalor.memorizewords.bean

import java.io.Serializable

data class AddWordUnitGroupingRequestData(
    val groupId: String,
    val ids: List<String> = mutableListOf()
) : Serializable
