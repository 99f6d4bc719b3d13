package com.welvalor.memorizewords.activity


internal class OpenMainAction(private val activity: BreakThrough2Activity) : Function1<Any, Unit> {
    /**
     * The argument is ignored; every call starts MainActivity from mActivity.
     */
    override fun invoke(p1: Any) {
        MainActivity.startActivity(activity.mActivity)
    }
}
