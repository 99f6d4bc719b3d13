/*
 * Drives a word-plan home screen from one binding that holds two layouts: a book view at the root,
 * filled from HomeFragmentModel's book and bookDay LiveData, and a plan view under ic2, filled
 * from the study-plan calls. getData asks for bank info and, only when a bank type comes back,
 * requests the user's books and the day record; the observers then call setData. The plan view
 * follows getStudyPlanBook, then setNewStudyModeContent, then getStudyPlanList and getStudyDetail,
 * then setNewStudyDetailContent. switchStudyMode hides clContent1 and shows ic2 whatever
 * pureStudyMode holds. onResume repeats both loads when the user is logged in.
 */
package com.welvalor.memorizewords.fragment

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels

import com.actor.myandroidframework.utils.MMKVUtils
import com.actor.myandroidframework.widget.BaseItemDecoration
import com.actor.qq_wechat.WeChatUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.SimpleCallback
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.CHSActivity
import com.welvalor.memorizewords.activity.JUMPTYPE
import com.welvalor.memorizewords.activity.MainActivity
import com.welvalor.memorizewords.activity.MakeLearnPlanActivity
import com.welvalor.memorizewords.activity.NaturalSpellReadActivity
import com.welvalor.memorizewords.activity.NewStudyDetailActivity
import com.welvalor.memorizewords.activity.PhoneticActivity
import com.welvalor.memorizewords.activity.QBDCActivity
import com.welvalor.memorizewords.activity.SelectBookActivity
import com.welvalor.memorizewords.activity.TeachingMaterialUnitListActivity
import com.welvalor.memorizewords.activity.TestActivity
import com.welvalor.memorizewords.activity.WordsListForPureNewStudyActivity
import com.welvalor.memorizewords.adapter.ItemPlanStudyAdapter
import com.welvalor.memorizewords.adapter.NewStudyPlanListAdapter
import com.welvalor.memorizewords.bean.Content
import com.welvalor.memorizewords.bean.StudyDetailResponse
import com.welvalor.memorizewords.bean.StudyPlanBookResponse
import com.welvalor.memorizewords.databinding.FragmentPlanToStudyEndorsementBinding
import com.welvalor.memorizewords.dialog.BuyDialog
import com.welvalor.memorizewords.dialog.ExitDialog2
import com.welvalor.memorizewords.dialog.HomeReviewModuleHelpDialog
import com.welvalor.memorizewords.dialog.SelectBookVipDialog
import com.welvalor.memorizewords.dialog.SelectDialog3
import com.welvalor.memorizewords.dialog.TipsMsgWithBgDialog
import com.welvalor.memorizewords.global.Global
import com.welvalor.memorizewords.mmkv.*
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.CompleteActivityModel
import com.welvalor.memorizewords.model.HomeFragmentModel
import com.welvalor.memorizewords.popup_window.MakeLearnPlanPopup
import com.welvalor.memorizewords.popup_window.TipsCenterPopUp2
import com.welvalor.memorizewords.response.UserAllBookResponse
import com.welvalor.memorizewords.utils.XPopupHelper
import com.evrorel.display.extension.dp

class PlanToStudyFragment : BaseFragment<FragmentPlanToStudyEndorsementBinding>() {
    /**
     * Assigned in onViewCreated before either switch button can show it, so both buttons share
     * this one popup instance.
     */
    private lateinit var tipsCenterPopUp: TipsCenterPopUp2
    private val xPopupHelper: XPopupHelper by lazy {
        XPopupHelper()
    }
    /**
     * Scoped to this fragment, so each fragment instance has its own model and LiveData.
     */
    internal val model: HomeFragmentModel by viewModels()

    /**
     * Hands the fragment-scoped model to BaseFragment.
     */
    override fun getBaseModel(): BaseModel = model

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Colors and background come first, then the visible layout is chosen; both read only
        // fields set at construction.
        switchModeSetRsc()
        switchStudyMode()
        // The popup callback flips pureStudyMode, where 0 becomes 1 and any other value becomes 0,
        // then reapplies the layout choice.
        tipsCenterPopUp = TipsCenterPopUp2(mActivity, {
            pureStudyMode = when (pureStudyMode) {
                0 -> 1
                else -> 0
            }
            switchStudyMode()
        })
        viewBinding.stvSwitchStudyMode.setOnClickListener {
            XPopup.Builder(mActivity)
                .hasShadowBg(true)
                .enableDrag(false)
                .dismissOnTouchOutside(true)
                .asCustom(tipsCenterPopUp)
                .show()
        }
        viewBinding.ic2.stvSwitchStudyMode.setOnClickListener {
            XPopup.Builder(mActivity)
                .hasShadowBg(true)
                .enableDrag(false)
                .dismissOnTouchOutside(true)
                .asCustom(tipsCenterPopUp)
                .show()
        }

