/*
 * Drops answer entry 2 from three parallel model lists, then redraws the fragment.
 */
package com.welvalor.qxb.problem.detail.fragment.detail

class RemoveAnswerItem2(private val fragment: DetailFragment) : () -> Unit {
    override fun invoke() {
        // The same index is removed from each list so they stay aligned.
        fragment.model.answerPaths.removeAt(2)
        fragment.model.answerPictures.removeAt(2)
        fragment.model.degreeAnswer.removeAt(2)
        fragment.refresh()
    }
}
