/*
 * Callback that only triggers a SourceFragment refresh, changing no data.
 */
package com.welvalor.wrongbook.camera.title.fragment.source

internal class ViewCreated11RotateStart13(val fragment: SourceFragment) : () -> Unit {
    override fun invoke() {
        fragment.refresh()
    }

}
