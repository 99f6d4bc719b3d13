/*
 * Holds one grammar-book video's text, path, title and sort order; every field is nullable, and
 * remark and videoCover are typed Any?.
 */
package com.welvalor.memorizewords.response

data class GrammarBookVideoBean(val createTime: String?,
                                val remark: Any?,
                                val updateTime: String?,
                                val videoCover: Any?,
                                val videoId: String?,
                                val videoPath: String?,
                                val videoSort: Int?,
                                val videoText: String?,
                                val videoTitle: String?)
