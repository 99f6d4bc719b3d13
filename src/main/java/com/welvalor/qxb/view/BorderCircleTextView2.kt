/*
 * A BorderCircleTextView under another name; it adds no behaviour.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet

class BorderCircleTextView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BorderCircleTextView(context, attrs)
