/*
 * Nests paging and sort options with every field defaulted, so QBDCRequest() needs no arguments.
 */
package com.welvalor.memorizewords.request

data class QBDCRequest(
    val pageQueryDTO: PageQueryDTO = PageQueryDTO(),
    val sorters: Sorters = Sorters()
) {
    data class PageQueryDTO(
        val pageNo: Int = 1,
        val pageSize: Int = 999
    )
    data class Sorters(
        val asc: Boolean = true,
        val name: String = "ID"
    )
}
