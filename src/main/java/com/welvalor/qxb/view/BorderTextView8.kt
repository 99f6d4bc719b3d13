package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet

/**
 * A BorderTextView3 under its own name, with its own listener type.
 */
class BorderTextView8 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BorderTextView3(context, attrs) {

    interface OnClickListener : BorderTextView3.OnClickListener
}
