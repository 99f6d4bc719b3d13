/*
 * Fills in the home screen's "game island" layout from HomeFragment's model and wires every tap on
 * it. HomeFragment calls inflateGameMode with the binding whenever the layout is shown or
 * refreshed. That method writes the book card, the plan counters and the pet stats, then sets the
 * tree-fruit and coin views through setTreeQxbInfo and setVirtualShop. show_petSatiety_petClean
 * decides which pet reminder to show. Several handlers open paid screens only after the same
 * access check: VIP user, review mode, a title containing "免费", or a debug build. The pet panel
 * keeps one shared selection state across the hero, food, bath and stats buttons.
 */
package com.welvalor.memorizewords.presenter

import android.util.TypedValue
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.actor.myandroidframework.utils.MMKVUtils
import com.actor.myandroidframework.widget.BaseItemDecoration
import com.blankj.utilcode.util.AppUtils.isAppDebug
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
import com.welvalor.qxb.activity.PersonalInfoActivity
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
import com.welvalor.memorizewords.databinding.FragmentHomeGameIsland3Binding
import com.welvalor.memorizewords.dialog.SelectBookVipDialog
import com.welvalor.memorizewords.fragment.HomeFragment
import com.welvalor.memorizewords.global.Global.bookCovers
import com.welvalor.memorizewords.global.Global.playClickVoice
import com.welvalor.memorizewords.mmkv.currentBook
import com.welvalor.memorizewords.mmkv.getIsCleanTipsToday
import com.welvalor.memorizewords.mmkv.getIsFoodTipsToday
import com.welvalor.memorizewords.mmkv.reviewModeAndLatestVersion
import com.welvalor.memorizewords.mmkv.setCleanTipsTime
import com.welvalor.memorizewords.mmkv.setFoodTipsTime
import com.welvalor.memorizewords.mmkv.setHeroImagePath
import com.welvalor.memorizewords.mmkv.setIsClickedSynchronizedTeachingMaterial
import com.welvalor.memorizewords.mmkv.userAvatar
import com.welvalor.memorizewords.mmkv.userName
import com.welvalor.memorizewords.mmkv.userPhone
import com.welvalor.memorizewords.mmkv.userVip
import com.welvalor.memorizewords.model.HomeFragmentModel
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.evrorel.display.extension.getDp

/**
 * Keeps no view state of its own; every method takes the binding and fragment or model as
 * arguments, so the same instance can be reused after the layout is rebuilt. mActivity is the
 * context used to start activities and show dialogs.
 */
