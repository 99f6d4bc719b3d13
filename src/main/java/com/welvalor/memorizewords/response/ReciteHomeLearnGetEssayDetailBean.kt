/*
 * Holds one essay's detail, meaning its title, synopsis, English text, Chinese translation,
 * analysis and type, all nullable, with remark typed as Any.
 */
package com.welvalor.memorizewords.response

data class ReciteHomeLearnGetEssayDetailBean(
    val createTime: String?,
    val essayAnalyse: String?,//文章讲解
    val essayContent: String?, //英文部分
    val essayId: String?,
    val essaySynopsis: String?,
    val essayTitle: String?,
    val essayTranslate: String?,//中文
    val essayType: String?,
    val remark: Any?,
    val updateTime: String?
)
