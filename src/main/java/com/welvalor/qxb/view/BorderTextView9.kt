/*
 * A BorderTextView under another name; it adds no behaviour.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet

class BorderTextView9 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BorderTextView(context, attrs)
