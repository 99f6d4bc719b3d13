/*
 * Drives the "mine" screen's castle-style layout: it builds the menu list and wires the header,
 * VIP-code, sub-account and shortcut controls to activities, popups and model calls. The
 * constructor's init block fills the shared items list, and resetAdapterData then inserts a
 * sub-account entry. inflateGameMode binds the views, and updateUser later repaints them from
 * stored user values. Switching accounts goes through xPopupHelper, then the model, then
 * setSwitchAccountContent, which overwrites the stored session and asks the fragment to refresh.
 * onDestroyView detaches the text watcher that inflateGameMode added.
 */
package com.welvalor.memorizewords.presenter

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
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
import com.welvalor.memorizewords.bean.AccountSwitchReturnInfo
import com.welvalor.memorizewords.bean.AccountUser
import com.welvalor.memorizewords.bean.Content
import com.welvalor.memorizewords.bean.MineItem
import com.welvalor.memorizewords.bean.RegexTextWatcher12
import com.welvalor.memorizewords.databinding.FragmentMineGameCastleBinding
import com.welvalor.memorizewords.dialog.ExchangeVipCodeFailedDialog
import com.welvalor.memorizewords.dialog.ExchangeVipCodeSuccessDialog2
import com.welvalor.memorizewords.dialog.TipsCancelSurePopup2
import com.welvalor.memorizewords.extension.jumpToMarket
import com.welvalor.memorizewords.fragment.MineFragment
import com.welvalor.memorizewords.global.Global
import com.welvalor.memorizewords.mmkv.*
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.utils.WeChatUtils1
import com.welvalor.memorizewords.utils.XPopupHelper
import com.welvalor.qxb.utils.initShortcut
import com.welvalor.memorizewords.utils.preventDuplicateClick
import com.welvalor.memorizewords.web.WebVideoActivity
import me.grantland.widget.AutofitHelper

/**
 * Properties initialize in declaration order before the init block runs, so items, mAdapter and
 * xPopupHelper all exist when init fills the list and calls resetAdapterData.
 */
class MineFragmentGameCastlePresenter(private val mActivity: FragmentActivity, private val mineFragment: MineFragment) {

    /**
     * Nullable because it is only set by inflateGameMode or updateUser, while
     * setSwitchAccountContent and onDestroyView can run without a binding and so use safe calls.
     */
    private var viewBindingG_Castle: FragmentMineGameCastleBinding? = null
    private val items = mutableListOf<MineItem>()
    /**
     * The adapter holds the same items list, so any change to items must be followed by a notify
     * call to show up.
     */
    private var mAdapter = MineFragmentGameIslandAdapter(items)
    /**
     * Inserts at index 2, so the list must already hold at least two entries or add throws; init
     * guarantees this by adding its items first. The label shows the fetched user count, e.g. two
     * users gives "子账户管理2/3", and a null result leaves the count blank ("子账户管理/3").
     */
    fun resetAdapterData() {
        mineFragment.model.getAccountUsers({
            items.add(2, MineItem(20, R.drawable.icon_account_manager, "子账户管理${it?.size ?: ""}/3") {
                AccountListActivity.startActivity(mActivity)
            })
            mAdapter.notifyDataSetChanged()
        })
    }