class HomeFragmentGameIsland3Presenter(val mActivity: FragmentActivity) {
    /**
     * Does nothing inside the let block when the binding is null, but still calls the two helper
     * setters at the end, which accept a null binding. It reads only the first book in model.book.
     * Handlers are set again on every call, replacing the previous ones.
     */
    fun inflateGameMode(viewBindingG_Island: FragmentHomeGameIsland3Binding?, homeFragment: HomeFragment) {
        viewBindingG_Island?.let {
            // The book card is only refreshed when a first book exists; otherwise the title and
            // cover keep whatever they last showed.
            val book = homeFragment.model.book.value?.list?.getOrNull(0)
            if (book != null) {
                // The font size steps down as the name gets longer: a 25-character name gets 20,
                // 18 gets 24, 14 gets 28, and 12 or fewer gets 32. getDp converts each value, and
                // the result is applied as raw pixels.
                var englishBooksName = book.englishBooks?.englishBooksName ?: "x词库"
                if (englishBooksName.length > 20) {
                    it.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(20f).toFloat())
                } else if (englishBooksName.length > 16) {
                    it.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f).toFloat())
                } else if (englishBooksName.length > 12) {
                    it.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f).toFloat())
                } else {
                    it.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(32f).toFloat())
                }
                it.tvTitle.text = englishBooksName
                // wordBankType 1 selects the fixed-cover style. Any other value loads the cover
                // from the book's own URL and uses a wider, landscape ratio.
                val isTraditionalBook = book.wordBankType == 1
                val sivCover = it.sivCover
                val layoutParams = sivCover.layoutParams as ConstraintLayout.LayoutParams
                if (isTraditionalBook) {
                    // The cover takes 14.25% of the parent width at a 59:77 portrait ratio. The
                    // other branch uses 21% width at a 1.5 ratio.
                    layoutParams.matchConstraintPercentWidth = 0.1425f
                    layoutParams.dimensionRatio = "59:77"
                    // The Glide load is queued with post, so it starts after the current call
                    // finishes rather than inside it. The cover is looked up in bookCovers by
                    // booksDataId.
                    sivCover.post {
                        Glide.with(homeFragment).load(bookCovers[book.englishBooks?.booksDataId])
                            .transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(4f)))
                            .into(sivCover)
                    }
                } else {
                    layoutParams.matchConstraintPercentWidth = 0.21f
                    layoutParams.dimensionRatio = "1.5"
                    sivCover.post {
                        Glide.with(homeFragment).load(book.englishBooks?.bookUrl)
                            .transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(4f)))
                            .into(sivCover)
                    }
                }
                it.progressView.setContent(book.alreadyWordTatolNum, book.wordTatolNum)
                // Runs after the title has been laid out, because lineCount is only meaningful
                // then. Only a non-traditional title that wraps to two or more lines pulls the
                // count label down by 10dp. Every other case resets the margin to 0, so the layout
                // is reset correctly on each refresh.
                it.tvTitle.post {
                    // A null total shows as 0, e.g. "35/0".
                    it.tvLjxcCount.text = "${book.alreadyWordTatolNum}/${book.wordTatolNum ?: 0}"
                    val layoutParams = it.tvLjxcCount.layoutParams as ConstraintLayout.LayoutParams
                    if (!isTraditionalBook && it.tvTitle.lineCount >= 2) {
                        layoutParams.bottomMargin = SizeUtils.dp2px(-10f)
                    } else {
                        layoutParams.bottomMargin = SizeUtils.dp2px(0f)
                    }
                }
            }
            val bookDay = homeFragment.model.bookDay.value
            val clockTime = bookDay?.clockTime
            // Any non-empty clockTime counts as already checked in today. A missing bookDay counts
            // as not checked in.
            val isClocked = clockTime.orEmpty().isNotEmpty()
            val day = homeFragment.model.bookDay.value?.learnDays ?: 0
            val totalDay = homeFragment.model.book.value?.list?.getOrNull(0)?.expectStudyDay ?: 0
            // Never goes negative: a plan of 30 days with 12 learned shows 18, and with 35 learned
            // shows 0.
            var remainingDays = if (totalDay < day) 0 else totalDay - day
            it.tvSyts.text = "剩余 $remainingDays 天"
            // The hint image stays visible until the cover has been tapped once; the flag is
            // stored in MMKV, so it survives restarts.
            val isClick2View = MMKVUtils.getBoolean("is_click2_view_book_words", false)
            it.ivClick2ViewBookWords.isVisible = isClick2View.not()
            // Clears the hint first, then opens the book only when a currentBook exists and the
            // access check passes. A non-traditional book opens its unit list by eid; type 1 opens
            // QBDCActivity directly.
            it.sivCover.setOnClickListener { _ ->
                playClickVoice()
                currentBook?.let { current ->
                    //点击去除恶心的提示
                    MMKVUtils.putBoolean("is_click2_view_book_words", true)
                    it.ivClick2ViewBookWords.isVisible = false

                    // The title check reads the text currently shown, so a title left over from a
                    // previous book also counts.
                    val isVip = userVip || reviewModeAndLatestVersion || it.tvTitle.text.contains("免费") || isAppDebug()

                    if (isVip) {
                        if (current.wordBankType != 1) TeachingMaterialUnitListActivity.startActivity(mActivity, current.eid)
                        else QBDCActivity.start(mActivity)
                    } else {
                        SelectBookVipDialog(mActivity, "您的会员已过期, 请开通VIP后继续使用。").show()
                    }
                }
            }

            // The long-press shortcut is registered only in debug builds; true consumes the event
            // so no click follows.
            if (isAppDebug()) {
                it.sivCover.setOnLongClickListener {
                    TestActivity.start(mActivity)
                    true
                }
            }
            it.tvCalendar.setOnClickListener {
                playClickVoice()
                homeFragment.startActivity(DKActivity::class.java)
            }
            it.ivChangeBook.setOnClickListener {
                playClickVoice()
                homeFragment.startActivity(CHSActivity::class.java)
            }
            it.llSearch.setOnClickListener {
                playClickVoice()
                SearchActivity.start(mActivity)
            }
            // Records that the synchronized-material entry was used, then opens the unit list with
            // an empty id.
            it.llSynchronizeTeachingMaterial.setOnClickListener {
                playClickVoice()
                setIsClickedSynchronizedTeachingMaterial(true)
                TeachingMaterialUnitListActivity.startActivity(mActivity, "")
            }
            it.llReviewBeforeTest.setOnClickListener {
                playClickVoice()
                homeFragment.startActivity(CHSActivity::class.java)
            }
            it.ivChangePlan.setOnClickListener { _ ->
                playClickVoice()
                MakeLearnPlanActivity.editPlan(mActivity, currentBook)
            }
