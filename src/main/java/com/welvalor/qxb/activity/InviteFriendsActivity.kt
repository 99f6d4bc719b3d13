/*
 * Shows the invite-friends screen, where the user picks one of two reward modes (0 for the day
 * option, 1 for the money option) and sees their invite totals and the list of people they
 * invited. The selected mode is first read from MMKV under "REWARD_MODEL", then replaced by the
 * server config that arrives through the model's tgsyfs observer. A mode change is sent through
 * userConfigEdit, and the buttons and stored value change only inside the callback passed to the
 * model. The reward totals and the invitee list are each filled by their own model callback.
 */
package com.welvalor.qxb.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.actor.myandroidframework.utils.MMKVUtils
import com.actor.myandroidframework.widget.BaseItemDecoration
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.welvalor.qxb.R
import com.welvalor.qxb.adapter.InviteFriendsAdapter
import com.welvalor.qxb.base.BaseActivity2
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.databinding.ActivityInviteFriendsBinding
import com.welvalor.qxb.dialog.HintDialog6
import com.welvalor.qxb.mmkv.getUserAvatar
import com.welvalor.qxb.model.InviteFriendsActivityModel
import com.welvalor.qxb.response.UserConfigEditInfo
import com.welvalor.memorizewords.utils.WeChatUtils1
import com.evrorel.display.extension.dp

class InviteFriendsActivity : BaseActivity2<ActivityInviteFriendsBinding>() {

    /**
     * Scoped to this activity, and also returned as the base model.
     */
    private val model: InviteFriendsActivityModel by viewModels()

    override fun getStatusBarView(): View {
        return viewBinding.statusBar
    }

    override fun getBaseModel(): CoreModel {
        return model
    }

    private val mAdapter = InviteFriendsAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A stored 0 selects the day mode and any other value selects the money mode, so the
        // screen shows a choice before the server config loads.
        if (MMKVUtils.getInt("REWARD_MODEL") == 0) {
            viewBinding.tvModeVipDay.isSelected = true
        } else {
            viewBinding.tvModeVipMoney.isSelected = true
        }

        Glide.with(this).load(getUserAvatar())
            .placeholder(R.mipmap.ic_launcher_round)
            .error(R.mipmap.ic_launcher_round)
            .apply(RequestOptions.circleCropTransform())
            .into(viewBinding.ivInviter)

        viewBinding.recyclerView.also {
            it.addItemDecoration(BaseItemDecoration(30.dp, 10.dp))
            it.adapter = mAdapter
        }

        viewBinding.ivBack.setOnClickListener {
            finish()
        }

        viewBinding.ivActivityDetail.setOnClickListener {
            startActivity(Intent(this, InviteFriendActivityDetailActivity::class.java))
        }

        viewBinding.tvModeVipDay.setOnClickListener {
            // Tapping the mode that is already selected sends no request.
            if (it.isSelected) return@setOnClickListener
            userConfigEdit(0) {
                // Here `it` is still the clicked view, because the callback's receiver is
                // UserConfigEditInfo.
                it.isSelected = true
                viewBinding.tvModeVipMoney.isSelected = false
                MMKVUtils.putInt("REWARD_MODEL", 0)
            }
        }

        viewBinding.tvModeVipMoney.setOnClickListener {
            if (it.isSelected) return@setOnClickListener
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
            HintDialog6("温馨提示", "即将跳转微信, 并将小程序分享给好友。", sure = {
                WeChatUtils1.shareQxQinXuanMiniProgram_DownloadQXB()
            }).show(supportFragmentManager)
        }

        model.tgsyfs.observe(this) {
            // A null config or a null accessType counts as mode 0, and accessType 1 selects money.
            // Any other value, such as 2, clears both buttons.
            viewBinding.tvModeVipDay.isSelected = it?.accessType == null || it.accessType == 0
            viewBinding.tvModeVipMoney.isSelected = it?.accessType == 1
        }
        // Sent after the observer is registered, so the result updates the buttons.
        model.userConfigQuery()

        model.getInviteReward {
            viewBinding.tvVipDay.text = it.vip.toString()
            viewBinding.tvVipMoney.text = it.amount.toString()
        }

        model.userGetInvite {
            mAdapter.setNewInstance(it)
            // The count is the size of the returned list. For example, 3 items show "已累计邀请3人".
            viewBinding.tvInviteCount.text = "已累计邀请${it.size}人"
        }
    }

    /**
     * Forwards to the model and passes the listener along unchanged.
     */
    fun userConfigEdit(type: Int, listener: UserConfigEditInfo.() -> Unit) {
        model.userConfigEdit(type, listener)
    }

}
