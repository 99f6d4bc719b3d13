package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The root of MyBasePopupWindow: it fills the popup and holds the popup's view at its top left,
 * so taps around that view land on this layout.
 */
class MyFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
