/*
 * Drops answer entry 0 from three parallel model lists, then redraws the fragment.
 */
package com.welvalor.qxb.problem.detail.fragment.detail

class RemoveAnswerItem0(private val fragment: DetailFragment) : () -> Unit {
    override fun invoke() {
        // The same index is removed from each list so they stay aligned.
        fragment.model.answerPaths.removeAt(0)
        fragment.model.answerPictures.removeAt(0)
        fragment.model.degreeAnswer.removeAt(0)
        fragment.refresh()
    }
}
