/*
 * An ArrayList of area records, each with nullable id, parentId, areaName and md5 fields.
 */
package com.welvalor.qxb.response

class AllArea : ArrayList<AllArea.AllAreaItem>(){
    /**
     * Both time fields are kept as raw strings and are not parsed into date types.
     */
    data class AllAreaItem(
        val id: String?,
        val parentId: String?,
        val areaName: String?,
        val md5: String?,
        val createTime: String?,
        val updateTime: String?
    )
}
