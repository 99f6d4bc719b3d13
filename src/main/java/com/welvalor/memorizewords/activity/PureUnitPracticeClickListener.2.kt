package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.Checkable
import com.hjq.shape.view.ShapeTextView
import com.lxj.xpopup.XPopup
import com.welvalor.memorizewords.utils.lastClickTime

/**
 * 闯关练单点击监听器
 *
 * 处理闯关练单按钮点击的防抖监听器
 *
 * 功能说明：
 * - 处理闯关练单按钮的点击事件
 * - 防抖机制：防止快速多次点击
 * - 显示闯关练单中心弹窗
 *
 * 处理流程：
 * 1. 记录当前点击时间（用于防抖检查）
 * 2. 防抖检查：判断是否在防抖时间内
 *    - 如果是（View 的 lastClickTime 差值 <= delayMillis 且不是 Checkable），更新 lastClickTime 并忽略本次点击
 *    - 如果不是，更新 View 的 lastClickTime 并继续处理
 * 3. 显示闯关练单中心弹窗（PureUnitPracticeCenterPopUp）
 *
 * 注意：
 * - 使用扩展属性 lastClickTime 存储上次点击时间（在 ClickExt.kt 中定义）
 * - 防抖时间通过 delayMillis 参数传入
 * - 快速连续点击时会被忽略
 * - 该监听器用于 WordsListForPureNewStudyActivity
 *
 * @property clickedView 被点击的 View
 * @property delayMillis 防抖时间（毫秒）
 * @property activity WordsListForPureNewStudyActivity 实例
 */
class PureUnitPracticeClickListener(
    private val clickedView: View,
    private val delayMillis: Long,
    private val activity: WordsListForPureNewStudyActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val currentClickTime = System.currentTimeMillis()

        // A click passes only when more than delayMillis has elapsed since the last recorded one;
        // Checkable views always pass. With delayMillis 500, clicks at 1000 and 1400 ms give 400,
        // so the second is dropped.
        if (currentClickTime - clickedView.lastClickTime > delayMillis || clickedView is Checkable) {
            clickedView.lastClickTime = currentClickTime
            (clickedView as ShapeTextView)
            // 核心逻辑：显示闯关练单中心弹窗
            XPopup.Builder(activity.mActivity)
                .hasShadowBg(true)
                .dismissOnTouchOutside(true).asCustom(activity.pureUnitPracticeCenterPopUp).show()
        } else {
            // Dropped clicks still move lastClickTime, so taps closer than delayMillis keep
            // failing: 1400 then 1800 both fail at 500.
            clickedView.lastClickTime = currentClickTime
        }
    }
}
