/*
 * Removes the third image from the fragment's model and problem lists, then refreshes the hosting
 * TitleDetailActivity and the fragment itself. Every list touched must hold at least three
 * entries, or removeAt throws IndexOutOfBoundsException.
 */
package com.welvalor.wrongbook.camera.title.fragment.source

import com.welvalor.wrongbook.camera.title.TitleDetailActivity

internal class SourceRemoveAction(private val fragment: SourceFragment) :
    () -> Unit {

    override fun invoke() {

        //删除第三张图片
        fragment.model.sourcePath.removeAt(2)
        fragment.model.sourcePicture.removeAt(2)
        fragment.model.path.removeAt(2)
        fragment.model.rotateSourceDegree.removeAt(2)

        // The height is read before removal, while index 2 still points at the removed image, so
        // the activity can scroll back up by that amount.
        val h = fragment.model.sourcePictureHeight[2]
        fragment.model.sourcePictureHeight.removeAt(2)

        var activity = fragment.activity
        if (null != activity && activity is TitleDetailActivity) {
            activity.refreshContentPicture()
            activity.refreshSource()
            activity.container_2.content.scrollBy(0, -h)
        }
        fragment.problem.problemPath.removeAt(2)
        fragment.problem.degree.removeAt(2)

        fragment.refresh()


    }
}
