/*
 * Binds each shelf goods item to a row with its image and a label of its name and count joined by
 * an asterisk. Glide loads the image circle-cropped and falls back to the launcher icon when
 * loading fails.
 */
package com.welvalor.memorizewords.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeImageView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.response.VirtualShopGetShelfGoodsInfo

class HomeFragmentMyPetAdapter : BaseQuickAdapter<VirtualShopGetShelfGoodsInfo, BaseViewHolder>(R.layout.item_layout_my_pet_recyclerview_home_fragment) {

    override fun convert(holder: BaseViewHolder, item: VirtualShopGetShelfGoodsInfo) {
        holder.getView<ShapeImageView>(R.id.siv).let {
            Glide.with(it).load(item.imgPath).circleCrop().error(R.mipmap.ic_launcher_round).into(it)
        }
        // For example, imgName "Cat" with itemCount 3 gives the label "Cat*3".
        holder.setText(R.id.tv, item.imgName+ "*" + item.itemCount)
    }

}
