/*
 * Maps subject and notebook names to book icon resources, falling back to the words icon for any
 * unlisted name.
 */
package com.welvalor.memorizewords.extension

import androidx.annotation.DrawableRes
import com.welvalor.memorizewords.R

@DrawableRes
fun String.bookIcon() = when (this) {
    "数学", "政治", "笔记本" -> R.drawable.ic_core_book_notes
    "英语", "语文", "单词本" -> R.drawable.ic_core_book_words
    "添加科目" -> R.drawable.icon_add_words_book_blue
    else -> R.drawable.ic_core_book_words
}
