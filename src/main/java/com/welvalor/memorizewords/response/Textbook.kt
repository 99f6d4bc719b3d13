/*
 * A list of textbook edition records; subclassing ArrayList makes the whole list one typed value,
 * and every record field may be null.
 */
package com.welvalor.memorizewords.response

class Textbook : ArrayList<Textbook.TextbookItem>() {
    data class TextbookItem(
        val id: String?,
        val editionId: String?,
        val editionName: String?,
        val md5: String?,
        val createTime: String?,
        val updateTime: String?
    )
}
