/*
 * Holds a list of problem items, each pairing content and answer text with a path, secId and
 * stemStyle, all nullable.
 */
package com.welvalor.qxb.response

class Problem : java.util.ArrayList<Problem.ProblemItem>() {
    /**
     * These overrides and the size getter only forward to ArrayList, so list behaviour stays
     * unchanged.
     */
    override fun contains(element: Problem.ProblemItem) = super.contains(element)
    override fun indexOf(element: Problem.ProblemItem) = super.indexOf(element)
    override fun lastIndexOf(element: Problem.ProblemItem) = super.lastIndexOf(element)
    override fun remove(element: Problem.ProblemItem) = super.remove(element)
    override fun removeAt(index: Int) = super.removeAt(index)
    override val size: Int
        get() = super.size

    data class ProblemItem(
        val path: String?,
        val content: String?,
        val answer: String?,
        val secId: String?,
        val stemStyle: String?
    )
}
