/*
 * Builds a new LetterSpellKeyboardCountDownTimer on each invocation, for callers that take a
 * factory function.
 */
package com.welvalor.memorizewords.fragment

object LetterSpellKeyboardCountDownTimerFactory : Function0<LetterSpellKeyboardCountDownTimer> {
    override fun invoke(): LetterSpellKeyboardCountDownTimer {
        return LetterSpellKeyboardCountDownTimer()
    }
}
