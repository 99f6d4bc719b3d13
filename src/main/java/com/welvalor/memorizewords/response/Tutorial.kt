/*
 * A list of course records, each holding an id, a link, a URL, a title and a nullable watch count.
 */
package com.welvalor.memorizewords.response

class Tutorial : ArrayList<Tutorial.TutorialItem>() {
    data class TutorialItem(
        val id: String?,
        val courseHref: String?,
        val courseUrl: String?,
        val courseTitle: String?,
        val watchTimes: Int?
    )
}
