package com.welvalor.wrongbook.word.paper.request

import com.welvalor.wrongbook.core.model.userGradeSelected

/***
 * gradeId	年级Id	String	true
 * paperName	试卷名	String	false	模糊查询
 * begTimer	开始时间	String	false	格式:yyyy-MM-dd
 * endTimer	结束时间	String	false	格式:yyyy-MM-dd
 * checkStatus	批阅状态	String	false	0:未批1:已批
 * makeType	试卷生成方式	String	false	0:系统生成1:老师上传
 * pageNum	分页:页码	int	false	不传默认1
 * pageSize	分页:每页条数	int	false	不传默认10
 */
data class GetPaper(
        val gradeId: String? = userGradeSelected?.id ?: "",
        val paperName: String? = null,
        val pageSize: Int? = 10,
        val pageNum: Int?,
        val begTimer: String?,
        val endTimer: String?,
        val checkStatus: String?,
        val makeType: String?,

        val subList: List<String>?,
)
