/*
 * Lists grammar-training entries by their dictLabel and opens the detail screen for one when its
 * row or its start button is tapped. Both click paths go through itemClick, so the sound and the
 * navigation are the same either way.
 */
package com.welvalor.memorizewords.adapter

import android.view.View
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.YfxlDetailActivity
import com.welvalor.memorizewords.response.ReciteGrammarGetTrainListBean

class YfxlAdapter :
    BaseQuickAdapter<ReciteGrammarGetTrainListBean, BaseViewHolder>(R.layout.item_yfxl) {

    init {
        // 添加子控件id的时候，提前给控件设置点击事件
        addChildClickViewIds(R.id.stv_start)
        // 设置子控件的点击回调
        setOnItemChildClickListener { adapter, view, position ->
            itemClick(adapter, view, position)
        }
        setOnItemClickListener { adapter, view, position -> itemClick(adapter, view, position) }
    }

    override fun convert(holder: BaseViewHolder, item: ReciteGrammarGetTrainListBean) {
        holder.setText(R.id.tv_content, item.dictLabel)
    }

    private fun itemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Plays the click sound first, then passes the tapped entry's dictLabel and dictValue to
        // YfxlDetailActivity.
        MediaPlayerUtils.getInstance().playRaw(R.raw.voice_click, null)
        val bean = data[position]
        YfxlDetailActivity.start(context, bean.dictLabel, bean.dictValue)
    }

}
