/*
 * Removes source picture 0 from the model's parallel lists and problem entry 0 from the problem's
 * lists; if hosted by TitleDetailActivity, it also refreshes that activity and scrolls its content
 * back.
 */
package com.welvalor.wrongbook.camera.title.fragment.source

import com.welvalor.wrongbook.camera.title.TitleDetailActivity

internal class ViewCreated12RemoveSource0(val fragment: SourceFragment) : () -> Unit {
    override fun invoke() {
        fragment.model.sourcePath.removeAt(0)
        fragment.model.sourcePicture.removeAt(0)
        fragment.model.path.removeAt(0)
        fragment.model.rotateSourceDegree.removeAt(0)
        // Read before removeAt, since index 0 then holds the next height; a stored 480 scrolls by
        // -480.
        val refresh = fragment.model.sourcePictureHeight[0].toInt()
        fragment.model.sourcePictureHeight.removeAt(0)


        val act = fragment.activity
        if (act != null) {
            if (act is TitleDetailActivity) {
                act.refreshContentPicture()
                act.refreshSource()
                // scroll back by the height of the removed picture
                act.container_2.content.scrollBy(0, -refresh)
            }
        }

        fragment.problem.oldProblemPath.removeAt(0)
        fragment.problem.problemPath.removeAt(0)
        fragment.problem.degree.removeAt(0)
        fragment.refresh()
    }

}
