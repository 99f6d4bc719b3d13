/*
 * Serializable request carrying a unit id, an emigrated type and ids.
 */
package com.welvalor.memorizewords.bean

import java.io.Serializable

data class BreakThroughGroupingRequest(
    var unitId: String,
    var emigratedType: Int,
    var ids: List<String>
) : Serializable
