package com.welvalor.qxb.response

// 继承 ArrayList 的试卷列表
class GetPaperList(): ArrayList<GetPaperList.GetPaperListItem>() {

    /**
     * Data class: equals, hashCode and copy() use only the constructor fields. more and isSelected
     * sit in the body, so copy() resets them to false and items differing only in them compare
     * equal.
     */
    data class GetPaperListItem(
        val id: String?,               // 获取试卷id
        val paperNo: Any?,             // 试卷母卷id
        var paperName: String?,        // 试卷full的名称，包括文件名后缀
        val gradeId: String?,          // 年级
        val subjectId: String?,        // 科目
        val oldPaperPath: String?,     // 完整试卷图片路径
        val oldPaperWidth: String?,    // 完整试卷宽度
        val oldPaperHeight: String?,   // 完整试卷高量
        val paperWidth: String?,       // 完整试卷宽度
        val paperHeight: String?,      // 完整试卷高量
        val oldPaperIsShow: Int?,      // 完整试卷 是否下拉缩印 1，是   0，否
        val createTime: String?,       // 创建时间
        val updateTime: String?,       // 最新修改时间
        val paperPath: String?         // 完整试卷图片路径
    ) {
        // 可下拉
        var more: Boolean = false
        // 已选择
        var isSelected: Boolean = false
    }

}
