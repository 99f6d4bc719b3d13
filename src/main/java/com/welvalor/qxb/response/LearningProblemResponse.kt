package com.welvalor.qxb.response

import android.text.Spanned

data class LearningProblemResponse(
        val count: Int?,
        val list: List<Problem>?
) {

    /**
     * Every constructor field is nullable, so each one may be absent.
     */
    data class Problem(
            val stemId: Int?,//目录id
            val option: String?,//选项
            val answer: String?,//答案
            val gradeId: String?,//年级id
            val subjectId: String?,//科目id
            val stemStyle: String?,//题目类型
            val content: String?,//题目内容
            val difficulty: Int?,//题目难度星级
            val year: Int?,//题目年份
            val secId: Int?,
            val showFlag: Boolean?,//是否显示 网页端隐藏题目功能
            val stemStyleName: String?,//题目类型名称
            val qkey: String?, //题目是否有下节课讲这道题的标识
    ) {
        /**
         * Properties declared in the body are left out of equals, hashCode, toString and copy, so
         * a copied Problem starts again from these defaults.
         */
        var similarTitle: String = ""//相似题目的
        var picture: String = "" //相似题目答案
        var index: Int = 0//作为题目序号多选答案时用
        var isSelected = false//作为标记选中什么时用
        var similar = false
        var more = false//是否查看了全部答案
        var cacheSecId: String? = null
        var answerShow: Spanned? = null//处理过的答案
        var problemShow: Spanned? = null//处理过的问题
        var lookAnswer = false//是否查看答案
    }

}
