/*
 * Drops answer entry 0 from the three parallel answer lists together, keeping them aligned, then
 * refreshes.
 */
package com.welvalor.wrongbook.camera.title.fragment.source

internal class ViewCreated10RemoveAnswer0(val fragment: SourceFragment) : () -> Unit {
    override fun invoke() {
        fragment.problem.answerPath.removeAt(0)
        fragment.problem.answerPicture.removeAt(0)
        fragment.problem.degreeAnswer.removeAt(0)
        fragment.refresh()
    }

}
