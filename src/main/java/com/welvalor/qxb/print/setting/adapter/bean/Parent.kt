/*
 * Holds a titled group of Content items for the print setting adapter.
 */
package com.welvalor.qxb.print.setting.adapter.bean

import com.welvalor.qxb.bean.Content

data class Parent(
        val title:String,
        val content:ArrayList<Content>
)
