/*
 * Does the same as countDownSound: sound becomes count minus one, so 1 stores 0.
 */
package com.welvalor.memorizewords.model

internal fun DetailJDActivity2Model2.countDownSoundAgain(count: Int) {
    sound.value = count - 1
}
