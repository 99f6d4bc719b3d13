/*
 * Sets model.sound to count minus one, so a count of 3 stores 2.
 */
package com.welvalor.memorizewords.model

import kotlinx.coroutines.CoroutineScope

internal class DetailJDActivity3ModelRepeatSoundAction(
    private val model: DetailJDActivity3Model,
    private val count: Int
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        model.sound.value = count - 1
    }
}
