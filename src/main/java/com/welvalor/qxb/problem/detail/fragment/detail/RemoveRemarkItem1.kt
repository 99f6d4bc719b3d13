/*
 * Drops remark entry 1 from three parallel model lists, then redraws the fragment.
 */
package com.welvalor.qxb.problem.detail.fragment.detail

class RemoveRemarkItem1(private val fragment: DetailFragment) : () -> Unit {
    override fun invoke() {
        // The same index is removed from each list so they stay aligned.
        fragment.model.remarkPaths.removeAt(1)
        fragment.model.remarkPictures.removeAt(1)
        fragment.model.degreeRemark.removeAt(1)
        fragment.refresh()
    }
}
