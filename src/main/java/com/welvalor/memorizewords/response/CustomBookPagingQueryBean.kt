package com.welvalor.memorizewords.response

/**
 * One page of the user's own word books (recite/customBook/pagingQuery); every field may be null.
 */
data class CustomBookPagingQueryBean(
    val current: Int?,
    val list: List<ListBean>?,
    val total: Int?,
    val size: Int?,
) {
    /**
     * A word book of the user's own. Sent back as it is to edit a book: only the fields the edit
     * names are filled in.
     */
    data class ListBean(
        val id: String?,
        val day: Int?,
        val status: Int?,
        val bookDefault: Int?,
        val bookId: String?,
        val typeId: String?,
        val bookName: String?,
        val progress: Int?,
        val createdTime: String?,
        val updateTime: String?,
        val userId: String?,
        val categroy: Int?,
        val wordCount: Int?,
        val isActive: Int?,
        val userBookId: String?,
        val isSelected: Boolean?,
        val isCustom: Int?,
        val unitNumber: Int? = null,
        val unitWordNumber: Int? = null,
    )
}
