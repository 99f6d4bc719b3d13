/*
 * Removes remark entry 0 from all five parallel remark lists so indices stay aligned, then
 * refreshes; each list needs an entry there.
 */
package com.welvalor.wrongbook.camera.title.fragment.source

internal class ViewCreated11RemoveRemark0(val fragment: SourceFragment) : () -> Unit {
    override fun invoke() {
        fragment.problem.oldRemarkPath.removeAt(0)
        fragment.problem.remarkPath.removeAt(0)
        fragment.problem.oldRemarkPicture.removeAt(0)
        fragment.problem.remarkPicture.removeAt(0)
        fragment.problem.degreeRemark.removeAt(0)
        fragment.refresh()
    }

}
