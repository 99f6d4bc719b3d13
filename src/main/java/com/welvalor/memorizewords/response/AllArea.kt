/*
 * A list of area records, each with id, parentId, areaName, md5 and create and update time
 * strings, all nullable.
 */
package com.welvalor.memorizewords.response

class AllArea : ArrayList<AllArea.AllAreaItem>(){
    data class AllAreaItem(
        val id: String?,
        val parentId: String?,
        val areaName: String?,
        val md5: String?,
        val createTime: String?,
        val updateTime: String?
    )
}
