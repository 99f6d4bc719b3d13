/*
 * Drives the game-island layout of the Mine screen: a menu list shown in a RecyclerView, a profile
 * and VIP header, a VIP code exchange field and a sub-account switch. The constructor fills items
 * with MineItem entries whose click lambdas mostly open a screen only after
 * mineFragment.checkLogin() returns false. resetAdapterData then inserts a sub-account entry once
 * an asynchronous callback returns. inflateGameMode attaches mAdapter and every click handler to a
 * binding, and registers a text watcher that onDestroyView removes later. updateUser rebuilds the
 * header from the user properties imported from the mmkv package each time it is called.
 */
package com.welvalor.memorizewords.presenter

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.actor.myandroidframework.utils.TextUtils2
import com.actor.myandroidframework.widget.BaseItemDecoration
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.AboutActivity
import com.welvalor.memorizewords.activity.AccountListActivity
import com.welvalor.memorizewords.activity.CHSActivity
import com.welvalor.memorizewords.activity.ContactActivity
import com.welvalor.memorizewords.activity.CosplayStoreActivity
import com.welvalor.memorizewords.activity.CustomWordsBookActivity
import com.welvalor.memorizewords.activity.FeedbackActivity
import com.welvalor.memorizewords.activity.LearnShareActivity
import com.welvalor.memorizewords.activity.MakeLearnPlanActivity
import com.welvalor.memorizewords.activity.MemorizeSkillActivity
import com.welvalor.memorizewords.activity.OrderActivity
import com.welvalor.memorizewords.activity.PayVipActivity
import com.welvalor.qxb.activity.PersonalInfoActivity
import com.welvalor.memorizewords.activity.SCJDCActivity
import com.welvalor.memorizewords.activity.SettingActivity
import com.welvalor.memorizewords.activity.TJQXBActivity
import com.welvalor.memorizewords.activity.VideoTeachMaterialActivity
import com.welvalor.memorizewords.activity.WelfareActivity
import com.welvalor.memorizewords.adapter.MineFragmentGameIslandAdapter
import com.welvalor.memorizewords.bean.Content
import com.welvalor.memorizewords.bean.MineItem
import com.welvalor.memorizewords.bean.RegexTextWatcher12
import com.welvalor.memorizewords.databinding.FragmentMineGameIslandBinding
import com.welvalor.memorizewords.dialog.ExchangeVipCodeFailedDialog
import com.welvalor.memorizewords.dialog.ExchangeVipCodeSuccessDialog2
import com.welvalor.memorizewords.dialog.TipsCancelSurePopup2
import com.welvalor.memorizewords.extension.jumpToMarket
import com.welvalor.memorizewords.fragment.MineFragment
import com.welvalor.memorizewords.global.Global
import com.welvalor.memorizewords.mmkv.*
import com.welvalor.memorizewords.utils.*
import com.welvalor.qxb.utils.initShortcut
import com.welvalor.memorizewords.web.WebVideoActivity
import me.grantland.widget.AutofitHelper

/**
 * Holds both the owning activity, used to start screens and dialogs, and the MineFragment, whose
 * model, payVipModel and helper methods it calls.
 */
