/*
 * A BorderView under another name; it adds no behaviour.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet

class BorderView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BorderView(context, attrs)
