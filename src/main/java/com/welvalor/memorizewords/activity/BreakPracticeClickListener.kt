package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.Checkable
import com.blankj.utilcode.util.GsonUtils
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.utils.lastClickTime

/**
 * 闯关练习点击监听器
 *
 * 处理闯关练习按钮点击的防抖监听器
 *
 * 功能说明：
 * - 处理闯关练习按钮的点击事件
 * - 防抖机制：防止快速多次点击
 * - 打开闯关练习页面
 *
 * 处理流程：
 * 1. 记录当前点击时间（用于防抖检查）
 * 2. 防抖检查：判断是否在防抖时间内
 *    - 如果是（View 的 lastClickTime 差值 <= delayMillis 且不是 Checkable），更新 lastClickTime 并忽略本次点击
 *    - 如果不是，更新 View 的 lastClickTime 并继续处理
 * 3. 根据选中状态打开闯关练习页面（BreakPracticeActivityPure4.start）：
 *    - 如果已选中单词（selPosi != -1），打开选中的单词
 *    - 如果未选中单词（selPosi == -1），打开第一个单词
 *    - groupingId 不为空时，以 JSON 列表形式传递，否则传 null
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
class BreakPracticeClickListener(
    private val clickedView: View,
    private val delayMillis: Long,
    private val activity: WordsListForPureNewStudyActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val currentClickTime = System.currentTimeMillis()

        // Checkable views skip the time check. With delayMillis 500, clicks at 2000 and 2300 ms
        // give 300, so the second is dropped.
        if (currentClickTime - clickedView.lastClickTime > delayMillis || clickedView is Checkable) {
            // Recorded before the ShapeTextView cast, which throws ClassCastException for any
            // other view type.
            clickedView.lastClickTime = currentClickTime
            (clickedView as ShapeTextView)
            // 核心逻辑：打开闯关练习页面
            activity.mAdapter?.let {
                // An empty list starts no practice, though the click still counts for the
                // debounce.
                if (it.data.size > 0) {
                    // -1 falls back to item 0. A null item or null unitId is passed as an empty
                    // string. A null or empty groupingId is sent as null; otherwise it becomes a
                    // one-element JSON list, so "g1" is sent as ["g1"].
                    if (it.selPosi != -1) {
                        // 如果已选中单词，打开选中的单词
                        BreakPracticeActivityPure4.start(
                            activity,
                            activity.mAdapter.data[it.selPosi]?.infoId, // 选中单词的 ID
                            true,
                            false,
                            true,
                            activity.mAdapter.data[it.selPosi]?.unitId ?: "", // 单元 ID
                            it.selPosi, // 选中单词的位置
                            null,
                            activity.listStr,
                            -1,
                            if (activity.groupingId.isNullOrEmpty())
                                null
                            else GsonUtils.toJson(mutableListOf(activity.groupingId)), // 分组列表，如果为空则为 null
                        )
                    } else {
                        // 如果未选中单词，打开第一个单词
                        BreakPracticeActivityPure4.start(
                            activity,
                            activity.mAdapter.data[0]?.infoId, // 第一个单词的 ID
                            true,
                            false,
                            true,
                            activity.mAdapter.data[0]?.unitId ?: "", // 单元 ID
                            0, // 第一个单词的位置
                            null,
                            activity.listStr,
                            -1,
                            if (activity.groupingId.isNullOrEmpty())
                                null
                            else GsonUtils.toJson(mutableListOf(activity.groupingId)), // 分组列表，如果为空则为 null
                        )
                    }
                }
            }
        } else {
            // Dropped clicks still move lastClickTime, so taps spaced under delayMillis keep being
            // dropped.
            clickedView.lastClickTime = currentClickTime
        }
    }
}