        // A non-empty book list fills the book view; a null or empty list sends the user to
        // SelectBookActivity to pick a book.
        model.book.observe(viewLifecycleOwner) {
            if ((it.list?.size ?: 0) > 0) {
                setData()
            } else {
                startActivity(SelectBookActivity::class.java)
            }
        }
        // Purchase is checked before download, so an unbought book never reaches the download
        // dialog; setData still runs on every day update, even when currentBook is null.
        model.bookDay.observe(viewLifecycleOwner) {
            currentBook?.let { book ->
                if (!book.isBuy) {
                    showPayBuyDialog()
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
        //新学习模式
        model.getStudyPlanBook({
            setNewStudyModeContent(it)
        })
        viewBinding.ic2.swipeRefreshLayout.apply {
            setColorSchemeColors(0xFF296CD6.toInt()) //刷新框旋转的转圈颜色
            setOnRefreshListener {
                // The spinner is cleared at once, so it does not wait for the reload to finish.
                this.isRefreshing = false
                model.getStudyPlanBook({
                    setNewStudyModeContent(it)
                })
            }
        }
        viewBinding.ic2.tvSwitchBook.setOnClickListener {
            // newStudyMode is set before the unit list opens, with the trailing true passed
            // alongside pureNewStudyBookId.
            newStudyMode = true
            TeachingMaterialUnitListActivity.startActivity(
                mActivity,
                pureNewStudyBookId,
                true
            )
        }
        viewBinding.ic2.ivSwitchBook.setOnClickListener {
            newStudyMode = true
            TeachingMaterialUnitListActivity.startActivity(
                mActivity,
                pureNewStudyBookId,
                true
            )
        }
        // Created here and filled later by the getStudyPlanList callback in
        // setNewStudyModeContent.
        newStudyPlanListAdapter = NewStudyPlanListAdapter(mActivity)
        viewBinding.ic2.rvStudyPaln.adapter = newStudyPlanListAdapter
        // Starts the bank info, books and day chain that feeds the book view through the observers
        // above.
        getData()
    }

    //学习计划列表
    private lateinit var newStudyPlanListAdapter: NewStudyPlanListAdapter

    /**
     * Assigned by setNewStudyModeContent and again by setNewStudyDetailContent when a detail
     * exists. The click listeners read this field at click time, so they use whichever instance
     * was assigned last.
     */
    private lateinit var makeLearnPlanPopup: MakeLearnPlanPopup

    //显示计划详情页
    fun setNewStudyDetailContent(data: StudyDetailResponse?, studyPlanBookResponse: StudyPlanBookResponse?) {
        //设置未开始计划的显示
        if(data == null) {
            // Without a detail, the empty-state views are shown and stvPlan opens the popup in
            // type 1. That requires makeLearnPlanPopup to be assigned already, which
            // setNewStudyModeContent does before it requests the detail.
            viewBinding.ic2.tvEditPlane.visibility = View.VISIBLE
            viewBinding.ic2.sivPlanBg.visibility = View.VISIBLE
            viewBinding.ic2.sivPlanIcon.visibility = View.VISIBLE
            viewBinding.ic2.tvNoData.visibility = View.VISIBLE
            viewBinding.ic2.stvPlan.visibility = View.VISIBLE

            viewBinding.ic2.tvEditPlane.visibility = View.GONE
            viewBinding.ic2.stvPlan.setOnClickListener {
                makeLearnPlanPopup.type = 1
                XPopup.Builder(mActivity)
                    .hasShadowBg(true)
                    .enableDrag(false)
                    .dismissOnTouchOutside(true)
                    .asCustom(makeLearnPlanPopup)
                    .show()
            }
        }else {
            // With a detail, the empty-state views are hidden and only the edit entry stays, which
            // opens the same popup in type 2.
            viewBinding.ic2.tvEditPlane.visibility = View.GONE
            viewBinding.ic2.sivPlanBg.visibility = View.GONE
            viewBinding.ic2.sivPlanIcon.visibility = View.GONE
            viewBinding.ic2.tvNoData.visibility = View.GONE
            viewBinding.ic2.stvPlan.visibility = View.GONE

            viewBinding.ic2.tvEditPlane.visibility = View.VISIBLE
            viewBinding.ic2.tvEditPlane.setOnClickListener {
                makeLearnPlanPopup.type = 2
                XPopup.Builder(mActivity)
                    .hasShadowBg(true)
                    .enableDrag(false)
                    .dismissOnTouchOutside(true)
                    .setPopupCallback(object : SimpleCallback() {})
                    .asCustom(makeLearnPlanPopup)
                    .show()
            }
            // Replaces the popup built by setNewStudyModeContent, this time passing the detail's
            // neologismNum instead of null; its listener reloads the whole plan chain after a
            // change.
            if(studyPlanBookResponse != null) {
                makeLearnPlanPopup = MakeLearnPlanPopup(
                    data.neologismNum,
                    studyPlanBookResponse.planId,
                    studyPlanBookResponse.notTotalNum,
                    studyPlanBookResponse.learnWordTotalNum,
                    mActivity,
                    listener = {
                        model.getStudyPlanBook({
                            setNewStudyModeContent(it)
                        })
                    }
                )
            }
        }
        //设置需要学习的
        if(data != null) {
            // Today's new-word and review counts come straight from the detail.
            viewBinding.ic2.tvNeedNewLearning.text = data.neologismNum.toString()
            viewBinding.ic2.tvNeedReview.text = data.reviewNum.toString()
            // clockState 1 and 2 get labels on the same grey fill, and 3 gets a green fill. Any
            // other value leaves the previous label and background in place. Only the top-right
            // and bottom-left corners are rounded, by 10dp.
            if (data.clockState == 1) {
                viewBinding.ic2.newStudyStatus.text = "未开始"
                viewBinding.ic2.newStudyStatus.shapeDrawableBuilder.apply {
                    setSolidColor(0xFFCBD1CC.toInt())
                    setTopRightRadius(10.dp)
                    setBottomLeftRadius(10.dp)
                    intoBackground()
                }
            } else if (data.clockState == 2) {
                viewBinding.ic2.newStudyStatus.text = "进行中"
                viewBinding.ic2.newStudyStatus.shapeDrawableBuilder.apply {
                    setSolidColor(0xFFCBD1CC.toInt())
                    setTopRightRadius(10.dp)
                    setBottomLeftRadius(10.dp)
                    intoBackground()
                }
            } else if (data.clockState == 3) {
                viewBinding.ic2.newStudyStatus.text = "已完成"
                viewBinding.ic2.newStudyStatus.shapeDrawableBuilder.apply {
                    setSolidColor(0xFF009C03.toInt())
                    setTopRightRadius(10.dp)
                    setBottomLeftRadius(10.dp)
                    intoBackground()
                }
            }

            // reviewState uses the same mapping of 1, 2 and 3 to label and fill as clockState
            // above.
            if (data.reviewState == 1) {
                viewBinding.ic2.reviewStudyStatus.text = "未开始"
                viewBinding.ic2.reviewStudyStatus.shapeDrawableBuilder.apply {
                    setSolidColor(0xFFCBD1CC.toInt())
                    setTopRightRadius(10.dp)
                    setBottomLeftRadius(10.dp)
                    intoBackground()
                }
            } else if (data.reviewState == 2) {
                viewBinding.ic2.reviewStudyStatus.text = "进行中"
                viewBinding.ic2.reviewStudyStatus.shapeDrawableBuilder.apply {
                    setSolidColor(0xFFCBD1CC.toInt())
                    setTopRightRadius(10.dp)
                    setBottomLeftRadius(10.dp)
                    intoBackground()
                }
            } else if (data.reviewState == 3) {
                viewBinding.ic2.reviewStudyStatus.text = "已完成"
                viewBinding.ic2.reviewStudyStatus.shapeDrawableBuilder.apply {
                    setSolidColor(0xFF009C03.toInt())
                    setTopRightRadius(10.dp)
                    setBottomLeftRadius(10.dp)
                    intoBackground()
                }
            }
        }

    }
    //设置新学习模式的显示
    fun setNewStudyModeContent(data: StudyPlanBookResponse?) {
        // A null response changes nothing, so the previous plan content and listeners stay on
        // screen.
        if(data != null) {
            //封面
            val scale = 1.5f
            // The cover width is 21% of its constraint span, and the ratio string "1.5" asks
            // ConstraintLayout for width:height = 1.5.
            val sivCover = viewBinding.ic2.sivCover
            val params = sivCover.layoutParams as ConstraintLayout.LayoutParams
            params.matchConstraintPercentWidth = 0.21f
            params.dimensionRatio = "${scale}"
            // The load is posted to run after the view's pending layout. The image is
            // center-cropped, then its corners are rounded by 4dp.
            sivCover.post {
                Glide.with(requireActivity())
                    .load(data.bookImage)
                    .transform(
                        CenterCrop(),
                        RoundedCorners(SizeUtils.dp2px(4f))
                    )
                    .into(sivCover)
            }
            //名字
            val title = data.bookName?:"x词库"
            // The size tiers depend on title length: over 20 characters gives 20dp, 17–20 gives
            // 24dp, 13–16 gives 28dp and up to 12 gives 32dp; e.g. a 15-character name gets 28dp.
            // The size is passed in pixels, so the user's font scale does not change it.
            if (title.length > 20) {
                viewBinding.ic2.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20f.dp.toFloat())
            } else if (title.length > 16) {
                viewBinding.ic2.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp.toFloat())
            } else if (title.length > 12) {
                viewBinding.ic2.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp.toFloat())
            } else {
                viewBinding.ic2.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp.toFloat())
            }
            viewBinding.ic2.tvTitle.text = title
            // The bar runs from 0 to the book's total word count and shows the learned count.
            viewBinding.ic2.progressView.apply {
                setMax(data.wordTotalNum.toFloat())
                setProgress(data.learnWordTotalNum)
            }

