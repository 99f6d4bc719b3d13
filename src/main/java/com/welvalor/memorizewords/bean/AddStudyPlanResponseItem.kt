package com.welvalor.memorizewords.bean

/**Response访问和Server交互的数据model Request表示访问Server时的数据model*/
data class AddStudyPlanResponseItem(
    val emphasizeList: EmphasizeList,
    val knowList: KnowList
)
