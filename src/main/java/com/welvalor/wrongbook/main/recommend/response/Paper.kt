/*
 * Holds a list of PaperItem records, each with an id, a qType, a title and five nullable option
 * strings.
 */
package com.welvalor.wrongbook.main.recommend.response

class Paper : ArrayList<Paper.PaperItem>() {
    data class PaperItem(
        val optionE: String?,
        val optionC: String?,
        val optionD: String?,
        val optionA: String?,
        val id: String?,
        val qType: String?,
        val optionB: String?,
        val title: String?
    )
}