            viewBinding.ic2.tvLjxcCount.text = "已学：${data.learnWordTotalNum}"
            viewBinding.ic2.tvLjxcCount2.text = "未学：${data.notTotalNum}"
            viewBinding.ic2.tvSyts.text = "${data.wordTotalNum}词"


            //设置修改计划的弹窗
            makeLearnPlanPopup = MakeLearnPlanPopup(
                null,
                data.planId,
                data.notTotalNum,
                data.learnWordTotalNum,
                mActivity,
                listener = {
                    model.getStudyPlanBook({
                        setNewStudyModeContent(it)
                    })
                }
            )

            //跳转详情
            viewBinding.ic2.stvStudyDetail.setOnClickListener {
                NewStudyDetailActivity.startActivity(
                    mActivity,
                    planId = data.planId, bookName = data.bookName, bookId = data.bookId
                )
            }

            //显示学习计划列表
            model.getStudyPlanList(data.planId, {
                newStudyPlanListAdapter.setList(it)
            })
            //显示计划详情页
            model.getStudyDetail(data.planId, { detail ->
                setNewStudyDetailContent(detail, data)
                if(detail != null) {
                    //1、新学习按钮跳转到背词页面
                    viewBinding.ic2.stvStart.setOnClickListener {
                        WordsListForPureNewStudyActivity.startActivity(mActivity, planDayId = detail.planDayId, type = 1)
                    }
                    //2、复习按钮跳转到复习页面
                    viewBinding.ic2.stvReview.setOnClickListener {
                        WordsListForPureNewStudyActivity.startActivity(mActivity, planDayId = detail.planDayId, type = 2)
                    }
                }
            })

        }
    }

    /**
     * Applies the same visibility on every call; the toggled pureStudyMode is not read here.
     */
    private fun switchStudyMode() {
        viewBinding.clContent1.visibility = View.GONE
        viewBinding.ic2.clContent.visibility = View.VISIBLE
    }

    /**
     * Guards showDialogs so its body runs once per fragment instance, although onResume calls it
     * on every resume.
     */
    private var isShows = false
    private fun showDialogs() {
        if (isShows) {
            return
        }
        isShows = true
        if (!reviewModeAndLatestVersion) {
            if (Global.loginCount == 0) {

            }
            // The count grows at most once per day, up to 6. For example, a count of 5 last
            // stamped yesterday becomes 6 with today's stamp, and from then on the condition stays
            // false.
            if (usageMaterialShowCount < 6 && !TimeUtils.isToday(
                    usageMaterialShowTime
                )
            ) {
                usageMaterialShowCount++
                usageMaterialShowTime = System.currentTimeMillis()

            }
            if (Global.loginCount == 1 && WeChatUtils.isWXAppInstalled()) {
            }
            if (!getIsShowedAddCustomerService()
                && WeChatUtils.isWXAppInstalled()
                && !TimeUtils.isToday(showedAddCustomerServiceTime)
            ) {
            }
        }
    }

    /**
     * One adapter instance is reused across setData calls; setPlanStudyAdapter attaches it and
     * replaces its list.
     */
    private val itemPlanStudyAdapter = ItemPlanStudyAdapter()
    /**
     * Rebuilt from scratch by setPlanStudyAdapter each time it runs.
     */
    private val planList = mutableListOf<UserAllBookResponse.ListBean>()

    /**
     * Only delegates to the base class.
     */
    override fun fragmentVisibleAndActivityCreated(
        isVisibleToUser: Boolean,
        isFirstVisibleToUser: Boolean
    ) {
        super.fragmentVisibleAndActivityCreated(isVisibleToUser, isFirstVisibleToUser)
    }

    /**
     * jumpType is a val fixed to SIMPLEST.ordinal, so only the third branch matches as the class
     * stands.
     */
    private fun switchModeSetRsc() {
        if (jumpType == JUMPTYPE.ISLAND.ordinal) {
            viewBinding.clContent.setBackgroundColor(Color.parseColor("#0B7FBD"))
            viewBinding.ivBg.setImageResource(R.drawable.bg_plan_to_study_endorement_island)
        } else if (jumpType == JUMPTYPE.CASTLE.ordinal) {
            viewBinding.clContent.setBackgroundColor(Color.parseColor("#49BCE9"))
            viewBinding.ivBg.setImageResource(R.drawable.bg_plan_to_study_endorement_castle)
        } else if (jumpType == JUMPTYPE.SIMPLEST.ordinal) {
            viewBinding.clContent.setBackgroundColor(Color.parseColor("#6AD4EB"))
            viewBinding.ivBg.setImageResource(R.drawable.bg_home_fragment_game_simplest)
        }
    }

    /**
     * Called from both observers, so either LiveData value may still be null here. The book part
     * is skipped without a book, while the day-dependent part below always runs.
     */
    fun setData() {
        val book = model.book.value?.list?.getOrNull(0)
        val bookDay = model.bookDay.value
        if (book != null) {
            // Only a non-null unitList overwrites bookPlan. bookType is a string parsed with
            // toInt, which throws on non-numeric text.
            book.unitList?.let {
                bookPlan = it
            }
            wordSort = book.wordSort
            book.bookType?.let {
                bookType = it.toInt()
            }
            val title = book.englishBooks?.englishBooksName ?: "x词库"
            if (title.length > 20) {
                viewBinding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20f.dp.toFloat())
            } else if (title.length > 16) {
                viewBinding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp.toFloat())
            } else if (title.length > 12) {
                viewBinding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp.toFloat())
            } else {
                viewBinding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp.toFloat())
            }
            viewBinding.tvTitle.text = title
            switchBooksName = title
            currentExpansionBookName = title
            // A book with wordBankType 1 gets a narrower cover, 14.25% wide at 59:77, with its
            // image looked up in Global.bookCovers by booksDataId. Any other book uses its bookUrl
            // at 21% wide and ratio 1.5.
            val isQbdc = if (book.wordBankType == 1) true else false
            val sivCover = viewBinding.sivCover
            val params = sivCover.layoutParams as ConstraintLayout.LayoutParams
            if (isQbdc) {
                params.matchConstraintPercentWidth = 0.1425f
                params.dimensionRatio = "59:77"
                sivCover.post {
                    Glide.with(requireActivity())
                        .load(Global.bookCovers[book.englishBooks?.booksDataId])
                        .transform(
                            CenterCrop(),
                            RoundedCorners(SizeUtils.dp2px(4f))
                        )
                        .into(sivCover)
                }
            } else {
                val scale = 1.5f
                params.matchConstraintPercentWidth = 0.21f
                params.dimensionRatio = "${scale}"
                sivCover.post {
                    Glide.with(requireActivity())
                        .load(book.englishBooks?.bookUrl)
                        .transform(
                            CenterCrop(),
                            RoundedCorners(SizeUtils.dp2px(4f))
                        )
                        .into(sivCover)
                }
            }
            // A null total is treated as 0 for both the bar maximum and the counter text.
            viewBinding.progressView.apply {
                setMax((book.wordTatolNum ?: 0).toFloat())
                setProgress(book.alreadyWordTatolNum)
            }
            // Posted after the title's text and size change, so lineCount reflects the new layout.
            // A non-wordBankType-1 title that wraps to two or more lines pulls the counter up by
            // 10dp through a negative bottom margin.
            viewBinding.tvTitle.post {
                viewBinding.tvLjxcCount.text =
                    "${book.alreadyWordTatolNum}（已学）/${book.wordTatolNum ?: 0}（总计）"
                val params = viewBinding.tvLjxcCount.layoutParams as ConstraintLayout.LayoutParams
                params.bottomMargin =
                    if (!isQbdc && viewBinding.tvTitle.lineCount >= 2) SizeUtils.dp2px(-10f) else SizeUtils.dp2px(0f)
            }
        }
        // This first guess comes from clockTime. The final label, visibilities and hasTusk value
        // are decided from idRepeatList further down, which overwrites them.
        var hasTusk = bookDay?.clockTime.isNullOrEmpty().not()
        viewBinding.tvRelearningToday.visibility =
            if (hasTusk) View.VISIBLE else
                View.GONE
        viewBinding.tvLearnNextUnit.visibility =
            if (hasTusk) View.VISIBLE else
                View.GONE
        viewBinding.tvRelearningToday.setOnClickListener {
            Global.playClickVoice()
            getHomeSetting(true)
        }
        viewBinding.tvLearnNextUnit.setOnClickListener {
            // Passes currentBook's did, or an empty string without a book, then reloads through
            // getData.
            modelCompleteActivityModel.learnDayContinueLearn(
                currentBook?.did ?: "",
                { getData() }
            )
        }
        // The else branch weights each remaining new word by 30 and each remaining review by 10.
        // For example, 4 new and 3 review left give 150, split by /60 and %60 into 2 and 30.
        viewBinding.stvStart.text = if (hasTusk) {
            TEXT_START_BDCS[1]
        } else {
            val today = (bookDay?.neologismNum ?: 0) - (bookDay?.alreadyLearnedNum
                ?: 0)
            val review = (bookDay?.reviewNum ?: 0) - (bookDay?.alreadyReviewedNum
                ?: 0)
            val totalStudyCount = today * 30 + review * 10
            val totalStudyTime = totalStudyCount / 60
            val totalStudyTimeMod = totalStudyCount % 60
            TEXT_START_BDCS[0]
        }
        val expectStudyDay = book?.expectStudyDay ?: 0
        val learnDays = bookDay?.learnDays ?: 0
        // Clamped at 0: 30 planned days with 12 learned shows 18, and with 32 learned shows 0.
        val remaining = if (expectStudyDay < learnDays) 0 else expectStudyDay - learnDays
        viewBinding.tvSyts.text = "剩余 ${remaining} 天"
        // The new-word count comes from currentBook, not from the day record.
        viewBinding.tvNeedNewLearning.text = "${currentBook?.studyCount ?: 0}"
        viewBinding.tvNeedReview.text = "${currentBook?.reviewNum ?: 0}"
        viewBinding.tvNeedReview.text = "${bookDay?.reviewNum ?: 0}"
        setPlanStudyAdapter()

        // Each load replaces both id lists, using fresh empty lists when the day record or its
        // lists are null.
        idList = bookDay?.idList ?: arrayListOf()
        idListRelearning = bookDay?.idRepeatList ?: arrayListOf()

        // A non-empty repeat list switches to the word-list label and shows the two extra buttons.
        // The lambdas capture hasTusk as a variable, so the stvStart listener below sees this
        // final value when clicked.
        if (idListRelearning.size == 0) {
            viewBinding.stvStart.text = TEXT_START_BDCS[0]
            hasTusk = false
            viewBinding.tvRelearningToday.visibility = View.GONE
            viewBinding.tvLearnNextUnit.visibility = View.GONE
        } else {
            viewBinding.stvStart.text = TEXT_START_BDCS[1]
            hasTusk = true
            viewBinding.tvRelearningToday.visibility = View.VISIBLE
            viewBinding.tvLearnNextUnit.visibility = View.VISIBLE
        }
        // The hint stays visible until the cover is tapped once, which stores the flag in MMKV.
        val isClick2ViewBookWords = MMKVUtils.getBoolean("is_click2_view_book_words", false)
        viewBinding.ivClick2ViewBookWords.visibility =
            if (!isClick2ViewBookWords) View.VISIBLE else View.GONE
        // The listener is reassigned on every setData; the spinner is cleared at once and the book
        // view reloads.
        viewBinding.swipeRefreshLayout.apply {
            setColorSchemeColors(0xFF296CD6.toInt()) //刷新框旋转的转圈颜色
            setOnRefreshListener {
                this.isRefreshing = false
                getData()
            }
        }

        // Access opens when any of these holds: VIP, the review-mode flag, a title containing
        // "免费", or a debug build. Kotlin's `or` evaluates every operand. A book whose wordBankType
        // is not 1 opens its unit list by eid; a book with wordBankType 1 opens QBDCActivity.
        viewBinding.sivCover.setOnClickListener {
            Global.playClickVoice()
            currentBook?.let { currentBook ->
                MMKVUtils.putBoolean("is_click2_view_book_words", true)
                viewBinding.ivClick2ViewBookWords.visibility = View.GONE
                if (userVip or reviewModeAndLatestVersion or
                    viewBinding.tvTitle.text.contains("免费") or
                    AppUtils.isAppDebug()
                ) {
                    if (currentBook.wordBankType != 1) {
                        TeachingMaterialUnitListActivity.startActivity(
                            mActivity,
                            currentBook.eid
                        )
                    } else {
                        QBDCActivity.start(mActivity)
                    }
                } else {
                    SelectBookVipDialog(mActivity, "您的会员已过期, 请开通VIP后继续使用。").show()
                }
            }
        }
        // The long-press shortcut is registered only in debug builds.
        if (AppUtils.isAppDebug()) {
            viewBinding.sivCover.setOnLongClickListener {
                TestActivity.start(mActivity)
                true
            }
        }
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
        // The first tap while modifyPlanToStudyTips is set shows a tip whose confirm opens the
        // editor, and clears the flag so later taps open the editor directly.
        viewBinding.tvEditPlane.setOnClickListener {
            if (modifyPlanToStudyTips) {
                TipsMsgWithBgDialog(
                    mActivity, { MakeLearnPlanActivity.editPlan(mActivity, currentBook) }
                ).show()
                modifyPlanToStudyTips = false
            } else {
                Global.playClickVoice()
                MakeLearnPlanActivity.editPlan(mActivity, currentBook)
            }
        }
        // Uses the same access rule as the cover. hasTusk is read at click time: with repeat ids
        // it opens QBDCActivity, and without them it requests the home settings.
        viewBinding.stvStart.setOnClickListener {
            Global.playClickVoice()
            if (userVip or reviewModeAndLatestVersion or
                viewBinding.tvTitle.text.contains("免费") or
                AppUtils.isAppDebug()
            ) {
                if (hasTusk) {
                    //如果包含连续学习任务.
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
            NaturalSpellReadActivity.start(requireActivity())
        }
        //词根词缀学习
        viewBinding.tvRootsAffixes.setOnClickListener {
        }
        // Re-reads the book name from the LiveData at click time rather than from the title view;
        // a missing book gives an empty name, which fails the "免费" check.
        viewBinding.tvPhoneticSymbol.setOnClickListener {
            val book = model.book.value?.list?.getOrNull(0)
            val bookName = book?.englishBooks?.englishBooksName ?: ""
            Global.playClickVoice()
            if (bookName.contains("免费") or userVip or reviewModeAndLatestVersion or AppUtils.isAppDebug()) {
                PhoneticActivity.start(requireActivity())
            } else {
                SelectBookVipDialog(requireActivity(), "您的会员已过期, 请开通VIP后继续使用。").show()
            }
        }
    }

    /**
     * Rebuilds the plan rows from the first book: a placeholder header, then one row for each day
     * from 0 to expectStudyDay inclusive. Each row carries neologismNum, and the last also carries
     * the total. For example, 3 planned days give 1 + 4 = 5 items. A null book list leaves the
     * adapter's previous list.
     */
    fun setPlanStudyAdapter() {
        viewBinding.rvStudyPaln.apply {
            adapter = itemPlanStudyAdapter
            // setData calls this on every load, so the spacing decoration is added only when none
            // exists yet.
            if (itemDecorationCount < 1) {
                addItemDecoration(BaseItemDecoration(0f, SizeUtils.dp2px(6f)))
            }
            planList.clear()
            val book = model.book.value?.list
            book?.run {
                planList.add(
                    0,
                    UserAllBookResponse.ListBean(
                        0, 0, 0, "", 0, "", null, "", 0, "", 0, 0, 0, "", "", 0, "", 0, "", "",
                        0, 0, 0, "", 0, 0
                    )
                )
                val expectStudyPlanNum = book.getOrNull(0)?.expectStudyDay ?: 0//计划学习天数
                val neologismNum = book.getOrNull(0)?.neologismNum ?: 0//需要学习量
                val wordTatolNum = book.getOrNull(0)?.wordTatolNum ?: 0
                for (i in 0..expectStudyPlanNum) {
                    if (i == expectStudyPlanNum) {
                        planList.add(
                            UserAllBookResponse.ListBean(
                                0, 0, 0, "", 0, "", null, "", 0, "", 0, 0, neologismNum, "", "", 0, "", 0,
                                "", "", 0, 0, wordTatolNum, "", 0, 0
                            )
                        )
                    } else {
                        planList.add(
                            UserAllBookResponse.ListBean(
                                0, 0, 0, "", 0, "", null, "", 0, "", 0, 0, neologismNum, "", "", 0, "", 0,
                                "", "", 0, 0, 0, "", 0, 0
                            )
                        )
                    }
                }
                itemPlanStudyAdapter.setList(planList)
                // The learned-day count from the day record marks how many rows are already done.
                model.bookDay.value?.learnDays?.let { itemPlanStudyAdapter.setAlready(it.toInt()) }
            }
        }
    }

    /**
     * Separate model used only for the continue-learning request.
     */
    private val modelCompleteActivityModel: CompleteActivityModel by viewModels()

    /**
     * Once assigned, the field is not cleared anywhere in this class, so showPayBuyDialog builds
     * and shows the dialog at most once per fragment.
     */
    private var buyDialog: BuyDialog? = null
    private fun showPayBuyDialog() {
        if (buyDialog == null && !userVip && !userSuperVip) {
            // The dialog shows only for users who are neither VIP nor super VIP. Its first
            // callback opens SelectDialog3 and its second opens the exit confirmation.
            buyDialog = BuyDialog(mActivity,
                {
                    val dialog = SelectDialog3 { }
                    dialog.show(childFragmentManager)
                },
                {
                    showPayExitDialog()
                }
            ).apply { show() }
        }
    }

    private fun showPayExitDialog() {
        // Confirming opens CHSActivity; cancelling calls showPayBuyDialog again, which still
        // passes through its null and VIP guard.
        val dialog = ExitDialog2(
            sure = {
                startActivity(CHSActivity::class.java)
            },
            cancel = {
                showPayBuyDialog()
            }
        )
        dialog.show(childFragmentManager)
    }

    fun showDownloadDialog(content: Content) {
    }


    fun getHomeSetting(isRelearning: Boolean) {
        model.getHomeSetting { }
    }

    /**
     * The follow-up requests go out only when the response and its bankType are non-null; bankType
     * 2 marks new-word selection. The results reach the screen through the book and bookDay
     * observers, not through this callback.
     */
    fun getData() {
        model.reciteWordsBankInfo {
            if (it != null && it.bankType != null) {
                setIsSelectedNewWords(it.bankType == 2)
                model.getUserAllBook()
                model.getHomeBookDay1()
            }
        }
    }

    /**
     * When logged in, clears idList, refetches the book view, runs the once-only dialog check and
     * reloads the plan view.
     */
    override fun onResume() {
        super.onResume()
        if (!isLogin()) {
        } else {
            idList.clear()
            getData()
            showDialogs()
            //显示新学习计划的东西
            model.getStudyPlanBook({
                setNewStudyModeContent(it)
            })
        }
    }

    /**
     * Replaced on each setData from the day record's idList and idRepeatList.
     */
    var idList = arrayListOf<String>()
    var idListRelearning = arrayListOf<String>()

    private val jumpType = JUMPTYPE.SIMPLEST.ordinal
    /**
     * Index 0 is the start label and index 1 is the word-list label, chosen by the repeat list in
     * setData.
     */
    private val TEXT_START_BDCS = arrayOf(
        "开始背单词",
        "查看单词表"
    )
    private val LEARN_FINISHED = "完成今日学习，去打卡>"

    /**
     * Returns true when the user is not logged in, after asking the host to log in when it is a
     * MainActivity; returns false otherwise.
     */
    private fun checkLogin(): Boolean {
        if (!isLogin()) {
            (requireActivity() as? MainActivity)?.login()
            return true
        }
        return false
    }

    private var activityName = ""

    private var showDownloadDialog = true

}