//            视图切换
            it.ivModelSwitch.setOnClickListener { _ ->
                playClickVoice()
                // After the user picks a mode, the fragment rebuilds its layout, which can lead to
                // this method being called again for the new binding.
                homeFragment.xPopupHelper.dealModeSwitchView(it.spModeSwitchLimit, homeFragment.model) {
                    homeFragment.initAndSwitchLayout()
                }
            }
            // isInvisible keeps the relearn label's space when hidden, so the start button does
            // not shift between states.
            it.tvRelearning.isInvisible = !isClocked
            // The start button's selected state mirrors the check-in state so its drawable can
            // differ; both come from the same isClocked value.
            it.ivStart.isSelected = isClocked
            it.tvRelearning.setOnClickListener {
                // Relearning passes true; the start button's not-yet-checked-in path passes false.
                homeFragment.getHomeSetting(true)
            }
            it.ivStart.setOnClickListener { _ ->
                playClickVoice()
                val isVip = userVip || reviewModeAndLatestVersion || it.tvTitle.text.contains("免费") || isAppDebug()
                if (isVip) {
                    // Once checked in today, start goes straight to QBDCActivity; otherwise the
                    // fragment fetches the home settings first.
                    if (isClocked) QBDCActivity.start(mActivity)
                    else homeFragment.getHomeSetting(false)
                } else {
                    SelectBookVipDialog(mActivity, "您的会员已过期, 请开通VIP后继续使用。").show()
                }
            }
            it.ivQuickEntrance.setOnClickListener { _ ->
                playClickVoice()
                // Passes the current title text so the popup can apply the same title-based rules.
                homeFragment.xPopupHelper.dealQuickEntranceView(it.ivQuickEntrance, it.tvTitle.text.toString(), homeFragment.model, homeFragment)
            }
            it.ivFunctionList.setOnClickListener { _ ->
                playClickVoice()
                homeFragment.xPopupHelper.dealFunctionsListView(it.spFunctionList, it.tvTitle.text.toString(), homeFragment.model)
            }

            // All four fruit labels do the same thing; setTreeQxbInfo decides how many of them are
            // visible.
            it.gtvQxb0.setOnClickListener {_ ->
                playClickVoice()
                homeFragment.answer2GetQxCoins()
            }
            it.gtvQxb1.setOnClickListener {_ ->
                playClickVoice()
                homeFragment.answer2GetQxCoins()
            }
            it.gtvQxb2.setOnClickListener {_ ->
                playClickVoice()
                homeFragment.answer2GetQxCoins()
            }
            it.gtvQxb3.setOnClickListener {_ ->
                playClickVoice()
                homeFragment.answer2GetQxCoins()
            }

            it.ivNaturalSpell.setOnClickListener {
                playClickVoice()
                NaturalSpellReadActivity.start(mActivity)
            }
            it.ivReview.setOnClickListener { _ ->
                playClickVoice()
                // Same access rule as the cover and start button; failing it shows the
                // expired-membership dialog instead of the screen.
                val isVip = userVip || reviewModeAndLatestVersion || it.tvTitle.text.toString().contains("免费") || isAppDebug()
                if (isVip) FXCYActivity.start(mActivity) else {
                    SelectBookVipDialog(mActivity, "您的会员已过期, 请开通VIP后继续使用。").show()
                }
            }
            it.ivWriteFromMemory.setOnClickListener { _ ->
                playClickVoice()
                val isVip = userVip || reviewModeAndLatestVersion || it.tvTitle.text.toString().contains("免费") || isAppDebug()
                if (isVip) WriteWordsActivity2.start(mActivity) else {
                    SelectBookVipDialog(mActivity, "您的会员已过期, 请开通VIP后继续使用。").show()
                }
            }
            it.ivReadComprehension.setOnClickListener {
                playClickVoice()
                ReadComprehensionActivity.start(mActivity)
            }
            it.ivTraditionalComposition.setOnClickListener {
                playClickVoice()
                CompositionActivity.start(mActivity)
            }
            it.ivListenAndStudy.setOnClickListener { _ ->
                playClickVoice()
                val isVip = userVip || reviewModeAndLatestVersion || it.tvTitle.text.toString().contains("免费") || isAppDebug()
                if (isVip) homeFragment.startActivity(TXActivity::class.java) else {
                    SelectBookVipDialog(mActivity, "您的会员已过期, 请开通VIP后继续使用。").show()
                }
            }
            it.ivListenAndWrite.setOnClickListener {
                playClickVoice()
                // A type 1 book always opens a fixed sample unit using hard-coded book and unit
                // ids. Other books first fetch their unit list and open the first unit.
                val isLabanword = (currentBook?.wordBankType == 1)
                if (isLabanword) {
                    Listener2Write2Activity.start(mActivity, "1687465409885769729", "1687465410795933697", "免费体验词库", true)
                } else {
                    // With no eid nothing happens, and no loading indicator is shown.
                    if (!currentBook?.eid.isNullOrEmpty()) {
                        homeFragment.model.showLoading()
                        // Both the success and failure callbacks hide the loading indicator. An
                        // empty or null unit list hides it without opening anything.
                        homeFragment.model.wordEmigratedListGetBookUnit(currentBook?.eid.orEmpty(),
                                { listBookUnit ->
                                    listBookUnit?.getOrNull(0)?.let {
                                        Listener2Write2Activity.start(mActivity, it.bookId, it.unitId, it.unitName, true)
                                    }
                                    homeFragment.model.hideLoading()
                                },
                                {
                                    homeFragment.model.hideLoading()
                                },
                        )
                    }
                }
            }
            it.ivPhoneticStudy.setOnClickListener { _ ->
                playClickVoice()
                val isVip = userVip || reviewModeAndLatestVersion || it.tvTitle.text.toString().contains("免费") || isAppDebug()
                if (isVip) PhoneticActivity.start(mActivity) else {
                    SelectBookVipDialog(mActivity, "您的会员已过期, 请开通VIP后继续使用。").show()
                }
            }
            it.ivPhoneticPractice.setOnClickListener {
                playClickVoice()
                PhoneticSpellActivity.start(mActivity)
            }

            it.ivCustomWordsBook.setOnClickListener {
                playClickVoice()
                CustomWordsBookActivity.start(mActivity)
            }
            it.ivGrammarStudy.setOnClickListener {
                playClickVoice()
                EnglishBibleActivity.start(mActivity)
            }
            it.ivGrammarPractice.setOnClickListener {
                playClickVoice()
                YfxlActivity.start(mActivity)
            }

            // The adapter and item decoration are attached only the first time. Repeated calls
            // therefore do not stack decorations; the shared mAdapter's data is swapped by the pet
            // buttons instead.
            it.includeMyPetRecyclerview.recyclerView.apply {
                if (adapter == null) {
                    adapter = homeFragment.mAdapter
                    addItemDecoration(BaseItemDecoration(3f
                        , 0f))
                }
            }
            // Toggles the pet option group. Turning it off also deselects food, bath and stats and
            // hides both panels, so the next open starts from a clean state.
            it.ivHero.setOnClickListener { xxx ->
                xxx.isSelected = !xxx.isSelected
                it.groupPetOptinos.isInvisible = !xxx.isSelected
                if (!xxx.isSelected) {
                    it.ivPetRiceBowl.isSelected = false
                    it.ivPetBathtub.isSelected = false
                    it.ivPetIndexs.isSelected = false
                    it.includeMyPetRecyclerview.root.isVisible = false
                    it.includeMyPetIndexs.root.isVisible = false
                }
            }
            it.ivPetRiceBowl.setOnClickListener { xxx ->
                it.ivPetRiceBowl.isSelected = !xxx.isSelected
                it.ivPetBathtub.isSelected = false
                it.ivPetIndexs.isSelected = false
                it.includeMyPetRecyclerview.root.isVisible = xxx.isSelected
                it.includeMyPetIndexs.root.isVisible = false
                // The food list is loaded into the adapter even when the panel is being closed.
                // The warning fires whenever the list is null or empty.
                homeFragment.mAdapter.setList(homeFragment.model.shelfGoodsFood)

                if (homeFragment.model.shelfGoodsFood.isNullOrEmpty()) ToasterUtilsI.warning("请购买食物!")
            }
            it.ivPetBathtub.setOnClickListener { xxx ->
                it.ivPetRiceBowl.isSelected = false
                it.ivPetBathtub.isSelected = !xxx.isSelected
                it.ivPetIndexs.isSelected = false
                it.includeMyPetRecyclerview.root.isVisible = xxx.isSelected
                it.includeMyPetIndexs.root.isVisible = false
                homeFragment.mAdapter.setList(homeFragment.model.shelfGoodsClean)

                if (homeFragment.model.shelfGoodsClean.isNullOrEmpty()) ToasterUtilsI.warning("请购买清洁道具!")
            }
            // The stats panel and the goods list are exclusive; showing stats always hides the
            // list.
            it.ivPetIndexs.setOnClickListener { xxx ->
                it.ivPetRiceBowl.isSelected = false
                it.ivPetBathtub.isSelected = false
                it.ivPetIndexs.isSelected = !xxx.isSelected
                it.includeMyPetRecyclerview.root.isVisible = false
                it.includeMyPetIndexs.root.isVisible = xxx.isSelected
            }

            // Opens the panel matching the reminder currently shown, using the same order as
            // show_petSatiety_petClean: food is checked before cleaning. With satiety 25 and no
            // food reminder today, the food panel opens even if cleanliness is also low.
            it.ivPetTips.setOnClickListener { _ ->
                val isTodayTipsFood = getIsFoodTipsToday()
                val isTodayTipsClean = getIsCleanTipsToday()
                // A missing reciteUserFighting counts as 0, which is below the threshold of 30.
                if (isTodayTipsFood.not() && (homeFragment.model.reciteUserFighting?.petSatiety ?: 0) < 30) {
                    it.ivPetRiceBowl.callOnClick()
                } else if (isTodayTipsClean.not() && (homeFragment.model.reciteUserFighting?.petClean
                        ?: 0) < 30
                ) {
                    it.ivPetBathtub.callOnClick()
                }
            }
            it.ivPetTipsClose.setOnClickListener {
                val isTodayTipsFood = getIsFoodTipsToday()
                val isTodayTipsClean = getIsCleanTipsToday()
                // Records today's reminder only for the branch that is showing, so closing the
                // food reminder can reveal the cleaning reminder on the refresh that follows.
                if (isTodayTipsFood.not() && (homeFragment.model.reciteUserFighting?.petSatiety ?: 0) < 30) setFoodTipsTime()
                else if (isTodayTipsClean.not() && (homeFragment.model.reciteUserFighting?.petClean ?: 0) < 30) setCleanTipsTime()
                homeFragment.show_petSatiety_petClean()
            }

            // Everything in this block is skipped when the pet stats have not loaded, so avatar,
            // nickname and progress bars keep their earlier values.
            homeFragment.model.reciteUserFighting?.let { reciteUserFighting ->
                it.tvProgressTopName.text = "成长值"
                it.progressViewFighting.apply {
                    // Every bar uses totalValue as both max and secondary progress, so the
                    // secondary track is always full. With totalValue 200 and petGrowth 50, the
                    // bar is a quarter filled.
                    setMax((reciteUserFighting.totalValue ?: 100).toFloat())
                    setSecondaryProgress(reciteUserFighting.totalValue ?: 100)
                    setProgress(reciteUserFighting.petGrowth ?: 0)
                }

                // A failed GIF load falls back to the green egg drawable. The URL is also saved
                // for use elsewhere.
                Glide.with(homeFragment).asGif().load(reciteUserFighting.petImage).error(R.drawable.hero_green_egg).into(it.ivHero)
                setHeroImagePath(reciteUserFighting.petImage)

                Glide.with(homeFragment).load(userAvatar).placeholder(R.mipmap.ic_launcher_round).error(R.mipmap.ic_launcher_round).circleCrop().into(it.sivAvatar)
                it.sivAvatar.setOnClickListener { view ->
                    PersonalInfoActivity.start(view.context)
                }
                val nameStr = userName
                // An empty user name falls back to the phone number.
                it.tvNickname.text = if (nameStr.isEmpty()) userPhone else nameStr

                it.tvQxb.setOnClickListener {
                }
                // Missing values show as "0/100".
                it.tvCzz2.text = "${reciteUserFighting.petGrowth ?: 0}/${reciteUserFighting.totalValue ?: 100}"
                it.progressBarCzz2.apply {
                    setMax((reciteUserFighting.totalValue ?: 100).toFloat())
                    setSecondaryProgress(reciteUserFighting.totalValue ?: 100)
                    setProgress(reciteUserFighting.petGrowth ?: 0)
                }

                it.includeMyPetIndexs.progressCzz.apply {
                    setMax((reciteUserFighting.totalValue ?: 100).toFloat())
                    setSecondaryProgress(reciteUserFighting.totalValue ?: 100)
                    setProgress(reciteUserFighting.petGrowth ?: 0)
                }
                it.includeMyPetIndexs.progressJkz.apply {
                    setMax((reciteUserFighting.totalValue ?: 100).toFloat())
                    setSecondaryProgress(reciteUserFighting.totalValue ?: 100)
                    // Health, satiety and cleanliness bars default to 100 when missing, unlike
                    // growth, which defaults to 0.
                    setProgress(reciteUserFighting.petHealth ?: 100)
                }
                it.includeMyPetIndexs.progressBsd.apply {
                    setMax((reciteUserFighting.totalValue ?: 100).toFloat())
                    setSecondaryProgress(reciteUserFighting.totalValue ?: 100)
                    setProgress(reciteUserFighting.petSatiety ?: 100)
                }
                it.includeMyPetIndexs.progressQjd.apply {
                    setMax((reciteUserFighting.totalValue ?: 100).toFloat())
                    setSecondaryProgress(reciteUserFighting.totalValue ?: 100)
                    setProgress(reciteUserFighting.petClean ?: 100)
                }
                // Recomputes the reminder after the stats are written, so it reflects the latest
                // satiety and cleanliness.
                homeFragment.show_petSatiety_petClean()
            }
            // When the layout is refreshed with a goods panel still selected, the adapter is
            // reloaded from the model so the list shows current stock.
            if (it.ivPetRiceBowl.isSelected) homeFragment.mAdapter.setList(homeFragment.model.shelfGoodsFood) else if (it.ivPetBathtub.isSelected) homeFragment.mAdapter.setList(homeFragment.model.shelfGoodsClean)
            
        }
        setTreeQxbInfo(viewBindingG_Island, homeFragment.model)
        setVirtualShop(viewBindingG_Island, homeFragment.model)
    }

    
    
    /**
     * Food has priority: with satiety under 30 and no food reminder recorded today, the feed image
     * is shown even if cleanliness is also low. Otherwise the same test on cleanliness shows the
     * clean image. Missing stats count as 0.
     */
    fun show_petSatiety_petClean(viewBindingG_Island: FragmentHomeGameIsland3Binding?, homeFragment: HomeFragment) {
        viewBindingG_Island?.let {
            val isTodayTipsFood = getIsFoodTipsToday()
            val isTodayTipsClean = getIsCleanTipsToday()
            when {
                isTodayTipsFood.not() && (homeFragment.model.reciteUserFighting?.petSatiety ?: 0) < 30 -> {
                    it.ivPetTips.isVisible = true
                    it.ivPetTipsClose.isVisible = true
                    Glide.with(homeFragment).load(R.drawable.icon_pet_feed_tips).into(it.ivPetTips)
                }
                isTodayTipsClean.not() && (homeFragment.model.reciteUserFighting?.petClean ?: 0) < 30 -> {
                    it.ivPetTips.isVisible = true
                    it.ivPetTipsClose.isVisible = true
                    Glide.with(homeFragment).load(R.drawable.icon_pet_clean_tips).into(it.ivPetTips)
                }
                else -> {
                    // The else branch uses isInvisible rather than isGone, keeping the reminder's
                    // space in the layout.
                    it.ivPetTips.isInvisible = true
                    it.ivPetTipsClose.isInvisible = true
                }
            }
        }
    }

    /**
     * Shows one fruit label per fruit, up to four. fruitNum 2 shows labels 0 and 1 and hides 2 and
     * 3; 0 or a missing treeInfo hides all four. Every label shows the same reward, defaulting to
     * "+5".
     */
    fun setTreeQxbInfo(viewBindingG_Island: FragmentHomeGameIsland3Binding?, model: HomeFragmentModel) {
        val treeInfo = model.treeInfo
        val fruitNum = treeInfo?.fruitNum ?: 0
        viewBindingG_Island?.gtvQxb0?.isGone = fruitNum <= 0
        viewBindingG_Island?.gtvQxb1?.isGone = fruitNum <= 1
        viewBindingG_Island?.gtvQxb2?.isGone = fruitNum <= 2
        viewBindingG_Island?.gtvQxb3?.isGone = fruitNum <= 3
        val goldCoin = treeInfo?.fruitGold ?: 5
        viewBindingG_Island?.gtvQxb0?.text = "+${goldCoin}"
        viewBindingG_Island?.gtvQxb1?.text = "+${goldCoin}"
        viewBindingG_Island?.gtvQxb2?.text = "+${goldCoin}"
        viewBindingG_Island?.gtvQxb3?.text = "+${goldCoin}"
    }
    /**
     * Shows the shop's coin balance, or 0 when the shop info is missing.
     */
    fun setVirtualShop(viewBindingG_Island: FragmentHomeGameIsland3Binding?, model: HomeFragmentModel) {
        val goldCoins = model.virtualShopGetShelfGoodsInfo?.goldCoin ?: 0
        viewBindingG_Island?.tvQxb?.text = goldCoins.toString()
    }
}
