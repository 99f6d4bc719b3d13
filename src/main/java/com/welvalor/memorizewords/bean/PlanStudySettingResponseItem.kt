/*
 * Pairs one EmphasizeList with one KnowList; neither may be null.
 */
package com.welvalor.memorizewords.bean

data class PlanStudySettingResponseItem(
    val emphasizeList: EmphasizeList,
    val knowList: KnowList
)
