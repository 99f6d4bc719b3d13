/*
 * Mirrors Content6: id, name and a mutable selected flag, false by default.
 */
package com.welvalor.memorizewords.bean

data class Content7(
    var id: String,
    var name: String,
    var selected: Boolean = false//列表是否被选中
)
