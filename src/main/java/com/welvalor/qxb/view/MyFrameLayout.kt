package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Root of MyBasePopupWindow: holds the popup's content at the top left at the content's own
 * measured size; the rest of the frame is the area whose taps dismiss the popup.
 */
class MyFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
