/*
 * Groups a title with a mutable ArrayList of Content items.
 */
package com.welvalor.qxb.bean

import java.util.ArrayList

data class Content17 (
    val title: String,
    val content: ArrayList<Content>
)
