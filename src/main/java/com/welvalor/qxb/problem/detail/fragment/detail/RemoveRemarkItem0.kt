/*
 * Drops remark entry 0 from three parallel model lists, then redraws the fragment.
 */
package com.welvalor.qxb.problem.detail.fragment.detail

class RemoveRemarkItem0(private val fragment: DetailFragment) : () -> Unit {
    override fun invoke() {
        // The same index is removed from each list so they stay aligned.
        fragment.model.remarkPaths.removeAt(0)
        fragment.model.remarkPictures.removeAt(0)
        fragment.model.degreeRemark.removeAt(0)
        fragment.refresh()
    }
}
