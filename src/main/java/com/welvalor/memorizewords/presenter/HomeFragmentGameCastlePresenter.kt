/*
 * Binds the home screen's game-style layout from the fragment's model and wires its click
 * handlers. inflateGameMode fills the current book's title, cover and progress, the remaining-day
 * count, the pet stat bars and the navigation buttons, then calls setTreeQxbInfo for the four
 * fruit labels. The pet tool buttons share their open or closed state only through each view's
 * isSelected flag. Persisted flags (the guide hint and the daily feed and clean tip times) decide
 * what shows on the next bind. Every method does nothing when the binding is null.
 */
package com.welvalor.memorizewords.presenter

import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.actor.myandroidframework.utils.MMKVUtils
import com.actor.myandroidframework.widget.BaseItemDecoration
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.CHSActivity
import com.welvalor.memorizewords.activity.MakeLearnPlanActivity
import com.welvalor.memorizewords.activity.QBDCActivity
import com.welvalor.memorizewords.activity.SearchActivity
import com.welvalor.memorizewords.activity.TeachingMaterialUnitListActivity
import com.welvalor.memorizewords.activity.TestActivity
import com.welvalor.memorizewords.databinding.FragmentHomeGameCastle2Binding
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
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.evrorel.display.extension.dp

/**
 * Keeps only the activity, which is used to start screens and dialogs; the binding and fragment
 * are passed in on each call, so one instance can serve a rebuilt view.
 */
class HomeFragmentGameCastlePresenter (private val mActivity: FragmentActivity) {

    /**
     * Shows at most one tip, and food comes first: with satiety 20 and clean 10, only the feed tip
     * shows until today's food tip is recorded, and then the clean tip shows. A null fighting
     * record counts as 0 and so triggers the tip.
     */
    fun show_petSatiety_petClean(viewBinding: FragmentHomeGameCastle2Binding?,
                                 homeFragment: HomeFragment){
        viewBinding?.run {
            val isFoodTipsToday = getIsFoodTipsToday()
            val isCleanTipsToday = getIsCleanTipsToday()
            //1.饱食度不足时显示喂食提示, 否则比较清洁度
            if(!isFoodTipsToday
                && (homeFragment.model.reciteUserFighting?.petSatiety ?: 0) < 30){
                ivPetTips.visibility = View.VISIBLE
                ivPetTipsClose.visibility = View.VISIBLE
                Glide.with(homeFragment)
                    .load(R.drawable.icon_pet_feed_tips)
                    .into(ivPetTips)
                // The early return stops the clean tip from replacing the feed tip that was just
                // loaded.
                return@show_petSatiety_petClean
            }
            //2.清洁度不足时显示清洁提示
            if(!isCleanTipsToday
                && (homeFragment.model.reciteUserFighting?.petClean ?: 0) < 30){
                ivPetTips.visibility = View.VISIBLE
                ivPetTipsClose.visibility = View.VISIBLE
                Glide.with(homeFragment)
                    .load(R.drawable.icon_pet_clean_tips)
                    .into(ivPetTips)
                return@show_petSatiety_petClean
            }

            // INVISIBLE rather than GONE keeps the tip's space in the layout, so nearby views do
            // not move.
            ivPetTips.visibility = View.INVISIBLE
            ivPetTipsClose.visibility = View.INVISIBLE

        }
    }

    /**
     * Label i is shown when fruitNum > i, so fruitNum 2 shows labels 0 and 1 and hides 2 and 3; a
     * null treeInfo counts as 0 and hides all four.
     */
    fun setTreeQxbInfo(viewBinding: FragmentHomeGameCastle2Binding?, model: HomeFragmentModel) {
        val treeInfo = model.treeInfo

        viewBinding?.run {
            gtvQxb0?.visibility = if((treeInfo?.fruitNum ?: 0) > 0) View.VISIBLE else View.GONE
            gtvQxb1?.visibility = if((treeInfo?.fruitNum ?: 0) > 1) View.VISIBLE else View.GONE
            gtvQxb2?.visibility = if((treeInfo?.fruitNum ?: 0) > 2) View.VISIBLE else View.GONE
            gtvQxb3?.visibility = if((treeInfo?.fruitNum ?: 0) > 3) View.VISIBLE else View.GONE

            // All four labels show the same amount, and it falls back to "+5" when fruitGold is
            // null.
            gtvQxb0?.text = "+${treeInfo?.fruitGold ?: 5}"
            gtvQxb1?.text = "+${treeInfo?.fruitGold ?: 5}"
            gtvQxb2?.text = "+${treeInfo?.fruitGold ?: 5}"
            gtvQxb3?.text = "+${treeInfo?.fruitGold ?: 5}"
        }
    }

