package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.Checkable
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.utils.lastClickTime

/**
 * 详情页打开点击监听器
 *
 * 处理详情页打开按钮点击的防抖监听器
 *
 * 功能说明：
 * - 处理详情页打开按钮的点击事件
 * - 防抖机制：防止快速多次点击
 * - 打开单词详情页
 *
 * 处理流程：
 * 1. 记录当前点击时间（用于防抖检查）
 * 2. 防抖检查：判断是否在防抖时间内
 *    - 如果是（View 的 lastClickTime 差值 <= delayMillis 且不是 Checkable），更新 lastClickTime 并忽略本次点击
 *    - 如果不是，更新 View 的 lastClickTime 并继续处理
 * 3. 打开单词详情页（DetailJDForPureActivity2.start）：
 *    - 如果已选中单词（selPosi != -1），打开选中的单词
 *    - 如果未选中单词（selPosi == -1），打开第一个单词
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
class DetailOpenClickListener(
    private val clickedView: View,
    private val delayMillis: Long,
    private val activity: WordsListForPureNewStudyActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val currentClickTime = System.currentTimeMillis()

        // Timing is kept on clickedView, not on v. With delayMillis 500, a click at 1000 and
        // another at 1600 ms gives 600, which passes.
        if (currentClickTime - clickedView.lastClickTime > delayMillis || clickedView is Checkable) {
            // The next statement casts to ShapeTextView and throws ClassCastException for any
            // other view type; the time is already recorded by then.
            clickedView.lastClickTime = currentClickTime
            (clickedView as ShapeTextView)
            // 核心逻辑：打开单词详情页
            activity.mAdapter?.let {
                // An empty list opens nothing, but the click has already been counted for the
                // debounce.
                if (it.data.size > 0) {
                    // -1 means no selection and falls back to index 0; any other selPosi must be a
                    // valid index into getData().
                    if (it.selPosi != -1) {
                        // 如果已选中单词，打开选中的单词
                        DetailJDForPureActivity2.start(
                            activity.mActivity,
                            it.data[it.selPosi]?.infoId, // 选中单词的 ID
                            false,
                            false,
                            false,
                            activity.listStr,
                            it.selPosi, // 选中单词的位置
                            activity.unitId,
                            activity.bookId
                        )
                    } else {
                        // 如果未选中单词，打开第一个单词
                        DetailJDForPureActivity2.start(
                            activity.mActivity,
                            it.data[0]?.infoId, // 第一个单词的 ID
                            false,
                            false,
                            false,
                            activity.listStr,
                            0, // 第一个单词的位置
                            activity.unitId,
                            activity.bookId
                        )
                    }
                }
            }
        } else {
            // Dropped clicks reset the timer too, so steady fast tapping is never let through.
            clickedView.lastClickTime = currentClickTime
        }
    }
}
