/*
 * Writes the count minus one into the model's sound value, so a count of 3 stores 2.
 */
package com.welvalor.memorizewords.model

internal fun DetailJDActivity2Model2.countDownSound(count: Int) {
    sound.value = count - 1
}
