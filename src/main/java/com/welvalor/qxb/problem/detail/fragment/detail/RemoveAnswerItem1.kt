/*
 * Drops answer entry 1 from three parallel model lists, then redraws the fragment.
 */
package com.welvalor.qxb.problem.detail.fragment.detail

class RemoveAnswerItem1(private val fragment: DetailFragment) : () -> Unit {
    override fun invoke() {
        // The same index is removed from each list so they stay aligned.
        fragment.model.answerPaths.removeAt(1)
        fragment.model.answerPictures.removeAt(1)
        fragment.model.degreeAnswer.removeAt(1)
        fragment.refresh()
    }
}
