/*
 * Represents a node in a selectable tree: childs holds nested nodes, and the index and parentIndex
 * fields place each node in it.
 */
package com.welvalor.qxb.bean

import java.util.ArrayList

data class Content4(
    val id: String,
    val des: String,

    val type: Int,

    val index: Int,

    val parentIndex: Int,

    var isFolder: Boolean,

    var isSelected: Boolean,

    var isUpdate: Boolean,

    var childs: ArrayList<Content4>?
) {
    /**
     * This flag is kept apart from isSelected and is set only after construction.
     */
    var isRealSelected = false
}
