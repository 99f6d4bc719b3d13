package com.welvalor.memorizewords.activity

/**
 * Completion callback that ignores its argument and starts MainActivity from the owner's
 * mActivity.
 */
internal class SetContentSecondWordEmigrateDoneCallback constructor(private val owner: BreakThrough5Activity) : (Any?) -> Unit {
    override fun invoke(any: Any?) {
        MainActivity.startActivity(owner.mActivity)
    }

}
