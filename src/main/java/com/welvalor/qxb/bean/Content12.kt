/*
 * Holds one tree node: childs nests further Content12 nodes or is null, and count defaults to 0.
 */
package com.welvalor.qxb.bean

import java.util.ArrayList

data class Content12 (
    val id: String,
    val des: String,
    val type: Int,
    val index: Int,
    var count: Int = 0,
    val parentIndex: Int,
    var isFolder: Boolean,
    var selected: Boolean,
    var realSelected: Boolean,
    var childs: ArrayList<Content12>?
)
