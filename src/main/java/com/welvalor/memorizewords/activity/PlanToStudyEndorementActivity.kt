/*
 * Shows the user's current word book as a study plan: the title, the cover, progress, remaining
 * days, today's new and review counts, and a day-by-day plan list, with taps that lead to
 * learning, word list, phonetic, spelling and plan-editing screens. getData asks the model for the
 * recite bank info, and only after that answer does it load the user's books and the book-day
 * data. The observers on model.book and model.bookDay then call setData, which redraws the views
 * and rebinds every listener. setData also stores idList and idListRelearning, which
 * getHomeSetting later reads. getData runs again in onRestart and in onResume, so the screen
 * refreshes whenever it returns to the foreground.
 */
package com.welvalor.memorizewords.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import com.actor.myandroidframework.utils.MMKVUtils
import com.actor.myandroidframework.widget.BaseItemDecoration
import com.actor.qq_wechat.WeChatUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.adapter.ItemPlanStudyAdapter
import com.welvalor.memorizewords.bean.Content
import com.welvalor.memorizewords.databinding.ActivityPlanToStudyEndorsementBinding
import com.welvalor.memorizewords.dialog.BuyDialog
import com.welvalor.memorizewords.dialog.ExitDialog2
import com.welvalor.memorizewords.dialog.HomeReviewModuleHelpDialog
import com.welvalor.memorizewords.dialog.SelectBookVipDialog
import com.welvalor.memorizewords.dialog.SelectDialog3
import com.welvalor.memorizewords.dialog.SelectLearnModeDialog
import com.welvalor.memorizewords.dialog.TipsMsgWithBgDialog
import com.welvalor.memorizewords.global.Global
import com.welvalor.memorizewords.mmkv.*
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.CompleteActivityModel
import com.welvalor.memorizewords.model.HomeFragmentModel
import com.welvalor.memorizewords.request.BookPayRequest
import com.welvalor.memorizewords.response.UserAllBookResponse
import com.welvalor.memorizewords.utils.XPopupHelper
import com.evrorel.display.extension.dp

