/*
 * Binds each invite entry to a list row: the nickname goes into the text view, and Glide loads the
 * avatar into the image view, cropped to a circle.
 */
package com.welvalor.qxb.adapter

import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalor.qxb.R
import com.welvalor.qxb.response.UserGetInviteInfo

class InviteFriendsAdapter :
    BaseQuickAdapter<UserGetInviteInfo, BaseViewHolder>(R.layout.item_invite_friends) {
    override fun convert(holder: BaseViewHolder, item: UserGetInviteInfo) {
        holder.setText(R.id.tv, item.nickname).getView<AppCompatImageView>(R.id.iv).apply {
            // The launcher icon shows while the avatar loads and also when the load fails, so the
            // row always shows a round image.
            Glide.with(this)
                .load(item.avatar)
                .placeholder(R.mipmap.ic_launcher_round)
                .error(R.mipmap.ic_launcher_round)
                .apply(RequestOptions.circleCropTransform())
                .into(this)
        }
    }
}
