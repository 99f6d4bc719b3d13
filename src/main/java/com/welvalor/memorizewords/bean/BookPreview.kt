package com.welvalor.memorizewords.bean

/**
 * Every count is nullable, so readers must handle a missing number.
 */
data class BookPreview(
    var total: Int?,//词本总词数
    var learn: Int?,//上次已学习
    var proficient: Int?,//已掌握
    var unripe: Int?//未掌握
)
