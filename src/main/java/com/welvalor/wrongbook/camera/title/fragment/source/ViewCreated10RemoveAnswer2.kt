/*
 * Drops answer entry 2 from the three parallel answer lists together, keeping them aligned, then
 * refreshes.
 */
package com.welvalor.wrongbook.camera.title.fragment.source

internal class ViewCreated10RemoveAnswer2(val fragment: SourceFragment) : () -> Unit {
    override fun invoke() {
        fragment.problem.answerPath.removeAt(2)
        fragment.problem.answerPicture.removeAt(2)
        fragment.problem.degreeAnswer.removeAt(2)
        fragment.refresh()
    }

}
