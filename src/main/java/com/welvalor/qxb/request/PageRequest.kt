/*
 * Pairs nullable paging values with a nullable sort direction and sort field name.
 */
package com.welvalor.qxb.request

data class PageRequest(
    val pageQueryDTO: PageQueryDTO?,
    val sorters: Sorters?
){
    data class PageQueryDTO(
        val pageNo: Int?,
        val pageSize: Int?
    )
    data class Sorters(
        val asc: Boolean?,
        val name: String?
    )
}
