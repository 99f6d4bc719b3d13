/*
 * Lists reading-comprehension passages with load-more paging, showing each passage's title,
 * introduction and viewer count. Tapping the go-to-learn icon opens
 * ReadComprehensionDetailActivity with the passage's readId and readName. This happens only for
 * VIP users or when ConfigUtils.IS_APP_DEBUG is set, and other taps are ignored.
 */
package com.welvalor.memorizewords.adapter

import com.actor.myandroidframework.utils.ConfigUtils
import com.actor.myandroidframework.widget.StateListImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.ReadComprehensionDetailActivity
import com.welvalor.memorizewords.mmkv.userVip
import com.welvalor.memorizewords.response.ReciteHomeLearnGetReadPageBean.ListBean

class ReadComprehensionAdapter : BaseQuickAdapter<ListBean, BaseViewHolder>(R.layout.item_read_comprehension),
    LoadMoreModule {

    init {
        addChildClickViewIds(R.id.iv_go2_learn)
        setOnItemChildClickListener { _, view, position ->
            if (userVip || ConfigUtils.IS_APP_DEBUG) {
                val item = getItem(position)
                ReadComprehensionDetailActivity.start(context, item.readId, item.readName)
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: ListBean) {
        // The go-to-learn icon is marked selected for non-VIP users. This gives the state-list
        // image a different look from the one VIP users see, whose taps open the detail page.
        holder.setText(R.id.tv_title, item.readName)
            .setText(R.id.tv_content, item.introduce)
            .setText(R.id.tv_numbers, item.viewerShip)
            .getView<StateListImageView>(R.id.iv_go2_learn)
            .isSelected = !userVip
    }
}
