/*
 * Fills the simplest game-mode home screen and wires all of its buttons. inflateGameMode reads the
 * first book in the fragment model's book list for the title, cover and progress, reads
 * model.bookDay for relearning state, remaining days and the start button text, and reads the
 * stored currentBook for today's new and review counts. Each value is read once per call, so the
 * screen shows the state as it was at that moment, and it changes only when the method runs again.
 * Most click handlers play the click sound first, then open an activity or dialog, or switch the
 * learning mode through the model.
 */
package com.welvalor.memorizewords.presenter

import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.actor.myandroidframework.utils.MMKVUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.welvalor.memorizewords.activity.CHSActivity
import com.welvalor.memorizewords.activity.DKActivity
import com.welvalor.memorizewords.activity.MakeLearnPlanActivity
import com.welvalor.memorizewords.activity.QBDCActivity
import com.welvalor.memorizewords.activity.SearchActivity
import com.welvalor.memorizewords.activity.TeachingMaterialUnitListActivity
import com.welvalor.memorizewords.activity.TestActivity
import com.welvalor.memorizewords.activity.VideoAssetsActivity
import com.welvalor.memorizewords.databinding.FragmentHomeGameSimplestBinding
import com.welvalor.memorizewords.dialog.HomeMoreFunctionsDialog
import com.welvalor.memorizewords.dialog.HomeReviewModuleHelpDialog
import com.welvalor.memorizewords.dialog.HomeSearchHelpDialog
import com.welvalor.memorizewords.dialog.HomeSwitchEditPlanHelpDialog
import com.welvalor.memorizewords.dialog.HomeSynchronizedMaterialHelpDialog
import com.welvalor.memorizewords.dialog.SelectBookVipDialog
import com.welvalor.memorizewords.fragment.HomeFragment
import com.welvalor.memorizewords.global.Global
import com.welvalor.memorizewords.mmkv.currentBook
import com.welvalor.memorizewords.mmkv.isClickedSynchronizedTeachingMaterial
import com.welvalor.memorizewords.mmkv.isGameMode
import com.welvalor.memorizewords.mmkv.modeType
import com.welvalor.memorizewords.mmkv.reviewModeAndLatestVersion
import com.welvalor.memorizewords.mmkv.userVip
import com.welvalor.memorizewords.response.UserAllBookResponse
import com.evrorel.display.extension.dp

/**
 * 游戏学习模式-极简模式
 *
 */
class HomeFragmentGameSimplestPresenter(private val mActivity: FragmentActivity) {
    /**
     * Index 0 is used when the day has no clockTime, and index 1 when it has one. No other index
     * is read.
     */
    private val TEXT_START_BDCS = arrayOf(
        "开始背单词",
        "继续学习"
    )
    private val LEARN_FINISHED = "完成今日学习，去打卡>"

