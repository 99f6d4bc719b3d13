/*
 * A no-argument callback that finishes the owning BreakThrough5Activity when invoked.
 */
package com.welvalor.memorizewords.activity

internal class SetContentFinishAction constructor(private val owner: BreakThrough5Activity) : () -> Unit {
    override fun invoke() {
        owner.finish()
    }
}
