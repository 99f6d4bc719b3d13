/*
 * Holds a list of repeat-problem records, each a flat nullable row of ids, stem text, an md5,
 * image path, answer, remark and timestamps.
 */
package com.welvalor.qxb.response

class ProblemRepeat : ArrayList<ProblemRepeat.ProblemRepeatItem>() {

    /**
     * Each override here forwards to ArrayList without change.
     */
    override fun contains(element: ProblemRepeatItem) = super.contains(element)
    override fun indexOf(element: ProblemRepeatItem) = super.indexOf(element)
    override fun lastIndexOf(element: ProblemRepeatItem) = super.lastIndexOf(element)
    override fun remove(element: ProblemRepeatItem) = super.remove(element)
    override fun removeAt(index: Int) = super.removeAt(index)
    override val size: Int
        get() = super.size

    /**
     * optionA to optionE are typed Any?, so callers must check what each holds before using it.
     */
    data class ProblemRepeatItem(
        val id: String?,
        val stemTitle: String?,
        val md5: String?,
        val imgPath: String?,
        val gradeId: String?,
        val subjectId: String?,
        val stemAnswer: String?,
        val remark: String?,
        val userId: String?,
        val optionA: Any?,
        val optionB: Any?,
        val optionC: Any?,
        val optionD: Any?,
        val optionE: Any?,
        val createTime: String?,
        val updateTime: String?
    )
}
