/*
 * Lists essays from a paged essay response in a load-more list and opens an essay's detail screen
 * from its learn button. convert fills each row's title, synopsis and viewer count, and the click
 * handler looks up the same item by adapter position. Opening the detail screen is gated on the
 * VIP flags or a debug build, while the button's drawn state depends on the VIP flags alone.
 */
package com.welvalor.memorizewords.adapter

import com.actor.myandroidframework.utils.ConfigUtils
import com.actor.myandroidframework.widget.StateListImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.CompositionDetailActivity
import com.welvalor.memorizewords.mmkv.userSuperVip
import com.welvalor.memorizewords.mmkv.userVip
import com.welvalor.memorizewords.response.ReciteHomeLearnGetEssayPageBean

class CompositionActivityAdapter :
    BaseQuickAdapter<ReciteHomeLearnGetEssayPageBean.ListBean, BaseViewHolder>(R.layout.item_read_comprehension),
    LoadMoreModule {
    init {
        addChildClickViewIds(R.id.iv_go2_learn)
        setOnItemChildClickListener { adapter, view, position ->
            if (userVip or userSuperVip or ConfigUtils.IS_APP_DEBUG) {
                val item = getItem(position)
                CompositionDetailActivity.start(context, item.essayId, item.essayTitle)
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: ReciteHomeLearnGetEssayPageBean.ListBean) {
        // The learn button's selected state follows both VIP flags, so it is drawn selected for
        // anyone holding neither flag.
        holder.setText(R.id.tv_title, item.essayTitle)
            .setText(R.id.tv_content, item.essaySynopsis)
            .setText(R.id.tv_numbers, item.viewerShip)
            .getView<StateListImageView>(R.id.iv_go2_learn)
            .isSelected = !(userVip or userSuperVip)
    }
}
