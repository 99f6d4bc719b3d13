package com.welvalor.qxb.problem.detail.fragment.detail

// Drops the third remark entry (path, picture and degree) and redraws the fragment.
internal class RemoveRemarkItemsAction(private val fragment: DetailFragment) : () -> Unit {
    override fun invoke() {
        // Index 2 goes from all three lists so they stay aligned; shorter lists throw.
        fragment.model.remarkPaths.removeAt(2)
        fragment.model.remarkPictures.removeAt(2)
        fragment.model.degreeRemark.removeAt(2)
        fragment.refresh()
    }
}
