/*
 * Maps a used/total pair onto the inherited ProgressBar's percentage.
 */
package com.welvalor.memorizewords.view

import android.content.Context
import android.util.AttributeSet
import com.welvalor.qxb.view.ProgressBar

/**
 * 存储空间进度条: 已用count / 总量sum, 画法同下载进度条ProgressBar
 */
class ProgressView3 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ProgressBar(context, attrs) {

    /**
     * sum为0时不画进度
     */
    fun setContent(count: Int, sum: Int) {
        // Multiplying as Long avoids Int overflow and truncates; count 3, sum 8 gives 300/8 = 37.
        progress = if (sum <= 0) 0 else (count * 100L / sum).toInt()
    }
}
