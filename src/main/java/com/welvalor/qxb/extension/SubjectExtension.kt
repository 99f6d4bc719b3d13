/*
 * Maps a Chinese subject name to the drawable resource id of its icon by exact, whole-string
 * match. Any other value, including an empty string or a name with extra spaces, falls through to
 * the generic other-subject icon. The driving-test subjects and the add entry use the same lookup.
 */
package com.welvalor.qxb.extension

import com.welvalor.qxb.R

/** 获取学科图标 */
fun String.subjectIcon(): Int {
    return when (this) {
        "语文"   -> R.drawable.ic_core_subject_chinese              // 语文
        "数学"   -> R.drawable.ic_core_subject_mathematics          // 数学
        "英语"   -> R.drawable.ic_core_subject_english              // 英语
        "物理"   -> R.drawable.ic_core_subject_physical             // 物理
        "化学"   -> R.drawable.ic_core_subject_chemical             // 化学
        "生物"   -> R.drawable.ic_core_subject_biological           // 生物
        "地理"   -> R.drawable.ic_core_subject_geographic           // 地理
        "历史"   -> R.drawable.ic_core_subject_history              // 历史
        "政治"   -> R.drawable.ic_core_subject_political            // 政治
        "科目一" -> R.drawable.ic_core_subject_driving_one     // 汽车驾驶考试-科目一
        "科目四" -> R.drawable.ic_core_subject_driving_four    // 汽车驾驶考试-科目四
        "添加科目" -> R.drawable.ic_core_subject_add                // 添加科目
        else     -> R.drawable.ic_core_subject_other                // 未知科目
    }
}
