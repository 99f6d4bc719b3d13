/*
 * Deferred action that removes the picture path at index from a problem content, then refreshes
 * the fragment.
 */
package com.welvalor.qxb.fragment

import com.welvalor.qxb.bean.Problem

class RemovePictureAction(
    private val content: Problem.Content,
    private val index: Int,
    private val owner: ProblemFragment
) : () -> Unit {
    override fun invoke() {
        content.removePath(index)
        owner.refreshProblem()
    }
}
