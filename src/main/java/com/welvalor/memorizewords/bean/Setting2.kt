/*
 * Holds an icon Int, a name and two mutable flags that default to false.
 */
package com.welvalor.memorizewords.bean

data class Setting2(
    val icon: Int,
    val name: String,
    var button: Boolean = false,
    var selected: Boolean = false,
)
