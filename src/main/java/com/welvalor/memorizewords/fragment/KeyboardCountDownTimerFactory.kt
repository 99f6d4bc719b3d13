/*
 * Function object that builds a new KeyboardCountDownTimer on every invocation.
 */
package com.welvalor.memorizewords.fragment

object KeyboardCountDownTimerFactory : Function0<KeyboardCountDownTimer> {
    override fun invoke(): KeyboardCountDownTimer {
        return KeyboardCountDownTimer()
    }
}
