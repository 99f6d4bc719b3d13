/*
 * Holds one settings row: an Int icon, a name and two mutable Boolean flags.
 */
package com.welvalor.wrongbook.mine.setting.adapter.bean

data class Setting(
    val icon: Int,
    val name: String,
    var button: Boolean = false,
    var selected: Boolean = false,
)
