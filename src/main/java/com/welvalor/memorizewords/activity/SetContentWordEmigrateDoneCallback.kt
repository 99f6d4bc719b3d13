package com.welvalor.memorizewords.activity

/**
 * Completion callback that discards its argument and starts MainActivity from the owner's
 * mActivity.
 */
internal class SetContentWordEmigrateDoneCallback constructor(private val owner: BreakThrough5Activity) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        MainActivity.startActivity(owner.mActivity)
    }
}
