/*
 * Binds shop goods to rows whose button text, name and visibility depend on the mold and type set
 * through setMoldAndType. Picture taps go to the hosting CosplayStoreActivity and button taps go
 * to onBuyListener. convert reads mold and type only at bind time, so rows bound before
 * setMoldAndType keep their old text until they are rebound.
 */
package com.welvalor.memorizewords.adapter

import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.CosplayStoreActivity
import com.welvalor.memorizewords.response.VirtualShopGetShelfGoodsInfo

class CosplayStoreChildFragmentAdapter(
    onBuyListener: (position: Int, data: VirtualShopGetShelfGoodsInfo) -> Unit
) : BaseQuickAdapter<VirtualShopGetShelfGoodsInfo, BaseViewHolder>(
    R.layout.item_cosplay_store_child_fragment, null
), LoadMoreModule {
    // 1-虚拟币商城，2-我的道具，默认1
    private var mold = 1

    // 道具类型
    private var type = ""

    init {
        addChildClickViewIds(R.id.iv_pic, R.id.stv_qx_coin)
        setOnItemChildClickListener { _, view, position ->
            val item = getItem(position)
            when (view.id) {
                R.id.iv_pic -> {
                    // Only a CosplayStoreActivity host receives the picture tap; in any other
                    // context the tap does nothing.
                    if (context is CosplayStoreActivity) {
                        (context as CosplayStoreActivity).costume(item)
                    }
                }

                R.id.stv_qx_coin -> {
                    onBuyListener(position, item)
                }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: VirtualShopGetShelfGoodsInfo) {
        // With mold 2 and type "4", the count is appended to the name and the button is hidden;
        // for example, a name with itemCount 3 shows as name*3.
        val isDH = mold == 2 && type == "4"

        val isZB = mold == 2 && type == "5"

        // Mold 1 shows 已购买 when isBuy is 2 and otherwise the price, so goldCoin 30 gives 30巧学币 and
        // a null goldCoin gives 0巧学币. Any other mold uses the dress labels: type "5" shows 已装扮 for
        // isUse 2, and other types show 取消装扮.
        val btnText = when (mold) {
            1 -> {
                if (item.isBuy == 2) {
                    "已购买"
                } else {
                    "${item.goldCoin ?: 0}巧学币"
                }
            }

            else -> {
                if (isZB) {
                    if (item.isUse == 2) "已装扮" else "装扮"
                } else {
                    if (item.isUse == 2) "取消装扮" else "装扮"
                }
            }
        }

        val ivPic = holder.setVisible(R.id.stv_new, item.isNew == 1)
            .setText(
                R.id.tv_name, if (isDH) {
                    "${item.imgName ?: ""}*${item.itemCount ?: 0}"
                } else {
                    item.imgName ?: ""
                }
            )
            .setText(R.id.stv_qx_coin, btnText)
            .getView<AppCompatImageView>(R.id.iv_pic)
        Glide.with(ivPic).load(item.imgPath).into(ivPic)
        holder.setGone(R.id.stv_qx_coin, isDH)
    }

    /**
     * @param mold 1-虚拟币商城，2-我的道具
     * @param type 道具类型
     */
    fun setMoldAndType(mold: Int, type: String) {
        this.mold = mold
        this.type = type
    }

}
