/*
 * Shows each invited user's nickname and avatar in a row. Glide loads the avatar circle-cropped
 * and shows the launcher icon both while loading and when loading fails.
 */
package com.welvalor.memorizewords.adapter

import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.response.UserGetInviteInfo

class InviteFriendsAdapter : BaseQuickAdapter<UserGetInviteInfo, BaseViewHolder>(R.layout.item_invite_friends) {

    override fun convert(holder: BaseViewHolder, item: UserGetInviteInfo) {
        // setText returns the holder, so the image view is fetched in the same chain right after
        // the nickname is set.
        val aiv = holder.setText(R.id.tv, item.nickname).getView<AppCompatImageView>(R.id.iv)
        Glide.with(aiv)
            .load(item.avatar)
            .placeholder(R.mipmap.ic_launcher_round)
            .error(R.mipmap.ic_launcher_round)
            .apply(RequestOptions.circleCropTransform()).into(aiv)
    }

}
