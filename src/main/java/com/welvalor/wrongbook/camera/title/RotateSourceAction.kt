/*
 * Sets rotateSourceCan to true before writing index into rotateSource.value.
 */
package com.welvalor.wrongbook.camera.title

internal class RotateSourceAction(
    private val model: Model,
    private val index: Int
) {
    fun run() {
        model.rotateSourceCan = true
        model.rotateSource.value = index
    }
}
