/*
 * Holds optional identifier filters, all null by default, plus a required Page whose pageNo alone
 * stays mutable.
 */
package com.welvalor.qxb.request

data class MaterialDetail(
    var id: String? = null,
    var materialId: String? = null,
    var themeId: String? = null,
    var genreId: String? = null,
    var customId: String? = null,
    val page: Page
) {
    data class Page(
        var pageNo: Int,
        val pageSize: Int
    )
}