    fun inflateGameMode(viewBindingG_Castle: FragmentMineGameCastleBinding) {
        this.viewBindingG_Castle = viewBindingG_Castle

        //列表
        viewBindingG_Castle.recyclerView.apply {
            // Applies 15dp, converted to pixels, as both spacing values of the item decoration.
            addItemDecoration(BaseItemDecoration(SizeUtils.dp2px(15F).toFloat(), SizeUtils.dp2px(15F).toFloat()))
            adapter = mAdapter
        }

        //头像
        viewBindingG_Castle.sivAvatar.setOnClickListener {
            // A true result from checkLogin ends the click here; the same guard is repeated in
            // most handlers below.
            if (mineFragment.checkLogin()) {
                return@setOnClickListener
            }
            PersonalInfoActivity.start(mActivity)
        }

        //皮肤店
        viewBindingG_Castle.tvCosplayStore.setOnClickListener {
            if (mineFragment.checkLogin()) {
                return@setOnClickListener
            }
            mineFragment.startActivity(CosplayStoreActivity::class.java)
        }
        //跳转微信客服
        viewBindingG_Castle.tvKf.setOnClickListener {
            if (mineFragment.checkLogin()) {
                return@setOnClickListener
            }
            // Shows a centered confirm popup shifted 200 pixels down; only confirm opens the
            // WeChat service, and cancel closes it without any action.
            XPopup.Builder(mActivity)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .isCenterHorizontal(true)
                .offsetY(200)
                .asCustom(TipsCancelSurePopup2(mActivity, object : TipsCancelSurePopup2.OnResultListener {
                    override fun onConfirm() {
                        WeChatUtils1.gotoOfficialService()
                    }

                    override fun onCancel() {

                    }
                }, "即将跳转到微信")).show()
        }
        viewBindingG_Castle.stvKf2.setOnClickListener {
            // Reuses tvKf's handler, so this view gets the same login guard and popup.
            viewBindingG_Castle.tvKf.callOnClick()
        }


        //设置
        viewBindingG_Castle.tvSetting.setOnClickListener {
            if (mineFragment.checkLogin()) {
                return@setOnClickListener
            }
            mineFragment.startActivity(SettingActivity::class.java)
        }

        // Starts as a non-null empty list, so a click before the fetch returns passes an empty
        // list to the popup. If the fetch yields null, the click falls through to a fresh fetch
        // instead.
        var accountList: List<AccountUser>? = ArrayList()
        mineFragment.model.getAccountUsers({
            accountList = it
        })
        //子账户切换
        viewBindingG_Castle.ivInviteFriends.preventDuplicateClick {
            if (accountList != null){
                xPopupHelper.dealAccountSwitch(viewBindingG_Castle.ivInviteFriends, {accountUser->
                    mineFragment.model.switchAccountUsers(accountUser.userId, {
                        // These are written before setSwitchAccountContent, which then overwrites
                        // userName with realName. For example, nickname "A" with a null realName
                        // ends with userName "" and nickName "A".
                        userName=accountUser.nickname?:""
                        nickName=accountUser.nickname?:""
                        setSwitchAccountContent(it)
                    })
                },accountList!!)
            }else{
                // This path shows the popup only if the new fetch returns a non-null list; the two
                // empty lambdas ignore the other callbacks.
                mineFragment.model.getAccountUsers({
                    if (it != null)
                        xPopupHelper.dealAccountSwitch(viewBindingG_Castle.ivInviteFriends, {accountUser->
                            mineFragment.model.switchAccountUsers(accountUser.userId, {
                                userName=accountUser.nickname?:""
                                nickName=accountUser.nickname?:""
                                setSwitchAccountContent(it)
                            })
                        },it)
                },{ },{ })


            }
        }
        //充值
        viewBindingG_Castle.tvXf.setOnClickListener {
            if (mineFragment.checkLogin()) {
                return@setOnClickListener
            }
            PayVipActivity.startActivity(mActivity,null)
        }

        //立即开通会员
        viewBindingG_Castle.ivGetVipNow.setOnClickListener {
            // An empty code aborts with a warning whose text is tvInputCover's hint.
            val code = TextUtils2.getText(viewBindingG_Castle.etVipKm)
            if (TextUtils.isEmpty(code)) {
                ToasterUtilsI.warning(viewBindingG_Castle.tvInputCover.hint)
                return@setOnClickListener
            }
            // The code is filtered by RegexTextWatcher12 before sending. isUse == 1 is treated as
            // success: the field is cleared, the user is refreshed and the success dialog is
            // shown. Any other value opens the failed dialog, which clears the field through its
            // callback. A request error only shows a toast.
            mineFragment.payVipModel.rechargeCardApply(RegexTextWatcher12.getFilteredText(code), {
                if (it.isUse == 1) {
                    viewBindingG_Castle.etVipKm.setText("")
                    mineFragment.refreshUser()
                    ExchangeVipCodeSuccessDialog2(mActivity, it.message).show()
                } else {
                    ExchangeVipCodeFailedDialog(mActivity, it.phone, it.message) {
                        viewBindingG_Castle.etVipKm.setText("")
                    }.show()
                }
            }, {
                ToasterUtilsI.warning(it.message)
            })
        }

        // Each inflate creates a new watcher, bound to this binding's etVipKm and tvInputCover.
        textChangeListener = RegexTextWatcher12(viewBindingG_Castle.etVipKm, viewBindingG_Castle.tvInputCover)
        viewBindingG_Castle.etVipKm.addTextChangedListener(textChangeListener)
        // AutofitHelper shrinks the input's text size so long codes fit the field.
        viewBindingG_Castle.etVipKm.let { AutofitHelper.create(it) }


        viewBindingG_Castle.ivBg1.setOnClickListener {
            if (mineFragment.checkLogin()) {
                return@setOnClickListener
            }
            mineFragment.startActivity(CHSActivity::class.java)
        }
        viewBindingG_Castle.ivBg2.setOnClickListener {
            if (mineFragment.checkLogin()) {
                return@setOnClickListener
            }
            mineFragment.startActivity(WelfareActivity::class.java)
        }

        viewBindingG_Castle.ivBg3.setOnClickListener {
            if (mineFragment.checkLogin()) {
                return@setOnClickListener
            }
            SCJDCActivity.start(mActivity)
        }
    }
    /**
     * Shared by both account-switch paths in inflateGameMode.
     */
    internal val xPopupHelper= XPopupHelper()
    /**
     * Null data is ignored. Otherwise every stored session value is replaced, with missing strings
     * stored as "" and a missing studyPoint stored as 0. The grade is stored as an already
     * selected Content.
     */
    internal  fun setSwitchAccountContent(data : AccountSwitchReturnInfo?){
        if (data !=null){
            token=data.accessToken?:""
            refreshToken=data.refreshToken?:""
            userId=data.userId?:""
            userName=data.realName?:""
            userPhone=data.userName?:""
            userAvatar=data.avatar?:""
            userGradeSelected= Content(id = data.gradeId?:"", des = data.gradeName?:"", isSelected = true)
            userStudyPoint= data.studyPoint?:0
            // The stored flags are changed before updataForSwitchAccount is called, so the
            // fragment refresh can read the new account's values.
            first=false
            initShortcut()
            loginForSwitchAccount=true
            mineFragment.updataForSwitchAccount()
            // tvXf visibility follows affiliateNo once the user-extension request calls back; the
            // binding may be gone by then, which the safe calls allow.
            mineFragment.model.getUserExtension1({
                if (affiliateNo == 1) {
                    viewBindingG_Castle?.tvXf?.setVisibility(View.VISIBLE)
                } else {
                    viewBindingG_Castle?.tvXf?.setVisibility(View.INVISIBLE)
                }
            })

        }
    }

