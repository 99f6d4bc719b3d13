/*
 * Removes source picture 1 from the model's parallel lists and problem entry 1 from the problem's
 * lists; if hosted by TitleDetailActivity, it also refreshes that activity and scrolls its content
 * back.
 */
package com.welvalor.wrongbook.camera.title.fragment.source

import com.welvalor.wrongbook.camera.title.TitleDetailActivity

internal class ViewCreated13RemoveSource1(val fragment: SourceFragment) : () -> Unit {
    override fun invoke() {
        fragment.model.sourcePath.removeAt(1)
        fragment.model.sourcePicture.removeAt(1)
        fragment.model.path.removeAt(1)
        fragment.model.rotateSourceDegree.removeAt(1)
        // Read before removeAt, since index 1 then holds the next height; a stored 480 scrolls by
        // -480.
        val refresh = fragment.model.sourcePictureHeight[1].toInt()
        fragment.model.sourcePictureHeight.removeAt(1)


        val act = fragment.activity
        if (act != null) {
            if (act is TitleDetailActivity) {

                act.refreshContentPicture()
                act.refreshSource()
                // scroll back by the height of the removed picture
                act.container_2.content.scrollBy(0, -refresh)
            }
        }
        fragment.problem.oldProblemPath.removeAt(1)
        fragment.problem.problemPath.removeAt(1)
        fragment.problem.degree.removeAt(1)
        fragment.refresh()
    }

}
