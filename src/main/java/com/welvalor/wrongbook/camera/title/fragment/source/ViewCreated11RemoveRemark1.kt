/*
 * Removes remark entry 1 from all five parallel remark lists so indices stay aligned, then
 * refreshes; each list needs an entry there.
 */
package com.welvalor.wrongbook.camera.title.fragment.source

internal class ViewCreated11RemoveRemark1(val fragment: SourceFragment) : () -> Unit {
    override fun invoke() {
        fragment.problem.oldRemarkPath.removeAt(1)
        fragment.problem.remarkPath.removeAt(1)
        fragment.problem.oldRemarkPicture.removeAt(1)
        fragment.problem.remarkPicture.removeAt(1)
        fragment.problem.degreeRemark.removeAt(1)
        fragment.refresh()
    }

}
