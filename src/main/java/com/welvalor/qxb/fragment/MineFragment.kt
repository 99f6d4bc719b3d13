/*
 * Builds the profile tab. It shows three lists of tappable rows, a header that changes with login
 * state, a VIP card and a field for redeeming a code. onViewCreated fills the row lists, attaches
 * them to three RecyclerViews and observes the activity-scoped MainActivityModel, whose LiveData
 * updates rows by fixed position. updateUser re-reads stored user values and switches the header
 * groups between the logged-in and logged-out layouts; it runs on every resume and from several
 * observers. Most handlers go through checkLogin, which blocks the action and asks a MainActivity
 * host to log in when no user is logged in.
 */
package com.welvalor.qxb.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.AppUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.welvalor.memorizewords.activity.AIHelpterActivity
import com.welvalor.memorizewords.activity.CosplayStoreActivity
import com.welvalor.memorizewords.activity.CustomWordsBookActivity
import com.welvalor.memorizewords.activity.CustomWordsBookActivity_CJMode
import com.welvalor.memorizewords.activity.LearnShareActivity
import com.welvalor.memorizewords.activity.MakeLearnPlanActivity
import com.welvalor.memorizewords.activity.PayVipActivity
import com.welvalor.memorizewords.activity.SCJDCActivity
import com.welvalor.memorizewords.activity.StudyLogActivity
import com.welvalor.memorizewords.activity.VideoTeachMaterialActivity
import com.welvalor.memorizewords.dialog.MemorizeUsageSkillDialog
import com.welvalor.memorizewords.global.Global
import com.welvalor.memorizewords.mmkv.*
import com.welvalor.memorizewords.web.WebVideoActivity
import com.welvalor.qxb.R
import com.welvalor.qxb.activity.AboutActivity
import com.welvalor.qxb.activity.ClassActivity
import com.welvalor.qxb.activity.ContactActivity
import com.welvalor.qxb.activity.FeedbackActivity
import com.welvalor.qxb.activity.FunctionSettingActivity
import com.welvalor.qxb.activity.GSQTCPActivity
import com.welvalor.qxb.activity.MainActivity
import com.welvalor.qxb.activity.MyMoneyActivity
import com.welvalor.qxb.activity.PayStudyActivity
import com.welvalor.qxb.activity.PersonalInfoActivity
import com.welvalor.qxb.activity.TutorialActivity
import com.welvalor.qxb.activity.WelfareActivity
import com.welvalor.qxb.adapter.ItemMineFunctionListAdapter
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.MineItem
import com.welvalor.qxb.bean.RegexTextWatcher12
import com.welvalor.qxb.databinding.FragmentMineBinding
import com.welvalor.qxb.dialog.ExchangeVipCodeResultDialog
import com.welvalor.qxb.dialog.RegressionTaskDialog
import com.welvalor.qxb.extension.jumpToMarket
import com.welvalor.qxb.extension.toastWarning
import com.welvalor.qxb.mmkv.*
import com.welvalor.qxb.mmkv.isLogin
import com.welvalor.qxb.mmkv.reviewMode
import com.welvalor.qxb.mmkv.userAvatar
import com.welvalor.qxb.mmkv.userMoney
import com.welvalor.qxb.mmkv.userName
import com.welvalor.qxb.mmkv.userNo
import com.welvalor.qxb.mmkv.userPhone
import com.welvalor.qxb.mmkv.userStudyPoint
import com.welvalor.qxb.mmkv.userVip
import com.welvalor.qxb.mmkv.userVipDay
import com.welvalor.qxb.model.MainActivityModel
import com.welvalor.qxb.model.PayVipActivityModel
import com.welvalor.qxb.model.RegressionTaskDialogModel
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectPictureDrawable
import com.evrorel.extension.getDateFormat
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class MineFragment : BaseFragment2<FragmentMineBinding>() {

    /**
     * Shared with the host activity, so it receives the same LiveData the activity updates;
     * getBaseModel also hands it to the base class.
     */
    val homeModel: MainActivityModel by activityViewModels()
    /**
     * Scoped to this fragment and used only by onResume to query the regression task state.
     */
    private val regressionTaskDialogModel: RegressionTaskDialogModel by viewModels()
    private val payVipModel: PayVipActivityModel by activityViewModels()
    /**
     * The lists and adapters live as long as the fragment instance, while its view can be
     * destroyed and recreated; onViewCreated therefore clears each list before refilling it.
     */
    private val items = ArrayList<MineItem>()
    private val mAdapter = ItemMineFunctionListAdapter(items)
    private val items2 = ArrayList<MineItem>()
    private val mAdapter2 = ItemMineFunctionListAdapter(items2)
    private val items3 = ArrayList<MineItem>()
    private val mAdapter3 = ItemMineFunctionListAdapter(items3)
    /**
     * Lazy because resources needs an attached fragment. The bitmap is decoded once per fragment
     * and reused as both placeholder and error image; the first use is in updateUser when logged
     * in.
     */
    private val circleOptions by lazy {
        val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher_rect)
        val roundedRectPicture = RoundRectPictureDrawable(bitmap, 12f.dp)
        RequestOptions()
            .priority(Priority.HIGH)
            .placeholder(roundedRectPicture)
            .error(roundedRectPicture)
            .transform(CenterInside(), RoundedCorners(12.dp))
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without the clear, a recreated view would append a second copy of every row to the
        // surviving list.
        items.clear()
        // Row order in items is a contract: the observers and updateUser address rows 0 to 3 by
        // index. Inserting a row before them would send those updates to the wrong rows, and the
        // id values are not used for lookup here.
        items.add(
            MineItem(
                id = 0,
                iconResourceId = R.drawable.ic_def_image,
                name = "我的巧学VIP",
                subName = "0天",
                onClick = {
                    viewBinding.ivActivateNow.callOnClick()
                }
            )
        )
        // Starts hidden. Only the ctbVip observer and updateUser make it visible, and updateUser
        // requires a login and a positive day count.
        items.add(
            MineItem(
                id = 1,
                iconResourceId = R.drawable.ic_def_image,
                name = "巧学错题本VIP",
                subName = "0天",
                visible = false,
                onClick = {
                    viewBinding.ivActivateNow.callOnClick()
                }
            )
        )
        // checkLogin returns true when nobody is logged in, so the activity opens only for a
        // logged-in user.
        items.add(
            MineItem(
                id = 2,
                iconResourceId = R.drawable.ic_def_image,
                name = "我的巧学点",
                subName = "0点",
                onClick = {
                    if (!checkLogin())
                        startActivity(Intent(activity, PayStudyActivity::class.java))
                }
            )
        )
        items.add(
            MineItem(
                id = 3,
                iconResourceId = R.drawable.ic_def_image,
                name = "我的余额",
                subName = "0.0元",
                onClick = {
                    if (!checkLogin())
                        startActivity(Intent(activity, MyMoneyActivity::class.java))
                }
            )
        )
        items.add(
            MineItem(
                id = 4,
                iconResourceId = R.drawable.ic_def_image,
                name = "我的班级圈",
                onClick = {
                    if (!checkLogin())
                        startActivity(Intent(activity, ClassActivity::class.java))
                }
            )
        )
        items.add(
            MineItem(
                id = 5,
                iconResourceId = R.drawable.ic_def_image,
                name = "新手教程",
                onClick = {
                    if (!checkLogin())
                        startActivity(Intent(activity, TutorialActivity::class.java))
                }
            )
        )
        items2.clear()
        // Opens the PayVipActivity from the memorizewords package, not the one ivActivateNow
        // starts. items2[0] is the only row of this list that is later updated by index, from
        // bdcVip.
        items2.add(
            MineItem(
                id = 1,
                iconResourceId = R.drawable.ic_def_image,
                name = "我的背单词VIP",
                subName = "0天",
                onClick = {
                    if (!checkLogin())
                        PayVipActivity.startActivity(mActivity, null)
                }
            )
        )
        // In review mode this row is left out, which shifts every later position in items2 down by
        // one. Nothing updates items2 beyond index 0 by position.
        if (!reviewMode) {
            items2.add(
                MineItem(
                    id = 2,
                    iconResourceId = R.drawable.ic_def_image,
                    name = "AI学习助手",
                    onClick = {
                        if (!checkLogin())
                            AIHelpterActivity.start(mActivity)
                    }
                )
            )
        }
        items2.add(
            MineItem(
                id = 4,
                iconResourceId = R.drawable.ic_def_image,
                name = "自定义词书",
                onClick = {
                    if (!checkLogin()) {
                        // A modeType of 4 opens the _CJMode variant; any other value opens the
                        // standard custom book screen.
                        if (modeType == 4) {
                            CustomWordsBookActivity_CJMode.start(requireContext())
                        } else {
                            CustomWordsBookActivity.start(requireContext())
                        }
                    }
                }
            )
        )
        items2.add(
            MineItem(
                id = 5,
                iconResourceId = R.drawable.ic_def_image,
                name = "学习日志",
                onClick = {
                    if (!checkLogin())
                        StudyLogActivity.start(mActivity)
                }
            )
        )
        items2.add(
            MineItem(
                id = 6,
                iconResourceId = R.drawable.ic_def_image,
                name = "收藏夹",
                onClick = {
                    if (!checkLogin())
                        SCJDCActivity.start(requireContext())
                }
            )
        )
        items2.add(
            MineItem(
                id = 7,
                iconResourceId = R.drawable.ic_def_image,
                name = "视频教程",
                onClick = {
                    if (!checkLogin()) {
                        // When reviewModeAndLatestVersion is true, a web page is loaded from
                        // Global.VIDEO_COURSE_URL with a fixed title; otherwise the native screen
                        // opens.
                        if (reviewModeAndLatestVersion) {
                            WebVideoActivity.loadUrl(mActivity, Global.VIDEO_COURSE_URL, "视频教程")
                        } else {
                            VideoTeachMaterialActivity.start(mActivity)
                        }
                    }
                }
            )
        )
        // Opens plan editing for the currentBook value.
        items2.add(
            MineItem(
                id = 8,
                iconResourceId = R.drawable.ic_def_image,
                name = "学习计划",
                onClick = {
                    if (!checkLogin())
                        MakeLearnPlanActivity.editPlan(mActivity, currentBook)
                }
            )
        )

        items3.clear()
        // The rating row skips the login check, as do the two rows after contact and feedback,
        // which open plain activities.
        items3.add(
            MineItem(
                id = 1,
                iconResourceId = R.drawable.ic_def_image,
                name = "赏个好评",
                onClick = {
                    mActivity.jumpToMarket(mActivity.packageName)
                }
            )
        )
        items3.add(
            MineItem(
                id = 2,
                iconResourceId = R.drawable.ic_def_image,
                name = "联系我们",
                onClick = {
                    if (!checkLogin())
                        startActivity(Intent(activity, ContactActivity::class.java))
                }
            )
        )
        items3.add(
            MineItem(
                id = 3,
                iconResourceId = R.drawable.ic_def_image,
                name = "意见反馈",
                onClick = {
                    if (!checkLogin())
                        startActivity(Intent(activity, FeedbackActivity::class.java))
                }
            )
        )
        items3.add(
            MineItem(
                id = 4,
                iconResourceId = R.drawable.ic_def_image,
                name = "关于我们",
                onClick = {
                    startActivity(Intent(mActivity, AboutActivity::class.java))
                }
            )
        )
        items3.add(
            MineItem(
                id = 5,
                iconResourceId = R.drawable.ic_def_image,
                name = "公司其它产品",
                onClick = {
                    startActivity(Intent(mActivity, GSQTCPActivity::class.java))
                }
            )
        )
        items3.add(
            MineItem(
                id = 6,
                iconResourceId = R.drawable.ic_def_image,
                name = "分享学习记录",
                onClick = {
                    if (!checkLogin())
                        startActivity(Intent(mActivity, LearnShareActivity::class.java))
                }
            )
        )

        // The adapters are attached after the lists are filled. The first bind shows the
        // placeholder subNames, such as "0天", until the observers or updateUser replace them.
        viewBinding.rvFunctions.adapter = mAdapter
        viewBinding.rvFunctions2.adapter = mAdapter2
        viewBinding.rvFunctions3.adapter = mAdapter3

        homeModel.user.observe(viewLifecycleOwner) {
            updateUser()
        }
        // Reads the stored userVipDay instead of the emitted value. The expiry text is today plus
        // that many days, so 30 days gives the date 30 days from now.
        homeModel.qxbVip.observe(viewLifecycleOwner) {
            items[0].subName = "${userVipDay}天"
            mAdapter.notifyItemChanged(0)
            viewBinding.itemVipCard.tvDate.text = "${getOffsetDate2(userVipDay.toInt())}到期"
            updateUser()
        }
        // Uses the emitted day count: 0 or a negative value hides row 1 and a positive value shows
        // it.
        homeModel.ctbVip.observe(viewLifecycleOwner) {
            items[1].apply {
                visible = it > 0
                subName = "${it}天"
            }
            mAdapter.notifyItemChanged(1)
            // updateUser sets items[1].visible from the login state combined with the same days
            // check, so the row stays hidden when no days are left.
            updateUser()
        }
        // Shows the stored point value; the emitted value is ignored.
        homeModel.point.observe(viewLifecycleOwner) {
            items[2].subName = "${userStudyPoint}点"
            mAdapter.notifyItemChanged(2)
        }
        // Shows the stored balance; the emitted value is ignored.
        homeModel.money.observe(viewLifecycleOwner) {
            items[3].subName = "${userMoney}元"
            mAdapter.notifyItemChanged(3)
        }

        viewBinding.userLayout.setOnClickListener {
            if (!checkLogin())
                startActivity(Intent(activity, PersonalInfoActivity::class.java))
        }
        // Used only to start the login prompt; the result is ignored.
        viewBinding.stvLogin.setOnClickListener {
            checkLogin()
        }
        viewBinding.laySetting.setOnClickListener {
            if (!checkLogin())
                startActivity(Intent(activity, FunctionSettingActivity::class.java))
        }
        viewBinding.layoutShopping.setOnClickListener {
            if (!checkLogin())
                startActivity(Intent(activity, CosplayStoreActivity::class.java))
        }
        viewBinding.layService.setOnClickListener {
            MemorizeUsageSkillDialog(mActivity).show()
        }
        // The class name is fully qualified because another PayVipActivity is imported. Row 0, row
        // 1 and the card's xf view all reuse this handler through callOnClick.
        viewBinding.ivActivateNow.setOnClickListener {
            if (!checkLogin())
                startActivity(Intent(activity, com.welvalor.qxb.activity.PayVipActivity::class.java))
        }
        viewBinding.itemVipCard.xf.setOnClickListener {
            viewBinding.ivActivateNow.callOnClick()
        }
        viewBinding.ivGetVipNow.setOnClickListener {
            // An empty code shows the field's hint as a warning toast, and nothing is sent.
            val getCardNo = getText(viewBinding.etVipKm)
            if (isEmpty(getCardNo)) {
                viewBinding.etVipKm.hint.toastWarning()
                return@setOnClickListener
            }
            // Normalizes the code with the same class that is attached below as the field's
            // watcher.
            val filteredText = RegexTextWatcher12.getFilteredText(getCardNo)
            payVipModel.rechargeCardApply(filteredText, {
                // A redemption counts as a success only when isUse is 1 and day is present; any
                // other response shows the failure dialog. The second callback handles a failed
                // request by toasting its message.
                if (it.isUse == 1 && it.day != null) {
                    viewBinding.etVipKm.setText("")
                    // Refreshes VIP state through the shared model, then asks a MainActivity host
                    // to reload grade state, before showing the day count.
                    homeModel.getUserVip()
                    (mActivity as? MainActivity)?.getGradeAndControl()
                    ExchangeVipCodeResultDialog(mActivity, true, it.day!!).show()
                } else {
                    ExchangeVipCodeResultDialog(mActivity, false).show()
                }
            }, {
                ToasterUtils.warning(it.message)
            })
        }
        // A new watcher is created for each view and removed in onDestroyView, so the field never
        // holds watchers from earlier views.
        textChangeListener = RegexTextWatcher12(viewBinding.etVipKm)
        viewBinding.etVipKm.addTextChangedListener(textChangeListener)

        viewBinding.itemWelfare.setOnClickListener {
            if (!checkLogin())
                startActivity(Intent(activity, WelfareActivity::class.java))
        }
        viewBinding.ivRegressionReward.setOnClickListener {
            RegressionTaskDialog().show(childFragmentManager)
        }

        // The welfare button is hidden only when both statuses equal 1; any other combination
        // shows it.
        homeModel.lqhyState.observe(viewLifecycleOwner) {
            if (it.followStatus == 1 && it.followReceiveMemStatus == 1) {
                viewBinding.itemWelfare.button.visibility = View.GONE
            } else {
                viewBinding.itemWelfare.button.visibility = View.VISIBLE
            }
        }

        // Shows the emitted day count on the first row of items2.
        homeModel.bdcVip.observe(viewLifecycleOwner) {
            items2[0].subName = "${it}天"
            mAdapter2.notifyItemChanged(0)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onResume() {
        super.onResume()

        // Re-reads stored values on every resume, so changes made on other screens appear when the
        // user returns.
        updateUser()

        if (isLogin) {
            // 任务回归
            regressionTaskDialogModel.userRegressTask {
                // Debug builds always show the reward icon; other builds show it only when
                // regressStatus is 1. When logged out, the icon keeps its previous visibility.
                if (AppUtils.isAppDebug()) {
                    viewBinding.ivRegressionReward.visibility = View.VISIBLE
                } else {
                    viewBinding.ivRegressionReward.visibility =
                        if (it.regressStatus == 1) View.VISIBLE else View.GONE
                }
            }
        }
    }

    override fun getBaseModel(): CoreModel = homeModel

    @SuppressLint("SetTextI18n")
    private fun updateUser() {
        // Same stored values as the point, money and VIP observers, so either path leaves rows 0,
        // 2 and 3 consistent.
        items[0].subName = "${userVipDay}天"
        items[2].subName = "${userStudyPoint}点"
        items[3].subName = "${userMoney}元"
        mAdapter.notifyItemChanged(0)
        mAdapter.notifyItemChanged(2)
        mAdapter.notifyItemChanged(3)

        val login = isLogin
        val userVip = userVip
        // INVISIBLE groups keep their layout space while swapping with their counterpart; the
        // NotloginGone group collapses entirely when logged out.
        viewBinding.groupLoginInvisibleNotloginVisible.visibility =
            if (login) View.INVISIBLE else View.VISIBLE
        viewBinding.userLayout.visibility = if (login) View.VISIBLE else View.INVISIBLE
        viewBinding.groupLoginVisibleNotloginGone.visibility = if (login) View.VISIBLE else View.GONE
        viewBinding.groupVipInvisibleNotvipVisible.visibility =
            if (userVip) View.INVISIBLE else View.VISIBLE
        viewBinding.itemVipCard.visibility = if (userVip) View.VISIBLE else View.INVISIBLE
        // A null ctbVip value counts as no days, so row 1 stays hidden until the first emission.
        items[1].visible = login && homeModel.ctbVip.value?.let { it > 0 } == true
        mAdapter.notifyItemChanged(1)
        if (login) {
            Glide.with(viewBinding.userImage)
                .load(userAvatar)
                .apply(circleOptions)
                .into(viewBinding.userImage)
            // Falls back to the phone number when the stored name is empty.
            viewBinding.userName.text = userName.ifEmpty {
                userPhone
            }
            viewBinding.userNumber.text = "巧学号：$userNo"
            // The welfare state is requested only for a logged-in user; its result drives the
            // lqhyState observer.
            homeModel.getLQHYState()
        }

        // The date text is set only for VIP users. For other users the card is invisible and keeps
        // its old text.
        if (userVip) viewBinding.itemVipCard.tvDate.text =
            "${getOffsetDate2(userVipDay.toInt())}到期"
        // Requested on every call, whether or not a user is logged in.
        homeModel.getUserVip2()
    }

    /**
     * The return value is inverted: true means the caller must stop because no user is logged in.
     */
    private fun checkLogin(): Boolean {
        // If the host is not a MainActivity, no prompt appears, but checkLogin still returns true
        // and blocks the action.
        fun showLoginDialog() {
            (requireActivity() as? MainActivity)?.login()
        }

        if (!isLogin) {
            showLoginDialog()
            return true
        }
        return false
    }


    private fun getOffsetDate(offset: Int): String {
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        calendar.add(Calendar.DATE, offset)
        return getDateFormat("-").format(calendar.time)
    }

    /**
     * Adds offset days to today, formats the result with "-" separators and rebuilds it as year,
     * month and day labels. The formatted string must split into at least three parts.
     */
    private fun getOffsetDate2(offset: Int): String {
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        calendar.add(Calendar.DATE, offset)
        val date = getDateFormat("-").format(calendar.time).split("-")
        return "${date[0]}年${date[1]}月${date[2]}日"
    }

    /**
     * Created in onViewCreated for each view, so it always works on the current etVipKm.
     */
    private lateinit var textChangeListener: RegexTextWatcher12

    override fun onDestroyView() {
        // The guard avoids reading the lateinit field when onViewCreated never assigned it.
        // Removing the watcher detaches it from the old EditText before the view is torn down.
        if (::textChangeListener.isInitialized) viewBinding.etVipKm.removeTextChangedListener(textChangeListener)
        super.onDestroyView()
    }
}
