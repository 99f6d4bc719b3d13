/*
 * Group of child Content items; selected is its only mutable field.
 */
package com.welvalor.memorizewords.bean

import java.util.ArrayList

data class Content9(
    val icon: Int,
    val id: String,
    val title: String,
    val count: Int?,
    var selected: Boolean = false,//列表是否被选中
    val childs:ArrayList<Content>
)
