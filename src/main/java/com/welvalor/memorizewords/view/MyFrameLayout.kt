package com.welvalor.memorizewords.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * 弹窗(MyBasePopupWindow)的根布局: 内容外的点击由它接收
 */
class MyFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
