/*
 * Pairs a section title with a list of core Content items.
 */
package com.welvalor.wrongbook.mine.detail.edit.grade.adapter.bean

import java.util.ArrayList

data class Content(val title: String, val content: ArrayList<com.welvalor.wrongbook.core.bean.Content>)
