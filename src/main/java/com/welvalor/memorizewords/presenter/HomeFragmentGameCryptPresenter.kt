/*
 * Fills the home screen's game-mode layout from data held in the fragment's model, and wires taps
 * on its views to screens and pet actions. inflateGameMode reads the first book entry, the
 * book-day data and the pet data, then sets titles, the cover, progress bars and counts. It also
 * installs listeners: several of them pass a membership gate before opening an activity, and the
 * rest open their screen directly. show_petSatiety_petClean picks at most one pet tip from today's
 * tip flags and satiety or clean values below 30. setTreeQxbInfo shows up to four fruit labels
 * from the tree info. The binding is passed in on each call rather than stored, and a null binding
 * leaves every view untouched.
 */
package com.welvalor.memorizewords.presenter

import android.annotation.SuppressLint
import android.graphics.drawable.AnimationDrawable
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.actor.myandroidframework.utils.ConfigUtils
import com.actor.myandroidframework.utils.MMKVUtils
import com.actor.myandroidframework.widget.BaseItemDecoration
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.CHSActivity
import com.welvalor.memorizewords.activity.DKActivity
import com.welvalor.memorizewords.activity.EnglishBibleActivity
import com.welvalor.memorizewords.activity.FXCYActivity
import com.welvalor.memorizewords.activity.MakeLearnPlanActivity
import com.welvalor.memorizewords.activity.PhoneticActivity
import com.welvalor.memorizewords.activity.PhoneticSpellActivity
import com.welvalor.memorizewords.activity.QBDCActivity
import com.welvalor.memorizewords.activity.SCJDCActivity
import com.welvalor.memorizewords.activity.SearchActivity
import com.welvalor.memorizewords.activity.TXActivity
import com.welvalor.memorizewords.activity.TeachingMaterialUnitListActivity
import com.welvalor.memorizewords.activity.TestActivity
import com.welvalor.memorizewords.activity.WriteWordsActivity2
import com.welvalor.memorizewords.activity.YfxlActivity
import com.welvalor.memorizewords.databinding.FragmentHomeGameBinding
import com.welvalor.memorizewords.dialog.SelectBookVipDialog
import com.welvalor.memorizewords.fragment.HomeFragment
import com.welvalor.memorizewords.global.Global
import com.welvalor.memorizewords.mmkv.currentBook
import com.welvalor.memorizewords.mmkv.userVip
import com.welvalor.memorizewords.mmkv.reviewModeAndLatestVersion
import com.welvalor.memorizewords.mmkv.isGameMode
import com.welvalor.memorizewords.mmkv.modeType
import com.welvalor.memorizewords.mmkv.isClickedSynchronizedTeachingMaterial
import com.welvalor.memorizewords.mmkv.pureSyncBookId
import com.welvalor.memorizewords.mmkv.isFoodTipsToday
import com.welvalor.memorizewords.mmkv.isCleanTipsToday
import com.welvalor.memorizewords.mmkv.heroImagePath
import com.welvalor.memorizewords.mmkv.setFoodTipsTime
import com.welvalor.memorizewords.mmkv.setCleanTipsTime
import com.welvalor.memorizewords.model.HomeFragmentModel
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.evrorel.display.extension.getDp

/**
 * Holds only the host activity, which is used to start screens and to show the membership dialog;
 * all view and data state arrives as method arguments, so the same instance can rebind a new
 * binding.
 */
class HomeFragmentGameCryptPresenter(private val mActivity: FragmentActivity) {

