/*
 * Lists named items by title and opens a video screen for the tapped one.
 */
package com.welvalor.memorizewords.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.VideoActivity
import com.welvalor.memorizewords.bean.MineItem

class MemorizeUsageSkill2DialogAdapter :
    BaseQuickAdapter<MineItem, BaseViewHolder>(R.layout.item_memorize_usage_skill2_dialog) {

    init {
        // The tapped item's name becomes the video screen's title and its subName is passed as the
        // video URL. A null subName is sent as an empty string rather than null.
        setOnItemClickListener { _, _, i ->
            getItem(i).apply {
                VideoActivity.start(
                    context = context,
                    title = name,
                    videoUrl = subName ?: ""
                )
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: MineItem) {
        holder.setText(R.id.tv, item.name)
    }
}
