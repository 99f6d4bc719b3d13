/*
 * Fills the classical-mode home screen from the fragment's view model and wires up its click
 * handlers. inflateClassicalMode reads the first book in model.book and the day data in
 * model.bookDay. It stores several MMKV-backed values (book plan, word sort, book type, switched
 * book name), then sizes the title, loads the cover, and fills in progress, estimated minutes and
 * remaining days. It then attaches listeners that open other activities; the start and cover
 * listeners first run a VIP check at click time. Each call sets the adapter and every listener
 * again, so it can be rerun after a data refresh.
 */
package com.welvalor.memorizewords.presenter

import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.actor.myandroidframework.utils.ConfigUtils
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
import com.welvalor.memorizewords.activity.ReviewActivity
import com.welvalor.memorizewords.activity.SearchActivity
import com.welvalor.memorizewords.activity.TeachingMaterialUnitListActivity
import com.welvalor.memorizewords.activity.TestActivity
import com.welvalor.memorizewords.activity.VideoTeachMaterialActivity
import com.welvalor.memorizewords.adapter.HomeFragmentClassicalFunctionsListAdapter
import com.welvalor.memorizewords.databinding.FragmentHomeClassicalBinding
import com.welvalor.memorizewords.dialog.SelectBookVipDialog
import com.welvalor.memorizewords.fragment.HomeFragment
import com.welvalor.memorizewords.global.Global
import com.welvalor.memorizewords.mmkv.bookPlan
import com.welvalor.memorizewords.mmkv.switchBooksName
import com.welvalor.memorizewords.mmkv.isClickedSynchronizedTeachingMaterial
import com.welvalor.memorizewords.mmkv.pureSyncBookId
import com.welvalor.memorizewords.mmkv.isGameMode
import com.welvalor.memorizewords.mmkv.modeType
import com.welvalor.memorizewords.mmkv.currentBook
import com.welvalor.memorizewords.mmkv.userVip
import com.welvalor.memorizewords.mmkv.reviewModeAndLatestVersion
import com.evrorel.display.extension.dp

/**
 * Holds only the activity, which is used to launch screens, show the VIP dialog and skip cover
 * loads once it is destroyed.
 */
class HomeFragmentClassicalPresenter(private val mActivity: FragmentActivity) {
    /**
     * 开始背单词 或 继续学习
     */
    private val TEXT_START_BDCS = arrayOf("开始背单词", "继续学习")

    /**
     * 学完了今日的
     */
    private val LEARN_FINISHED = "完成今日学习，去打卡>"

