/*
 * Immutable pair of an EmphasizeList and a KnowList, both non-null.
 */
package com.welvalor.memorizewords.bean

data class StudyPlanSettingResponseItem(
    val emphasizeList: EmphasizeList,
    val knowList: KnowList
)