    /**
     * 游戏学习模式
     *
     *
     */
    @SuppressLint("SetTextI18n")
    fun inflateGameMode(
        viewBindingG: FragmentHomeGameBinding?,
        homeFragment: HomeFragment
    ) {

        // All view setup below runs only when a binding exists; setTreeQxbInfo at the end still
        // runs and does its own null handling.
        viewBindingG?.let {
            val userAllBookResponse = homeFragment.model.book.value
            // Only the first list entry is treated as the displayed book; a null or empty list
            // skips the title, cover and progress block, while the rest of the setup still runs.
            val content = userAllBookResponse?.list?.getOrNull(0)
            content?.let { content1 ->
                val englishBooksName = content1.englishBooks?.englishBooksName ?: "x词库"
                // Branches are checked from longest to shortest, so a 21-character name gets 20
                // and a 14-character name falls to the "> 12" branch and gets 28; reordering them
                // would let a shorter threshold catch every long name. The value from getDp is
                // applied with the pixel unit.
                when {
                    englishBooksName.length > 20 -> {
                        viewBindingG.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20F.getDp())
                    }
                    englishBooksName.length > 16 -> {
                        viewBindingG.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 24F.getDp())
                    }
                    englishBooksName.length > 12 -> {
                        viewBindingG.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 28F.getDp())
                    }
                    else -> {
                        viewBindingG.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 32F.getDp())
                    }
                }

                viewBindingG.tvTitle.text = englishBooksName
                // A word bank type of exactly 1 selects the narrow portrait cover taken from the
                // bundled cover map; any other value, including null, uses the wider cover loaded
                // from bookUrl.
                val isQBDC =
                    content1.wordBankType != null && content1.wordBankType == 1
                val sivCover = viewBindingG.sivCover

                val constraintLayoutParams =
                    sivCover.layoutParams as ConstraintLayout.LayoutParams

                // The first branch makes the cover 14.25% of the parent width at a width:height
                // ratio of 59:77 (taller than wide); the other branch makes it 21% wide at width =
                // 1.5 × height.
                if (isQBDC) {
                    constraintLayoutParams.matchConstraintPercentWidth = 0.1425F
                    constraintLayoutParams.dimensionRatio = "59:77"
                    // The load is posted so it runs after the layout-parameter changes above have
                    // been handed back to the view rather than in the middle of this binding pass.
                    sivCover.post {
                        Glide.with(homeFragment)
                            .load(Global.bookCovers[content1.englishBooks?.booksDataId])
                            .transform(
                                CenterCrop(),
                                RoundedCorners(SizeUtils.dp2px(4F))
                            ).into(sivCover)
                    }

                } else {
                    constraintLayoutParams.matchConstraintPercentWidth = 0.21F
                    constraintLayoutParams.dimensionRatio = "1.5"


                    sivCover.post {
                        Glide.with(homeFragment)
                            .load(content1.englishBooks?.bookUrl)
                            .transform(
                                CenterCrop(),
                                RoundedCorners(SizeUtils.dp2px(4F))
                            ).into(sivCover)
                    }
                }



                // The bar takes the learned-word count and the book's total word count as-is from
                // the first book entry.
                viewBindingG.progressView.setContent(
                    content1.alreadyWordTatolNum,
                    content1.wordTatolNum
                )

                // Posted because lineCount only reflects the new title after the TextView has laid
                // it out; read directly here it could still describe the old text or be 0.
                viewBindingG.tvTitle.post {
                    viewBindingG.tvLjxcCount.run {
                        // Example: 120 learned words of a null total shows "120/0".
                        text = "${content1.alreadyWordTatolNum}/${content1.wordTatolNum ?: 0}"
                        val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
                        // A title that wraps to two or more lines pulls the count up with a -10dp
                        // bottom margin; the portrait-cover layout and single-line titles keep it
                        // at 0.
                        if (isQBDC || viewBindingG.tvTitle.lineCount < 2) {
                            layoutParams.bottomMargin = SizeUtils.dp2px(0F)
                        } else {
                            layoutParams.bottomMargin = SizeUtils.dp2px(-10F)
                        }
                    }
                }
            }


            // Remaining days never go below zero: a 30-day plan with 12 days learned shows 18, and
            // with 35 days learned shows 0. Missing values count as 0.
            val bookDayResponse = homeFragment.model.bookDay.value
            val expectStudyDay =
                homeFragment.model.book.value?.list?.getOrNull(0)?.expectStudyDay ?: 0
            val learnDays = bookDayResponse?.learnDays ?: 0
            val remainingTime = if (expectStudyDay < learnDays) {
                0
            } else {
                expectStudyDay - learnDays
            }

            viewBindingG.tvSyts.text = "剩余 $remainingTime 天"



            // The hint stays visible until the cover is tapped once; the tap handler stores the
            // flag under the same key, so it survives restarts.
            val isClick2ViewBookWords =
                MMKVUtils.getBoolean("is_click2_view_book_words", false)

            viewBindingG.ivClick2ViewBookWords.isVisible = !isClick2ViewBookWords

            // The spinner is stopped at once and getData is started afterwards, so the indicator
            // does not follow the reload's progress.
            viewBindingG.swipeRefreshLayout.run {
                setColorSchemeColors(0xFF296CD6.toInt())
                setOnRefreshListener {
                    viewBindingG.swipeRefreshLayout.isRefreshing = false
                    homeFragment.getData()
                }
            }


            // The tap uses the stored currentBook, not the model's first entry; when it is null
            // nothing happens, and the hint is not dismissed either.
            viewBindingG.sivCover.setOnClickListener l@{

                Global.playClickVoice()

                val content = currentBook
                content?.let { content ->

                    MMKVUtils.putBoolean("is_click2_view_book_words", true)

                    viewBindingG.ivClick2ViewBookWords.isVisible = false

                    val isUserVipOrLatestVersionOrAppChina =
                        userVip || reviewModeAndLatestVersion

                    // Access is granted if the shown title contains "免费", or userVip is set, or
                    // reviewModeAndLatestVersion is set. The check reads the title text, so it
                    // depends on the title having been set above.
                    val titleAndIsVip =
                        viewBindingG.tvTitle.text.contains("免费") ||
                                isUserVipOrLatestVersionOrAppChina

                    // Debug builds skip the membership check entirely.
                    val isTester = AppUtils.isAppDebug()

                    if (!(titleAndIsVip || isTester)) {
                        SelectBookVipDialog(mActivity, "您的会员已过期, 请开通VIP后继续使用。").show()
                        return@l
                    }

                    // A word bank type of 1 opens QBDCActivity; every other book opens its unit
                    // list by eid.
                    if (content.wordBankType != null && content.wordBankType == 1) {
                        QBDCActivity.start(mActivity)
                    } else {
                        TeachingMaterialUnitListActivity.startActivity(mActivity, content.eid)
                    }


                }


            }
            // Only debug builds get the long-press shortcut; release builds get no long-click
            // listener from this method.
            if (AppUtils.isAppDebug()) {
                viewBindingG.sivCover.setOnLongClickListener {
                    TestActivity.start(mActivity)
                    true
                }
            }


            viewBindingG.tvSwitch.setOnClickListener {
                Global.playClickVoice()
                homeFragment.startActivity(CHSActivity::class.java)
            }


            viewBindingG.ivSearch.setOnClickListener {
                Global.playClickVoice()
                SearchActivity.start(mActivity)
            }

            // The stored flag is set before navigating. The unit list opens for pureSyncBookId,
            // not for the current book.
            viewBindingG.ivSynchronizeTeachingMaterial.setOnClickListener {
                Global.playClickVoice()
                isClickedSynchronizedTeachingMaterial = true
                TeachingMaterialUnitListActivity.startActivity(
                    mActivity,
                    pureSyncBookId
                )
            }

            viewBindingG.ivReviewBeforeTest.setOnClickListener {
                Global.playClickVoice()
                homeFragment.startActivity(CHSActivity::class.java)
            }

            viewBindingG.tvEditPlane.setOnClickListener {
                Global.playClickVoice()

                // currentBook is passed even when it is null.
                MakeLearnPlanActivity.editPlan(mActivity, currentBook)
            }
            // The switch stays in the layout in release builds but is hidden; isInvisible keeps
            // its space, unlike GONE.
            viewBindingG.ivModelSwitch.isInvisible = !ConfigUtils.IS_APP_DEBUG
            viewBindingG.ivModelSwitch.setOnClickListener {
                Global.playClickVoice()
                // The mode flags are written and the layout rebuilt only inside the callback
                // handed to homeLearnModeSwitch, so nothing changes locally until that callback
                // runs.
                homeFragment.model.homeLearnModeSwitch("99") {
                    isGameMode = false
                    modeType = 99
                    homeFragment.initAndSwitchLayout()
                }
            }


            viewBindingG.ivLearnState.setOnClickListener {
                // Forwarding to ivStart makes both views share the start button's membership gate
                // and branching.
                viewBindingG.ivStart.callOnClick()
            }

            // The animation is chosen once per bind: an empty or missing clockTime shows the start
            // animation, otherwise the continue one; it changes only when this method runs again.
            Glide.with(homeFragment).asGif()
                .load(
                    if (homeFragment.model.bookDay.value?.clockTime.isNullOrEmpty())
                        R.drawable.gif_start_learn
                    else
                        R.drawable.gif_continue_learn
                ).into(viewBindingG.ivLearnState)

            (viewBindingG.ivStart.drawable as? AnimationDrawable)?.start()


            // Once the gate passes, an empty or missing clockTime goes through
            // getHomeSetting(false); a non-empty clockTime opens QBDCActivity directly.
            viewBindingG.ivStart.setOnClickListener { view ->
                Global.playClickVoice()

                val isUserVipOrLatestVersionOrAppChina =
                    userVip || reviewModeAndLatestVersion

                val titleAndIsVip =
                    viewBindingG.tvTitle.text.contains("免费") ||
                            isUserVipOrLatestVersionOrAppChina

                val isTester = AppUtils.isAppDebug()


                if (titleAndIsVip || isTester) {
                    val clockTime = homeFragment.model.bookDay.value?.clockTime
                    if (clockTime.isNullOrEmpty()) {
                        homeFragment.getHomeSetting(false)
                    } else {
                        QBDCActivity.start(mActivity)
                    }
                } else {
                    SelectBookVipDialog(mActivity, "您的会员已过期, 请开通VIP后继续使用。").show()
                }


            }

            // Calling into inside apply loads into the view just as a direct chain would.
            Glide.with(homeFragment)
                .asGif()
                .load(R.drawable.gif_phonetic_spell).apply {
                    into(viewBindingG.ivPhoneticSpell)
                }

            viewBindingG.ivPhoneticSpell.setOnClickListener {
                Global.playClickVoice()
                PhoneticSpellActivity.start(mActivity)
            }


            // This entry, like the phonetic spelling, reading, collection and grammar entries,
            // opens without the membership gate.
            viewBindingG.ivRl.setOnClickListener {
                Global.playClickVoice()
                homeFragment.startActivity(DKActivity::class.java)
            }
            // Same membership gate as the start button, guarding TXActivity.
            viewBindingG.ivTx.setOnClickListener {
                Global.playClickVoice()


                val isUserVipOrLatestVersionOrAppChina =
                    userVip || reviewModeAndLatestVersion

                val titleAndIsVip =
                    viewBindingG.tvTitle.text.contains("免费") ||
                            isUserVipOrLatestVersionOrAppChina

                val isTester = AppUtils.isAppDebug()

                if (titleAndIsVip || isTester) {
                    homeFragment.startActivity(TXActivity::class.java)
                } else {
                    SelectBookVipDialog(mActivity, "您的会员已过期, 请开通VIP后继续使用。").show()
                }
            }
            // Same membership gate, guarding FXCYActivity.
            viewBindingG.ivFx.setOnClickListener {
                Global.playClickVoice()

                val isUserVipOrLatestVersionOrAppChina =
                    userVip || reviewModeAndLatestVersion

                val titleAndIsVip =
                    viewBindingG.tvTitle.text.contains("免费") ||
                            isUserVipOrLatestVersionOrAppChina

                val isTester = AppUtils.isAppDebug()

                if (titleAndIsVip || isTester) {
                    FXCYActivity.start(mActivity)
                } else {
                    SelectBookVipDialog(mActivity, "您的会员已过期, 请开通VIP后继续使用。").show()
                }

            }
            // Same membership gate, guarding WriteWordsActivity2.
            viewBindingG.ivDcmx.setOnClickListener {
                Global.playClickVoice()


                val isUserVipOrLatestVersionOrAppChina =
                    userVip || reviewModeAndLatestVersion

                val titleAndIsVip =
                    viewBindingG.tvTitle.text.contains("免费") ||
                            isUserVipOrLatestVersionOrAppChina

                val isTester = AppUtils.isAppDebug()
                if (titleAndIsVip || isTester) {
                    WriteWordsActivity2.start(mActivity)
                } else {
                    SelectBookVipDialog(mActivity, "您的会员已过期, 请开通VIP后继续使用。").show()
                }
            }
            viewBindingG.ivYybd.setOnClickListener {
                Global.playClickVoice()
                EnglishBibleActivity.start(mActivity)
            }
            viewBindingG.ivCollector.setOnClickListener {
                Global.playClickVoice()
                SCJDCActivity.start(mActivity)
            }
            viewBindingG.ivYfxl.setOnClickListener {
                Global.playClickVoice()
                YfxlActivity.start(mActivity)
            }
            // Same membership gate, guarding PhoneticActivity.
            viewBindingG.ivPhonetic.setOnClickListener {
                Global.playClickVoice()


                val isUserVipOrLatestVersionOrAppChina =
                    userVip || reviewModeAndLatestVersion

                val titleAndIsVip =
                    viewBindingG.tvTitle.text.contains("免费") ||
                            isUserVipOrLatestVersionOrAppChina

                val isTester = AppUtils.isAppDebug()

                if (titleAndIsVip || isTester) {
                    PhoneticActivity.start(mActivity)
                } else {
                    SelectBookVipDialog(mActivity, "您的会员已过期, 请开通VIP后继续使用。").show()
                }

            }

            // The arrow's selected state stores the collapsed flag: when it is selected, the short
            // background is shown and the function group is GONE; a second tap restores both.
            viewBindingG.slivArrowLeft.setOnClickListener { view ->

                Global.playClickVoice()

                view.isSelected = !view.isSelected

                viewBindingG.ivBgLeft.setImageResource(
                    if (view.isSelected) R.drawable.icon_bg_home_fragment_left_short
                    else R.drawable.icon_bg_home_fragment_left
                )

                viewBindingG.groupFunctions.visibility =
                    if (view.isSelected) View.GONE else View.VISIBLE
            }


            // The tree and all four fruit labels call the same coin action, so a tap on any of
            // them does the same thing.
            viewBindingG.ivTree.setOnClickListener {
                homeFragment.answer2GetQxCoins()
            }

            viewBindingG.gtvQxb0.setOnClickListener {
                homeFragment.answer2GetQxCoins()
            }
            viewBindingG.gtvQxb1.setOnClickListener {
                homeFragment.answer2GetQxCoins()
            }
            viewBindingG.gtvQxb2.setOnClickListener {
                homeFragment.answer2GetQxCoins()
            }
            viewBindingG.gtvQxb3.setOnClickListener {
                homeFragment.answer2GetQxCoins()
            }

            // The guard attaches the adapter and the decoration only once; without it, each rebind
            // would add another item decoration and the spacing would stack.
            viewBindingG.includeMyPetRecyclerview.recyclerView.run {
                if (adapter == null) {
                    adapter = homeFragment.mAdapter
                    addItemDecoration(BaseItemDecoration(3F, 0F))
                }
            }


            // Closing the hero menu also clears all three option selections and hides both panels,
            // so the next opening starts with nothing selected.
            viewBindingG.ivHero.setOnClickListener {
                it.isSelected = !it.isSelected


                viewBindingG.groupPetOptinos.isInvisible = !it.isSelected

                if (!it.isSelected) {
                    viewBindingG.ivPetRiceBowl.isSelected = false
                    viewBindingG.ivPetBathtub.isSelected = false
                    viewBindingG.ivPetIndexs.isSelected = false


                    viewBindingG.includeMyPetRecyclerview.root.visibility = View.GONE
                    viewBindingG.includeMyPetIndexs.root.visibility = View.GONE
                }
            }


            // The three pet options act like radio buttons: the tapped one toggles, and the other
            // two are deselected. The goods panel is shown only while food is selected.
            viewBindingG.ivPetRiceBowl.setOnClickListener {
                it.isSelected = !it.isSelected

                viewBindingG.ivPetRiceBowl.isSelected = it.isSelected
                viewBindingG.ivPetBathtub.isSelected = false
                viewBindingG.ivPetIndexs.isSelected = false

                viewBindingG.includeMyPetRecyclerview.root.isVisible = it.isSelected
                viewBindingG.includeMyPetIndexs.root.isVisible = false

                // The list is refilled, and an empty list warned about, on every tap, including
                // the tap that closes the panel.
                homeFragment.mAdapter.setList(homeFragment.model.shelfGoodsFood)

                if (homeFragment.model.shelfGoodsFood.isNullOrEmpty()) {
                    ToasterUtilsI.warning("请购买食物!")
                }
            }

            // Same pattern as the food option, but it feeds the cleaning goods into the shared
            // list.
            viewBindingG.ivPetBathtub.setOnClickListener {
                it.isSelected = !it.isSelected

                viewBindingG.ivPetRiceBowl.isSelected = false
                viewBindingG.ivPetBathtub.isSelected = it.isSelected
                viewBindingG.ivPetIndexs.isSelected = false

                viewBindingG.includeMyPetRecyclerview.root.isVisible = it.isSelected
                viewBindingG.includeMyPetIndexs.root.isVisible = false

                homeFragment.mAdapter.setList(homeFragment.model.shelfGoodsClean)

                if (homeFragment.model.shelfGoodsClean.isNullOrEmpty()) {
                    ToasterUtilsI.warning("请购买清洁道具!")
                }
            }

            // Shows the index panel instead of the goods list; the adapter's contents are not
            // changed here.
            viewBindingG.ivPetIndexs.setOnClickListener {
                it.isSelected = !it.isSelected

                viewBindingG.ivPetRiceBowl.isSelected = false
                viewBindingG.ivPetBathtub.isSelected = false
                viewBindingG.ivPetIndexs.isSelected = it.isSelected

                viewBindingG.includeMyPetRecyclerview.root.isVisible = false
                viewBindingG.includeMyPetIndexs.root.isVisible = it.isSelected
            }

            // Food takes priority. If the food tip has not been handled today and satiety is below
            // 30 (missing counts as 0), the food panel opens and cleaning is not checked. For
            // example, with satiety 20 and clean 10, only the food panel opens.
            viewBindingG.ivPetTips.setOnClickListener {
                val isFoodTipsToday = isFoodTipsToday
                val isCleanTipsToday = isCleanTipsToday

                if (!isFoodTipsToday) {
                    if ((homeFragment.model.reciteUserFighting?.petSatiety ?: 0) < 30) {
                        viewBindingG.ivPetRiceBowl.callOnClick()
                        return@setOnClickListener
                    }
                }

                if (!isCleanTipsToday) {
                    if ((homeFragment.model.reciteUserFighting?.petClean ?: 0) < 30) {
                        viewBindingG.ivPetBathtub.callOnClick()
                    }
                }
            }


            // Closing records the tip that is currently showing, using the same food-before-clean
            // order as show_petSatiety_petClean. It then refreshes the tips, so with both values
            // low the first close moves on to the clean tip and the second close hides the tip.
            viewBindingG.ivPetTipsClose.setOnClickListener {
                val isFoodTipsToday = isFoodTipsToday
                val isCleanTipsToday = isCleanTipsToday

                if (!isFoodTipsToday) {
                    if ((homeFragment.model.reciteUserFighting?.petSatiety ?: 0) < 30) {
                        setFoodTipsTime()
                        homeFragment.show_petSatiety_petClean()
                        return@setOnClickListener
                    }
                }

                if (!isCleanTipsToday) {
                    if ((homeFragment.model.reciteUserFighting?.petClean ?: 0) < 30) {
                        setCleanTipsTime()
                    }
                }

                homeFragment.show_petSatiety_petClean()
            }



            // Without pet data the bars, the hero image and the tip refresh are all left as they
            // were.
            val reciteUserFighting = homeFragment.model.reciteUserFighting
            reciteUserFighting?.let { reciteUserFighting ->
                viewBindingG.tvProgressTopName.text =
                    "成长值"




                // The maximum and the secondary progress both use totalValue (default 100), which
                // draws the full track behind the growth value (default 0).
                viewBindingG.progressViewFighting.max =
                    (reciteUserFighting.totalValue ?: 100).toFloat()
                viewBindingG.progressViewFighting.secondaryProgress =
                    (reciteUserFighting.totalValue ?: 100).toFloat()
                viewBindingG.progressViewFighting.progress =
                    (reciteUserFighting.petGrowth ?: 0).toFloat()

                Glide.with(homeFragment).asGif().load(reciteUserFighting.petImage)
                    .error(R.drawable.hero_green_egg)
                    .into(
                        viewBindingG.ivHero
                    )

                // The pet image path is stored in persistent storage each time the data is bound.
                heroImagePath = reciteUserFighting.petImage


                // All four index bars share totalValue as their maximum. Here a missing health,
                // satiety or clean value shows as 100, while the tip checks treat a missing
                // satiety or clean value as 0.
                viewBindingG.includeMyPetIndexs.progressCzz.max =
                    (reciteUserFighting.totalValue ?: 100).toFloat()
                viewBindingG.includeMyPetIndexs.progressCzz.secondaryProgress =
                    (reciteUserFighting.totalValue ?: 100).toFloat()
                viewBindingG.includeMyPetIndexs.progressCzz.progress =
                    (reciteUserFighting.petGrowth ?: 0).toFloat()

                viewBindingG.includeMyPetIndexs.progressJkz.max =
                    (reciteUserFighting.totalValue ?: 100).toFloat()
                viewBindingG.includeMyPetIndexs.progressJkz.secondaryProgress =
                    (reciteUserFighting.totalValue ?: 100).toFloat()
                viewBindingG.includeMyPetIndexs.progressJkz.progress =
                    (reciteUserFighting.petHealth ?: 100).toFloat()

                viewBindingG.includeMyPetIndexs.progressBsd.max =
                    (reciteUserFighting.totalValue ?: 100).toFloat()
                viewBindingG.includeMyPetIndexs.progressBsd.secondaryProgress =
                    (reciteUserFighting.totalValue ?: 100).toFloat()
                viewBindingG.includeMyPetIndexs.progressBsd.progress =
                    (reciteUserFighting.petSatiety ?: 100).toFloat()

                viewBindingG.includeMyPetIndexs.progressQjd.max =
                    (reciteUserFighting.totalValue ?: 100).toFloat()
                viewBindingG.includeMyPetIndexs.progressQjd.secondaryProgress =
                    (reciteUserFighting.totalValue ?: 100).toFloat()
                viewBindingG.includeMyPetIndexs.progressQjd.progress =
                    (reciteUserFighting.petClean ?: 100).toFloat()
                homeFragment.show_petSatiety_petClean()
            }

            // After a reload, the open goods panel gets the fresh list. If neither option is
            // selected, the adapter keeps its current contents.
            if (viewBindingG.ivPetRiceBowl.isSelected) {
                homeFragment.mAdapter.setList(homeFragment.model.shelfGoodsFood)
            } else if (viewBindingG.ivPetBathtub.isSelected) {
                homeFragment.mAdapter.setList(homeFragment.model.shelfGoodsClean)
            }


        }

        // Runs even for a null binding; the method only touches views through safe calls.
        setTreeQxbInfo(viewBindingG, homeFragment.model)
    }

    /**
     * Shows at most one tip, food before clean: the first condition that holds loads its image,
     * shows both tip views and returns. Example: with satiety 40 and clean 25, and the clean tip
     * not yet handled today, the clean tip is shown. When neither condition holds, both views are
     * hidden.
     */
    fun show_petSatiety_petClean(
        viewBindingG: FragmentHomeGameBinding?,
        homeFragment: HomeFragment
    ) {
        viewBindingG?.let {
            val isFoodTipsToday = isFoodTipsToday
            val isCleanTipsToday = isCleanTipsToday

            if (!isFoodTipsToday) {
                if ((homeFragment.model.reciteUserFighting?.petSatiety ?: 0) < 30) {
                    viewBindingG.ivPetTips.isVisible = true
                    viewBindingG.ivPetTipsClose.isVisible = true

                    Glide.with(homeFragment).load(R.drawable.icon_pet_feed_tips)
                        .into(viewBindingG.ivPetTips)

                    return
                }
            }

            if (!isCleanTipsToday) {
                if ((homeFragment.model.reciteUserFighting?.petClean ?: 0) < 30) {
                    viewBindingG.ivPetTips.isVisible = true
                    viewBindingG.ivPetTipsClose.isVisible = true

                    Glide.with(homeFragment).load(R.drawable.icon_pet_clean_tips)
                        .into(viewBindingG.ivPetTips)

                    return
                }
            }

            // isInvisible keeps the tip views' space in the layout, so hiding them does not shift
            // neighbouring views.
            viewBindingG.ivPetTips.isInvisible = true
            viewBindingG.ivPetTipsClose.isInvisible = true
        }
    }

    /**
     * Label k is shown when fruitNum > k, so a fruitNum of 2 shows labels 0 and 1; any count of 4
     * or more shows all four, and a missing tree info shows none.
     */
    fun setTreeQxbInfo(viewBindingG: FragmentHomeGameBinding?, model: HomeFragmentModel) {
        val treeInfo = model.treeInfo
        val fruitNum = treeInfo?.fruitNum ?: 0

        viewBindingG?.gtvQxb0?.isVisible = fruitNum > 0
        viewBindingG?.gtvQxb1?.isVisible = fruitNum > 1
        viewBindingG?.gtvQxb2?.isVisible = fruitNum > 2
        viewBindingG?.gtvQxb3?.isVisible = fruitNum > 3

        // Every visible label shows the same reward; for example, a fruitGold of 8 gives "+8", and
        // a missing value gives "+5".
        viewBindingG?.gtvQxb0?.text = "+${treeInfo?.fruitGold ?: 5}"
        viewBindingG?.gtvQxb1?.text = "+${treeInfo?.fruitGold ?: 5}"
        viewBindingG?.gtvQxb2?.text = "+${treeInfo?.fruitGold ?: 5}"
        viewBindingG?.gtvQxb3?.text = "+${treeInfo?.fruitGold ?: 5}"
    }

}
