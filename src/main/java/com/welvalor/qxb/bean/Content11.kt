/*
 * A titled group holding a mutable list of Content entries.
 */
package com.welvalor.qxb.bean

data class Content11(
    val title: String,
    val content: ArrayList<Content>
)
