/*
 * Tree node whose nullable childs nest Content2 nodes; only isSelected and childs are
 * reassignable.
 */
package com.welvalor.qxb.bean

import java.util.ArrayList

data class Content2 (
    val id: String,
    val secId: String,
    val des: String,
    val type: Int,
    val index: Int,
    val parentIndex: Int,
    var isSelected: Boolean,

    var childs: ArrayList<Content2>?
)
