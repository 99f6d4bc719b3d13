/*
 * Waits timeMillis on the main dispatcher, then sets the model's timer value to true; a zero or
 * negative delay sets it at once.
 */
package com.welvalor.memorizewords.model

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun BaseModel.startTimer(timeMillis: Long) {
    GlobalScope.launch(Dispatchers.Main) {
        delay(timeMillis)
        launch(Dispatchers.Main) {
            timer.value = true
        }
    }
}
