package com.welvalor.memorizewords.model

/**
 * Repeat sound step: sets the sound counter to count - 1.
 */
internal fun decrementSound(model: DetailJDActivity2Model, count: Int) {
    // Uses the passed count, not the current value; count 3 gives 2, count 0 gives -1.
    model.sound.value = count - 1
}
