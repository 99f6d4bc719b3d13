/*
 * Groups a mutable list of ids under a single unit id.
 */
package com.welvalor.memorizewords.request

data class UnitIns(val unitId: String, val ids: ArrayList<String>)
