/*
 * Pairs a unit id with a unit name, and the empty body adds no members.
 */
package com.welvalor.memorizewords.bean

data class EditCustomBookUnit(val unitId: String,val unitName:String) {
}