    /**
     * Does nothing when the binding is null; missing model values fall back to a placeholder title
     * or 0.
     */
    @SuppressLint("SetTextI18n")
    fun inflateClassicalMode(viewBindingC: FragmentHomeClassicalBinding?, homeFragment: HomeFragment) {
        /************ 经典模式下的样式 start ************/
        viewBindingC?.apply {
            // The banner stays hidden once its icon has been clicked, because that listener
            // persists the flag.
            viewSynchronizedTeachingMaterial.visibility = if (isClickedSynchronizedTeachingMaterial) View.GONE else View.VISIBLE

            val userAllBookResponse = homeFragment.model.book.value
            // Only the first book of the list is used; if the list is null or empty this block is
            // skipped and the title, cover and progress are left as they were.
            userAllBookResponse?.list?.getOrNull(0)?.apply {
                //课本计划
                this.unitList?.let { bookPlan = it }
                // Assigned as is, while unitList and bookType only overwrite their stored values
                // when non-null.
                com.welvalor.memorizewords.mmkv.wordSort = this.wordSort
                this.bookType?.let { com.welvalor.memorizewords.mmkv.bookType = it }

                val bookTitle = this.englishBooks?.englishBooksName ?: "x词库"
                // The text size shrinks as the title grows: 21+ chars get 20dp, 17–20 get 24dp,
                // 13–16 get 28dp, and 12 or fewer get 32dp. The dp value is converted to px, hence
                // COMPLEX_UNIT_PX.
                if (bookTitle.length > 20) {
                    tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20f.dp.toFloat())
                } else if (bookTitle.length > 16) {
                    tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp.toFloat())
                } else if (bookTitle.length > 12) {
                    tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp.toFloat())
                } else {
                    tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp.toFloat())
                }
                tvTitle.text = bookTitle
                // The stored name may be the fallback title when the book has no name.
                switchBooksName = bookTitle

                // wordBankType 1 selects the narrow portrait cover here; it also affects the
                // margin rule below.
                val isBDCS = this.wordBankType == 1
                //封面
                with(sivCover.layoutParams as ConstraintLayout.LayoutParams) {
                    if (isBDCS) {
                        // Type 1 covers come from Global.bookCovers keyed by booksDataId; other
                        // types load bookUrl into a wider 1.5 ratio frame.
                        this.matchConstraintPercentWidth = 0.1425f
                        dimensionRatio = "59:77"
                        // The load is posted so it runs after the new layout params are applied,
                        // and it is skipped if the activity was destroyed meanwhile.
                        sivCover.post {
                            if (!mActivity.isDestroyed) {
                                Glide.with(homeFragment)
                                    .load(Global.bookCovers[this@apply.englishBooks?.booksDataId])
                                    .transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(4f)))
                                    .into(sivCover)
                            }
                        }
                    } else {
                        this.matchConstraintPercentWidth = 0.21f
                        dimensionRatio = "1.5"

                        sivCover.post {
                            if (!mActivity.isDestroyed) {
                                Glide.with(homeFragment)
                                    .load(this@apply.englishBooks?.bookUrl)
                                    .transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(4f)))
                                    .into(sivCover)
                            }
                        }
                    }
                }

                progressView.setContent(this.alreadyWordTatolNum, this.wordTatolNum)
                // Posted on tvTitle so that lineCount reflects the new text and size after layout.
                viewBindingC.tvTitle.post {
                    // 已经学完的数量总量
                    tvLjxcCount.text = "${this@apply.alreadyWordTatolNum}/${this@apply.wordTatolNum ?: 0}"
                    with(tvLjxcCount.layoutParams as ConstraintLayout.LayoutParams) {
                        // For non-type-1 books whose title wraps to two or more lines, the count
                        // is pulled down by 10dp; otherwise the margin is reset to 0.
                        if (isBDCS.not() && viewBindingC.tvTitle.lineCount >= 2) {
                            bottomMargin = SizeUtils.dp2px(-10f)
                        } else {
                            bottomMargin = SizeUtils.dp2px(0f)
                        }
                    }
                }
                tvLjxc2.text = "${this@apply.alreadyWordTatolNum} "
                ljxcCount2.text = "/${this@apply.wordTatolNum ?: 0}"
            }
            //重新学习 and 开始背单词
            val bookDayData = homeFragment.model.bookDay.value
            // Today's learning counts as done once bookDay has a non-empty clockTime.
            val isLearnDone = bookDayData?.clockTime.isNullOrEmpty().not()
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            tvRelearning.visibility = if (isLearnDone) View.VISIBLE else View.INVISIBLE

            val bookDay = homeFragment.model.bookDay.value
            if (isLearnDone) {
                tvDuration.text = LEARN_FINISHED
                stvStart.text = TEXT_START_BDCS[1]
            } else {
                //今日待学习生词的数量
                val neologismNum = (bookDay?.neologismNum ?: 0) - (bookDay?.alreadyLearnedNum ?: 0)
                //待复习的数量
                val reviewNum = (bookDay?.reviewNum ?: 0) - (bookDay?.alreadyReviewedNum ?: 0)
                // 生词每个按30秒、复习每个按10秒估算
                val secTentative = neologismNum * 30 + reviewNum * 10
                // New words count 30s each and reviews 10s each, and minutes round up. Example: 10
                // new minus 2 learned = 8, and 20 reviews minus 5 done = 15, gives 390s; 390/60 =
                // 6 with remainder 30, so 7 minutes are shown.
                val min = secTentative / 60
                val max = if ((secTentative % 60) > 0) min + 1 else min

                tvDuration.text = "预计学习${max}分钟"
                stvStart.text = TEXT_START_BDCS[0]
            }
            //剩余时间（天）
            val days = homeFragment.model.book.value?.list?.getOrNull(0)?.expectStudyDay ?: 0
            val learnDays = bookDay?.learnDays ?: 0
            // Remaining days never go negative. Example: a 30-day plan with 35 learned days shows
            // 0.
            var syts = days - learnDays
            if (syts < 0) syts = 0
            tvSyts.text = "剩余 ${syts} 天"

            tvSyts2.text = "${syts} "
            // The second layout shows the same value as remaining/total days.
            sytsCount2.text = "/" + days.toString()

            // The hint icon disappears for good after the first cover click, which writes this
            // key.
            val isClick2ViewBookWords = MMKVUtils.getBoolean("is_click2_view_book_words", false)
            ivClick2ViewBookWords.visibility = if (isClick2ViewBookWords) View.GONE else View.VISIBLE

            //********************************************************************************
            //设置更新数据刷新时圆圈的颜色
            swipeRefreshLayout.setColorSchemeColors(0xFF296CD6.toInt())
            //下拉监听
            swipeRefreshLayout.setOnRefreshListener {
                // The spinner is stopped right away rather than when getData finishes.
                swipeRefreshLayout.isRefreshing = false
                homeFragment.getData()
            }
            // A new adapter is built on each inflate.
            recyclerView.adapter = HomeFragmentClassicalFunctionsListAdapter(this, homeFragment)
            //点击封面查看词库
            sivCover.setOnClickListener {
                // Clicking the cover does nothing while currentBook is null.
                currentBook?.let { book ->
                    //MMKV标识已经点击过（是否已经点击书籍进行切换）
                    MMKVUtils.putBoolean("is_click2_view_book_words", true)
                    ivClick2ViewBookWords.visibility = View.GONE
                    //正常逻辑。会员和开发模式不需要走此弹窗逻辑
                    val isVipValid = userVip or reviewModeAndLatestVersion or tvTitle.text.contains("免费") or AppUtils.isAppDebug()
                    if (isVipValid) {
                        // The destination follows currentBook's own wordBankType, not the first
                        // list entry's.
                        if (book.wordBankType != 1) {
                            TeachingMaterialUnitListActivity.startActivity(mActivity, book.eid)
                        } else {
                            QBDCActivity.start(mActivity)
                        }

                    } else {
                        SelectBookVipDialog(mActivity, "您的会员已过期, 请开通VIP后继续使用。").show()
                    }
                }
            }
            // The long-press test entry exists only in debuggable builds.
            if (AppUtils.isAppDebug()) {
                //进入测试模式
                sivCover.setOnLongClickListener {
                    TestActivity.start(mActivity)
                    true
                }
            }

            //切换词库
            tvSwitch.setOnClickListener {
                homeFragment.startActivity(CHSActivity::class.java)
            }
            stvSearch.setOnClickListener {
                SearchActivity.start(mActivity, it)
            }
            // 同步教培学习
            ivSynchronizeTeachingMaterial.setOnClickListener {
                // Persisting the flag keeps the banner hidden on later inflates.
                isClickedSynchronizedTeachingMaterial = true
                viewSynchronizedTeachingMaterial.visibility = View.GONE
                ivArrowLeftTopRed.visibility = View.GONE
                TeachingMaterialUnitListActivity.startActivity(mActivity, pureSyncBookId)
            }
            //进入复习前测试
            ivReviewBeforeTest.setOnClickListener {
                ReviewActivity.startActivity(mActivity)
            }
            //单词日历
            tvCalendar.setOnClickListener {
                homeFragment.startActivity(DKActivity::class.java)
            }
            //查看计划
            tvEditPlane.setOnClickListener {
                MakeLearnPlanActivity.editPlan(mActivity, currentBook)
            }

            // The mode switch icon only shows when the debug config flag is set.
            ivModelSwitch.visibility = if (ConfigUtils.IS_APP_DEBUG) View.VISIBLE else View.INVISIBLE
            //切换模式
            ivModelSwitch.setOnClickListener {
                // After the server-side switch succeeds, the callback stores game mode with
                // modeType 1 and rebuilds the fragment layout.
                homeFragment.model.homeLearnModeSwitch("1") {
                    isGameMode = true
                    modeType = 1
                    homeFragment.initAndSwitchLayout()//修改视图
                }
            }
            tvDuration.setOnClickListener {
                // This acts only while the finished message is displayed.
                if (tvDuration.text == LEARN_FINISHED) {
                    homeFragment.startActivity(DKActivity::class.java)
                }
            }
            tvRelearning.setOnClickListener {
                // Passes true, unlike the start button, which passes false when today is not yet
                // done.
                homeFragment.getHomeSetting(true)
            }
            stvStart.setOnClickListener {
                //正常逻辑。会员和开发模式不需要走此弹窗逻辑
                val isVipValid = userVip or reviewModeAndLatestVersion or tvTitle.text.contains("免费") or AppUtils.isAppDebug()
                if (isVipValid) {
                    // isLearnDone was captured at inflate time, so a stale screen keeps its old
                    // branch until it is inflated again.
                    if (isLearnDone) {
                        QBDCActivity.start(mActivity)
                    } else {
                        homeFragment.getHomeSetting(false)
                    }
                } else {
                    SelectBookVipDialog(mActivity, "您的会员已过期, 请开通VIP后继续使用。").show()
                }
            }

            ivBdcxkt.setOnClickListener {
                VideoTeachMaterialActivity.start(mActivity)
            }
        }
        /************ 经典模式下的样式 end ************/
    }

}
