/*
 * Renders one row of the fighting-value ranking list for each UserFightingGetListBean.Fighting,
 * showing its rank, a shortened nickname, its fighting value and a circular avatar.
 * BaseQuickAdapter calls convert for each bound row, and convert runs the nickname through
 * dealNickname before showing it.
 */
package com.welvalor.memorizewords.adapter

import com.blankj.utilcode.util.RegexUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeImageView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.response.UserFightingGetListBean

class FightingRankingListFragmentAdapter :
    BaseQuickAdapter<UserFightingGetListBean.Fighting, BaseViewHolder>(R.layout.item_fighting_ranking_list) {

    override fun convert(holder: BaseViewHolder, item: UserFightingGetListBean.Fighting) {
        // A missing rank or fighting value is shown as 0, so a row never displays "null".
        holder
            .setText(R.id.tv_sequence, (item.ranks?:0).toString())
            .setText(R.id.tv_nickname, dealNickname(item.nickname))
            .setText(R.id.tv_fighting_value, "战力值：${item.fightingValue ?: 0}")
            .getView<ShapeImageView>(R.id.siv_avatar)
            .apply {
                // When the avatar fails to load, the launcher icon is shown instead, cropped to a
                // circle like a loaded avatar.
                Glide.with(this)
                    .load(item.avatar)
                    .error(R.mipmap.ic_launcher_round)
                    .circleCrop()
                    .into(this)
            }
    }

    // Shortens long nicknames; phone numbers keep their first 3 and last 3 digits
    fun dealNickname(nickname: String?): String?{
        // Names of up to 3 characters, and null or empty names, come back unchanged. A 4-character
        // name such as "Anna" still becomes "Ann...".
        if(nickname.isNullOrEmpty() || nickname.length <= 3)
            return nickname

        if (RegexUtils.isMobileSimple(nickname))
            // The end indices assume an 11-character number that passes isMobileSimple. For
            // example, "13812345678" gives "138" + "..." + "678".
            return nickname.substring(0, 3) + "..." + nickname.substring(8, 11)
        else
            return nickname.substring(0, 3) + "..."
    }
}
