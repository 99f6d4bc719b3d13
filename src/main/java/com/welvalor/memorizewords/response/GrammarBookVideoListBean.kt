/*
 * Holds one grammar-book video record with GrammarBookVideoBean's nine field names, but only
 * videoCover, videoId, videoPath and videoTitle are String?; the other five are Any?.
 */
package com.welvalor.memorizewords.response

data class GrammarBookVideoListBean(val createTime: Any?,
                                    val remark: Any?,
                                    val updateTime: Any?,
                                    val videoCover: String?,
                                    val videoId: String?,
                                    val videoPath: String?,
                                    val videoSort: Any?,
                                    val videoText: Any?,
                                    val videoTitle: String?)
