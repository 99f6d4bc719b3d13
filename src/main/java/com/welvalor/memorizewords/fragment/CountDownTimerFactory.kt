/*
 * Supplies a new SpeechIsePureCountDownTimer on every call; nothing is cached.
 */
package com.welvalor.memorizewords.fragment

internal object CountDownTimerFactory : () -> SpeechIsePureCountDownTimer {
    override fun invoke(): SpeechIsePureCountDownTimer {
        return SpeechIsePureCountDownTimer()
    }
}
