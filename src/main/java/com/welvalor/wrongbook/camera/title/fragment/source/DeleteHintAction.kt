/*
 * Wraps a delete lambda as a plain no-argument callback object.
 */
package com.welvalor.wrongbook.camera.title.fragment.source

internal class DeleteHintAction(val delete: () -> Unit) : () -> Unit {
    override fun invoke() {
        delete()
    }

}
