/*
 * Holds one tree node with optional children; isRealSelected sits outside the constructor, so
 * equals, copy and toString ignore it.
 */
package com.welvalor.wrongbook.camera.source.adapter.bean

import java.util.ArrayList

data class Content(val id: String, val des: String, val type: Int, val index: Int, val parentIndex: Int, var isFolder: Boolean, var isSelected: Boolean, var isUpdate: Boolean, var childs: ArrayList<Content>?) {
    var isRealSelected = false
}
