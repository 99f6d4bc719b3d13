/*
 * Fills the game-island home layout from the fragment's model and wires every control in it.
 * inflateGameMode reads the first entry of the current book for title, cover and word counts, and
 * the book-day record for clock-in state and remaining days. It then attaches click listeners:
 * most study screens sit behind one repeated access check, and three pet icons act as mutually
 * exclusive tabs over a shared adapter. Last it fills the pet stats and calls setTreeQxbInfo for
 * the coin bubbles. show_petSatiety_petClean applies the same food-before-clean rule as the tip
 * handlers, so the tip shown and the tip acted on always match.
 */
package com.welvalor.memorizewords.presenter

import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.actor.myandroidframework.utils.MMKVUtils
import com.actor.myandroidframework.widget.BaseItemDecoration
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.CHSActivity
import com.welvalor.memorizewords.activity.CompositionActivity
import com.welvalor.memorizewords.activity.CustomWordsBookActivity
import com.welvalor.memorizewords.activity.DKActivity
import com.welvalor.memorizewords.activity.EnglishBibleActivity
import com.welvalor.memorizewords.activity.FXCYActivity
import com.welvalor.memorizewords.activity.Listener2Write2Activity
import com.welvalor.memorizewords.activity.MakeLearnPlanActivity
import com.welvalor.memorizewords.activity.NaturalSpellReadActivity
import com.welvalor.memorizewords.activity.PhoneticActivity
import com.welvalor.memorizewords.activity.PhoneticSpellActivity
import com.welvalor.memorizewords.activity.QBDCActivity
import com.welvalor.memorizewords.activity.ReadComprehensionActivity
import com.welvalor.memorizewords.activity.SearchActivity
import com.welvalor.memorizewords.activity.TXActivity
import com.welvalor.memorizewords.activity.TeachingMaterialUnitListActivity
import com.welvalor.memorizewords.activity.TestActivity
import com.welvalor.memorizewords.activity.WriteWordsActivity2
import com.welvalor.memorizewords.activity.YfxlActivity
import com.welvalor.memorizewords.databinding.FragmentHomeGameIsland2Binding
import com.welvalor.memorizewords.dialog.SelectBookVipDialog
import com.welvalor.memorizewords.fragment.HomeFragment
import com.welvalor.memorizewords.global.Global
import com.welvalor.memorizewords.mmkv.currentBook
import com.welvalor.memorizewords.mmkv.getIsCleanTipsToday
import com.welvalor.memorizewords.mmkv.getIsFoodTipsToday
import com.welvalor.memorizewords.mmkv.heroImagePath
import com.welvalor.memorizewords.mmkv.reviewModeAndLatestVersion
import com.welvalor.memorizewords.mmkv.setCleanTipsTime
import com.welvalor.memorizewords.mmkv.setFoodTipsTime
import com.welvalor.memorizewords.mmkv.setIsClickedSynchronizedTeachingMaterial
import com.welvalor.memorizewords.mmkv.userVip
import com.welvalor.memorizewords.model.HomeFragmentModel
import com.welvalor.memorizewords.response.WordEmigratedListGetBookUnitBean
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.evrorel.display.extension.dp

/**
 * Keeps no view or model state of its own; each call receives the binding and the fragment, and
 * the activity is used only to start screens and show dialogs.
 */
class HomeFragmentGameIslandPresenter(private val mActivity: FragmentActivity) {

