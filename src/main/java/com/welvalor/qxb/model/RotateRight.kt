/*
 * Delegates to model.rotate for this image index with a step of 1, the opposite of RotateLeft.
 */
package com.welvalor.qxb.model

import kotlinx.coroutines.CoroutineScope

class RotateRight(private val model: ProblemModel, private val index: Int) {
    operator fun invoke(scope: CoroutineScope) {
        model.rotate(index, 1)
    }
}
