/*
 * Pairs a section title with a list of core content items.
 */
package com.welvalor.wrongbook.recommend.dialog.grade.adapter.bean

import java.util.ArrayList

data class Content(
        val title: String,
        val content: ArrayList<com.welvalor.wrongbook.core.bean.Content>
)
