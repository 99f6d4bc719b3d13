package com.welvalor.memorizewords.activity

import kotlin.jvm.internal.Lambda

/**
 * 单词释义切换监听器
 *
 * 处理单词释义显示方式切换的监听器
 *
 * 功能说明：
 * - 处理单词释义显示方式的切换
 * - 更新所有数据项的 showExpalin 和 showExpalinForWord
 * - 根据切换类型更新 UI
 *
 * 处理流程：
 * 1. 更新 UI 文本（stvWordExplain）
 * 2. 根据切换类型更新所有数据项的显示状态：
 *    - 0: showExpalin = true, showExpalinForWord = true
 *    - 1: showExpalin = true, showExpalinForWord = false
 *    - 2: showExpalin = false, showExpalinForWord = true
 * 3. 通知适配器数据变化（notifyDataSetChanged）
 *
 * 注意：
 * - 该监听器用于 WordsListForPureNewStudyActivity
 *
 * @property activity WordsListForPureNewStudyActivity 实例
 */
internal class WordExplainLambda(private var activity: WordsListForPureNewStudyActivity) : Lambda<Unit>(2), (Int, String) -> Unit {
    /**
     * The label is set before the type check, so it changes even for a type with no branch.
     */
    override fun invoke(type: Int, switchText: String) {
        // 核心逻辑：处理单词释义显示方式切换
        activity.viewBinding.stvWordExplain.text = switchText

        // 0 shows both fields, 1 keeps showExpalin only, 2 keeps showExpalinForWord only; any
        // other value leaves every item unchanged.
        when (type) {
            0 -> {
                // notifyDataSetChanged runs once per item inside the loop; with an empty list the
                // adapter is never notified.
                activity.mAdapter.data.forEach {
                    it?.isShowExpalin = true
                    it?.isShowExpalinForWord = true
                    activity.mAdapter.notifyDataSetChanged()
                }
            }

            1 -> {
                activity.mAdapter.data.forEach {
                    it?.isShowExpalin = true
                    it?.isShowExpalinForWord = false
                    activity.mAdapter.notifyDataSetChanged()
                }
            }

            2 -> {
                activity.mAdapter.data.forEach {
                    it?.isShowExpalin = false
                    it?.isShowExpalinForWord = true
                    activity.mAdapter.notifyDataSetChanged()
                }
            }
        }
    }
}