    /**
     * 游戏学习模式-极简模式
     */
    fun inflateGameMode(
        viewBindingC: FragmentHomeGameSimplestBinding?,
        homeFragment: HomeFragment
    ) {
        // 添加空值检查
        viewBindingC?.let {binding ->
            val userAllBookResponse =
                homeFragment.model.book.value as? UserAllBookResponse
            // 当前第一本词库
            val englishBooksOneData = userAllBookResponse?.list?.getOrNull(0)
            // When the book list is null or empty, the whole header block is skipped, so the
            // title, cover, progress and count views keep what they showed before.
            if (englishBooksOneData != null) {
                val englishBooks = englishBooksOneData?.englishBooks
                // 没有词库名称时使用默认名称
                val name = englishBooks?.englishBooksName ?: "x词库"
                // The title shrinks in steps as the name grows. An 18-character name falls into
                // the second branch and gets 24, while a name of 12 characters or fewer keeps 32.
                // The value from the dp extension is passed with COMPLEX_UNIT_PX, so it is treated
                // as pixels.
                if (name.length > 20) {
                    binding.tvTitle.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        20F.dp
                    )
                } else if (name.length > 16) {
                    binding.tvTitle.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        24F.dp
                    )
                } else if (name.length > 12) {
                    binding.tvTitle.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        28F.dp
                    )
                } else {
                    binding.tvTitle.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        32F.dp
                    )
                }
                binding.tvTitle.text = name
                // wordBankType为1时是系统词库
                val isSystemDict = englishBooksOneData?.wordBankType == 1
                val imgCover = binding.sivCover
                val layoutParams =
                    imgCover.layoutParams as ConstraintLayout.LayoutParams
                if (isSystemDict) {
                    // A system cover is 14.25% of the constraint width with a 59:77
                    // width-to-height ratio. Its image is looked up in Global.bookCovers by
                    // booksDataId.
                    layoutParams.matchConstraintPercentWidth = 0.1425f
                    layoutParams.dimensionRatio = "59:77"
                    // The Glide load is posted, so it runs on the main thread after this method
                    // returns, once the layout params changed above have been set.
                    imgCover.post {
                        Glide.with(homeFragment)
                            .load(Global.bookCovers[englishBooks?.booksDataId])
                            .transform(
                                CenterCrop(),
                                RoundedCorners(SizeUtils.dp2px(4F))
                            )
                            .into(imgCover)
                    }
                } else {
                    // A custom cover is 21% of the width with a 1.5 width-to-height ratio, and is
                    // loaded from bookUrl.
                    layoutParams.matchConstraintPercentWidth = 0.21f
                    layoutParams.dimensionRatio = "1.5"
                    imgCover.post {
                        Glide.with(homeFragment)
                            .load(englishBooks?.bookUrl)
                            .transform(
                                CenterCrop(),
                                RoundedCorners(SizeUtils.dp2px(4F))
                            )
                            .into(imgCover)
                    }
                }
                // The maximum is the total word count, or 0 when it is missing, and the progress
                // is the count of words already learned.
                binding.progressView.setMax((englishBooksOneData?.wordTatolNum ?: 0).toFloat())
                binding.progressView.setProgress(
                    englishBooksOneData?.alreadyWordTatolNum ?: 0
                )
                // 标题排版完成后才能取到行数
                binding.tvTitle.post {
                    binding.tvLjxcCount.text = "${englishBooksOneData?.alreadyWordTatolNum}（已学）/${englishBooksOneData?.wordTatolNum ?: 0}（总计）"
                    // A custom-book title that wraps to two or more lines pulls the count label
                    // down with a -10dp bottom margin. Every other case resets the margin to 0, so
                    // a margin left from an earlier call does not remain.
                    if (!isSystemDict && binding.tvTitle.lineCount >= 2) {
                        (binding.tvLjxcCount.layoutParams as ConstraintLayout.LayoutParams).bottomMargin =
                            SizeUtils.dp2px(-10F)
                    } else {
                        (binding.tvLjxcCount.layoutParams as ConstraintLayout.LayoutParams).bottomMargin =
                            SizeUtils.dp2px(0F)
                    }
                }
            }

            val bookDay = homeFragment.model.bookDay.value

            val relearning = bookDay?.clockTime
            // canRelearning is true when clockTime is non-empty. It controls whether the relearn
            // button shows and which start text is used, and the start button's handler captures
            // this same value.
            val canRelearning = !relearning.isNullOrEmpty()
            binding.tvRelearning.visibility =
                if (canRelearning) View.VISIBLE else View.GONE
            val learnedNeologisms = bookDay?.alreadyLearnedNum ?: 0
            val learnedReviews = bookDay?.alreadyReviewedNum ?: 0
            var shengxiSecond = 0
            if (canRelearning) {
                binding.stvStart.text = TEXT_START_BDCS[1]
            } else {
                val totalNeologisms = bookDay?.neologismNum ?: 0
                val shengxiNeologisms = totalNeologisms - learnedNeologisms
                val bookDayResponse = homeFragment.model.bookDay.value
                val totalReviews = bookDayResponse?.reviewNum ?: 0
                val shengxiReviews = totalReviews - learnedReviews
                // The estimate allows 30 seconds per unlearned new word and 10 per unreviewed
                // review. For example, 20 new words and 15 reviews left give 600 + 150 = 750
                // seconds, which divides into 12 with a remainder of 30.
                shengxiSecond = shengxiNeologisms * 30 + shengxiReviews * 10
                val shengxiHour = shengxiSecond / 60
                val shengxiMinute = shengxiSecond % 60
                binding.stvStart.text = TEXT_START_BDCS[0]
            }

            val userAllBook = homeFragment.model.book.value
            val expectStudyDay = userAllBook?.list?.getOrNull(0)?.expectStudyDay ?: 0
            val learnDays = bookDay?.learnDays ?: 0
            var syDay = 0
            // Remaining days never go below zero. Expecting 30 days with 35 learned gives 0, and
            // expecting 30 with 12 learned gives 18.
            if (expectStudyDay < learnDays) {
                syDay = 0
            } else {
                syDay = expectStudyDay - learnDays
            }
            binding.tvSyts.text = "剩余 $syDay 天"


            // This snapshot only feeds the two counts. The cover and edit-plan handlers read
            // currentBook again when tapped, so they see any later change.
            val curentDictBook = currentBook

            var needNewLearning = ""
            // 当前词库需要学习的新词数
            needNewLearning = (curentDictBook?.studyCount ?: 0).toString()
            binding.tvNeedNewLearning.text = needNewLearning

            // 当前词库需要复习的单词数
            val needReview = (curentDictBook?.reviewNum ?: 0).toString()
            binding.tvNeedReview.text = needReview

            // The hint icon stays visible until the cover has been tapped once while a current
            // book exists, because that tap stores the flag as true.
            val isClick2ViewBookWords = MMKVUtils.getBoolean("is_click2_view_book_words", false)
            binding.ivClick2ViewBookWords.visibility =
                if (isClick2ViewBookWords) View.GONE else View.VISIBLE


            // 设置下拉刷新的颜色
            binding.swipeRefreshLayout.setColorSchemeColors(-0xd6932a)
            // The spinner is stopped at once instead of waiting for getData to finish.
            binding.swipeRefreshLayout.setOnRefreshListener {
                // 停止刷新动画
                binding.swipeRefreshLayout.isRefreshing = false
                // 加载用户的词库列表数据
                homeFragment.getData()
            }

            // 看本书的学习列表
            binding.sivCover.setOnClickListener {
                Global.playClickVoice()
                // A tap while no current book is stored only plays the sound.
                if (currentBook != null) {
                    MMKVUtils.putBoolean("is_click2_view_book_words", true)
                    binding.ivClick2ViewBookWords.visibility = View.GONE

                    // Access is granted by any of four things: VIP status,
                    // reviewModeAndLatestVersion, a title that contains the text "免费", or a debug
                    // build. The start button uses the same expression.
                    val hasAccess =
                        userVip or
                                reviewModeAndLatestVersion or
                                binding.tvTitle.text.contains(
                                    "免费"
                                ) or
                                AppUtils.isAppDebug()

                    if (hasAccess) {
                        // A system book opens QBDCActivity, while any other book opens its unit
                        // list by the current book's eid.
                        if (currentBook?.wordBankType == 1) {
                            QBDCActivity.start(mActivity)
                        } else {
                            TeachingMaterialUnitListActivity.startActivity(
                                mActivity,
                                currentBook!!.eid
                            )
                        }
                    } else {
                        SelectBookVipDialog(
                            mActivity,
                            "您的会员已过期, 请开通VIP后继续使用。"
                        ).show()
                    }
                }
            }
            // The long-press is registered only in debug builds. Returning true consumes the
            // long-press, so it is not handled as an ordinary click as well.
            if (AppUtils.isAppDebug()) {
                binding.sivCover.setOnLongClickListener {
                    TestActivity.start(mActivity)
                    true
                }
            }


            // 复习模块说明
            binding.ivQuestionMarkCover.setOnClickListener {
                Global.playClickVoice()
                HomeReviewModuleHelpDialog(
                    mActivity
                ).show()
            }

            // “切换”
            binding.tvSwitch.setOnClickListener {
                Global.playClickVoice()
                homeFragment.startActivity(
                    CHSActivity::class.java
                )
            }

            // 切换编辑学习计划说明
            binding.ivQuestionMarkSwitch.setOnClickListener {
                Global.playClickVoice()
                HomeSwitchEditPlanHelpDialog(
                    mActivity
                ) {
                    // The dialog's callback runs the start button's handler as if it were tapped,
                    // including the click sound and the access check.
                    binding.stvStart.callOnClick()
                }.show()
            }

            // 查词
            binding.stvSearch.setOnClickListener {
                Global.playClickVoice()
                SearchActivity.start(mActivity, it)
            }

            // 查词说明
            binding.ivQuestionMarkSearch.setOnClickListener {
                Global.playClickVoice()
                HomeSearchHelpDialog(mActivity).show()
            }

            // 同步教材
            binding.viewSynchronizedTeachingMaterial.setOnClickListener {
                Global.playClickVoice()
                // The flag is saved and the red dot hidden before the unit list opens. An empty id
                // is passed here instead of the current book's eid.
                isClickedSynchronizedTeachingMaterial = true
                binding.svRedPointSynchronizedTeachingMaterial.visibility = View.GONE
                TeachingMaterialUnitListActivity.startActivity(mActivity, "")
            }

            // 同步教材说明
            binding.ivQuestionMarkSynchronizedTeachingMaterial.setOnClickListener {
                Global.playClickVoice()
                HomeSynchronizedMaterialHelpDialog(mActivity).show()
            }

            // 日历
            binding.tvCalendar.setOnClickListener {
                Global.playClickVoice()
                homeFragment.startActivity(DKActivity::class.java)
            }

            // 操作说明
            binding.tvOperateDoc.setOnClickListener {
                Global.playClickVoice()
                VideoAssetsActivity.start(mActivity, "操作说明", "video_operate_doc.mp4")
            }

            // 消息
            binding.tvMessage.setOnClickListener {
                // This tap only plays the click sound.
                Global.playClickVoice()
            }

            // 编辑计划
            binding.tvEditPlane.setOnClickListener {
                Global.playClickVoice()
                MakeLearnPlanActivity.editPlan(mActivity, currentBook)
            }

            // 更多功能
            binding.viewMoreFunctionsView.setOnClickListener {
                Global.playClickVoice()
                // The dialog gets the first book's name, or an empty string when there is none,
                // together with the shared model.
                HomeMoreFunctionsDialog(
                    mActivity,
                    (homeFragment.model.book.value as? UserAllBookResponse)?.list?.getOrNull(0)?.englishBooks?.englishBooksName
                        ?: "",
                    homeFragment.model
                ).show()
            }

            // 经典模式
            binding.tvModeClassical.setOnClickListener {
                Global.playClickVoice()
                // Each mode button sends its code string to homeLearnModeSwitch. The callback
                // stores the matching isGameMode and modeType before initAndSwitchLayout runs: 99
                // with game mode off here, 2 for castle and 1 for island, both with game mode on.
                homeFragment.model.homeLearnModeSwitch("99") {
                    isGameMode = false
                    modeType = 99
                    homeFragment.initAndSwitchLayout()
                }
            }

            // 城堡模式
            binding.tvModeCastle.setOnClickListener {
                Global.playClickVoice()
                homeFragment.model.homeLearnModeSwitch("2") {
                    isGameMode = true
                    modeType = 2
                    homeFragment.initAndSwitchLayout()
                }
            }

            // 岛屿模式
            binding.tvModeIsland.setOnClickListener {
                Global.playClickVoice()
                homeFragment.model.homeLearnModeSwitch("1") {
                    // 切换模式前, 记得改变变量的值
                    isGameMode = true
                    modeType = 1
                    homeFragment.initAndSwitchLayout()
                }
            }

            // 重新学习
            binding.tvRelearning.setOnClickListener {
                Global.playClickVoice()
                // Relearning calls getHomeSetting with true, while the start button's normal path
                // calls it with false.
                homeFragment.getHomeSetting(true)
            }

            binding.stvStart.setOnClickListener {
                Global.playClickVoice()
                val hasAccess =
                    userVip or
                            reviewModeAndLatestVersion or
                            binding.tvTitle.text.contains(
                                "免费"
                            ) or
                            AppUtils.isAppDebug()
                if (hasAccess) {
                    // canRelearning was captured when the screen was inflated, so the button
                    // follows the bookDay state from the last inflateGameMode call.
                    if (canRelearning) {
                        QBDCActivity.start(mActivity)
                    } else {
                        homeFragment.getHomeSetting(false)
                    }
                } else {
                    SelectBookVipDialog(
                        mActivity,
                        "您的会员已过期, 请开通VIP后继续使用。"
                    ).show()
                }
            }

        }
    }

}
