package com.welvalor.memorizewords.activity

import kotlin.jvm.functions.Function1

internal class OpenMainAction(private val activity: BreakThrough2Activity) : Function1<Boolean, Unit> {
    /**
     * The Boolean argument is ignored; every call starts MainActivity from mActivity.
     */
    override fun invoke(p1: Boolean) {
        MainActivity.startActivity(activity.mActivity)
    }
}
