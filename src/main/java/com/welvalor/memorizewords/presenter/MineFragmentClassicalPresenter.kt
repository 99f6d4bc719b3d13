/*
 * Drives the classical-mode "mine" screen: a list of function rows shown through one adapter, plus
 * the login, VIP card, VIP code redemption and account-switch views of a binding. The init block
 * fills the shared items list, and each row's click lambda either opens a screen after a login
 * check or forwards to a view in the binding stored later. An asynchronous account query then
 * inserts one more row at index 1. inflateClassicalMode installs the fixed listeners, updateUser
 * and updateItem copy the stored user fields into row subtitles and view visibility, and
 * onDestroyView detaches the code field's text watcher.
 */
package com.welvalor.memorizewords.presenter

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Checkable
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.actor.myandroidframework.utils.ConfigUtils
import com.actor.myandroidframework.utils.TextUtils2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.AIHelpterActivity
import com.welvalor.memorizewords.activity.AboutActivity
import com.welvalor.memorizewords.activity.AccountListActivity
import com.welvalor.memorizewords.activity.CHSActivity
import com.welvalor.memorizewords.activity.ContactActivity
import com.welvalor.memorizewords.activity.CosplayStoreActivity
import com.welvalor.memorizewords.activity.CustomWordsBookActivity
import com.welvalor.memorizewords.activity.FeedbackActivity
import com.welvalor.memorizewords.activity.GSQTCPActivity
import com.welvalor.memorizewords.activity.LearnShareActivity
import com.welvalor.memorizewords.activity.MakeLearnPlanActivity
import com.welvalor.memorizewords.activity.MemorizeSkillActivity
import com.welvalor.memorizewords.activity.OrderActivity
import com.welvalor.memorizewords.activity.PayStudyActivity
import com.welvalor.memorizewords.activity.PayVipActivity
import com.welvalor.qxb.activity.PersonalInfoActivity
import com.welvalor.memorizewords.activity.SCJDCActivity
import com.welvalor.memorizewords.activity.SettingActivity
import com.welvalor.memorizewords.activity.StudyLogActivity
import com.welvalor.memorizewords.activity.TJQXBActivity
import com.welvalor.memorizewords.activity.TutorialActivity
import com.welvalor.memorizewords.activity.VideoTeachMaterialActivity
import com.welvalor.memorizewords.activity.WelfareActivity
import com.welvalor.memorizewords.adapter.ItemMineFunctionListAdapter
import com.welvalor.memorizewords.bean.AccountSwitchReturnInfo
import com.welvalor.memorizewords.bean.Content
import com.welvalor.memorizewords.bean.MineItem
import com.welvalor.memorizewords.bean.RegexTextWatcher12
import com.welvalor.memorizewords.databinding.FragmentMineClassicalBinding
import com.welvalor.memorizewords.dialog.ExchangeVipCodeFailedDialog
import com.welvalor.memorizewords.dialog.ExchangeVipCodeSuccessDialog2
import com.welvalor.memorizewords.dialog.TipsCancelSurePopup2
import com.welvalor.memorizewords.extension.jumpToMarket
import com.welvalor.memorizewords.fragment.MineFragment
import com.welvalor.memorizewords.global.Global
import com.welvalor.memorizewords.mmkv.affiliateNo
import com.welvalor.memorizewords.mmkv.currentBook
import com.welvalor.memorizewords.mmkv.first
import com.welvalor.memorizewords.mmkv.isLogin
import com.welvalor.memorizewords.mmkv.loginForSwitchAccount
import com.welvalor.memorizewords.mmkv.nickName
import com.welvalor.memorizewords.mmkv.refreshToken
import com.welvalor.memorizewords.mmkv.reviewModeAndLatestVersion
import com.welvalor.memorizewords.mmkv.token
import com.welvalor.memorizewords.mmkv.userAvatar
import com.welvalor.memorizewords.mmkv.userGradeSelected
import com.welvalor.memorizewords.mmkv.userMoney
import com.welvalor.memorizewords.mmkv.userName
import com.welvalor.memorizewords.mmkv.userNo
import com.welvalor.memorizewords.mmkv.userPhone
import com.welvalor.memorizewords.mmkv.userStudyPoint
import com.welvalor.memorizewords.mmkv.userSuperVip
import com.welvalor.memorizewords.mmkv.userVip
import com.welvalor.memorizewords.mmkv.userVipDay
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.utils.WeChatUtils1
import com.welvalor.memorizewords.utils.XPopupHelper
import com.welvalor.qxb.utils.initShortcut
import com.welvalor.memorizewords.utils.lastClickTime
import com.welvalor.memorizewords.web.WebVideoActivity
import com.evrorel.display.extension.dp
import me.grantland.widget.AutofitHelper