    fun inflateGameMode(viewBinding: FragmentHomeGameCastle2Binding?, homeFragment: HomeFragment) {
        viewBinding?.run {
            // bookInfo
            val tempBook = homeFragment.model.book.value?.list?.getOrNull(0)
            if (tempBook != null) {
                val bookName = tempBook.englishBooks?.englishBooksName ?: "x词库"
                // Longer names get smaller text: more than 20 chars gives 20, 17–20 gives 24,
                // 13–16 gives 28 and up to 12 gives 32. For example, an 18-char name gets 24. The
                // value is passed as pixels through the dp extension.
                if (bookName.length > 20) {
                    tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20f.dp)
                } else if (bookName.length > 16) {
                    tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
                }else if (bookName.length > 12) {
                    tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
                } else {
                    tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
                }
                tvTitle.text = bookName
                // Type 1 books use a local cover from Global.bookCovers keyed by booksDataId, in a
                // narrow 59:77 frame at 14.25% of the parent width; other types load bookUrl into
                // a 1.5 ratio frame at 21% width.
                when (tempBook.wordBankType) {
                    1 -> {
                        (sivCover.layoutParams as ConstraintLayout.LayoutParams).apply {
                            matchConstraintPercentWidth = 0.1425f
                            dimensionRatio = "59:77"
                            // The load is posted to the view's queue, so it starts after this
                            // method returns rather than in the middle of changing the size.
                            sivCover.post {
                                Glide.with(homeFragment)
                                    .load(Global.bookCovers[tempBook.englishBooks?.booksDataId])
                                    .transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(4f)))
                                    .into(sivCover)
                            }
                        }
                    }
                    else -> {
                        (sivCover.layoutParams as ConstraintLayout.LayoutParams).apply {
                            matchConstraintPercentWidth = 0.21f
                            dimensionRatio = "1.5"
                            sivCover.post {
                                Glide.with(homeFragment)
                                    .load(tempBook.englishBooks?.bookUrl)
                                    .transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(4f)))
                                    .into(sivCover)
                            }
                        }
                    }
                }
                // Gets the same learned and total counts that the text label shows below.
                progressView.setContent(
                    tempBook.alreadyWordTatolNum,
                    tempBook.wordTatolNum
                )
                // Posted so that lineCount is read after the new title has been laid out; before
                // layout it would be 0 and always take the zero-margin branch.
                tvTitle.post {
                    // A null total shows as 0.
                    tvLjxcCount.text = "${tempBook.alreadyWordTatolNum}/${tempBook.wordTatolNum ?: 0}"
                    //标题换行时, 把累计学习往下挤
                    val layoutParams = (tvLjxcCount.layoutParams as ConstraintLayout.LayoutParams)
                    // Only non-type-1 books with a title that wraps onto two or more lines get the
                    // -10dp bottom margin.
                    if (tempBook.wordBankType == 1 || tvTitle.lineCount < 2) {
                        layoutParams.bottomMargin = SizeUtils.dp2px(0f)
                    }else{
                        layoutParams.bottomMargin = SizeUtils.dp2px(-10f)
                    }
                }
            }


            val bookDay = homeFragment.model.bookDay.value
            // Counts as clocked only when clockTime exists and is not empty; a missing bookDay
            // counts as not clocked.
            val isClocked = bookDay?.clockTime?.isNotEmpty() ?: false //是否打卡
            // Reads the same first book as above, so with no book the total is 0 and the text
            // shows 0 days left.
            val totalDay : Int = homeFragment.model.book.value?.list?.getOrNull(0)?.expectStudyDay ?: 0
            val day : Int = homeFragment.model.bookDay.value?.learnDays ?: 0
            // Remaining days never go below zero. For example, totalDay=30, day=12 gives "剩余 18 天", and
            // day=35 gives 0.
            tvSyts.text = "剩余 ${if(totalDay < day) 0 else totalDay - day} 天"
            //右手指引。即：点击查看单词
            val isClick2ViewBookWords = MMKVUtils.getBoolean("is_click2_view_book_words", false)
            // The guide hand stays until the cover is first tapped, because that tap saves this
            // flag as true.
            ivClick2ViewBookWords.visibility =
                if (isClick2ViewBookWords) View.GONE else View.VISIBLE

            // 刷新
            swipeRefreshLayout.setColorSchemeColors(0xFF296CD6.toInt())
            // The spinner is cleared at once, so it does not wait for getData to finish.
            swipeRefreshLayout.setOnRefreshListener {
                swipeRefreshLayout.isRefreshing = false
                homeFragment.getData()
            }
            // sivCover 点击进入
            sivCover.setOnClickListener {
                Global.playClickVoice()
                // Reads the persisted current book rather than tempBook; if it is null, the tap
                // only plays the sound.
                val book = currentBook
                book?.also {
                    MMKVUtils.putBoolean("is_click2_view_book_words", true)
                    ivClick2ViewBookWords.visibility = View.GONE
                    // Access is granted when any of VIP, the review-mode flag, a title containing
                    // "免费" or a debug build holds; otherwise the VIP dialog opens. Type 1 books
                    // open QBDCActivity, and other types open the unit list for the book's eid.
                    if ((userVip or reviewModeAndLatestVersion or tvTitle.text.contains("免费") or AppUtils.isAppDebug())) {
                        if (book.wordBankType != 1){
                            TeachingMaterialUnitListActivity.startActivity(mActivity, book.eid)
                        }else{
                            QBDCActivity.start(mActivity)
                        }
                    }else{
                        SelectBookVipDialog(mActivity, "您的会员已过期, 请开通VIP后继续使用。").show()
                    }
                }

            }
            if (AppUtils.isAppDebug()) {
                // Returning true consumes the long press, so the normal cover click does not run
                // after it.
                sivCover.setOnLongClickListener {
                    TestActivity.start(mActivity)
                    true
                }
            }
            // Both this button and llReviewBeforeTest open CHSActivity.
            ivChangeBook.setOnClickListener {
                Global.playClickVoice()
                homeFragment.startActivity(CHSActivity::class.java)
            }
            llSearch.setOnClickListener {
                Global.playClickVoice()
                SearchActivity.start(mActivity)
            }
            llSynchronizeTeachingMaterial.setOnClickListener {
                Global.playClickVoice()
                // The flag is saved before the unit list is opened with an empty id.
                setIsClickedSynchronizedTeachingMaterial(true)
                TeachingMaterialUnitListActivity.startActivity(mActivity, "")

            }
            llReviewBeforeTest.setOnClickListener {
                Global.playClickVoice()
                homeFragment.startActivity(CHSActivity::class.java)
            }
            ivChangePlan.setOnClickListener {
                Global.playClickVoice()
                MakeLearnPlanActivity.editPlan(mActivity, currentBook)
            }
            llModeSwitch.setOnClickListener {
                Global.playClickVoice()
                // After the popup finishes, the fragment rebuilds its layout through
                // initAndSwitchLayout, which can lead to this method being bound again.
                homeFragment.xPopupHelper.dealModeSwitchView(spModeSwitchLimit, homeFragment.model) {
                    homeFragment.initAndSwitchLayout()
                }
            }

            // INVISIBLE keeps the button's space when today is not yet clocked.
            tvRelearning.visibility = if (isClocked) View.VISIBLE else View.INVISIBLE
            //今天已打卡时, 开始按钮显示选中状态
            ivStart.isSelected = isClocked
            tvRelearning.setOnClickListener {
                // Passes true here, while the start button passes false for the same call when not
                // clocked.
                homeFragment.getHomeSetting(true)
            }
            ivStart.setOnClickListener {
                Global.playClickVoice()
                val isDebug = AppUtils.isAppDebug()
                // Same access gate as the cover. When clocked it goes straight to QBDCActivity;
                // otherwise it asks the fragment through getHomeSetting(false).
                if ((userVip or reviewModeAndLatestVersion or tvTitle.text.contains("免费") or isDebug)) {
                    if (isClocked) {
                        QBDCActivity.start(mActivity)
                    } else {
                        homeFragment.getHomeSetting(false)
                    }
                }else{
                    SelectBookVipDialog(mActivity, "您的会员已过期, 请开通VIP后继续使用。").show()
                }

            }
            stvQuickEntrance.setOnClickListener {
                // The text label forwards to the icon's listener, so the sound and popup logic
                // exist in one place only.
                ivQuickEntrance.callOnClick()
            }
            ivQuickEntrance.setOnClickListener {
                Global.playClickVoice()
                homeFragment.xPopupHelper.dealQuickEntranceView(spQuickEntrance, tvTitle.text.toString(), homeFragment.model,homeFragment )
            }
            stvFunctionList.setOnClickListener {
                ivFunctionList.callOnClick()
            }
            ivFunctionList.setOnClickListener {
                Global.playClickVoice()
                homeFragment.xPopupHelper.dealFunctionsListView(spFunctionList, tvTitle.text.toString(), homeFragment.model)
            }
            // All four fruit labels trigger the same fragment action.
            gtvQxb0.setOnClickListener {
                homeFragment.answer2GetQxCoins()
            }
            gtvQxb1.setOnClickListener {
                homeFragment.answer2GetQxCoins()
            }
            gtvQxb2.setOnClickListener {
                homeFragment.answer2GetQxCoins()
            }
            gtvQxb3.setOnClickListener {
                homeFragment.answer2GetQxCoins()
            }
            includeMyPetRecyclerview.recyclerView.run {
                // The guard means repeated binds do not stack more item decorations on the same
                // RecyclerView.
                if(adapter == null){
                    adapter = homeFragment.mAdapter
                    addItemDecoration(BaseItemDecoration(3f, 0f))
                }
            }

            //宠物
            ivHero.setOnClickListener {
                // Closing the options also clears the three tool selections and hides both panels,
                // so reopening starts collapsed.
                it.isSelected = !it.isSelected
                groupPetOptinos.visibility =
                    if(it.isSelected) View.VISIBLE else View.INVISIBLE
                if(!it.isSelected){
                    ivPetRiceBowl.isSelected = false
                    ivPetBathtub.isSelected = false
                    ivPetIndexs.isSelected = false
                    includeMyPetRecyclerview.getRoot().visibility = View.GONE
                    includeMyPetIndexs.getRoot().visibility = View.GONE
                }
            }
            //喂食
            ivPetRiceBowl.setOnClickListener {
                // `it` is this same button, so the toggled state drives the panel. Tapping an open
                // tool closes it, and tapping another tool switches the panel over.
                ivPetRiceBowl.isSelected = !it.isSelected
                ivPetBathtub.isSelected = false
                ivPetIndexs.isSelected = false
                includeMyPetRecyclerview.getRoot().visibility = if(it.isSelected) View.VISIBLE else View.GONE
                includeMyPetIndexs.getRoot().visibility = View.GONE
                // One adapter serves both food and clean items, and its list is replaced on each
                // tap. The empty warning appears even when the tap closes the panel.
                homeFragment.mAdapter.setList(homeFragment.model.shelfGoodsFood)
                if(homeFragment.model.shelfGoodsFood.isNullOrEmpty()){
                    ToasterUtilsI.warning("请购买食物!")
                }
            }
            //清洁
            ivPetBathtub.setOnClickListener {
                ivPetRiceBowl.isSelected = false
                // Mirrors the food button, but loads the clean items.
                ivPetBathtub.isSelected = !it.isSelected
                ivPetIndexs.isSelected = false
                includeMyPetRecyclerview.getRoot().visibility = if(it.isSelected) View.VISIBLE else View.GONE
                includeMyPetIndexs.getRoot().visibility = View.GONE
                homeFragment.mAdapter.setList(homeFragment.model.shelfGoodsClean)
                if(homeFragment.model.shelfGoodsClean.isNullOrEmpty()){
                    ToasterUtilsI.warning("请购买清洁道具!")
                }
            }
            //宠物指标
            ivPetIndexs.setOnClickListener {
                ivPetRiceBowl.isSelected = false
                ivPetBathtub.isSelected = false
                // This panel holds no list; it shows only the stat bars filled in below.
                ivPetIndexs.isSelected = !it.isSelected
                includeMyPetRecyclerview.getRoot().visibility = View.GONE
                includeMyPetIndexs.getRoot().visibility = if(it.isSelected) View.VISIBLE else View.GONE
            }


            // Follows the same order as show_petSatiety_petClean. callOnClick runs the tool's
            // toggle, so if that panel is already open, the tap closes it.
            ivPetTips.setOnClickListener {
                val isFoodTipsToday = getIsFoodTipsToday()
                val isCleanTipsToday = getIsCleanTipsToday()
                //1.饱食度不足时打开喂食, 否则比较清洁度
                if(!isFoodTipsToday
                    && (homeFragment.model.reciteUserFighting?.petSatiety ?: 0) < 30){
                    ivPetRiceBowl.callOnClick()
                }else if(!isCleanTipsToday
                    && (homeFragment.model.reciteUserFighting?.petClean ?: 0) < 30){
                    ivPetBathtub.callOnClick()
                }
            }
            // Records only the tip that is currently shown, then redraws. With both stats low, the
            // first close marks food and brings up the clean tip, and a second close marks clean
            // and hides the tips.
            ivPetTipsClose.setOnClickListener {
                val isFoodTipsToday = getIsFoodTipsToday()
                val isCleanTipsToday = getIsCleanTipsToday()

                //1.饱食度不足时记录今日已提示喂食, 否则比较清洁度
                if(!isFoodTipsToday
                    && (homeFragment.model.reciteUserFighting?.petSatiety ?: 0) < 30){
                    setFoodTipsTime()
                    homeFragment.show_petSatiety_petClean()
                    // The return stops one tap from also marking the clean tip as seen.
                    return@setOnClickListener
                }
                //2.清洁度不足时记录今日已提示清洁
                if(!isCleanTipsToday
                    && (homeFragment.model.reciteUserFighting?.petClean ?: 0) < 30){
                    setCleanTipsTime()
                }
                homeFragment.show_petSatiety_petClean()
            }


            // Every bar uses totalValue as its max (default 100), with secondaryProgress filling
            // the whole track. Null growth shows as 0, but null health, satiety and clean show as
            // 100, while the tip checks treat null satiety or clean as 0. So a null satiety shows
            // a full bar and still triggers the feed tip.
            homeFragment.model.reciteUserFighting?.run {
                viewBinding?.tvProgressTopName?.text = "成长值"
                viewBinding?.progressViewFighting?.max = (totalValue ?: 100).toFloat()
                viewBinding?.progressViewFighting?.secondaryProgress = (totalValue ?: 100).toFloat()
                viewBinding?.progressViewFighting?.progress = (petGrowth ?: 0).toFloat()
                // An image that fails to load falls back to the egg drawable; petImage is also
                // saved to heroImagePath.
                Glide.with(homeFragment).asGif().load(petImage).error(R.drawable.hero_green_egg).into(viewBinding?.ivHero!!)
                heroImagePath = petImage


                viewBinding?.includeMyPetIndexs?.progressCzz?.max = (totalValue ?: 100).toFloat()
                viewBinding?.includeMyPetIndexs?.progressCzz?.secondaryProgress = (totalValue ?: 100).toFloat()
                viewBinding?.includeMyPetIndexs?.progressCzz?.progress = (petGrowth ?: 0).toFloat()

                viewBinding?.includeMyPetIndexs?.progressJkz?.max = (totalValue ?: 100).toFloat()
                viewBinding?.includeMyPetIndexs?.progressJkz?.secondaryProgress = (totalValue ?: 100).toFloat()
                viewBinding?.includeMyPetIndexs?.progressJkz?.progress = (petHealth ?: 100).toFloat()

                viewBinding?.includeMyPetIndexs?.progressBsd?.max = (totalValue ?: 100).toFloat()
                viewBinding?.includeMyPetIndexs?.progressBsd?.secondaryProgress = (totalValue ?: 100).toFloat()
                viewBinding?.includeMyPetIndexs?.progressBsd?.progress = (petSatiety ?: 100).toFloat()

                viewBinding?.includeMyPetIndexs?.progressQjd?.max = (totalValue ?: 100).toFloat()
                viewBinding?.includeMyPetIndexs?.progressQjd?.secondaryProgress = (totalValue ?: 100).toFloat()
                viewBinding?.includeMyPetIndexs?.progressQjd?.progress = (petClean ?: 100).toFloat()
                //饱食度、清洁度提示
                homeFragment.show_petSatiety_petClean()
            }
            // After new data arrives, an open food or clean panel gets the refreshed list without
            // needing another tap.
            if(viewBinding?.ivPetRiceBowl?.isSelected == true){
                homeFragment.mAdapter.setList(homeFragment.model.shelfGoodsFood)
            }else if(viewBinding?.ivPetBathtub?.isSelected == true){
                homeFragment.mAdapter.setList(homeFragment.model.shelfGoodsClean)
            }
        }
        // Runs outside the run block, but setTreeQxbInfo checks the binding for null itself.
        setTreeQxbInfo(viewBinding, homeFragment.model)
    }


}
