/*
 * Fills the simplest game-mode home screen from the fragment's view model (the first book entry
 * and today's bookDay data) and from persisted values such as currentBook and the VIP and mode
 * flags. It then attaches click listeners that open activities and dialogs through the held
 * FragmentActivity. Values read during binding, such as needRelearning and the title text, are
 * also used later by the listeners. Each call binds the current data again and replaces every
 * listener on the same views.
 */
package com.welvalor.memorizewords.presenter

import android.annotation.SuppressLint
import android.graphics.Color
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
import com.evrorel.display.extension.dp
import kotlin.math.max

/**
 * The FragmentActivity is only used as the context for starting activities and showing dialogs.
 */
class HomeFragmentGameSimplest3Presenter(private val mActivity: FragmentActivity) {

    /**
     * Index 0 labels the start button before today's study is clocked in, and index 1 labels it
     * afterwards.
     */
    private val TEXT_START_BDCS = arrayOf("开始背单词", "继续学习")

    private val LEARN_FINISHED = "完成今日学习，去打卡>"


    /**
     * Binds the data and listeners in one pass, so it should be called again whenever the model's
     * book or bookDay data changes.
     */
    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    fun inflateGameMode(viewBinding: FragmentHomeGameSimplestBinding?, homeFragment: HomeFragment) {

        // A null binding returns at once, so nothing is bound and no listeners are attached.
        if (viewBinding == null) return

        // 标题
        homeFragment.model.book.value?.list?.getOrNull(0)?.apply {
            // Falls back to a placeholder name when englishBooks or its name is null.
            val title = englishBooks?.englishBooksName ?: "x词库"
            // Longer titles get smaller text. For example, a 14-character title is longer than 12
            // but not longer than 16, so it gets 28dp, while a 21-character title gets 20dp.
            if (title.length > 20) {
                // The size unit is COMPLEX_UNIT_PX, so the dp extension has to turn the value into
                // pixels first.
                viewBinding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20f.dp)
            } else if (title.length > 16) {
                viewBinding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            } else if (title.length > 12) {
                viewBinding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            } else {
                viewBinding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            }
            viewBinding.tvTitle.text = title

            // A wordBankType of 1 picks the locally mapped cover and a different size ratio. It
            // also changes the count margin below, and the cover click routes by the same type on
            // currentBook.
            val isYJGJCipin = wordBankType == 1
            (viewBinding.sivCover.layoutParams as ConstraintLayout.LayoutParams).apply {
                if (isYJGJCipin) {
                    // 59x77
                    this.matchConstraintPercentWidth = 0.1425F
                    this.dimensionRatio = "59:77"
                    // The Glide load is posted to the view's queue, so it runs after the new width
                    // percent and ratio have been set on the layout params.
                    viewBinding.sivCover.post {
                        Glide.with(homeFragment)
                            .load(Global.bookCovers[englishBooks?.booksDataId])
                            .transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(4F)))
                            .into(viewBinding.sivCover)
                    }
                } else {
                    this.matchConstraintPercentWidth = 0.21F
                    this.dimensionRatio = "1.5"
                    viewBinding.sivCover.post {
                        Glide.with(homeFragment)
                            .load(englishBooks?.bookUrl)
                            .transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(4F)))
                            .into(viewBinding.sivCover)
                    }
                }
            }

            // A null total becomes 0, so the progress max is never null.
            viewBinding.progressView.max = (wordTatolNum ?: 0).toFloat()
            viewBinding.progressView.progress = (alreadyWordTatolNum).toFloat()

            // Posted on tvTitle so that lineCount reflects the new title text after layout,
            // because it is not reliable right after the text is set.
            viewBinding.tvTitle.post {
                viewBinding.tvLjxcCount.text =
                    "${alreadyWordTatolNum}（已学）/${wordTatolNum ?: 0}（总计）"

                (viewBinding.tvLjxcCount.layoutParams as ConstraintLayout.LayoutParams).apply {
                    // For books that are not type 1, a title wrapped onto two or more lines pulls
                    // the count up with a negative margin. Otherwise the margin is reset to 0, so
                    // a rebind does not keep an old offset.
                    if (!isYJGJCipin && viewBinding.tvTitle.lineCount >= 2) {
                        this.bottomMargin = SizeUtils.dp2px(-10F)
                    } else {
                        this.bottomMargin = SizeUtils.dp2px(0F)
                    }
                }
            }
        }

        // 完成了今日，需要重学
        val bookDayResponse = homeFragment.model.bookDay.value
        // A non-empty clockTime means today's study has already been clocked in. A null response
        // or a null or empty clockTime counts as not finished.
        val needRelearning = !bookDayResponse?.clockTime.isNullOrEmpty()
        viewBinding.tvRelearning.visibility = if (needRelearning) View.VISIBLE else View.GONE

        // 今日学习数据
        val isAfterFinished = needRelearning
        // The label only depends on whether today is already clocked in.
        viewBinding.stvStart.text = if (isAfterFinished) {
            TEXT_START_BDCS[1]
        } else {
            // 预计剩余学习时长：每个新词 30 秒，每个复习词 10 秒
            val needSeconds =
                ((bookDayResponse?.neologismNum ?: 0) - (bookDayResponse?.alreadyLearnedNum ?: 0)) * 30 +
                        ((bookDayResponse?.reviewNum ?: 0) - (bookDayResponse?.alreadyReviewedNum ?: 0)) * 10
            val minutes = needSeconds / 60
            val seconds = needSeconds % 60
            TEXT_START_BDCS[0]
        }

        // 剩余天数
        val canLearnDay = homeFragment.model.book.value?.list?.getOrNull(0)?.expectStudyDay ?: 0
        val realLearnDay = bookDayResponse?.learnDays ?: 0
        // Clamped at zero. For example, 30 planned days against 35 learned days gives max(0, -5) =
        // 0, and 30 against 12 gives 18.
        val residualDay = max(0, canLearnDay - realLearnDay)
        viewBinding.tvSyts.text = "剩余 $residualDay 天"

        // Read once here for the two counts. The click listeners below read currentBook again when
        // they are clicked.
        val book = currentBook
        // 今日新学
        viewBinding.tvNeedNewLearning.text = (book?.studyCount ?: 0).toString()

        // 今日复习
        viewBinding.tvNeedReview.text = (book?.reviewNum ?: 0).toString()


        // 未点击过词库封面时显示提示
        val isClick2ViewBookWords = MMKVUtils.getBoolean("is_click2_view_book_words", false)
        // The hint stays visible until the cover click stores the flag as true.
        viewBinding.ivClick2ViewBookWords.visibility = if (isClick2ViewBookWords) View.GONE else View.VISIBLE


        // SwipeRefreshLayout
        viewBinding.swipeRefreshLayout.setColorSchemeColors(
            Color.parseColor("#FF296CD6")
        )
        // The spinner is stopped right away instead of waiting for getData to finish loading.
        viewBinding.swipeRefreshLayout.setOnRefreshListener {
            viewBinding.swipeRefreshLayout.isRefreshing = false
            homeFragment.getData()
        }

        // 词库封面
        viewBinding.sivCover.setOnClickListener {
            Global.playClickVoice()
            // When currentBook is null, the click only plays the sound and does not set the flag.
            currentBook?.apply {
                MMKVUtils.putBoolean("is_click2_view_book_words", true)
                viewBinding.ivClick2ViewBookWords.visibility = View.GONE

                // The Boolean `or` does not short-circuit, so all four checks run. The title check
                // depends on the text that was bound above.
                val canStudy =
                    userVip or reviewModeAndLatestVersion or viewBinding.tvTitle.text.contains("免费") or AppUtils.isAppDebug()
                if (canStudy) {
                    // Type 1 opens QBDCActivity. Every other type opens the unit list for this
                    // book's eid.
                    when (wordBankType) {
                        1 -> QBDCActivity.start(mActivity)
                        else -> TeachingMaterialUnitListActivity.startActivity(mActivity, eid)
                    }
                } else {
                    SelectBookVipDialog(mActivity, "您的会员已过期, 请开通VIP后继续使用。").show()
                }
            }
        }

        // The long-press shortcut is only registered in debug builds.
        if (AppUtils.isAppDebug()) {
            viewBinding.sivCover.setOnLongClickListener {
                TestActivity.start(mActivity)
                return@setOnLongClickListener true
            }
        }

        viewBinding.ivQuestionMarkCover.setOnClickListener {
            Global.playClickVoice()
            HomeReviewModuleHelpDialog(mActivity).show()
        }

        viewBinding.tvSwitch.setOnClickListener {
            Global.playClickVoice()
            homeFragment.startActivity(CHSActivity::class.java)
        }

        viewBinding.ivQuestionMarkSwitch.setOnClickListener {
            Global.playClickVoice()
            // The help dialog's callback triggers the start button's own click handler, so the
            // same VIP check and relearning branch apply.
            HomeSwitchEditPlanHelpDialog(mActivity) { viewBinding.stvStart.callOnClick() }.show()
        }

        viewBinding.stvSearch.setOnClickListener {
            Global.playClickVoice()
            // The clicked view is passed along with the activity.
            SearchActivity.start(mActivity, it)
        }

        viewBinding.ivQuestionMarkSearch.setOnClickListener {
            Global.playClickVoice()
            HomeSearchHelpDialog(mActivity).show()
        }

        viewBinding.viewSynchronizedTeachingMaterial.setOnClickListener {
            Global.playClickVoice()
            // Stored before opening, so the red dot stays hidden on later rebinds.
            isClickedSynchronizedTeachingMaterial = true
            viewBinding.svRedPointSynchronizedTeachingMaterial.visibility = View.GONE
            // Opens the unit list with an empty id, unlike the cover click, which passes the
            // book's eid.
            TeachingMaterialUnitListActivity.startActivity(mActivity, "")
        }

        viewBinding.ivQuestionMarkSynchronizedTeachingMaterial.setOnClickListener {
            Global.playClickVoice()
            HomeSynchronizedMaterialHelpDialog(mActivity).show()
        }

        viewBinding.tvCalendar.setOnClickListener {
            Global.playClickVoice()
            homeFragment.startActivity(DKActivity::class.java)
        }

        viewBinding.tvOperateDoc.setOnClickListener {
            Global.playClickVoice()
            VideoAssetsActivity.start(mActivity, "操作说明", "video_operate_doc.mp4")
        }

        viewBinding.tvMessage.setOnClickListener {
            Global.playClickVoice()
        }

        viewBinding.tvEditPlane.setOnClickListener {
            Global.playClickVoice()
            // currentBook is read at click time and may be null.
            MakeLearnPlanActivity.editPlan(
                mActivity,
                currentBook
            )
        }

        // 更多功能
        viewBinding.viewMoreFunctionsView.setOnClickListener {
            Global.playClickVoice()
            // An empty string is passed when there is no book name.
            HomeMoreFunctionsDialog(
                mActivity,
                homeFragment.model.book.value?.list?.getOrNull(0)?.englishBooks?.englishBooksName
                    ?: "",
                homeFragment.model
            ).show()
        }


        viewBinding.tvModeCastle.setOnClickListener {
            Global.playClickVoice()
            // The flags are only persisted inside the callback given to homeLearnModeSwitch with
            // code "2". initAndSwitchLayout is then called so the fragment can choose the layout
            // for the new mode.
            homeFragment.model.homeLearnModeSwitch("2") {
                isGameMode = true
                modeType = 2
                homeFragment.initAndSwitchLayout()
            }
        }

        viewBinding.tvModeIsland.setOnClickListener {
            Global.playClickVoice()
            // Same flow as the castle mode, with code "1".
            homeFragment.model.homeLearnModeSwitch("1") {
                isGameMode = true
                modeType = 1
                homeFragment.initAndSwitchLayout()
            }
        }

        viewBinding.tvModeClassical.setOnClickListener {
            Global.playClickVoice()
            // Code "99" clears isGameMode, while the other two modes set it.
            homeFragment.model.homeLearnModeSwitch("99") {
                isGameMode = false
                modeType = 99
                homeFragment.initAndSwitchLayout()
            }
        }


        viewBinding.tvRelearning.setOnClickListener {
            Global.playClickVoice()
            // Passes true, while the start button passes false.
            homeFragment.getHomeSetting(true)
        }

        // 开始背单词
        viewBinding.stvStart.setOnClickListener {
            Global.playClickVoice()
            val canStudy =
                userVip or reviewModeAndLatestVersion or viewBinding.tvTitle.text.contains("免费") or AppUtils.isAppDebug()
            if (canStudy) {
                // needRelearning was captured when this method ran, so a change to clockTime only
                // takes effect after a rebind.
                if (needRelearning) {
                    QBDCActivity.start(mActivity)
                } else {
                    homeFragment.getHomeSetting(false)
                }
            } else {
                SelectBookVipDialog(mActivity, "您的会员已过期, 请开通VIP后继续使用。").show()
            }
        }
    }
}
