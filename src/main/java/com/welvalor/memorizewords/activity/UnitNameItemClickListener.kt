package com.welvalor.memorizewords.activity

import android.annotation.SuppressLint
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.welvalor.memorizewords.adapter.UnitNameAdapter3

/**
 * 单元选择点击监听器
 *
 * 处理单元选词方式选择（全部/需会写/需会认/已标熟）的监听器
 *
 * 功能说明：
 * - 处理单元选词方式的点击事件
 * - 更新适配器中的选中位置
 * - 更新单词类型
 * - 根据学习类型刷新内容（调用对应的 getContent 方法）
 * - 通知适配器单词类型变化
 *
 * 处理流程：
 * 1. 更新适配器中的选中位置
 * 2. 通知适配器数据变化
 * 3. 获取选中的选词方式文本
 * 4. 根据文本设置单词类型（wordType）
 * 5. 根据学习类型刷新内容（type = 1 为 getContent2，其他为 getContent3）
 * 6. 更新适配器的单词类型显示
 *
 * 使用场景：
 * - 用于筛选和切换要学习的单词类型（全部/需会写/需会认/已标熟）
 *
 * 注意：
 * - 该监听器用于 WordsListForPureNewStudyActivity
 * - 通过 @SuppressLint("NotifyDataSetChanged") 抑制适配器数据变化警告
 * - 通过 (adapter as UnitNameAdapter3) 进行类型转换
 *
 * @property unitAdapter 单元选词方式适配器
 * @property activity WordsListForPureNewStudyActivity 实例
 */
class UnitNameItemClickListener(
    private val unitAdapter: UnitNameAdapter3,
    private val activity: WordsListForPureNewStudyActivity
) : OnItemClickListener {

    /**
     * Only the first argument is read as the selection source; the same item is looked up again
     * through the adapter argument cast to UnitNameAdapter3.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // 更新适配器中的选中位置
        unitAdapter.selPosiData = position
        // The highlight is moved and redrawn before the item is read, so it changes even when
        // getItem returns null and the rest is skipped.
        unitAdapter.notifyDataSetChanged()
        
        // 核心逻辑：处理单元选词方式的点击事件
        val selectPosition = (adapter as UnitNameAdapter3).getItem(position)
        // Text other than the four options keeps the previous wordType, yet content is still
        // reloaded and setWordType still runs with it.
        selectPosition?.let { text ->
            // 根据点击的选词方式设置单词类型
            when (text) {
                "全部" -> activity.wordType = 0
                "需会写" -> activity.wordType = 1
                "需会认" -> activity.wordType = 2
                "已标熟" -> activity.wordType = 3
            }
            
            // 根据学习类型刷新内容
            if (activity.type == 1) {
                // Only type 1 uses getContent2; every other type value, including 0, goes to
                // getContent3.
                activity.getContent2()
            } else {
                activity.getContent3()
            }
            
            // 更新适配器的单词类型显示
            activity.mAdapter.setWordType(activity.wordType)
        }
    }
}
