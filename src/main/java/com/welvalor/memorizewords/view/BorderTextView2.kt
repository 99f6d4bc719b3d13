package com.welvalor.memorizewords.view

import android.content.Context
import android.util.AttributeSet

/**
 * 可切换选中状态的带边框圆角TextView(学点套餐), 画法同BorderTextView
 */
class BorderTextView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BorderTextView(context, attrs)
