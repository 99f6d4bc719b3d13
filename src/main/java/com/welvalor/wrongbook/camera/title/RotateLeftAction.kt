/*
 * Asks the model to rotate the item at index by -1F.
 */
package com.welvalor.wrongbook.camera.title

internal class RotateLeftAction(
    private val model: Model,
    private val index: Int
) {
    fun run() = model.rotate(index, -1F)
}