    /**
     * 游戏岛屿模式
     */
    fun inflateGameMode(viewBindingG_Island: FragmentHomeGameIsland2Binding?, homeFragment: HomeFragment) {
        // A null binding skips the whole block, listeners included; the trailing setTreeQxbInfo
        // call still runs but does nothing, because each of its view accesses is a safe call.
        viewBindingG_Island?.run {

            // Only the first entry of the book's list drives the header; if the book or its list
            // is null or empty, the title, cover and counts keep whatever they showed before.
            homeFragment.model.book.value?.let {
                it.list?.getOrNull(0)?.let {
                    val tvTitleContent = it.englishBooks?.englishBooksName ?: "x词库"

                    // Longer titles get smaller text: 25 characters gives 20dp, 18 gives 24dp, 14
                    // gives 28dp and 12 or fewer gives 32dp. The dp extension yields pixels, so
                    // the unit passed is COMPLEX_UNIT_PX.
                    if (tvTitleContent.length > 20) {
                        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20f.dp)
                    } else if (tvTitleContent.length > 16) {
                        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
                    } else if (tvTitleContent.length > 12) {
                        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
                    } else {
                        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
                    }

                    tvTitle.text = tvTitleContent
                    // wordBankType 1 uses a narrow portrait cover: 14.25% of the constraint width
                    // at 59:77, with the image looked up in Global.bookCovers by booksDataId.
                    // Every other type uses 21% at a 1.5 width-to-height ratio and loads bookUrl
                    // directly.
                    val isWordBank1 = it.wordBankType == 1
                    val layoutParams = sivCover.layoutParams as ConstraintLayout.LayoutParams
                    if (isWordBank1) {
                        layoutParams.matchConstraintPercentWidth = 0.1425f
                        // 设置封面的宽高比
                        layoutParams.dimensionRatio = "59:77"
                        // The params are changed in place, and the load is posted so it runs after
                        // the view has handled the new size; inside the posted lambda, it still
                        // refers to the list entry.
                        sivCover.post {
                            Glide.with(homeFragment)
                                .load(Global.bookCovers[it.englishBooks?.booksDataId])
                                .transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(4f)))
                                .into(sivCover)
                        }
                    } else {
                        layoutParams.matchConstraintPercentWidth = 0.21f
                        // 设置封面的宽高比
                        layoutParams.dimensionRatio = "1.5"
                        sivCover.post {
                            Glide.with(homeFragment)
                                .load(it.englishBooks?.bookUrl)
                                .transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(4f)))
                                .into(sivCover)
                        }
                    }

                    // The bar gets the learned count and the total straight from the list entry,
                    // with no defaults applied here.
                    progressView.setContent(it.alreadyWordTatolNum, it.wordTatolNum)

                    // lineCount is known only after tvTitle is laid out, which is why this block
                    // is posted. When a title from a non-type-1 book wraps to two or more lines, a
                    // -10dp bottom margin pulls the count up; otherwise the margin is reset to 0.
                    tvTitle.post {
                        // 显示已学/总词数, 标题换行时调整下边距
                        tvLjxcCount.text = "${it.alreadyWordTatolNum}/${it.wordTatolNum ?: 0}"
                        val countLayoutParams = tvLjxcCount.layoutParams as ConstraintLayout.LayoutParams
                        countLayoutParams.bottomMargin = if (!isWordBank1 && tvTitle.lineCount >= 2) {
                            SizeUtils.dp2px(-10f)
                        } else {
                            SizeUtils.dp2px(0f)
                        }
                    }
                }
            }

            // Today counts as clocked in when the day record has a non-empty clockTime. This one
            // flag drives whether the relearn link shows, the start button's selected state and
            // what the start button opens.
            val todayClock =
                if (homeFragment.model.bookDay.value?.clockTime.isNullOrEmpty()) {
                    false
                } else {
                    true
                }

            // Remaining days are expectStudyDay minus learnDays, clamped at zero. With 30 planned
            // and 12 learned it shows 18; with 35 learned it shows 0. Missing values count as 0.
            val last_day = homeFragment.model.bookDay.value?.learnDays ?: 0
            var todo = homeFragment.model.book.value?.list?.getOrNull(0)?.expectStudyDay ?: 0
            if (todo < last_day) {
                todo = 0
            } else {
                todo -= last_day
            }
            tvSyts.text = "剩余 $todo 天"

            // One-time hint stored in MMKV. It stays visible until the first cover tap that finds
            // a current book, which sets the flag and hides the hint.
            val is_click2_view_book_words = MMKVUtils.getBoolean("is_click2_view_book_words", false)
            ivClick2ViewBookWords.visibility = if (is_click2_view_book_words) View.GONE else View.VISIBLE
            sivCover.setOnClickListener {
                Global.playClickVoice()
                // If currentBook is null the tap only plays the sound; the hint stays and nothing
                // opens.
                currentBook?.let { book ->
                    MMKVUtils.putBoolean("is_click2_view_book_words", true)
                    ivClick2ViewBookWords.visibility = View.GONE
                    // This access check repeats in several handlers. It passes for a VIP user,
                    // when the review-mode flag is set, when the title currently contains 免费, or
                    // on a debug build. Otherwise the VIP dialog opens. The title is read at click
                    // time, so it reflects the latest book shown.
                    if (userVip || reviewModeAndLatestVersion || tvTitle.text.contains("免费") || AppUtils.isAppDebug()) {
                        // Type 1 books open QBDCActivity; any other type opens the unit list for
                        // the book's eid.
                        when (book.wordBankType) {
                            1 -> {
                                QBDCActivity.start(mActivity)
                            }
                            else -> {
                                TeachingMaterialUnitListActivity.startActivity(mActivity, book.eid)
                            }
                        }
                    } else {
                        SelectBookVipDialog(
                            mActivity,
                            "您的会员已过期, 请开通VIP后继续使用。"
                        ).show()
                    }
                }
            }

            // The long-click listener is registered only on debug builds, so release builds never
            // have one.
            if (AppUtils.isAppDebug()) {
                sivCover.setOnLongClickListener {
                    // 调试包长按打开测试页面
                    TestActivity.start(mActivity)
                    true
                }
            }

            tvCalendar.setOnClickListener {
                Global.playClickVoice()
                homeFragment.startActivity(DKActivity::class.java)
            }
            ivChangeBook.setOnClickListener {
                Global.playClickVoice()
                homeFragment.startActivity(CHSActivity::class.java)
            }
            llSearch.setOnClickListener {
                Global.playClickVoice()
                SearchActivity.start(mActivity)
            }
            // Records the click through setIsClickedSynchronizedTeachingMaterial, then opens the
            // unit list with an empty id. The cover path, by contrast, passes the current book's
            // eid.
            this.llSynchronizeTeachingMaterial.setOnClickListener {
                Global.playClickVoice()
                setIsClickedSynchronizedTeachingMaterial(true)
                TeachingMaterialUnitListActivity.startActivity(mActivity, "")
            }
            this.llReviewBeforeTest.setOnClickListener {
                Global.playClickVoice()
                homeFragment.startActivity(CHSActivity::class.java)
            }
            this.ivChangePlan.setOnClickListener {
                Global.playClickVoice()
                MakeLearnPlanActivity.editPlan(mActivity, currentBook)
            }
            // The popup helper receives the limit anchor and the model, and calls back into
            // initAndSwitchLayout on the fragment once a mode is chosen.
            this.ivModelSwitch.setOnClickListener {
                Global.playClickVoice()
                homeFragment.xPopupHelper.dealModeSwitchView(this.spModeSwitchLimit, homeFragment.model) {
                    homeFragment.initAndSwitchLayout()
                }
            }
            // 今日已打卡时显示重学
            tvRelearning.visibility = if (todayClock) View.VISIBLE else View.INVISIBLE
            // Mirrors todayClock so the start button's drawable can reflect the clocked-in state.
            ivStart.isSelected = todayClock
            // Relearning passes true to getHomeSetting, while a first start today passes false.
            // The relearn link has no access check and plays no click sound.
            tvRelearning.setOnClickListener { homeFragment.getHomeSetting(true) }

            ivStart.setOnClickListener {
                Global.playClickVoice()
                // 判断当前用户是否是VIP
                if (userVip || reviewModeAndLatestVersion || tvTitle.text.contains("免费") || AppUtils.isAppDebug()) {
                    // After the access check, a clocked-in day goes straight to QBDCActivity;
                    // otherwise the fragment fetches home settings before learning starts.
                    if (todayClock) {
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
            ivQuickEntrance.setOnClickListener {
                Global.playClickVoice()
                // The popup gets the title text as it is at click time, along with the model and
                // the fragment.
                homeFragment.xPopupHelper.dealQuickEntranceView(
                    ivQuickEntrance,
                    tvTitle.text.toString(),
                    homeFragment.model,
                    homeFragment
                )
            }
            ivFunctionList.setOnClickListener {
                Global.playClickVoice()
                homeFragment.xPopupHelper.dealFunctionsListView(spFunctionList, tvTitle.text.toString(), homeFragment.model)
            }
            // All four coin bubbles do the same thing; setTreeQxbInfo decides how many of them are
            // visible.
            gtvQxb0.setOnClickListener {
                Global.playClickVoice()
                homeFragment.answer2GetQxCoins()
            }
            gtvQxb1.setOnClickListener {
                Global.playClickVoice()
                homeFragment.answer2GetQxCoins()
            }
            gtvQxb2.setOnClickListener {
                Global.playClickVoice()
                homeFragment.answer2GetQxCoins()
            }
            gtvQxb3.setOnClickListener {
                Global.playClickVoice()
                homeFragment.answer2GetQxCoins()
            }

            ivNaturalSpell.setOnClickListener {
                Global.playClickVoice()
                NaturalSpellReadActivity.start(mActivity)
            }
            // Same access check as the start button, guarding the review screen.
            ivReview.setOnClickListener {
                Global.playClickVoice()
                // 判断当前用户是否是VIP
                if (userVip || reviewModeAndLatestVersion || tvTitle.text.toString().contains("免费") || AppUtils.isAppDebug()) {
                    FXCYActivity.start(mActivity)
                } else {
                    SelectBookVipDialog(
                        mActivity,
                        "您的会员已过期, 请开通VIP后继续使用。"
                    ).show()
                }
            }
            ivWriteFromMemory.setOnClickListener {
                Global.playClickVoice()
                // 判断当前用户是否是VIP
                if (userVip || reviewModeAndLatestVersion || tvTitle.text.toString().contains("免费") || AppUtils.isAppDebug()) {
                    WriteWordsActivity2.start(mActivity)
                } else {
                    SelectBookVipDialog(
                        mActivity,
                        "您的会员已过期, 请开通VIP后继续使用。"
                    ).show()
                }
            }
            ivReadComprehension.setOnClickListener {
                Global.playClickVoice()
                ReadComprehensionActivity.start(mActivity)
            }
            ivTraditionalComposition.setOnClickListener {
                Global.playClickVoice()
                CompositionActivity.start(mActivity)
            }
            ivListenAndStudy.setOnClickListener {
                Global.playClickVoice()
                // 判断当前用户是否是VIP
                if (userVip || reviewModeAndLatestVersion || tvTitle.text.toString().contains("免费") || AppUtils.isAppDebug()) {
                    homeFragment.startActivity(TXActivity::class.java)
                } else {
                    SelectBookVipDialog(
                        mActivity,
                        "您的会员已过期, 请开通VIP后继续使用。"
                    ).show()
                }
            }
            ivListenAndWrite.setOnClickListener {
                Global.playClickVoice()
                // Type 1 books open listen-and-write with fixed book and unit ids and the label
                // 免费体验词库, with no access check. Other books first fetch their unit list by eid and
                // open the first unit.
                if (currentBook?.wordBankType == 1) {
                    Listener2Write2Activity.start(
                        mActivity,
                        "1687465409885769729", "1687465410795933697", "免费体验词库", true
                    )
                } else {
                    val bookId = currentBook?.eid
                    // An empty or null eid does nothing: no loading indicator and no request.
                    if (!bookId.isNullOrEmpty()) {
                        homeFragment.model.showLoading()
                        // Loading is shown before the request, and both the success and the
                        // failure callbacks hide it. A null or empty unit list just hides loading
                        // without opening a screen.
                        homeFragment.model.wordEmigratedListGetBookUnit(
                            bookId,
                            { unitResponse: ArrayList<WordEmigratedListGetBookUnitBean>? ->
                                run {
                                    unitResponse?.getOrNull(0)?.let {
                                        Listener2Write2Activity.start(
                                            mActivity, it.bookId, it.unitId, it.unitName, true
                                        )
                                    }
                                    homeFragment.model.hideLoading()
                                }
                            },
                            { run { homeFragment.model.hideLoading() } }
                        )
                    }
                }
            }
            ivPhoneticStudy.setOnClickListener {
                Global.playClickVoice()
                // 判断当前用户是否是VIP
                if (userVip || reviewModeAndLatestVersion || tvTitle.text.toString().contains("免费") || AppUtils.isAppDebug()) {
                    PhoneticActivity.start(mActivity)
                } else {
                    SelectBookVipDialog(
                        mActivity,
                        "您的会员已过期, 请开通VIP后继续使用。"
                    ).show()
                }
            }
            ivPhoneticPractice.setOnClickListener {
                Global.playClickVoice()
                PhoneticSpellActivity.start(mActivity)
            }
            ivCustomWordsBook.setOnClickListener {
                Global.playClickVoice()
                CustomWordsBookActivity.start(mActivity)
            }
            ivGrammarStudy.setOnClickListener {
                Global.playClickVoice()
                EnglishBibleActivity.start(mActivity)
            }
            ivGrammarPractice.setOnClickListener {
                Global.playClickVoice()
                YfxlActivity.start(mActivity)
            }
            // The adapter and the 3f spacing decoration are attached only once. This method can
            // run again on the same binding, and adding the decoration each time would stack the
            // spacing.
            val my_pet_Recyclerview: RecyclerView = this.includeMyPetRecyclerview.recyclerView
            if (my_pet_Recyclerview.adapter == null) {
                my_pet_Recyclerview.adapter = homeFragment.mAdapter
                // 添加item间距
                my_pet_Recyclerview.addItemDecoration(
                    BaseItemDecoration(3f, 0f)
                )
            }

            /**
             * 点击英雄
             */
            ivHero.setOnClickListener {
                // Toggles the pet options group. Closing it also clears all three tab selections
                // and hides both panels, so reopening starts with no tab selected.
                ivHero.isSelected = !ivHero.isSelected
                groupPetOptinos.visibility = if (ivHero.isSelected) View.VISIBLE else View.INVISIBLE
                if (!ivHero.isSelected) {
                    ivPetRiceBowl.isSelected = false
                    ivPetBathtub.isSelected = false
                    ivPetIndexs.isSelected = false
                    includeMyPetRecyclerview.root.visibility = View.GONE
                    includeMyPetIndexs.root.visibility = View.GONE
                }
            }

            /**
             * 点击饭碗
             */
            ivPetRiceBowl.setOnClickListener {
                // The three pet tabs are mutually exclusive: tapping one toggles it and deselects
                // the other two. The list panel shows only while the food tab is selected, and the
                // indices panel is always hidden here.
                ivPetRiceBowl.isSelected = !ivPetRiceBowl.isSelected
                ivPetBathtub.isSelected = false
                ivPetIndexs.isSelected = false

                includeMyPetRecyclerview.root.visibility = if (ivPetRiceBowl.isSelected) View.VISIBLE else View.GONE
                includeMyPetIndexs.root.visibility = View.GONE

                // The adapter gets the food list on every tap, including a tap that deselects the
                // tab. The warning appears whenever that list is null or empty.
                homeFragment.mAdapter.setList(homeFragment.model.shelfGoodsFood)
                if (homeFragment.model.shelfGoodsFood.isNullOrEmpty()) {
                    ToasterUtilsI.warning("请购买食物!")
                }
            }

            /**
             * 点击浴室
             */
            ivPetBathtub.setOnClickListener {
                ivPetRiceBowl.isSelected = false
                // Same pattern as the food tab, but with the cleaning list and its own warning.
                ivPetBathtub.isSelected = !ivPetBathtub.isSelected
                ivPetIndexs.isSelected = false

                includeMyPetRecyclerview.root.visibility = if (ivPetBathtub.isSelected) View.VISIBLE else View.GONE
                includeMyPetIndexs.root.visibility = View.GONE

                homeFragment.mAdapter.setList(homeFragment.model.shelfGoodsClean)
                if (homeFragment.model.shelfGoodsClean.isNullOrEmpty()) {
                    ToasterUtilsI.warning("请购买清洁道具!")
                }
            }

            /**
             * 点击指数
             */
            ivPetIndexs.setOnClickListener {
                ivPetRiceBowl.isSelected = false
                ivPetBathtub.isSelected = false
                // The indices tab hides the shared list panel and shows the stat bars. It leaves
                // the adapter's contents untouched.
                ivPetIndexs.isSelected = !ivPetIndexs.isSelected

                includeMyPetRecyclerview.root.visibility = View.GONE
                includeMyPetIndexs.root.visibility = if (ivPetIndexs.isSelected) View.VISIBLE else View.GONE
            }

            /**
             * 点击提示
             */
            ivPetTips.setOnClickListener {
                // Food takes priority over cleaning, with a threshold of 30, and missing fighting
                // data counts as 0. With satiety 20 and cleanliness 10, the tap opens the food
                // tab, or the bath tab once the food tip has been dismissed today. Tapping the tip
                // records no dismissal.
                val isFoodTipsToday = getIsFoodTipsToday()
                val isCleanTipsToday = getIsCleanTipsToday()
                if (!isFoodTipsToday && (homeFragment.model.reciteUserFighting?.petSatiety ?: 0) < 30) {
                    ivPetRiceBowl.callOnClick()
                } else if (!isCleanTipsToday && (homeFragment.model.reciteUserFighting?.petClean ?: 0) < 30) {
                    ivPetBathtub.callOnClick()
                }
            }

            /**
             * 点击x关闭
             */
            ivPetTipsClose.setOnClickListener {
                // Closing records today's dismissal only for the tip that currently applies (food
                // when both apply), then refreshes. After the food tip is closed, a low
                // cleanliness value can bring the clean tip up straight away.
                val isFoodTipsToday = getIsFoodTipsToday()
                val isCleanTipsToday = getIsCleanTipsToday()
                if (!isFoodTipsToday && (homeFragment.model.reciteUserFighting?.petSatiety ?: 0) < 30) {
                    setFoodTipsTime()
                    homeFragment.show_petSatiety_petClean()
                } else if (!isCleanTipsToday && (homeFragment.model.reciteUserFighting?.petClean ?: 0) < 30) {
                    setCleanTipsTime()
                    homeFragment.show_petSatiety_petClean()
                } else {
                    homeFragment.show_petSatiety_petClean()
                }
            }

            // Pet stats are filled only when fighting data exists. Every bar uses totalValue as
            // its maximum and secondary value, defaulting to 100.
            homeFragment.model.reciteUserFighting?.run {
                tvProgressTopName.text = "成长值"

                progressViewFighting.run {
                    setMax((totalValue ?: 100).toFloat())
                    setSecondaryProgress(totalValue ?: 100)
                    // Missing growth shows as 0, while missing health, satiety and cleanliness
                    // below show as 100. The tip rule instead treats missing satiety and
                    // cleanliness as 0.
                    setProgress(petGrowth ?: 0)
                }

                // Loads the pet as a GIF and falls back to the green egg drawable on error;
                // heroImagePath keeps the same petImage value.
                Glide.with(homeFragment).asGif()
                    .load(petImage)
                    .error(R.drawable.hero_green_egg)
                    .into(ivHero)
                heroImagePath = petImage

                includeMyPetIndexs.progressCzz.run {
                    setMax((totalValue ?: 100).toFloat())
                    setSecondaryProgress(totalValue ?: 100)
                    setProgress(petGrowth ?: 0)
                }
                includeMyPetIndexs.progressJkz.run {
                    setMax((totalValue ?: 100).toFloat())
                    setSecondaryProgress(totalValue ?: 100)
                    setProgress(petHealth ?: 100)
                }
                includeMyPetIndexs.progressBsd.run {
                    setMax((totalValue ?: 100).toFloat())
                    setSecondaryProgress(totalValue ?: 100)
                    setProgress(petSatiety ?: 100)
                }
                includeMyPetIndexs.progressQjd.run {
                    setMax((totalValue ?: 100).toFloat())
                    setSecondaryProgress(totalValue ?: 100)
                    setProgress(petClean ?: 100)
                }

                // Tip visibility depends on the satiety and cleanliness values just shown, so it
                // is refreshed last.
                homeFragment.show_petSatiety_petClean()
            }

            // The tab selection flags live on the views and survive a re-run of this method, so
            // the adapter is refilled from whichever tab is still selected.
            if (ivPetRiceBowl.isSelected) {
                homeFragment.mAdapter.setList(homeFragment.model.shelfGoodsFood)
            } else if (ivPetBathtub.isSelected) {
                homeFragment.mAdapter.setList(homeFragment.model.shelfGoodsClean)
            }
        }

        setTreeQxbInfo(viewBindingG_Island, homeFragment.model)
    }

    /**
     * 显示喂食和清洁提示按钮
     */
    fun show_petSatiety_petClean(viewBindingG_Island: FragmentHomeGameIsland2Binding?, homeFragment: HomeFragment) {
        viewBindingG_Island?.run {
            // Uses the same priority and threshold as the tip click handlers, so the icon shown
            // always matches the action a tap performs.
            val isFoodTipsToday = getIsFoodTipsToday()
            val isCleanTipsToday = getIsCleanTipsToday()

            if (!isFoodTipsToday && (homeFragment.model.reciteUserFighting?.petSatiety ?: 0) < 30) {
                ivPetTips.visibility = View.VISIBLE
                ivPetTipsClose.visibility = View.VISIBLE
                Glide.with(homeFragment).load(R.drawable.icon_pet_feed_tips).into(ivPetTips)
            } else if (!isCleanTipsToday && (homeFragment.model.reciteUserFighting?.petClean ?: 0) < 30) {
                ivPetTips.visibility = View.VISIBLE
                ivPetTipsClose.visibility = View.VISIBLE
                Glide.with(homeFragment).load(R.drawable.icon_pet_clean_tips).into(ivPetTips)
            } else {
                // INVISIBLE rather than GONE keeps the tip's space in the layout.
                ivPetTips.visibility = View.INVISIBLE
                ivPetTipsClose.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * 展示钱袋子布局
     */
    fun setTreeQxbInfo(viewBindingG_Island: FragmentHomeGameIsland2Binding?, model: HomeFragmentModel) {
        // Shows the first fruitNum bubbles, up to four: fruitNum 2 shows bubbles 0 and 1 and hides
        // 2 and 3. A null treeInfo counts as 0 and hides all four.
        val treeInfo = model.treeInfo

        viewBindingG_Island?.gtvQxb0?.visibility = if ((treeInfo?.fruitNum ?: 0) > 0) View.VISIBLE else View.GONE
        viewBindingG_Island?.gtvQxb1?.visibility = if ((treeInfo?.fruitNum ?: 0) > 1) View.VISIBLE else View.GONE
        viewBindingG_Island?.gtvQxb2?.visibility = if ((treeInfo?.fruitNum ?: 0) > 2) View.VISIBLE else View.GONE
        viewBindingG_Island?.gtvQxb3?.visibility = if ((treeInfo?.fruitNum ?: 0) > 3) View.VISIBLE else View.GONE

        // Every visible bubble shows the same amount, +fruitGold, which defaults to +5 when
        // missing.
        viewBindingG_Island?.gtvQxb0?.text = "+" + (treeInfo?.fruitGold ?: 5)
        viewBindingG_Island?.gtvQxb1?.text = "+" + (treeInfo?.fruitGold ?: 5)
        viewBindingG_Island?.gtvQxb2?.text = "+" + (treeInfo?.fruitGold ?: 5)
        viewBindingG_Island?.gtvQxb3?.text = "+" + (treeInfo?.fruitGold ?: 5)
    }
}
