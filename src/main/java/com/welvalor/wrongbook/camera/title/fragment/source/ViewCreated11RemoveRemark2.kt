/*
 * Removes remark entry 2 from all five parallel remark lists so indices stay aligned, then
 * refreshes; each list needs an entry there.
 */
package com.welvalor.wrongbook.camera.title.fragment.source

internal class ViewCreated11RemoveRemark2(val fragment: SourceFragment) : () -> Unit {
    override fun invoke() {
        fragment.problem.oldRemarkPath.removeAt(2)
        fragment.problem.remarkPath.removeAt(2)
        fragment.problem.oldRemarkPicture.removeAt(2)
        fragment.problem.remarkPicture.removeAt(2)
        fragment.problem.degreeRemark.removeAt(2)
        fragment.refresh()
    }

}
