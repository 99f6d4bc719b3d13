/*
 * Holds a title together with the list of Content items grouped under it.
 */
package com.welvalor.wrongbook.core.print.setting.adapter.bean

import com.welvalor.wrongbook.core.bean.Content

data class Parent(
    val title: String,
    val content: ArrayList<Content>
)
