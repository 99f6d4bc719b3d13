/*
 * Stores count minus one in sound, so 3 gives 2 and 0 gives -1.
 */
package com.welvalor.memorizewords.model

internal fun WordsDetailActivityModel.repeatSoundCount(count: Int) {
    sound.value = count - 1
}
