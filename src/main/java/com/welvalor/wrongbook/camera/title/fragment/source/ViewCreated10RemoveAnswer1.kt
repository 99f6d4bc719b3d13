/*
 * Drops answer entry 1 from the three parallel answer lists together, keeping them aligned, then
 * refreshes.
 */
package com.welvalor.wrongbook.camera.title.fragment.source

internal class ViewCreated10RemoveAnswer1(val fragment: SourceFragment) : () -> Unit {
    override fun invoke() {
        fragment.problem.answerPath.removeAt(1)
        fragment.problem.answerPicture.removeAt(1)
        fragment.problem.degreeAnswer.removeAt(1)
        fragment.refresh()
    }

}
