package com.welvalor.qxb.common

/** Names of the paper kinds, by the type that PaperSubjectActivity passes on. */
object Paper {
    fun getName(type: Int): String = when (type) {
        1 -> "笔记"
        2 -> "书籍"
        else -> "试卷"
    }
}
