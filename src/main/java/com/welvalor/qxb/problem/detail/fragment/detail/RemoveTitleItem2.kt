/*
 * Removes title picture 2 from the model's parallel lists, shifts the host activity's scroll by
 * that picture's height, and redraws the fragment.
 */
package com.welvalor.qxb.problem.detail.fragment.detail

import com.welvalor.qxb.problem.detail.TitleDetailActivity2

class RemoveTitleItem2 (private val fragment: DetailFragment) : () -> Unit {
    override fun invoke() {
        fragment.model.titlePaths.removeAt(2)
        fragment.model.titlePictures.removeAt(2)
        fragment.model.degree.removeAt(2)
        // The height must be read before its entry is removed below; the !! throws if no height is
        // stored at this index.
        val height = fragment.model.titlePictureHeight[2]!!
        fragment.model.titlePictureHeight.removeAt(2)
        val activity = fragment.mActivity
        // Only a TitleDetailActivity2 host has its pictures refreshed and its scroll adjusted; any
        // other host gets just the fragment refresh.
        if (activity != null && activity is TitleDetailActivity2) {
            activity.refreshPicture()
            // scroll back by the height of the removed picture
            activity.container2.content.scrollBy(0, -height)
        }
        fragment.refresh()
    }
}