    @SuppressLint("SetTextI18n")
    fun updateUser(viewBindingG_Castle: FragmentMineGameCastleBinding) {
        this.viewBindingG_Castle = viewBindingG_Castle

        val isVip = userVip
        val isLogin = isLogin()
        val isSuperVip = userSuperVip
        val groupNotSuperVip: Group = viewBindingG_Castle.groupNotSuperVip
        // Super VIPs hide the whole non-super-VIP group and show the ivYhkzzVip icon instead.
        groupNotSuperVip.setVisibility(if (isSuperVip) View.GONE else View.VISIBLE)
        viewBindingG_Castle.ivYhkzzVip.visibility = if (isSuperVip) View.VISIBLE else View.GONE
        //用户会员到期时间
        if (isSuperVip) {
            viewBindingG_Castle.tvDate.text = ""
            viewBindingG_Castle.tvXf.visibility = View.INVISIBLE
        } else {
            // For a plain VIP the date shown is getOffsetDate2 applied to userVipDay as an Int,
            // with "到期" appended; non-VIPs get an empty text.
            viewBindingG_Castle.tvDate.text = if (isVip) "${mineFragment.getOffsetDate2(userVipDay.toInt())}到期" else ""
            viewBindingG_Castle.tvXf.setVisibility(View.VISIBLE)
        }
        // This check runs after the VIP branch, so affiliateNo alone decides tvXf's final
        // visibility.
        if (affiliateNo == 1) {
            viewBindingG_Castle.tvXf.setVisibility(View.VISIBLE)
        } else {
            viewBindingG_Castle.tvXf.setVisibility(View.INVISIBLE)
        }
        //皮肤店可见/不可见
        val cosplayStore: TextView = viewBindingG_Castle.tvCosplayStore
        // INVISIBLE keeps the store button's layout space when logged out, unlike GONE.
        cosplayStore.setVisibility(if (isLogin) View.VISIBLE else View.INVISIBLE)
        // Avatar, name and number are only refreshed while logged in; logged-out views keep
        // whatever they last showed.
        if (isLogin) {
            //头像
            Glide.with(mineFragment).load(userAvatar)
                .placeholder(R.mipmap.ic_launcher_round)
                .error(R.mipmap.ic_launcher_round)
                .circleCrop()
                .into(viewBindingG_Castle.sivAvatar)
            //昵称
            val nickName = nickName
            // Falls back to the stored phone when the nickname is empty.
            viewBindingG_Castle.stvPhone.text = nickName.ifEmpty { userPhone }
            //巧学号
            viewBindingG_Castle.stvQxh.setText("巧学号：" + userNo)
        }
    }

