/*
 * Shows the invite-friends screen: the inviter's round avatar, the reward amounts, the list of
 * invited users and a choice between two reward modes. The selected mode is restored from the
 * local REWARD_MODEL key on create, then overwritten by whatever userConfigQuery delivers through
 * the tgsyfs observer. Switching mode asks the model to edit the config, and the views and key
 * change inside its callback. Rewards and the invite list arrive through callbacks that write
 * straight into views and the adapter.
 */
package com.welvalor.memorizewords.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.actor.myandroidframework.utils.MMKVUtils
import com.actor.myandroidframework.widget.BaseItemDecoration
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.adapter.InviteFriendsAdapter
import com.welvalor.memorizewords.databinding.ActivityInviteFriendsBinding
import com.welvalor.memorizewords.mmkv.getUserAvatar
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.InviteFriendsActivityModel
import com.welvalor.memorizewords.response.UserConfigEditInfo
import com.welvalor.memorizewords.utils.WeChatUtils1
import com.evrorel.display.extension.getDp

class InviteFriendsActivity : BaseActivity2<ActivityInviteFriendsBinding>() {

    private val model by viewModels<InviteFriendsActivityModel>()
    private val mAdapter = InviteFriendsAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Any stored value other than 0 selects the money mode, so exactly one mode view starts
        // selected.
        if (MMKVUtils.getInt("REWARD_MODEL") == 0) {
            viewBinding.tvModeVipDay.isSelected = true
        } else {
            viewBinding.tvModeVipMoney.isSelected = true
        }

        Glide.with(this)
            .load(getUserAvatar())
            .placeholder(R.mipmap.ic_launcher_round)
            .error(R.mipmap.ic_launcher_round)
            .apply(RequestOptions.circleCropTransform())
            .into(viewBinding.ivInviter)

        viewBinding.recyclerView.apply {
            addItemDecoration(BaseItemDecoration(30.getDp(),10.getDp()))
            adapter = mAdapter
        }

        viewBinding.ivBack.setOnClickListener {
            finish()
        }

        viewBinding.ivActivityDetail.setOnClickListener {
            startActivity(Intent(this, InviteFriendActivityDetailActivity::class.java))
        }

        viewBinding.tvModeVipDay.setOnClickListener {
            // Tapping the mode that is already selected sends nothing; otherwise the selection and
            // stored key change inside the edit callback, not before it.
            if (it.isSelected) {
                return@setOnClickListener
            }
            userConfigEdit(0) {
                it.isSelected = true
                viewBinding.tvModeVipMoney.isSelected = false
                MMKVUtils.putInt("REWARD_MODEL", 0)
            }
        }

        viewBinding.tvModeVipMoney.setOnClickListener {
            if (it.isSelected) {
                return@setOnClickListener
            }
            userConfigEdit(1) {
                it.isSelected = true
                viewBinding.tvModeVipDay.isSelected = false
                MMKVUtils.putInt("REWARD_MODEL", 1)
            }
        }

        viewBinding.ivMyPoster.setOnClickListener {
            startActivity(Intent(this, InviteFriendActivityPosterActivity::class.java))
        }

        viewBinding.ivInviteFriend2Register.setOnClickListener {
            WeChatUtils1.shareQxQinXuanMiniProgram_DownloadBDC()
        }
        // A null or 0 accessType means the day mode; any value other than null, 0 or 1 leaves both
        // modes unselected.
        model.tgsyfs.observe(this) {
            viewBinding.tvModeVipDay.isSelected = it.accessType == null || it.accessType == 0
            viewBinding.tvModeVipMoney.isSelected = it.accessType == 1
        }
        model.userConfigQuery()
        model.getInviteReward {
            viewBinding.tvVipDay.text = it.vip.toString()
            viewBinding.tvVipMoney.text = it.amount.toString()
        }

        model.userGetInvite {
            mAdapter.setNewInstance(it)
            // The count comes from the list size, so three invitees gives 已累计邀请3人.
            viewBinding.tvInviteCount.text = "已累计邀请" + it.size + "人"
        }
    }

    /**
     * Passes the type and a callback with UserConfigEditInfo as its receiver straight to the
     * model.
     */
    private fun userConfigEdit(type: Int, listener: UserConfigEditInfo.() -> Unit) {
        model.userConfigEdit(type, listener)
    }

    override fun getBaseModel(): BaseModel? = model

}
