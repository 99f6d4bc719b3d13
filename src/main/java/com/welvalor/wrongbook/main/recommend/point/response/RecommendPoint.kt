/*
 * Response holding chapters, each of which may nest its own chapter list.
 */
package com.welvalor.wrongbook.main.recommend.point.response

data class RecommendPoint(val chapterList: List<Chapter>?) {
    data class Chapter(val chapterName: String?, val editionId: String?, val id: String?, val chapterList: List<Chapter>?)
}
