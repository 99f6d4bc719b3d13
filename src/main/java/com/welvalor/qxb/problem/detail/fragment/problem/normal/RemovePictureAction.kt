/*
 * Removes the picture at one index from five parallel lists of a problem, then asks the fragment
 * to redraw it.
 */
package com.welvalor.qxb.problem.detail.fragment.problem.normal

import com.welvalor.qxb.problem.detail.adapter.bean.Problem

/**
 * 删除指定位置的图片及相关数据并刷新
 */
class RemovePictureAction(
    private val problem: Problem,
    private val index: Int,
    private val fragment: ProblemNormalFragment
) : () -> Unit {

    override fun invoke() {
        // The five lists are matched by index, so all must drop the same position. If the index is
        // out of range, removeAt throws, and any lists already shortened stay shortened.
        problem.problemPath.removeAt(index)
        problem.problemPicture.removeAt(index)
        problem.oldProblemPath.removeAt(index)
        problem.oldProblemPicture.removeAt(index)
        problem.degree.removeAt(index)
        fragment.refreshProblem()
    }

}
