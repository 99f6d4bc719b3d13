/*
 * A list of area records, each of which links to a parent record through parentId.
 */
package com.welvalor.wrongbook.core.response

class AllArea : ArrayList<AllArea.AllAreaItem>() {
    data class AllAreaItem(
        val id: String?,
        val parentId: String?,
        val areaName: String?,
        val md5: String?,
        val createTime: String?,
        val updateTime: String?
    )
}
