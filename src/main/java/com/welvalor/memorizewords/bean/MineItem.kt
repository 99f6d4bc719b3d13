/*
 * Describes one list entry with a position, icon resource, label, optional subtitle, visibility
 * flag and a click callback that defaults to doing nothing.
 */
package com.welvalor.memorizewords.bean

data class MineItem(
    val position: Int,
    var resId: Int,
    val name: String,
    var subName: String?=null,
    var visible: Boolean = true,
    val onItemClick: () -> Unit = {},
){
    // Declared outside the constructor, so equals, hashCode, toString and copy ignore it, and a
    // copy starts again at false.
    var isShow_yhkzz_vip: Boolean = false
}