class PlanToStudyEndorementActivity :
    BaseActivity2<ActivityPlanToStudyEndorsementBinding>() {
    companion object {
        /**
         * Only jumpType is put in the intent, so launches through this helper leave activityName
         * empty.
         */
        @JvmStatic
        fun start(context: Context, jumpType: Int) {
            context.startActivity(Intent(context, PlanToStudyEndorementActivity::class.java).apply {
                putExtra("jumpType", jumpType)
            })
        }
    }

    /**
     * The same instance is handed to the base class through getBaseModel, so both share one
     * HomeFragmentModel.
     */
    internal val model by viewModels<HomeFragmentModel>()
    private val modelCompleteActivityModel by viewModels<CompleteActivityModel>()
    private val xPopupHelper by lazy {
        XPopupHelper()
    }
    private var buyDialog: BuyDialog? = null

    /**
     * Guards showDialogs so its body runs once per activity instance, because onResume calls it on
     * every resume.
     */
    private var isShows = false//是否显示过弹框
    /**
     * Stops each empty book-list emission from opening SelectBookActivity again. onRestart clears
     * it, so coming back without a chosen book opens the selector once more.
     */
    private var isSelectBookStarted = false
    /**
     * setData shows index 0 when there are no relearning ids and index 1 when there are.
     */
    private val TEXT_START_BDCS = arrayOf("开始背单词", "查看单词表")
    private val LEARN_FINISHED = "完成今日学习，去打卡>"
    private var activityName = ""

    /**
     * Read lazily on first use, which comes after the intent is available. A missing extra falls
     * back to the SIMPLEST ordinal.
     */
    private val jumpType: Int by lazy {
        intent.getIntExtra("jumpType", JUMPTYPE.SIMPLEST.ordinal)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding.ivBack.setOnClickListener {
            finish()
        }

        activityName = intent.getStringExtra("activity") ?: ""

        // Both loads are asynchronous, so the views are filled later by the observers below, not
        // by these calls.
        getData()
        switchModeSetRsc()

        // A null list counts as size 0, because the elvis result is what gets compared with 0.
        model.book.observe(this) {
            val list = it.list
            if (list?.size ?: 0 > 0) {
                setData()
            } else if (!isSelectBookStarted) {
                isSelectBookStarted = true
                startActivity(SelectBookActivity::class.java)
            }
        }

        // The pay dialog takes priority: the download check runs only for a book that is already
        // bought. setData runs whether or not currentBook is null.
        model.bookDay.observe(this) {
            val book = currentBook
            if (book != null) {
                if (!book.isBuy) {
                    showPayBuyDialog()
                    // 判断是否下载
                } else if (!book.isDownload && !reviewModeAndLatestVersion) {
                    showDownloadDialog(book)
                }

                if (Global.loginCount == 0) {
                    viewBinding.root.postDelayed({
                    }, 100)
                }
            }
            setData()
        }
    }

    /**
     * Clears the selector guard before reloading, so an empty list after returning can open
     * SelectBookActivity again.
     */
    override fun onRestart() {
        super.onRestart()
        isSelectBookStarted = false

        getData()
        switchModeSetRsc()
    }

    override fun onResume() {
        super.onResume()
        // Nothing is loaded or shown for a user who is not logged in.
        if (isLogin()) {
            getData()
            showDialogs()
        }
    }

    override fun getBaseModel(): BaseModel = model

    /**
     * 切换样式
     */
    private fun switchModeSetRsc() {
        // Compares against enum ordinals. An ordinal that matches no branch leaves the layout's
        // default background and image.
        when (jumpType) {
            JUMPTYPE.ISLAND.ordinal -> {//荒岛
                viewBinding.clContent.setBackgroundColor(Color.parseColor("#0B7FBD"))
                viewBinding.ivBg.setImageResource(R.drawable.bg_plan_to_study_endorement_island)
            }
            JUMPTYPE.CASTLE.ordinal -> {//城堡
                viewBinding.clContent.setBackgroundColor(Color.parseColor("#49BCE9"))
                viewBinding.ivBg.setImageResource(R.drawable.bg_plan_to_study_endorement_castle)
            }
            JUMPTYPE.SIMPLEST.ordinal -> {//简单模式
                viewBinding.clContent.setBackgroundColor(Color.parseColor("#6AD4EB"))
                viewBinding.ivBg.setImageResource(R.drawable.bg_home_fragment_game_simplest)
            }
        }
    }

    /**
     * 设置数据
     */
    fun setData() {
        // 词库数据
        model.book.value?.let {
            // Only the first entry of the book list is treated as the current book.
            it.list?.getOrNull(0)?.let { currentBookInfo ->
                currentBookInfo.unitList?.let { unitList -> bookPlan = unitList }
                wordSort = currentBookInfo.wordSort
                currentBookInfo.bookType?.let { type -> bookType = type.toInt() }
                val bookName = currentBookInfo.englishBooks?.englishBooksName ?: "x词库"

                // 自适应名称长度
                if (bookName.length > 20) {
                    viewBinding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20f.dp)
                } else if (bookName.length > 16) {
                    viewBinding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
                } else if (bookName.length > 12) {
                    viewBinding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
                } else {
                    viewBinding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
                }
                viewBinding.tvTitle.text = bookName

                switchBooksName = bookName
                currentExpansionBookName = bookName

                //  封面，自建词库：比例59:77，教材：比例1.5
                val isWordBank = currentBookInfo.wordBankType == 1
                ((viewBinding.sivCover.layoutParams) as ConstraintLayout.LayoutParams).apply {
                    if (isWordBank) {
                        this.matchConstraintPercentWidth = 0.1425f// 当尺寸规则为0时，使用百分比作为该控件的固定尺寸
                        dimensionRatio = "59:77"
                        // Loading is posted and checks isDestroyed first, because Glide.with
                        // rejects an activity that is already destroyed.
                        viewBinding.sivCover.post {
                            if (!mActivity.isDestroyed) {
                                Glide.with(mActivity)
                                    .load(Global.bookCovers[currentBookInfo.englishBooks?.booksDataId])
                                    .transform( CenterCrop(), RoundedCorners(SizeUtils.dp2px(4f)))
                                    .into(viewBinding.sivCover)
                            }
                        }
                    } else {
                        this.matchConstraintPercentWidth = 0.21f// 当尺寸规则为0时，使用百分比作为该控件的固定尺寸
                        dimensionRatio = "1.5"
                        viewBinding.sivCover.post {
                            if (!mActivity.isDestroyed) {
                                Glide.with(mActivity).load(currentBookInfo.englishBooks?.bookUrl).transform(
                                    CenterCrop(),
                                    RoundedCorners(SizeUtils.dp2px(4f))
                                ).into(viewBinding.sivCover)
                            }
                        }
                    }
                }

                // A missing total becomes 0, so the progress bar's maximum is never null.
                viewBinding.progressView.setMax((currentBookInfo.wordTatolNum ?: 0).toFloat())// 设置最大进度
                viewBinding.progressView.setProgress(currentBookInfo.alreadyWordTatolNum)// 设置当前进度

                // Posted so that tvTitle.lineCount reflects the new text after layout. A
                // non-custom book whose title wraps to two or more lines pulls the count up by
                // 10dp.
                viewBinding.tvTitle.post {
                    viewBinding.tvLjxcCount.text = "${currentBookInfo.alreadyWordTatolNum}（已学）/${currentBookInfo.wordTatolNum ?: 0}（总计）"

                    val params = (viewBinding.tvLjxcCount.layoutParams as ConstraintLayout.LayoutParams)
                    if (!isWordBank && viewBinding.tvTitle.lineCount >= 2) {
                        params.bottomMargin = SizeUtils.dp2px(-10f)
                    } else {
                        params.bottomMargin = SizeUtils.dp2px(0f)
                    }
                }
            }
        }

        // 学习数据
        val book = model.bookDay.value
        // This first value is only provisional. Further down it is overwritten by whether
        // idRepeatList is empty, and that final value is the one the stvStart click reads, because
        // the lambda captures the variable itself.
        var isHomeSetting = book?.clockTime?.isNotEmpty() == true

        // 替换按钮
        viewBinding.tvRelearningToday.visibility = if (isHomeSetting) VISIBLE else GONE
        viewBinding.tvLearnNextUnit.visibility = if (isHomeSetting) VISIBLE else GONE

        // setOnClickListener replaces the previous listener, so calling setData repeatedly does
        // not stack handlers.
        viewBinding.tvRelearningToday.setOnClickListener {
            Global.playClickVoice()
            getHomeSetting(true)
        }

        viewBinding.tvLearnNextUnit.setOnClickListener {
            val currentBookDid = currentBook?.did ?: ""
            // Falls back to an empty did when there is no current book. Once the model calls back,
            // it opens the new-words flow or the other flow depending on isSelectedNewWords.
            modelCompleteActivityModel.learnDayContinueLearn(currentBookDid) {
                if (isSelectedNewWords) {
                    DetailJDActivity2.start(mActivity, null)
                } else {
                    DetailJDActivity3.start(mActivity, null)
                }
            }
        }

        // 开始背单词，没记录
        if (!isHomeSetting) {
            val neologismNum = model.bookDay.value?.neologismNum ?: 0
            val alreadyLearnedNum = model.bookDay.value?.alreadyLearnedNum ?: 0
            val hour = (neologismNum - alreadyLearnedNum) * 30
            val rw = (model.bookDay.value?.reviewNum ?: 0) - (model.bookDay.value?.alreadyReviewedNum ?: 0)
            val total = hour + (rw * 10)
            val timeHour = total / 60
            val timeMinute = total % 60

            viewBinding.stvStart.text = TEXT_START_BDCS[0]
        } else {// 查看单词表
            viewBinding.stvStart.text = TEXT_START_BDCS[1]
        }

        val expectStudyDay = model.book.value?.list?.getOrNull(0)?.expectStudyDay ?: 0// 预期学习天数
        val learnDays = model.bookDay.value?.learnDays ?: 0//学习天数

        // Clamped so it never goes negative. An expectation of 30 days with 12 learned shows 18,
        // and 30 with 35 learned shows 0.
        val remainingDay = if (expectStudyDay < learnDays) 0 else expectStudyDay - learnDays
        viewBinding.tvSyts.text = "剩余 $remainingDay 天"
        viewBinding.tvNeedNewLearning.text = currentBook?.studyCount?.toString() ?: 0.toString()
        viewBinding.tvNeedReview.text = currentBook?.reviewNum?.toString() ?: 0.toString()
        // The review count shown comes from bookDay and defaults to 0 when the data is absent.
        viewBinding.tvNeedReview.text = (model.bookDay.value?.reviewNum ?: 0).toString()

        setPlanStudyAdapter()

        // Null lists become fresh empty lists, so getHomeSetting can test isEmpty without null
        // checks.
        idList = model.bookDay.value?.idList ?: arrayListOf()
        idListRelearning = model.bookDay.value?.idRepeatList ?: arrayListOf()
        // This branch decides the final start text and button visibility from the relearning ids,
        // overriding the choice based on clockTime above.
        if (idListRelearning.size == 0) {
            viewBinding.stvStart.text = TEXT_START_BDCS[0]
            isHomeSetting = false
            viewBinding.tvRelearningToday.visibility = GONE
            viewBinding.tvLearnNextUnit.visibility = GONE
        } else {
            viewBinding.stvStart.text = TEXT_START_BDCS[1]
            isHomeSetting = true
            viewBinding.tvRelearningToday.visibility = VISIBLE
            viewBinding.tvLearnNextUnit.visibility = VISIBLE
        }

        // 点击单词表提示
        val isClick2ViewBookWords = MMKVUtils.getBoolean("is_click2_view_book_words", false)
        viewBinding.ivClick2ViewBookWords.visibility = if (isClick2ViewBookWords) GONE else VISIBLE

        // 下拉重新加载
        viewBinding.swipeRefreshLayout.setColorSchemeColors(0xFF296CD6.toInt())
        // The spinner is stopped at once. Fresh data arrives later through the observers, which
        // call setData again.
        viewBinding.swipeRefreshLayout.setOnRefreshListener {
            viewBinding.swipeRefreshLayout.isRefreshing = false
            getData()
        }

        // 封面
        viewBinding.sivCover.setOnClickListener {
            Global.playClickVoice()
            currentBook?.let {
                MMKVUtils.putBoolean("is_click2_view_book_words", true)
                viewBinding.ivClick2ViewBookWords.visibility = GONE
                // Access is granted to VIP users, in review mode, when the displayed title
                // contains "免费", or in debug builds.
                val vipOrFree = userVip || reviewModeAndLatestVersion || viewBinding.tvTitle.text.contains("免费") || AppUtils.isAppDebug()
                if (vipOrFree) {
                    // Non-custom books open their unit list by eid, and custom banks open
                    // QBDCActivity.
                    if (it.wordBankType != 1) {// 非自定义词库
                        TeachingMaterialUnitListActivity.startActivity(mActivity, it.eid)
                    } else {
                        QBDCActivity.start(mActivity)
                    }
                } else {
                    SelectBookVipDialog(mActivity, "您的会员已过期, 请开通VIP后继续使用。").show()
                }
            }
        }
        if (AppUtils.isAppDebug()) {
            viewBinding.sivCover.setOnLongClickListener {
                TestActivity.start(mActivity)
                true
            }
        }

        // “？”点击事件
        viewBinding.ivQuestionMarkCover.setOnClickListener {
            Global.playClickVoice()
            HomeReviewModuleHelpDialog(mActivity).show()
        }

        viewBinding.tvSwitch.setOnClickListener {
            Global.playClickVoice()
            startActivity(CHSActivity::class.java)
        }
        viewBinding.ivSwitch.setOnClickListener {
            Global.playClickVoice()
            startActivity(CHSActivity::class.java)
        }
        viewBinding.tvEditPlane.setOnClickListener {
            // Only the first tap shows the tip dialog, whose callback opens the editor. Clearing
            // the flag makes later taps open the editor directly.
            if (modifyPlanToStudyTips) {
                TipsMsgWithBgDialog(mActivity) {
                    MakeLearnPlanActivity.editPlan(mActivity, currentBook)
                }.show()
                modifyPlanToStudyTips = false
            } else {
                Global.playClickVoice()
                MakeLearnPlanActivity.editPlan(mActivity, currentBook)
            }
        }
        viewBinding.stvStart.setOnClickListener {
            Global.playClickVoice()
            val vipOrFree = userVip || reviewModeAndLatestVersion || viewBinding.tvTitle.text.contains("免费") || AppUtils.isAppDebug()
            if (vipOrFree) {
                // When relearning ids exist, this opens the word list; otherwise it starts
                // learning through getHomeSetting.
                if (isHomeSetting) {
                    QBDCActivity.start(mActivity)
                } else {
                    getHomeSetting(false)
                }
            } else {
                SelectBookVipDialog(mActivity, "您的会员已过期, 请开通VIP后继续使用。").show()
            }
        }
        viewBinding.tvSpelling.setOnClickListener {
            Global.playClickVoice()
            NaturalSpellReadActivity.start(this@PlanToStudyEndorementActivity)
        }
        viewBinding.tvRootsAffixes.setOnClickListener {
        }
        viewBinding.tvPhoneticSymbol.setOnClickListener {// 音标
            // The free check here uses the book name from the model rather than the title view,
            // falling back to an empty name when there is no book.
            val bookName = model.book.value?.list?.getOrNull(0)?.englishBooks?.englishBooksName ?: ""
            Global.playClickVoice()
            val vipOrFree = userVip || reviewModeAndLatestVersion || bookName.contains("免费") || AppUtils.isAppDebug()
            if (vipOrFree) {
                PhoneticActivity.start(mActivity)
            } else {
                SelectBookVipDialog(mActivity, "您的会员已过期, 请开通VIP后继续使用。").show()
            }
        }
    }

    /**
     * 获取首页设置
     */
    fun getHomeSetting(isRelearning: Boolean) {
        // A non-null setting starts learning right away. A null setting shows the mode picker,
        // saves the choice, and then calls this method again with the same flag, so learning
        // begins once a setting exists.
        model.getHomeSetting {
            if (it != null) {
                if (isSelectedNewWords) {
                    // 新词版
                    viewBinding.rvStudyPaln.postDelayed({
                        if (isRelearning) {
                            if (idListRelearning.isEmpty()) return@postDelayed
                            DetailJDActivity2.start(mActivity, null, isRelearning, idList = idListRelearning)
                        } else {
                            if (idList.isEmpty()) return@postDelayed
                            DetailJDActivity2.start(mActivity, null, isRelearning, idList = idList)
                        }
                    }, 100)
                } else {
                    DetailJDActivity3.start(mActivity, null, isRelearning)
                }
            } else {
                SelectLearnModeDialog(mActivity) { cet, ky ->
                    model.setHomeSetting(cet, ky) { res ->
                        getHomeSetting(isRelearning)
                    }
                }.show()
            }
        }
    }

    /**
     * 获取数据
     */
    fun getData() {
        // Books and book-day data are requested only when a bankType is returned. Otherwise
        // nothing loads and the observers never fire.
        model.reciteWordsBankInfo {
            if (it?.bankType != null) {
                // Only bankType 2 selects the new-words path that getHomeSetting and the next-unit
                // button depend on.
                isSelectedNewWords = it.bankType == 2

                // 开始单词背诵（自选）
                model.getUserAllBook()
                // 获取，剩余天数
                model.getHomeBookDay1()
            }
        }
    }

    /**
     * 用户充值
     */
    private fun showPayBuyDialog() {
        // 不是会员时弹购买弹框
        if (buyDialog == null && !userVip && !userSuperVip) {
            buyDialog = BuyDialog(mActivity, {
                SelectDialog3 { payType ->
                    val obj = currentBook
                    // The book is cached on the model before payment starts, so the model still
                    // holds it when the payment result arrives.
                    model.cachePayBook = obj
                    val sourceId = obj?.eid
                    // The price is scaled by 100 and then truncated by toInt. For example, 12.5
                    // becomes 1250, and a missing price becomes 0.
                    val orderAmount = (obj?.price?.toFloat() ?: 0f) * 100
                    val bookPayRequest = BookPayRequest("2", sourceId, orderAmount.toInt())
                    // Only the exact string "wechat" uses WeChat Pay; any other value goes to
                    // Alipay.
                    if (payType == "wechat") {
                        model.wxPay(bookPayRequest)
                    } else {
                        model.aliPay(bookPayRequest)
                    }
                }.show(supportFragmentManager)
            }, {
                showPayExitDialog()
            })
            buyDialog?.show()
        }
    }

    /**
     * 支付取消弹框
     */
    private fun showPayExitDialog() {
        // Confirming leaves for CHSActivity, and the other callback goes back to the buy flow.
        ExitDialog2(sure = {
            startActivity(CHSActivity::class.java)
        }) {
            showPayBuyDialog()
        }.show(supportFragmentManager)
    }

    fun showDownloadDialog(content: Content) {
    }

    /**
     * 弹框相关记录，只执行一次
     */
    private fun showDialogs() {
        // Because isShows is never reset, the dialog bookkeeping runs once per activity even
        // though onResume repeats.
        if (isShows) {
            return
        }
        isShows = true
        val isReviewModeAndVersionInitCompleted = reviewModeAndLatestVersion
        // 学习资料引导信息
        if (!isReviewModeAndVersionInitCompleted) {
            val loginCount = Global.loginCount
            val usageMaterialCount = usageMaterialShowCount
            // 同一天只显示一次，最多6次
            if (usageMaterialCount < 6 && !TimeUtils.isToday(usageMaterialShowTime)) {
                usageMaterialShowCount = usageMaterialCount + 1
                usageMaterialShowTime = System.currentTimeMillis()
            }
            if (Global.loginCount == 1) {
                if (WeChatUtils.isWXAppInstalled()) {// 已经安装了微信

                }
            }
            if (!isShowedAddCustomerService && WeChatUtils.isWXAppInstalled()) {// 已经安装了微信
                if (!TimeUtils.isToday(showedAddCustomerServiceTime)) {

                }
            }
        }
    }

    /**
     * 设置计划学习的数据
     */
    fun setPlanStudyAdapter() {
        // The adapter is reassigned on each call, but the spacing decoration is added only once so
        // that gaps do not accumulate.
        viewBinding.rvStudyPaln.adapter = itemPlanStudyAdapter
        if (viewBinding.rvStudyPaln.itemDecorationCount < 1) {
            viewBinding.rvStudyPaln.addItemDecoration(BaseItemDecoration(0f, SizeUtils.dp2px(6f).toFloat()))
        }
        // The list is rebuilt from scratch each time, so a change in expectStudyDay never leaves
        // stale rows.
        planList.clear()
        model.book.value?.list?.takeIf { it.isNotEmpty() }?.let { bookPlans ->
            // 将起始的元素添加进去，显示入学元素
            planList.add(0, UserAllBookResponse.ListBean(0, 0, 0, "", 0, "", null, "", 0, "", 0, 0, 0, "", "", 0, "", 0, "", "", 0, 0, 0, "", 0, 0))
            // 预期天数，
            val expectStudyDay = bookPlans[0].expectStudyDay ?: 0
            val neologismNum = bookPlans[0].neologismNum ?: 0
            val wordTatolNum = bookPlans[0].wordTatolNum ?: 0
            // The range is inclusive, so it adds expectStudyDay day rows plus one final row
            // carrying wordTatolNum. With expectStudyDay 3, the list holds 5 items: the start, 3
            // days and the final row.
            for (i in 0 .. expectStudyDay) {// 天数 + 结业的元素
                if (i == expectStudyDay) {
                    planList.add(UserAllBookResponse.ListBean(0, 0, 0, "", 0, "", null, "", 0, "", 0, 0, neologismNum, "", "", 0, "", 0, "", "", 0, 0, wordTatolNum, "", 0, 0))
                } else {
                    planList.add(UserAllBookResponse.ListBean(0, 0, 0, "", 0, "", null, "", 0, "", 0, 0, neologismNum, "", "", 0, "", 0, "", "", 0, 0, 0, "", 0, 0))
                }
            }
            itemPlanStudyAdapter.setList(planList)

            // 设置已学习
            val learnDay = model.bookDay.value?.learnDays
            // Learned days are marked only when bookDay has a value; otherwise the adapter keeps
            // its previous marking.
            learnDay?.let {
                itemPlanStudyAdapter.setAlready(it)
            }
        }
    }

    /**
     * Property initializers run during construction, before onCreate, so these exist by the time
     * setData uses them even though they are declared at the end.
     */
    private val itemPlanStudyAdapter = ItemPlanStudyAdapter()
    private val planList = mutableListOf<UserAllBookResponse.ListBean>()

    /**
     * Filled from bookDay in setData and read by getHomeSetting and the start logic. It is always
     * non-null.
     */
    private var idList: ArrayList<String> = arrayListOf()// 学习单词id列表
    private var idListRelearning: ArrayList<String> = arrayListOf()// 复习单词id列表
    private var showDownloadDialog = true
}