class MineFragmentGameIslandPresenter(
    val mActivity: FragmentActivity,
    val mineFragment: MineFragment
) {
    /**
     * Backing list for mAdapter; entries are appended in init, and one more is inserted at index 2
     * by resetAdapterData, so every later position shifts by one once that callback runs.
     */
    private val items = mutableListOf<MineItem>()
    /**
     * Receives items at construction; resetAdapterData calls notifyDataSetChanged on it after
     * changing items.
     */
    private val mAdapter = MineFragmentGameIslandAdapter(items)
    val xPopupHelper = XPopupHelper()

    init {
        items.clear()
        items.add(
            MineItem(
                0,
                R.drawable.icon_scroll_white,
                "巧学秘籍"
            ) {
                // Pattern used by most entries: the target opens only when checkLogin() returns
                // false, and a true result ends the click there.
                if (!mineFragment.checkLogin()) {
                    mineFragment.startActivity(MemorizeSkillActivity::class.java)
                }
            }
        )
        items.add(
            MineItem(
                1,
                R.drawable.icon_egg_colorful,
                "自定义词书"
            ) {
                if (!mineFragment.checkLogin()) {
                    CustomWordsBookActivity.start(mActivity)
                }
            }
        )
        items.add(
            MineItem(
                2,
                R.drawable.icon_tv_blue,
                "视频教程"
            ) {
                if (!mineFragment.checkLogin()) {
                    // reviewModeAndLatestVersion chooses a web page at Global.VIDEO_COURSE_URL
                    // instead of the native video screen.
                    if (reviewModeAndLatestVersion) {
                        WebVideoActivity.loadUrl(mActivity, Global.VIDEO_COURSE_URL, "视频教程")
                    } else {
                        VideoTeachMaterialActivity.start(mActivity)
                    }
                }
            }
        )
        items.add(
            MineItem(
                3,
                R.drawable.icon_leaf_green,
                "举报与反馈"
            ) {
                if (!mineFragment.checkLogin()) {
                    mineFragment.startActivity(FeedbackActivity::class.java)
                }
            }
        )
        items.add(
            MineItem(
                4,
                R.drawable.icon_newspaper_white,
                "我的订单"
            ) {
                if (!mineFragment.checkLogin()) {
                    mineFragment.startActivity(OrderActivity::class.java)
                }
            }
        )
        items.add(
            MineItem(
                5,
                R.drawable.icon_person_blue3,
                "关于我们"
            ) {
                // This entry and 赏个好评 have no checkLogin guard, so they respond whether or not the
                // user is logged in.
                mineFragment.startActivity(AboutActivity::class.java)
            }
        )
        items.add(
            MineItem(
                6,
                R.drawable.icon_loudspeaker_blue,
                "学习计划"
            ) {
                if (!mineFragment.checkLogin()) {
                    // currentBook is read when the item is clicked, not when the list is built, so
                    // the editor gets whichever book is current at that moment.
                    MakeLearnPlanActivity.editPlan(mActivity, currentBook)
                }
            }
        )
        items.add(
            MineItem(
                7,
                R.drawable.icon_chat_white_blue,
                "联系我们"
            ) {
                if (!mineFragment.checkLogin()) {
                    mineFragment.startActivity(ContactActivity::class.java)
                }
            }
        )
        items.add(
            MineItem(
                8,
                R.drawable.icon_star_gold4,
                "赏个好评"
            ) {
                // Uses the app's own package name, so the market page opened is this app's
                // listing.
                val packageName = mActivity.packageName
                mActivity.jumpToMarket(packageName)
            }
        )
        // affiliateNo is read only once, during construction; a later change does not add or
        // remove this entry, unlike tvXf, which is checked again in updateUser and after an
        // account switch.
        if (affiliateNo == 1) {
            items.add(
                MineItem(
                    9,
                    R.drawable.icon_diamond,
                    "邀请好友"
                ) {
                    if (!mineFragment.checkLogin()) {
                        mineFragment.startActivity(Intent(mActivity, TJQXBActivity::class.java))
                    }
                }
            )
        }
        items.add(
            MineItem(
                10,
                R.drawable.icon_share_blue,
                "分享学习记录"
            ) {
                if (!mineFragment.checkLogin()) {
                    mineFragment.startActivity(LearnShareActivity::class.java)
                }
            }
        )
        items.add(
            MineItem(
                11,
                R.drawable.icon_seeting5,
                "设置"
            ) {
                if (!mineFragment.checkLogin()) {
                    mineFragment.startActivity(SettingActivity::class.java)
                }
            }
        )
        // Called last, so the sub-account entry is inserted into the already complete list.
        resetAdapterData()
    }

    /**
     * Fetches the account users and, in the success callback, inserts the sub-account entry at
     * index 2, between 自定义词书 and 视频教程, then refreshes the whole adapter. The label shows the count
     * out of 3: two users give 子账户管理2/3, and a null list gives 子账户管理/3.
     */
    fun resetAdapterData() {
        mineFragment.model.getAccountUsers({
            items.add(
                2,
                MineItem(
                    20,
                    R.drawable.icon_account_manager,
                    "子账户管理${it?.size ?: ""}/3"
                ) {
                    AccountListActivity.startActivity(mActivity)
                }
            )
            mAdapter.notifyDataSetChanged()
        })
    }

    /**
     * Last binding passed to inflateGameMode or updateUser; onDestroyView uses it to reach
     * etVipKm.
     */
    private var viewBindingG_Island: FragmentMineGameIslandBinding? = null

    fun inflateGameMode(viewBindingG_Island: FragmentMineGameIslandBinding) {
        // Stored so that onDestroyView removes the watcher from this binding's etVipKm.
        this.viewBindingG_Island = viewBindingG_Island
        viewBindingG_Island.run {
            recyclerView.run {
                // 15dp converted to pixels for the current screen density, used for both
                // decoration spacing values.
                val padding = SizeUtils.dp2px(15f)
                addItemDecoration(BaseItemDecoration(padding.toFloat(), padding.toFloat()))
                adapter = mAdapter
            }
            sivAvatar.setOnClickListener {
                // Returns early when checkLogin() is true; the same guard protects every header
                // click below except the VIP code button.
                if (mineFragment.checkLogin()) return@setOnClickListener
                PersonalInfoActivity.start(mActivity)
            }
            tvCosplayStore.setOnClickListener {
                if (mineFragment.checkLogin()) return@setOnClickListener
                mineFragment.startActivity(CosplayStoreActivity::class.java)
            }
            tvKf.setOnClickListener {
                if (mineFragment.checkLogin()) return@setOnClickListener
                // Shows a centred confirmation popup offset 200 vertically. Only onConfirm leaves
                // for the WeChat service; cancel does nothing.
                XPopup.Builder(mActivity)
                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .isCenterHorizontal(true)
                    .offsetY(200)
                    .asCustom(TipsCancelSurePopup2(mActivity, object : TipsCancelSurePopup2.OnResultListener {
                        override fun onConfirm() {
                            WeChatUtils1.gotoOfficialService()
                        }

                        override fun onCancel() {}
                    }, "即将跳转到微信")).show()
            }
            stvKf2.setOnClickListener {
                // Delegates to tvKf, so both views share its login guard and popup.
                tvKf.callOnClick()
            }
            tvSetting.setOnClickListener {
                if (mineFragment.checkLogin()) return@setOnClickListener
                mineFragment.startActivity(SettingActivity::class.java)
            }
            ivInviteFriends.setOnClickListener {
                if (mineFragment.checkLogin()) return@setOnClickListener
                mineFragment.startActivity(Intent(mActivity, TJQXBActivity::class.java))
            }
            ivInviteFriends.preventDuplicateClick {
                // Clickability is switched off while the account list loads and is restored in the
                // third callback given to getAccountUsers, so a second request cannot start while
                // one is pending.
                ivInviteFriends.isClickable = false
                mineFragment.model.getAccountUsers({ users ->
                    if (users != null) {
                        // The popup is anchored to ivInviteFriends and lists users; picking one
                        // calls switchAccountUsers with that account's userId.
                        xPopupHelper.dealAccountSwitch(
                            viewBindingG_Island.ivInviteFriends,
                            { accountUser -> //子账号切换登录
                                // accountUser is the sub-account picked in the switch popup. Its
                                // nickname overrides the display names below.
                                mineFragment.model.switchAccountUsers(accountUser.userId,
                                    {
                                        // A null switch result leaves every stored value
                                        // unchanged.
                                        if (it != null) {
                                            // Replaces the session with the switched account's
                                            // tokens and profile. Null fields become empty strings
                                            // or 0 instead of keeping the previous account's
                                            // values.
                                            token = it.accessToken ?: ""
                                            refreshToken = it.refreshToken ?: ""
                                            // qualified so it does not resolve to the account user's own userId
                                            com.welvalor.memorizewords.mmkv.userId = it.userId ?: ""
                                            userName = it.realName ?: ""
                                            userPhone = it.userName ?: ""
                                            userAvatar = it.avatar ?: ""
                                            userGradeSelected = Content(
                                                id = it.gradeId ?: "",
                                                des = it.gradeName ?: "",
                                                isSelected = true
                                            )
                                            userStudyPoint = it.studyPoint ?: 0
                                            first = false

                                            userName = accountUser.nickname ?: ""
                                            nickName = accountUser.nickname ?: ""
                                            initShortcut()
                                            // Set before updataForSwitchAccount is called, so the
                                            // flag is already true while that call runs.
                                            loginForSwitchAccount = true
                                            mineFragment.updataForSwitchAccount()

                                            // affiliateNo is read inside this callback, after the
                                            // extension request finishes, to show or hide tvXf for
                                            // the new account.
                                            mineFragment.model.getUserExtension1({
                                                if (affiliateNo == 1) {
                                                    viewBindingG_Island.tvXf.visibility = View.VISIBLE
                                                } else {
                                                    viewBindingG_Island.tvXf.visibility = View.GONE
                                                }
                                            })
                                        }
                                    })
                            }, users
                        )
                    }
                }, { }, {
                    viewBindingG_Island.ivInviteFriends.isClickable = true
                })
            }
            tvXf.setOnClickListener {
                if (mineFragment.checkLogin()) return@setOnClickListener
                PayVipActivity.startActivity(mActivity, null)
            }
            ivGetVipNow.setOnClickListener {
                val text = TextUtils2.getText(etVipKm)
                // An empty code shows the input cover's hint as the warning and sends nothing.
                if (text.isNullOrEmpty()) {
                    ToasterUtilsI.warning(tvInputCover.hint)
                } else {
                    // The code is sent in the form returned by RegexTextWatcher12.getFilteredText,
                    // not as typed.
                    val filteredText = RegexTextWatcher12.getFilteredText(text)
                    mineFragment.payVipModel.rechargeCardApply(filteredText, {
                        // isUse == 1 is the success case: the field is cleared, user data is
                        // refreshed and the success message is shown. Any other value opens the
                        // failure dialog with the returned phone and message, and that dialog's
                        // callback clears the field.
                        if (it.isUse == 1) {
                            etVipKm.setText("")
                            //刷新用户数据
                            mineFragment.refreshUser()
                            ExchangeVipCodeSuccessDialog2(mActivity, it.message).show()
                        } else {
                            ExchangeVipCodeFailedDialog(mActivity, it.phone, it.message) {
                                etVipKm.setText("")
                            }.show()
                        }
                    }, {
                        // The error callback shows its message as a warning and leaves the entered
                        // code in place.
                        ToasterUtilsI.warning(it.message)
                    })
                }
            }
            // Kept in the field so onDestroyView can remove this exact instance.
            textChangeListener = RegexTextWatcher12(etVipKm, tvInputCover)
            etVipKm.addTextChangedListener(textChangeListener)
            // AutofitHelper shrinks the text size of etVipKm so the entered text fits its width.
            AutofitHelper.create(etVipKm)
            ivBg1.setOnClickListener {
                if (mineFragment.checkLogin()) return@setOnClickListener
                mineFragment.startActivity(CHSActivity::class.java)
            }
            ivBg2.setOnClickListener {
                if (mineFragment.checkLogin()) return@setOnClickListener
                mineFragment.startActivity(WelfareActivity::class.java)
            }
            ivBg3.setOnClickListener {
                if (mineFragment.checkLogin()) return@setOnClickListener
                SCJDCActivity.start(mActivity)
            }
        }
    }

    /**
     * Created in inflateGameMode for each binding, so it always works on the current views.
     */
    private lateinit var textChangeListener: RegexTextWatcher12

    fun updateUser(viewBindingG_Island: FragmentMineGameIslandBinding) {
        this.viewBindingG_Island = viewBindingG_Island
        // isLogin, userVip and userSuperVip are read once into locals, so every branch below works
        // from the same values.
        val login = isLogin
        val userViper = userVip
        val userSuperVipIn = userSuperVip
        viewBindingG_Island.apply {
            // Super VIP hides the non-super group and shows the super badge; the date is then
            // cleared and tvXf is made invisible.
            groupNotSuperVip.visibility = if (userSuperVipIn) View.GONE else View.VISIBLE
            ivYhkzzVip.visibility = if (userSuperVipIn) View.VISIBLE else View.GONE
            if (userSuperVipIn) {
                tvDate.text = ""
                tvXf.visibility = View.INVISIBLE
            } else {
                // Non-super members see a date only when userVip is true; otherwise the text is
                // emptied so a date from an earlier call does not remain.
                tvDate.text =
                    if (userViper) mineFragment.getOffsetDate2(userVipDay.toInt()) + "到期"
                    else ""
                tvXf.visibility = View.VISIBLE
            }

            // Runs after the VIP branch, so the final visibility of tvXf depends only on
            // affiliateNo.
            if (affiliateNo == 1) {
                tvXf.visibility = View.VISIBLE
            } else {
                tvXf.visibility = View.GONE
            }

            // INVISIBLE rather than GONE keeps the store label's space in the layout when logged
            // out.
            tvCosplayStore.visibility = if (login) View.VISIBLE else View.INVISIBLE
            // When not logged in, nothing below runs, so the avatar, name and number keep whatever
            // they showed before.
            if (login) {
                // Glide ties the request to mineFragment's lifecycle. The round launcher icon
                // shows while loading and on failure, and circleCrop makes the avatar round.
                Glide.with(mineFragment)
                    .load(userAvatar)
                    .placeholder(R.mipmap.ic_launcher_round)
                    .error(R.mipmap.ic_launcher_round)
                    .circleCrop()
                    .into(sivAvatar)
                // Falls back to userPhone when nickName is null or empty.
                stvPhone.text = if (nickName.isNullOrEmpty()) userPhone else nickName
                stvQxh.text = "巧学号：$userNo"
            }
        }
    }

    fun onDestroyView() {
        // The check avoids an UninitializedPropertyAccessException when inflateGameMode never ran;
        // a null binding skips removal through the safe calls.
        if (::textChangeListener.isInitialized) {
            viewBindingG_Island?.etVipKm?.removeTextChangedListener(textChangeListener)
        }
    }
}
