package com.welvalor.memorizewords.utils

import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 封装了CountDownTimer: 答题倒计时, 剩余秒数显示在textView里; 页面用pause/resume跟随显示或者隐藏,
 * 页面销毁时(或onDestroy)停止, 之后不再回调. 时长默认每题10秒.
 */
open class CountDownTimerHelper @JvmOverloads constructor(
    owner: LifecycleOwner? = null,
    textView: TextView? = null,
    millisInFuture: Long = 10_000L,
) : MyCountDownTimer(textView, millisInFuture, 1000L) {

    constructor(textView: TextView?) : this(null, textView)

    init {
        owner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) = this@CountDownTimerHelper.onDestroy()
        })
    }

    /**
     * 倒计时结束, 子类处理超时
     */
    override fun onFinish() {}

    fun onDestroy() = cancel()
}