/**
 * Builds the "mine" page list and wires the classical-mode views. updateItem and updateUser find
 * their rows by name, so items added or removed before them do not change which row is written.
 */
class MineFragmentClassicalPresenter(
    val mActivity: FragmentActivity, val mineFragment: MineFragment
) {
    private var countClickReview = 0
    /**
     * Latest binding passed to inflateClassicalMode or updateUser. It is null until one of them
     * runs, so row lambdas that forward clicks through it do nothing before that.
     */
    private var viewBindingC: FragmentMineClassicalBinding? = null

    /**
     * This same list is handed to the adapter below, so every change here shows on screen only
     * after a notify call on mAdapter.
     */
    private val items: MutableList<MineItem> = mutableListOf()
    private var mAdapter = ItemMineFunctionListAdapter(items)

    /**
     * Shows the account-switch popup from both branches of updateUser.
     */
    val xPopupHelper = XPopupHelper()
    /**
     * Rebuilt in inflateClassicalMode from the views of the binding passed there.
     */
    private var textChangeListener: RegexTextWatcher12? = null

    /**
     * Returns the first row whose name matches exactly, or -1 when none does; callers index items
     * directly with the result.
     */
    private fun indexOfName(name: String) = items.indexOfFirst { it.name == name }

    init {
        // Starting from an empty list makes the add order below the display order.
        items.clear()
        // The first row is this VIP row. updateUser writes it through items[0], which stays
        // correct because the account row is later inserted at 1, not 0.
        items.add(
            MineItem(
                position = 0,
                resId = R.drawable.ic_main_mine_vip,
                name = "我的背单词VIP",
                subName = "0天"
            ) {
                // Forwards to the ivActivateNow listener from inflateClassicalMode, so this row
                // behaves like that button: login check, then PayVipActivity.
                viewBindingC?.ivActivateNow?.callOnClick()
            }
        )
        // In review mode this row is not added at all, so every later row sits one index earlier.
        if (!reviewModeAndLatestVersion) {
            items.add(
                MineItem(
                    position = 1,
                    resId = R.drawable.icon_cloud_ai_black,
                    name = "AI学习助手"
                ) {
                    // Same pattern as most rows below: the target opens only when checkLogin
                    // returns false.
                    if (!mineFragment.checkLogin()) {
                        AIHelpterActivity.start(mActivity)
                    }
                }
            )
        }
        // Hidden except in debug builds until updateItem(1, value) sets visibility from a positive
        // day count.
        items.add(
            MineItem(
                position = 1,
                resId = R.drawable.ic_main_mine_vip,
                name = "巧学错题本VIP",
                subName = "0天",
                visible = ConfigUtils.IS_APP_DEBUG
            ) {
                viewBindingC?.ivActivateNow?.callOnClick()
            }
        )
        // The "0点" subtitle is a placeholder that updateUser and updateItem(2) overwrite.
        items.add(MineItem(2, R.drawable.ic_main_mine_coin, "我的巧学点", "0点", visible = ConfigUtils.IS_APP_DEBUG) {
            if (!mineFragment.checkLogin()) {
                mineFragment.startActivity(PayStudyActivity::class.java)
            }
        })
        // This row only calls checkLogin; it opens no screen of its own.
        items.add(MineItem(3, R.drawable.ic_main_mine_coin, "我的余额", "0.0元", visible = ConfigUtils.IS_APP_DEBUG) {
            mineFragment.checkLogin()
        })
        items.add(MineItem(4, R.drawable.ic_main_mine_book_black, "自定义词书") {
            if (!mineFragment.checkLogin()) {
                CustomWordsBookActivity.start(mActivity)
            }
        })
        items.add(MineItem(5, R.drawable.ic_main_mine_book_black, "学习日志") {
            if (!mineFragment.checkLogin()) {
                StudyLogActivity.start(mActivity)
            }
        })
        items.add(MineItem(5, R.drawable.ic_main_mine_order, "我的订单") {
            if (!mineFragment.checkLogin()) {
                mineFragment.startActivity(OrderActivity::class.java)
            }
        })
        items.add(MineItem(6, R.drawable.ic_main_mine_chs, "我的词汇书") {
            if (!mineFragment.checkLogin()) {
                mineFragment.startActivity(CHSActivity::class.java)
            }
        })
        items.add(MineItem(18, R.drawable.icon_setting, "设置") {
            if (!mineFragment.checkLogin()) {
                mineFragment.startActivity(SettingActivity::class.java)
            }
        })
        items.add(MineItem(7, R.drawable.ic_main_mine_scj, "收藏夹") {
            if (!mineFragment.checkLogin()) {
                SCJDCActivity.start(mActivity)
            }
        })
        items.add(MineItem(8, R.drawable.ic_main_mine_xxjh, "学习计划") {
            if (!mineFragment.checkLogin()) {
                // currentBook is read when the row is clicked, not when the list is built.
                MakeLearnPlanActivity.editPlan(mActivity, currentBook)
            }
        })
        items.add(MineItem(9, R.drawable.ic_main_mine_qjmj, "巧记秘籍") {
            if (!mineFragment.checkLogin()) {
                mineFragment.startActivity(MemorizeSkillActivity::class.java)
            }
        })
        items.add(MineItem(10, R.drawable.icon_vidicon_black, "视频教程") {
            if (!mineFragment.checkLogin()) {
                // The review flag is read at click time, so the same row opens either the web
                // video page or the native activity.
                if (reviewModeAndLatestVersion) {
                    WebVideoActivity.loadUrl(mActivity, Global.VIDEO_COURSE_URL, "视频教程")
                } else {
                    VideoTeachMaterialActivity.start(mActivity)
                }
            }
        })
        // Shown when not in review mode, and always in debug builds.
        items.add(MineItem(11, R.drawable.ic_main_mine_sghp, "赏个好评", visible = !reviewModeAndLatestVersion || ConfigUtils.IS_APP_DEBUG) {
            // No login check here; it opens the market page for this app's own package name.
            mActivity.jumpToMarket(mActivity.packageName)
        })
        items.add(MineItem(12, R.drawable.ic_main_mine_tutorial, "新手教程", visible = ConfigUtils.IS_APP_DEBUG) {
            if (!mineFragment.checkLogin()) {
                mineFragment.startActivity(TutorialActivity::class.java)
            }
        })
        items.add(MineItem(13, R.drawable.ic_main_mine_contact, "联系我们") {
            if (!mineFragment.checkLogin()) {
                mineFragment.startActivity(ContactActivity::class.java)
            }
        })
        items.add(MineItem(14, R.drawable.ic_main_mine_feedback, "举报与反馈") {
            if (!mineFragment.checkLogin()) {
                mineFragment.startActivity(FeedbackActivity::class.java)
            }
        })
        items.add(MineItem(15, R.drawable.ic_main_mine_invite, "邀请好友") {
            // Forwards to the itemInviteFriend listener, which adds its own login check.
            viewBindingC?.itemInviteFriend?.callOnClick()
        })
        items.add(MineItem(16, R.drawable.ic_main_mine_about, "关于我们") {
            mineFragment.startActivity(AboutActivity::class.java)
        })
        items.add(MineItem(17, R.drawable.ic_main_mine_gsqtcp, "巧学系列产品", visible = !reviewModeAndLatestVersion || ConfigUtils.IS_APP_DEBUG) {
            mineFragment.startActivity(GSQTCPActivity::class.java)
        })
        items.add(MineItem(19, R.drawable.icon_share_black, "分享学习记录") {
            if (!mineFragment.checkLogin()) {
                mineFragment.startActivity(LearnShareActivity::class.java)
            }
        })
        // Called while the constructor is still running; the account row it adds arrives later, in
        // the callback.
        resetAdapterData()
    }

    private fun resetAdapterData() {
        // The first lambda receives the account list, which may be null.
        mineFragment.model.getAccountUsers({
            // Inserting at 1 shifts every later item down by one after the fact.
            items.add(1, MineItem(20, R.drawable.icon_account_manager, "子账户管理${it?.size ?: ""}/3") {
                AccountListActivity.startActivity(mActivity)
            })
            // A full refresh is used because the insertion moves every row after index 0.
            mAdapter.notifyDataSetChanged()
        })
    }

    /**
     * Stores the binding, attaches the shared adapter and installs the fixed click listeners and
     * the code field's watcher. Repeated calls reuse the same adapter and items, so row state
     * survives a new binding.
     */
    @SuppressLint("SetTextI18n")
    fun inflateClassicalMode(viewBindingC: FragmentMineClassicalBinding) {
        this.viewBindingC = viewBindingC
        viewBindingC.run {
            rvFunctions.adapter = mAdapter

            itemUserLogined.setOnClickListener {
                if (!mineFragment.checkLogin()) {
                    PersonalInfoActivity.start(mActivity)
                }
            }
            // The review view starts hidden; its listener only counts clicks.
            viewReview.isVisible = false
            viewReview.setOnClickListener {
                countClickReview++
            }
            tvCosplayStore.setOnClickListener {
                if (!mineFragment.checkLogin()) {
                    mineFragment.startActivity(CosplayStoreActivity::class.java)
                }
            }
            tvKf.setOnClickListener {
                if (!mineFragment.checkLogin()) {
                    // The dialog is centered horizontally and offset 200 down. Only confirm moves
                    // on to the WeChat service, and cancel does nothing.
                    XPopup.Builder(mActivity).popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                        .isCenterHorizontal(true).offsetY(200).asCustom(
                            TipsCancelSurePopup2(
                                mActivity, object : TipsCancelSurePopup2.OnResultListener {
                                override fun onConfirm() {
                                    WeChatUtils1.gotoOfficialService()
                                }

                                override fun onCancel() {}
                            }, "即将跳转到微信"
                        )
                        ).show()
                }
            }
            // Nothing happens here beyond what checkLogin itself does.
            stvLogin.setOnClickListener {
                mineFragment.checkLogin()
            }
            ivActivateNow.setOnClickListener {
                if (!mineFragment.checkLogin()) {
                    PayVipActivity.startActivity(mActivity, null)
                }
            }
            // Chains to itemRecommendQxb, which opens TJQXBActivity without a login check.
            tvRecommend2Friends.setOnClickListener {
                itemRecommendQxb.callOnClick()
            }
            // The VIP card button reuses the customer-service flow of tvKf, and xf reuses the
            // activation flow of ivActivateNow.
            itemVipCard.button.setOnClickListener {
                tvKf.callOnClick()
            }
            itemVipCard.xf.setOnClickListener {
                ivActivateNow.callOnClick()
            }
            // The invite item's labels are set in code rather than taken from the layout.
            itemInviteFriend.des.text = "邀请好友"
            itemInviteFriend.subDes.text = "得奖励金或免费VIP"
            itemInviteFriend.button.text = "去邀请"
            // Unlike itemRecommendQxb just below, this path requires login, though both open
            // TJQXBActivity.
            itemInviteFriend.setOnClickListener {
                if (!mineFragment.checkLogin()) {
                    mineFragment.startActivity(Intent(mActivity, TJQXBActivity::class.java))
                }
            }
            itemRecommendQxb.setOnClickListener {
                mineFragment.startActivity(Intent(mActivity, TJQXBActivity::class.java))
            }
            ivGetVipNow.setOnClickListener {
                // Empty input shows tvInputCover's hint as the warning and sends no request.
                var input = TextUtils2.getText(etVipKm)
                if (TextUtils.isEmpty(input)) {
                    ToasterUtilsI.warning(tvInputCover.hint)
                } else {
                    // The input is filtered with the same rule the watcher applies before it goes
                    // into the request.
                    input = RegexTextWatcher12.getFilteredText(input)
                    mineFragment.payVipModel.rechargeCardApply(
                        code = input,
                        success = {
                            if (it.isUse == 1) {
                                // Redemption counts as successful only when isUse is 1. The field
                                // is cleared and the user is refreshed, so the new VIP days can
                                // reach updateUser, before the server message is shown.
                                etVipKm.setText("")

                                mineFragment.refreshUser()
                                ExchangeVipCodeSuccessDialog2(
                                    mActivity, it.message
                                ).show()
                            } else {
                                // Any other isUse value shows the failure dialog with the returned
                                // phone and message; its re-input callback clears the field.
                                ExchangeVipCodeFailedDialog(
                                    mActivity, it.phone, it.message, reInputListener = {
                                        etVipKm.setText("")
                                    }).show()
                            }
                        },
                        onError = {
                            ToasterUtilsI.warning(it.message)
                        },
                    )
                }
            }
            // The watcher is kept so onDestroyView can remove it. Each call replaces the
            // reference, so a watcher added to an earlier binding's field is no longer tracked.
            val watcher = RegexTextWatcher12(etVipKm, tvInputCover)
            textChangeListener = watcher
            etVipKm.addTextChangedListener(watcher)
            // Lets the code field shrink its text size to fit its width.
            AutofitHelper.create(etVipKm)
            itemWelfare.setOnClickListener {
                if (!mineFragment.checkLogin()) {
                    mineFragment.startActivity(WelfareActivity::class.java)
                }
            }
        }
    }

    /**
     * Reads the stored user fields into row subtitles and view visibility, and rebinds the
     * switch-account listeners according to affiliateNo. It must run after inflateClassicalMode's
     * adapter setup for the row notifications to reach the list.
     */
    @SuppressLint("SetTextI18n")
    fun updateUser(viewBindingC: FragmentMineClassicalBinding) {
        this.viewBindingC = viewBindingC
        // vp, login and hp are read once. The switch callbacks below capture hp, so visibility set
        // after a switch uses the super VIP flag from before the switch.
        val vp = userVip
        val login = isLogin
        val hp = userSuperVip
        // Super VIP: the row shows no day count but sets its flag, the card date is empty and xf
        // is hidden.
        if (hp) {
            items[0].subName = ""
            items[0].isShow_yhkzz_vip = true
            viewBindingC.itemVipCard.tvDate.text = ""
            viewBindingC.itemVipCard.xf.visibility = View.INVISIBLE
        } else {
            items[0].subName = "${userVipDay}天"
            items[0].isShow_yhkzz_vip = false
            // For example, a VIP with 30 days gets getOffsetDate2(30) followed by "到期"; a non-VIP
            // gets an empty date.
            viewBindingC.itemVipCard.tvDate.text =
                if (vp) "${mineFragment.getOffsetDate2(userVipDay.toInt())}到期" else ""
            viewBindingC.itemVipCard.xf.visibility = View.VISIBLE
        }
        // For affiliateNo 1, xf visibility repeats the super VIP rule above and both switch views
        // are forced visible. For any other value xf is hidden.
        if (affiliateNo == 1) {
            if (hp) {
                viewBindingC.itemVipCard.xf.visibility = View.INVISIBLE
            } else {
                viewBindingC.itemVipCard.xf.visibility = View.VISIBLE
            }
            viewBindingC.run {
                tvSwitchAccount.visibility = View.VISIBLE
                ivSwitchAccount.visibility = View.VISIBLE
                // The icon delegates to the text view so both share one debounce and one flow.
                ivSwitchAccount.setOnClickListener {
                    tvSwitchAccount.callOnClick()
                }
                tvSwitchAccount.setOnClickListener {
                    // Ignore repeated clicks within 500 ms
                    val currentTimeMillis = System.currentTimeMillis()
                    // Debounce example: last click at 1000 ms and a new one at 1400 ms differ by
                    // 400, which is at most 500, so the click is dropped. lastClickTime still
                    // moves to 1400, so steady rapid taps keep being dropped. Checkable views skip
                    // this check.
                    if (currentTimeMillis - tvSwitchAccount.lastClickTime <= 500L && tvSwitchAccount !is Checkable) {
                        tvSwitchAccount.lastClickTime = currentTimeMillis
                        return@setOnClickListener
                    }
                    tvSwitchAccount.lastClickTime = currentTimeMillis
                    // Both views stay unclickable until the trailing lambda of getAccountUsers
                    // sets them clickable again.
                    ivSwitchAccount.isClickable = false
                    tvSwitchAccount.isClickable = false
                    // The popup is shown only when the returned list is not null.
                    mineFragment.model.getAccountUsers({
                        if (it != null) {
                            // The popup is anchored at tvSwitchAccount; the chosen account's
                            // userId is passed to switchAccountUsers.
                            xPopupHelper.dealAccountSwitch(tvSwitchAccount, { accountUser ->
                                mineFragment.model.switchAccountUsers(accountUser.userId,
                                    onSuccess = { data: AccountSwitchReturnInfo? ->
                                        if (data != null) {
                                            // Each returned field overwrites the stored session
                                            // and profile value, falling back to "" or 0 when
                                            // absent.
                                            token = (data.accessToken ?: "")
                                            refreshToken = (data.refreshToken ?: "")
                                            com.welvalor.memorizewords.mmkv.userId = (data.userId ?: "")
                                            userName = (data.realName ?: "")
                                            userPhone = (data.userName ?: "")
                                            userAvatar = (data.avatar ?: "")
                                            userGradeSelected = Content(
                                                id = data.gradeId ?: "",
                                                des = data.gradeName ?: "",
                                                isSelected = true,
                                            )
                                            userStudyPoint = data.studyPoint ?: 0
                                            first = false

                                            // This overwrites the userName set from realName above
                                            // with the chosen account's nickname; the later write
                                            // wins, so the order matters.
                                            userName = accountUser.nickname ?: ""
                                            nickName = accountUser.nickname ?: ""

                                            // Runs after the new identity is stored.
                                            initShortcut()

                                            loginForSwitchAccount = true

                                            // In this branch updataForSwitchAccount runs only
                                            // after getUserExtension1 returns. The other branch
                                            // calls it before that request.
                                            mineFragment.model.getUserExtension1({
                                                if (affiliateNo == 1) {
                                                    if (hp) {
                                                        viewBindingC.itemVipCard.xf.visibility =
                                                            View.INVISIBLE
                                                    } else {
                                                        viewBindingC.itemVipCard.xf.visibility =
                                                            View.VISIBLE
                                                    }
                                                } else {
                                                    viewBindingC.itemVipCard.xf.visibility =
                                                        View.INVISIBLE
                                                }
                                                mineFragment.updataForSwitchAccount()
                                            })
                                        }
                                    })
                            }, it)
                        }
                    }) {
                        // Trailing lambda of getAccountUsers; the switch views can be clicked
                        // again only once it runs.
                        ivSwitchAccount.isClickable = true
                        tvSwitchAccount.isClickable = true
                    }
                }
            }
        } else {
            // Outside affiliate mode xf is always hidden. The switch views' visibility is set by
            // the login check at the end of this method.
            viewBindingC.itemVipCard.xf.visibility = View.INVISIBLE
            viewBindingC.run {
                ivSwitchAccount.setOnClickListener {
                    tvSwitchAccount.callOnClick()
                }
                tvSwitchAccount.setOnClickListener {
                    // Ignore repeated clicks within 500 ms
                    val currentTimeMillis = System.currentTimeMillis()
                    if (currentTimeMillis - tvSwitchAccount.lastClickTime <= 500L && tvSwitchAccount !is Checkable) {
                        tvSwitchAccount.lastClickTime = currentTimeMillis
                        return@setOnClickListener
                    }
                    tvSwitchAccount.lastClickTime = currentTimeMillis
                    ivSwitchAccount.isClickable = false
                    tvSwitchAccount.isClickable = false
                    mineFragment.model.getAccountUsers({
                        if (it != null) {
                            xPopupHelper.dealAccountSwitch(tvSwitchAccount, { accountUser ->
                                mineFragment.model.switchAccountUsers(accountUser.userId,
                                    onSuccess = { data: AccountSwitchReturnInfo? ->
                                        if (data != null) {
                                            token = (data.accessToken ?: "")
                                            refreshToken = (data.refreshToken ?: "")
                                            com.welvalor.memorizewords.mmkv.userId = (data.userId ?: "")
                                            userName = (data.realName ?: "")
                                            userPhone = (data.userName ?: "")
                                            userAvatar = (data.avatar ?: "")
                                            userGradeSelected = Content(
                                                id = data.gradeId ?: "",
                                                des = data.gradeName ?: "",
                                                isSelected = true,
                                            )
                                            userStudyPoint = data.studyPoint ?: 0
                                            first = false
                                            userName = accountUser.nickname ?: ""
                                            nickName = accountUser.nickname ?: ""
                                            initShortcut()
                                            loginForSwitchAccount = true
                                            // The fragment is refreshed before the extension
                                            // request, unlike the affiliate branch.
                                            mineFragment.updataForSwitchAccount()
                                            mineFragment.model.getUserExtension1({
                                                // affiliateNo is read again after the switch. If it
                                                // became 1, xf is shown regardless of super VIP.
                                                if (affiliateNo == 1) {
                                                    viewBindingC.itemVipCard.xf.visibility =
                                                        View.VISIBLE
                                                } else {
                                                    viewBindingC.itemVipCard.xf.visibility =
                                                        View.INVISIBLE
                                                }
                                            })
                                        }
                                    })
                            }, it)
                        }
                    }) {
                        ivSwitchAccount.isClickable = true
                        tvSwitchAccount.isClickable = true
                    }
                }
            }
        }
        // The rows are looked up by name, since their indices depend on review mode and on the
        // account row insertion.
        val pointIndex = indexOfName("我的巧学点")
        // Example: userStudyPoint 12 and userMoney 3.5 give subtitles "12点" and "3.5元".
        val moneyIndex = indexOfName("我的余额")
        items[pointIndex].subName = "${userStudyPoint}点"
        items[moneyIndex].subName = "${userMoney}元"

        // Row 0 was changed by the VIP block above.
        mAdapter.notifyItemChanged(0)
        mAdapter.notifyItemChanged(pointIndex)
        mAdapter.notifyItemChanged(moneyIndex)

        // These groups show only when logged out.
        viewBindingC.groupLoginInvisibleNotloginVisible.visibility =
            if (login) View.GONE else View.VISIBLE
        viewBindingC.groupLoginInvisibleNotloginVisible2.visibility =
            if (login) View.GONE else View.VISIBLE
        // Hidden for both VIP and super VIP.
        viewBindingC.groupVipGoneElseVisible.visibility =
            if (vp || hp) View.GONE else View.VISIBLE
        viewBindingC.itemUserLogined.visibility = if (login) View.VISIBLE else View.INVISIBLE
        viewBindingC.tvCosplayStore.visibility = if (login) View.VISIBLE else View.INVISIBLE

        viewBindingC.groupLoginVisibleNotloginGone.visibility =
            if (login) View.VISIBLE else View.GONE
        viewBindingC.groupLoginVisibleNotloginGone2.visibility =
            if (login) View.VISIBLE else View.GONE
        viewBindingC.groupVipInvisibleNotvipVisible.visibility =
            if (vp) View.GONE else View.VISIBLE
        viewBindingC.groupNotloginOrSupervipGoneElseVisible.visibility =
            if (!login || hp) View.GONE else View.VISIBLE
        viewBindingC.itemInviteFriend.visibility = if (login && !vp) View.VISIBLE else View.GONE
        viewBindingC.itemInviteFriend.visibility = View.GONE
        // Non-VIP users see the recommend item, VIP users see the VIP card, and the two never show
        // together.
        viewBindingC.itemRecommendQxb?.visibility = if (vp) View.GONE else View.VISIBLE
        viewBindingC.itemVipCard.visibility = if (vp) View.VISIBLE else View.GONE
        // Load avatar
        if (login) {
            // Load avatar using Glide
            Glide.with(mineFragment).load(userAvatar).placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher).transform(CenterCrop(), RoundedCorners(12.dp))
                .into(viewBindingC.itemUserLogined.avatar)
            // Shows the nickname, or the phone when the nickname is empty.
            viewBindingC.itemUserLogined.phone.text =
                if (nickName.isEmpty()) userPhone else nickName
            viewBindingC.itemUserLogined.tvQxh.text = "巧学号：${userNo}"
        }

        val ivSwitchAccount = viewBindingC.ivSwitchAccount
        // This runs after the affiliate branch, so when logged out it overrides the VISIBLE set
        // there for the switch views.
        if (login) {
            viewBindingC.tvSwitchAccount.visibility = View.VISIBLE
            ivSwitchAccount.visibility = View.VISIBLE
        } else {
            viewBindingC.tvSwitchAccount.visibility = View.INVISIBLE
            ivSwitchAccount.visibility = View.INVISIBLE
        }
    }

    /**
     * pos selects a row by name: 1 the error-book VIP row, 2 study points, 3 balance. Other values
     * change nothing.
     */
    fun updateItem(pos: Int, value: Int? = null) {
        when (pos) {
            1 -> {
                val index = indexOfName("巧学错题本VIP")
                // Null or a non-positive value hides the row; for example, value 7 shows it with
                // "7天".
                items[index].visible = (value ?: 0) > 0
                items[index].subName = "${value}天"
                mAdapter.notifyItemChanged(index)
            }

            2 -> {
                val index = indexOfName("我的巧学点")
                // For 2 and 3, value is ignored and the stored preference is read instead.
                items[index].subName = "${userStudyPoint}点"
                mAdapter.notifyItemChanged(index)
            }

            3 -> {
                val index = indexOfName("我的余额")
                items[index].subName = "${userMoney}元"
                mAdapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * Only the watcher is detached; the binding reference and the click listeners stay as they
     * are.
     */
    fun onDestroyView() {
        // Nothing is removed if inflateClassicalMode never ran.
        textChangeListener?.let { viewBindingC?.etVipKm?.removeTextChangedListener(it) }
    }
}