    /**
     * Created in inflateGameMode for each binding, so it always works on the current views.
     */
    private lateinit var textChangeListener: RegexTextWatcher12

    fun onDestroyView() {
        // Guards against the lateinit watcher never being created when inflateGameMode has not
        // run.
        if (::textChangeListener.isInitialized) {
            viewBindingG_Castle?.etVipKm?.removeTextChangedListener(textChangeListener)
        }
    }

    /**
     * Builds the fixed menu each time a presenter is constructed. Items 5 and 8 skip the login
     * check.
     */
    init {
        items.clear()
        items.add(MineItem(0, R.drawable.icon_scroll_white, "巧学秘籍") {
            if (mineFragment.checkLogin()) {
                return@MineItem
            }
            mineFragment.startActivity(MemorizeSkillActivity::class.java)
        })

        items.add(MineItem(1, R.drawable.icon_egg_colorful, "自定义词书") {
            if (mineFragment.checkLogin()) {
                return@MineItem
            }
            CustomWordsBookActivity.start(mActivity)
        })
        items.add(MineItem(2, R.drawable.icon_tv_blue, "视频教程") {
            if (mineFragment.checkLogin()) {
                return@MineItem
            }
            // reviewModeAndLatestVersion chooses between the web course page and the native video
            // activity.
            if (reviewModeAndLatestVersion) {
                WebVideoActivity.loadUrl(mActivity, Global.VIDEO_COURSE_URL, "视频教程")
            } else {
                VideoTeachMaterialActivity.start(mActivity)
            }
        })

        items.add(MineItem(3, R.drawable.icon_leaf_green, "举报与反馈") {
            if (mineFragment.checkLogin()) {
                return@MineItem
            }
            mineFragment.startActivity(FeedbackActivity::class.java)
        })
        items.add(MineItem(4, R.drawable.icon_newspaper_white, "我的订单") {
            if (mineFragment.checkLogin()) {
                return@MineItem
            }
            mineFragment.startActivity(OrderActivity::class.java)
        })
        items.add(MineItem(5, R.drawable.icon_person_blue3, "关于我们") {
            mineFragment.startActivity(AboutActivity::class.java)
        })

        items.add(MineItem(6, R.drawable.icon_loudspeaker_blue, "学习计划") {
            if (mineFragment.checkLogin()) {
                return@MineItem
            }
            MakeLearnPlanActivity.editPlan(mActivity, currentBook)
        })
        items.add(MineItem(7, R.drawable.icon_chat_white_blue, "联系我们") {
            if (mineFragment.checkLogin()) {
                return@MineItem
            }
            mineFragment.startActivity(ContactActivity::class.java)
        })
        items.add(MineItem(8, R.drawable.icon_star_gold4, "赏个好评") {
            mActivity?.jumpToMarket(mActivity.packageName)
        })
        // Read only once at construction, so the invite item is not added or removed if
        // affiliateNo changes later.
        if (affiliateNo == 1) {
            items.add(MineItem(9, R.drawable.icon_diamond, "邀请好友") {
                if (mineFragment.checkLogin()) {
                    return@MineItem
                }
                mineFragment.startActivity(Intent(mActivity, TJQXBActivity::class.java))
            })
        }
        items.add(MineItem(10, R.drawable.icon_share_blue, "分享学习记录") {
            if (mineFragment.checkLogin()) {
                return@MineItem
            }
            mineFragment.startActivity(LearnShareActivity::class.java)
        })
        items.add(MineItem(11, R.drawable.icon_seeting5, "设置") {
            if (mineFragment.checkLogin()) {
                return@MineItem
            }
            mineFragment.startActivity(SettingActivity::class.java)
        })
        // Runs last, so the sub-account entry lands at index 2, between items 1 and 2.
        resetAdapterData()
    }
}
