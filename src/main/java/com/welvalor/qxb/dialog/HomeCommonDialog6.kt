package com.welvalor.qxb.dialog

import android.content.Context
import com.actor.myandroidframework.dialog.BaseDialog

/**
 * The dialog for the floating rainbow's entries 0 to 2 (type). Its only caller makes it and never
 * shows it, so it has no content of its own.
 */
class HomeCommonDialog6(context: Context, val type: Int) : BaseDialog(context) {

    override fun getLayoutResId(): Int = 0
}
