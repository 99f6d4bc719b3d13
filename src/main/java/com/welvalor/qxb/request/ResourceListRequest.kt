/*
 * Resource list request carrying a page number and size plus one sort field.
 */
package com.welvalor.qxb.request

data class ResourceListRequest(
    val pageQueryDTO: PageQueryDTO?,
    val sorters: Sorters?
){
    data class PageQueryDTO(
        val pageNo: Int?,//页码
        val pageSize: Int?//每页数量
    )
    data class Sorters(
        val asc:Boolean?=true,
        val name: String?
    )
}
