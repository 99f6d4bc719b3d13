package com.welvalor.memorizewords.utils

import android.content.Context
import android.util.AttributeSet
import cn.jzvd.JzvdStd

/**
 * The video player of the help videos kept in the app's assets (played with
 * JZMediaSystemAssertFolder).
 */
class JzvdStdAssert @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : JzvdStd(context, attrs)
