package com.welvalor.memorizewords.fragment

/**
 * Returns a new SpeechIseCountDownTimer on every invocation.
 */
val SpeechIseCountDownTimerProvider: () -> SpeechIseCountDownTimer = {
    SpeechIseCountDownTimer()
}
