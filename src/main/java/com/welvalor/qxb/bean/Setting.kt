/*
 * Icon and name with mutable isShow2Button and isSelected flags, default false.
 */
package com.welvalor.qxb.bean

data class Setting(
    val icon: Int,
    val name: String,
    var isShow2Button: Boolean = false,
    var isSelected: Boolean = false
)
