/*
 * Fills one home-screen layout binding from the HomeFragment model and wires its click handlers,
 * keeping only the host activity, which it uses to start screens and show the VIP dialog.
 * inflateGameMode reads the book, study-day and pet data and sets the title, cover, progress and
 * remaining days. It then attaches listeners that either call back into HomeFragment or start
 * activities, and it finishes with setTreeQxbInfo and setVirtualShop. show_petSatiety_petClean
 * shows the feed tip, the clean tip or neither, and the tip and close buttons check food before
 * clean in the same way, so a tap always acts on the tip on screen. Pet panel state lives in the
 * isSelected flags of the hero and three option buttons.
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
import com.welvalor.memorizewords.activity.DKActivity
import com.welvalor.memorizewords.activity.GashaponMachineActivity
import com.welvalor.memorizewords.activity.MakeLearnPlanActivity
import com.welvalor.qxb.activity.PersonalInfoActivity
import com.welvalor.memorizewords.activity.QBDCActivity
import com.welvalor.memorizewords.activity.SearchActivity
import com.welvalor.memorizewords.activity.TeachingMaterialUnitListActivity
import com.welvalor.memorizewords.activity.TestActivity
import com.welvalor.memorizewords.databinding.FragmentHomeGameIsland4Binding
import com.welvalor.memorizewords.dialog.SelectBookVipDialog
import com.welvalor.memorizewords.fragment.HomeFragment
import com.welvalor.memorizewords.global.Global
import com.welvalor.memorizewords.mmkv.getIsCleanTipsToday
import com.welvalor.memorizewords.mmkv.getIsFoodTipsToday
import com.welvalor.memorizewords.mmkv.setCleanTipsTime
import com.welvalor.memorizewords.mmkv.setFoodTipsTime
import com.welvalor.memorizewords.mmkv.setHeroImagePath
import com.welvalor.memorizewords.mmkv.setIsClickedSynchronizedTeachingMaterial
import com.welvalor.memorizewords.mmkv.currentBook
import com.welvalor.memorizewords.mmkv.reviewModeAndLatestVersion
import com.welvalor.memorizewords.mmkv.userAvatar
import com.welvalor.memorizewords.mmkv.userName
import com.welvalor.memorizewords.mmkv.userPhone
import com.welvalor.memorizewords.mmkv.userVip
import com.welvalor.memorizewords.model.HomeFragmentModel
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.evrorel.display.extension.dp

/**
 * @Description： 初始化和设置游戏岛布局
 */
class HomeFragmentGameIsland4Presenter(private val mActivity: FragmentActivity) {
    /**
     * 设置游戏岛的游戏模式布局
     */
    fun inflateGameMode(viewBindingG_Island: FragmentHomeGameIsland4Binding?, homeFragment: HomeFragment) {
        // A null binding makes the whole method a no-op; every view access below relies on this
        // check.
        if (viewBindingG_Island == null) return
        // Only the first entry of the book list drives the title, cover and progress. A null or
        // empty list skips this block and leaves those views as they were, while the
        // remaining-days text and all listeners below are still set.
        homeFragment.model.book.value?.let {
            it.list?.getOrNull(0)?.let { englishBooksBean ->
                val bookName = englishBooksBean.englishBooks?.englishBooksName ?: "x词库"
                // Text size steps down as the name grows and is given in px converted from dp. An
                // 18-character name matches the second branch and gets 24dp. A name of 12
                // characters or fewer gets 32dp, as does the 4-character fallback used when the
                // name is missing.
                when {
                    bookName.length > 20 -> viewBindingG_Island.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20f.dp)
                    bookName.length > 16 -> viewBindingG_Island.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
                    bookName.length > 12 -> viewBindingG_Island.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
                    else -> viewBindingG_Island.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
                }
                viewBindingG_Island.tvTitle.text = bookName
                // A wordBankType of 1 selects a narrower cover with a 59:77 ratio, loaded from
                // Global.bookCovers by booksDataId. Any other type gets a wider 1.5 ratio cover
                // loaded from bookUrl. The same flag later decides the count text margin.
                val isWordBankType1 = englishBooksBean.wordBankType == 1
                // The cast requires the cover's parent to be a ConstraintLayout; any other parent
                // throws ClassCastException here.
                val sivCoverLayoutParams = (viewBindingG_Island.sivCover.layoutParams as ConstraintLayout.LayoutParams)
                if (isWordBankType1) {
                    sivCoverLayoutParams.matchConstraintPercentWidth = 0.1425f
                    sivCoverLayoutParams.dimensionRatio = "59:77"
                    // The load is queued on the view's UI-thread message queue, so it runs after
                    // the layout-param changes above. Exceptions are only printed, so a failed
                    // load leaves the old cover without crashing.
                    viewBindingG_Island.sivCover.post{
                        try {
                            Glide.with(homeFragment)
                                .load(Global.bookCovers[englishBooksBean.englishBooks?.booksDataId])
                                .transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(4f)))
                                .into(viewBindingG_Island.sivCover)
                        }catch (e:NullPointerException){
                            e.printStackTrace()
                        }catch (e:Exception){
                            e.printStackTrace()
                        }
                    }
                } else {
                    sivCoverLayoutParams.matchConstraintPercentWidth = 0.21f
                    sivCoverLayoutParams.dimensionRatio = "1.5"
                    viewBindingG_Island.sivCover.post {
                        try {
                            Glide.with(homeFragment)
                                .load(englishBooksBean.englishBooks?.bookUrl)
                                .transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(4f)))
                                .into(viewBindingG_Island.sivCover)
                        }catch (e:NullPointerException){
                            e.printStackTrace()
                        }catch (e:Exception){
                            e.printStackTrace()
                        }
                    }
                }
                // The text below shows 0 when the total is null; the progress view receives both
                // counts as they are.
                viewBindingG_Island.progressView.setContent(englishBooksBean.alreadyWordTatolNum, englishBooksBean.wordTatolNum)
                //已学习xxx/xxx
                viewBindingG_Island.tvTitle.post {
                    // This runs inside a post on tvTitle so that lineCount reflects the new text
                    // and size after layout; before layout it can still report 0.
                    val alreadyWordTatolNum = englishBooksBean.alreadyWordTatolNum
                    val wordTotalNum = englishBooksBean.wordTatolNum ?: 0
                    viewBindingG_Island.tvLjxcCount.text = "$alreadyWordTatolNum/$wordTotalNum"
                    val tvLjxcCountLayoutParams = viewBindingG_Island.tvLjxcCount.layoutParams as ConstraintLayout.LayoutParams
                    // When a non-type-1 title wraps to two or more lines, a negative 10dp bottom
                    // margin pulls the count down. Otherwise the margin is reset to 0 so that a
                    // negative margin from an earlier call does not linger.
                    if(!isWordBankType1 && viewBindingG_Island.tvTitle.lineCount >= 2){
                        tvLjxcCountLayoutParams.bottomMargin = SizeUtils.dp2px(-10f)
                    }else{
                        tvLjxcCountLayoutParams.bottomMargin = SizeUtils.dp2px(0f)
                    }
                }
            }
        }
        val bookDay = homeFragment.model.bookDay.value
        // isClocked is true only when clockTime is neither null nor empty. It drives the relearn
        // button, the start button's selected state and the start button's branch.
        val isClocked = bookDay?.clockTime.isNullOrEmpty().not()
        // Remaining days are expectStudyDay minus learnDays, clamped at 0. For example, 30
        // expected and 12 learned gives 18, while 10 expected and 12 learned gives 0. With no book
        // or day data, both default to 0 and the text reads 0.
        val left = homeFragment.model.bookDay.value.let { bookDay ->
            val expectStudyDay = homeFragment.model.book.value?.list?.getOrNull(0)?.expectStudyDay ?: 0
            val alreadyDay = bookDay?.learnDays ?: 0
            if (expectStudyDay < alreadyDay) 0
            else expectStudyDay - alreadyDay
        }
        viewBindingG_Island.tvSyts.text = "剩余 $left 天"
        // This persisted flag keeps the hint image visible until the first cover tap made while a
        // current book exists sets it to true.
        MMKVUtils.getBoolean("is_click2_view_book_words", false).let {
            viewBindingG_Island.ivClick2ViewBookWords.visibility = if (it) View.GONE else View.VISIBLE
        }
        // The tap does nothing beyond the click sound when currentBook is null. Access is granted
        // when the user is VIP, the review flag is set, the title contains 免费, or the build is
        // debuggable. Otherwise the VIP dialog opens.
        viewBindingG_Island.sivCover.setOnClickListener {
            Global.playClickVoice()
            val selectedBook = currentBook
            selectedBook?.apply {
                MMKVUtils.putBoolean("is_click2_view_book_words", true)
                viewBindingG_Island.ivClick2ViewBookWords.visibility = View.GONE
                val bookTitle = viewBindingG_Island.tvTitle.text
                val isFreeUse = userVip or reviewModeAndLatestVersion
                if (isFreeUse or bookTitle.contains("免费") or AppUtils.isAppDebug()) {
                    // Inside apply this wordBankType is the current book's field compared with 1.
                    // The Boolean isWordBankType1 is scoped to the earlier let block and is not
                    // visible here. eid also comes from currentBook.
                    if (wordBankType == 1) {
                        //启动全部单词页面
                        QBDCActivity.start(mActivity)
                    } else {
                        // The unit list receives this book's eid, whereas the two synchronize
                        // entries below pass an empty string.
                        TeachingMaterialUnitListActivity.startActivity(mActivity, eid)
                    }
                } else {
                    SelectBookVipDialog(mActivity, "您的会员已过期, 请开通VIP后继续使用。").show()
                }
            }
        }
        // The long press is registered only in debuggable builds. Returning true consumes the
        // event, so the normal cover click does not also fire.
        if (AppUtils.isAppDebug()) {
            viewBindingG_Island.sivCover.setOnLongClickListener {
                TestActivity.start(mActivity)
                return@setOnLongClickListener true
            }
        }
        viewBindingG_Island.tvCalendar.setOnClickListener {
            Global.playClickVoice()
            homeFragment.startActivity(DKActivity::class.java)
        }
        viewBindingG_Island.ivChangeBook.setOnClickListener {
            Global.playClickVoice()
            homeFragment.startActivity(CHSActivity::class.java)
        }
        viewBindingG_Island.ivChangePlan.setOnClickListener {
            Global.playClickVoice()
            // The plan editor receives currentBook as it is, which may be null.
            MakeLearnPlanActivity.editPlan(mActivity, currentBook)
        }

        viewBindingG_Island.ivModelSwitch.setOnClickListener {
            Global.playClickVoice()
            // The helper is given the anchor view and model. The lambda calls initAndSwitchLayout
            // on the fragment whenever the helper invokes it.
            homeFragment.xPopupHelper.dealModeSwitchView(viewBindingG_Island.spModeSwitchLimit, homeFragment.model) {
                homeFragment.initAndSwitchLayout()
            }
        }
        viewBindingG_Island.ivGashaponMachineBlue.setOnClickListener {
            Global.playClickVoice()
            GashaponMachineActivity.start(mActivity)
        }
        viewBindingG_Island.llSearch.setOnClickListener {
            Global.playClickVoice()
            SearchActivity.start(mActivity)
        }
        viewBindingG_Island.llSynchronizeTeachingMaterial.setOnClickListener {
            Global.playClickVoice()
            // The flag is stored before the list opens; the second synchronize entry below does
            // the same.
            setIsClickedSynchronizedTeachingMaterial(true)
            TeachingMaterialUnitListActivity.startActivity(mActivity, "")
        }
        // INVISIBLE keeps the relearn button's space in the layout when the day is not clocked.
        // The start button's selected state follows the same flag for its drawable state.
        viewBindingG_Island.tvRelearning.visibility = if (isClocked) View.VISIBLE else View.INVISIBLE
        viewBindingG_Island.ivStart.isSelected = isClocked
        viewBindingG_Island.tvRelearning.setOnClickListener {
            // Relearning calls getHomeSetting with true and skips both the click sound and the VIP
            // check, while the start button passes false behind that check.
            homeFragment.getHomeSetting(true)
        }
        viewBindingG_Island.ivStart.setOnClickListener {
            Global.playClickVoice()
            val bookTitle = viewBindingG_Island.tvTitle.text
            val isFreeUse = userVip or reviewModeAndLatestVersion
            if (isFreeUse or bookTitle.contains("免费") or AppUtils.isAppDebug()) {
                // isClocked was captured when this method ran, not when the button is clicked. A
                // non-empty clockTime opens the all-words page; otherwise getHomeSetting(false)
                // runs. A changed clockTime takes effect only after this method is called again.
                if (isClocked) {
                    //启动全部单词页面
                    QBDCActivity.start(mActivity)
                } else {
                    homeFragment.getHomeSetting(false)
                }
            } else {
                SelectBookVipDialog(mActivity, "您的会员已过期, 请开通VIP后继续使用。").show()
            }
        }
        viewBindingG_Island.ivQuickEntrance.setOnClickListener {
            Global.playClickVoice()
            // Both popup helpers receive the title text as a String copied at tap time.
            homeFragment.xPopupHelper.dealQuickEntranceView(viewBindingG_Island.ivQuickEntrance, viewBindingG_Island.tvTitle.text.toString(), homeFragment.model, homeFragment)
        }

        viewBindingG_Island.ivFunctionList.setOnClickListener {
            Global.playClickVoice()
            homeFragment.xPopupHelper.dealFunctionsListView(viewBindingG_Island.spFunctionList, viewBindingG_Island.tvTitle.text.toString(), homeFragment.model)
        }

        viewBindingG_Island.gtvQxb0.setOnClickListener {
            Global.playClickVoice()
            // The four fruit views and the tip image all claim coins through the same fragment
            // call; setTreeQxbInfo decides which of them are visible.
            homeFragment.answer2GetQxCoins()
        }

        viewBindingG_Island.gtvQxb1.setOnClickListener {
            Global.playClickVoice()
            homeFragment.answer2GetQxCoins()
        }

        viewBindingG_Island.gtvQxb2.setOnClickListener {
            Global.playClickVoice()
            homeFragment.answer2GetQxCoins()
        }

        viewBindingG_Island.gtvQxb3.setOnClickListener {
            Global.playClickVoice()
            homeFragment.answer2GetQxCoins()
        }
        viewBindingG_Island.ivTipsGetQxb.setOnClickListener {
            Global.playClickVoice()
            homeFragment.answer2GetQxCoins()
        }

        viewBindingG_Island.ivGashaponMachine.setOnClickListener {
        }
        viewBindingG_Island.ivSearch2.setOnClickListener {
            Global.playClickVoice()
            SearchActivity.start(mActivity)
        }
        viewBindingG_Island.ivSynchronizeTeachingMaterial2.setOnClickListener {
            Global.playClickVoice()
            setIsClickedSynchronizedTeachingMaterial(true)
            TeachingMaterialUnitListActivity.startActivity(mActivity, "")
        }

        viewBindingG_Island.includeMyPetRecyclerview.recyclerView.also {
            // The adapter and item decoration are attached only on the first call. Without this
            // guard, each later call would add another decoration to the list.
            if (it.adapter == null) {
                it.adapter = homeFragment.mAdapter
                it.addItemDecoration(BaseItemDecoration(3f, 0f))
            }
        }
        //宠物
        viewBindingG_Island.ivHero.setOnClickListener { viewG_this ->
            viewG_this.isSelected = !viewG_this.isSelected
            // Toggling the hero shows or hides the option group. Hiding it also clears all three
            // option buttons and both panels, so reopening starts with nothing expanded.
            viewBindingG_Island.groupPetOptinos.visibility = if (viewG_this.isSelected) View.VISIBLE else View.INVISIBLE
            if (!viewG_this.isSelected) {
                viewBindingG_Island.ivPetRiceBowl.isSelected = false
                viewBindingG_Island.ivPetBathtub.isSelected = false
                viewBindingG_Island.ivPetIndexs.isSelected = false
                viewBindingG_Island.includeMyPetRecyclerview.root.visibility = View.GONE
                viewBindingG_Island.includeMyPetIndexs.root.visibility = View.GONE
            }
        }
        // The three option buttons behave like a radio group that can be all off: a tap flips its
        // own state and clears the other two. viewG_this is the same view just flipped, so the
        // visibility check reads the new state.
        viewBindingG_Island.ivPetRiceBowl.setOnClickListener { viewG_this ->
            viewBindingG_Island.ivPetRiceBowl.isSelected = !viewG_this.isSelected
            viewBindingG_Island.ivPetBathtub.isSelected = false
            viewBindingG_Island.ivPetIndexs.isSelected = false
            viewBindingG_Island.includeMyPetRecyclerview.root.visibility = if (viewG_this.isSelected) View.VISIBLE else View.GONE
            viewBindingG_Island.includeMyPetIndexs.root.visibility = View.GONE
            // The adapter is switched to the food list even when the tap closes the panel. A
            // warning toast appears when that list is null or empty.
            homeFragment.mAdapter.setList(homeFragment.model.shelfGoodsFood)
            homeFragment.model.shelfGoodsFood.isNullOrEmpty().let {
                if (it) {
                    ToasterUtilsI.warning("请购买食物!")
                }
            }
        }
        // This handler mirrors the rice bowl handler, but uses the clean list and its own warning
        // text.
        viewBindingG_Island.ivPetBathtub.setOnClickListener { viewG_this ->
            viewBindingG_Island.ivPetRiceBowl.isSelected = false
            viewBindingG_Island.ivPetBathtub.isSelected = !viewG_this.isSelected
            viewBindingG_Island.ivPetIndexs.isSelected = false
            viewBindingG_Island.includeMyPetRecyclerview.root.visibility = if (viewG_this.isSelected) View.VISIBLE else View.GONE
            viewBindingG_Island.includeMyPetIndexs.root.visibility = View.GONE
            homeFragment.mAdapter.setList(homeFragment.model.shelfGoodsClean)
            homeFragment.model.shelfGoodsClean.isNullOrEmpty().let {
                if (it) {
                    ToasterUtilsI.warning("请购买清洁道具!")
                }
            }
        }
        // The indexes panel shows the progress bars filled further down and leaves the adapter's
        // list unchanged.
        viewBindingG_Island.ivPetIndexs.setOnClickListener { viewG_this ->
            viewBindingG_Island.ivPetRiceBowl.isSelected = false
            viewBindingG_Island.ivPetBathtub.isSelected = false
            viewBindingG_Island.ivPetIndexs.isSelected = !viewG_this.isSelected
            viewBindingG_Island.includeMyPetRecyclerview.root.visibility = View.GONE
            viewBindingG_Island.includeMyPetIndexs.root.visibility = if (viewG_this.isSelected) View.VISIBLE else View.GONE
        }
        //宠物提示
        viewBindingG_Island.ivPetTips.setOnClickListener {
            // Food is checked first. If its tip has not been dismissed today and satiety is below
            // 30, with null treated as 0, the rice bowl handler runs via callOnClick, which plays
            // no sound. Otherwise, clean gets the same test. Because the target handler toggles,
            // tapping while that panel is open closes it.
            val clickedFoodTipsToday = getIsFoodTipsToday()
            val clickedCleanTipsToday = getIsCleanTipsToday()
            if (!clickedFoodTipsToday) {
                if ((homeFragment.model.reciteUserFighting?.petSatiety ?: 0) < 30) {
                    viewBindingG_Island.ivPetRiceBowl.callOnClick()
                    return@setOnClickListener
                }
            }
            if (!clickedCleanTipsToday) {
                if ((homeFragment.model.reciteUserFighting?.petClean ?: 0) < 30) {
                    viewBindingG_Island.ivPetBathtub.callOnClick()
                    return@setOnClickListener
                }
            }
        }
        // Only the dismissal for the tip currently shown is recorded, food before clean, and the
        // tips are then re-evaluated. With satiety 20 and clean 10, the first close records food
        // and the clean tip appears. The second close records clean and hides both buttons.
        viewBindingG_Island.ivPetTipsClose.setOnClickListener {
            val clickedFoodTipsToday = getIsFoodTipsToday()
            val clickedCleanTipsToday = getIsCleanTipsToday()
            if (!clickedFoodTipsToday) {
                if ((homeFragment.model.reciteUserFighting?.petSatiety ?: 0) < 30) {
                    setFoodTipsTime()
                    homeFragment.show_petSatiety_petClean()
                    return@setOnClickListener
                }
            }
            if (!clickedCleanTipsToday) {
                if ((homeFragment.model.reciteUserFighting?.petClean ?: 0) < 30) {
                    setCleanTipsTime()
                }
            }
            homeFragment.show_petSatiety_petClean()
        }
        // The pet block runs only when reciteUserFighting exists. Bar maximums default to 100,
        // growth defaults to 0, and health, satiety and clean default to 100.
        homeFragment.model.reciteUserFighting?.also {
            viewBindingG_Island.tvProgressTopName.text = "成长值"
            // The secondary progress is set to the maximum, so it fills the whole track behind the
            // primary. With totalValue 200 and petGrowth 50, the primary is a quarter full and the
            // text further down reads 50/200.
            viewBindingG_Island.progressViewFighting.max = (it.totalValue ?: 100).toFloat()
            viewBindingG_Island.progressViewFighting.setSecondaryProgress(it.totalValue ?: 100)
            viewBindingG_Island.progressViewFighting.progress = (it.petGrowth ?: 0).toFloat()
            // The hero is loaded as a GIF; when the load fails, the egg drawable is shown instead.
            try {
                Glide.with(homeFragment)
                    .asGif()
                    .load(it.petImage)
                    .error(R.drawable.hero_green_egg)
                    .into(viewBindingG_Island.ivHero)
            }catch (e:NullPointerException){
                e.printStackTrace()
            }catch (e:Exception){
                e.printStackTrace()
            }
            // The pet image path is stored even when it is null or fails to load.
            setHeroImagePath(it.petImage)

            try {
                // The avatar is cropped to a circle, and the launcher icon is used both while it
                // loads and when the load fails.
                Glide.with(homeFragment)
                    .load(userAvatar)
                    .placeholder(R.mipmap.ic_launcher_round)
                    .error(R.mipmap.ic_launcher_round)
                    .circleCrop()
                    .into(viewBindingG_Island.sivAvatar)
            }catch (e:NullPointerException){
                e.printStackTrace()
            }catch (e:Exception){
                e.printStackTrace()
            }
            viewBindingG_Island.sivAvatar.setOnClickListener {
                PersonalInfoActivity.start(it.context)
            }
            // When the stored user name is empty, the phone number is shown instead.
            val nickname = userName.let { name ->
                if (name.isEmpty()) {
                    userPhone
                }else{
                    name
                }
            }
            viewBindingG_Island.tvNickname.text = nickname
            viewBindingG_Island.tvQxb.setOnClickListener {
            }
            viewBindingG_Island.tvCzz2.text = "${it.petGrowth ?: 0}/${it.totalValue ?: 100}"
            viewBindingG_Island.progressBarCzz2.max = (it.totalValue ?: 100).toFloat()
            viewBindingG_Island.progressBarCzz2.setSecondaryProgress(it.totalValue ?: 100)
            viewBindingG_Island.progressBarCzz2.progress = (it.petGrowth ?: 0).toFloat()
            // All four index bars share the same maximum and differ only in which pet value fills
            // them.
            viewBindingG_Island.includeMyPetIndexs.progressCzz.max = (it.totalValue ?: 100).toFloat()
            viewBindingG_Island.includeMyPetIndexs.progressCzz.setSecondaryProgress(it.totalValue ?: 100)
            viewBindingG_Island.includeMyPetIndexs.progressCzz.progress = (it.petGrowth ?: 0).toFloat()
            viewBindingG_Island.includeMyPetIndexs.progressJkz.max = (it.totalValue ?: 100).toFloat()
            viewBindingG_Island.includeMyPetIndexs.progressJkz.setSecondaryProgress(it.totalValue ?: 100)
            viewBindingG_Island.includeMyPetIndexs.progressJkz.progress = (it.petHealth ?: 100).toFloat()
            viewBindingG_Island.includeMyPetIndexs.progressBsd.max = (it.totalValue ?: 100).toFloat()
            viewBindingG_Island.includeMyPetIndexs.progressBsd.setSecondaryProgress(it.totalValue ?: 100)
            viewBindingG_Island.includeMyPetIndexs.progressBsd.progress = (it.petSatiety ?: 100).toFloat()
            viewBindingG_Island.includeMyPetIndexs.progressQjd.max = (it.totalValue ?: 100).toFloat()
            viewBindingG_Island.includeMyPetIndexs.progressQjd.setSecondaryProgress(it.totalValue ?: 100)
            viewBindingG_Island.includeMyPetIndexs.progressQjd.progress = (it.petClean ?: 100).toFloat()

            // The tips are refreshed here because the satiety and clean values may have just
            // changed.
            homeFragment.show_petSatiety_petClean()
        }

        // When this method runs again, the open shelf panel is refilled from the current model.
        // With neither option selected, the adapter keeps whatever list it had.
        if (viewBindingG_Island.ivPetRiceBowl.isSelected) {
            homeFragment.mAdapter.setList(homeFragment.model.shelfGoodsFood)
        } else if (viewBindingG_Island.ivPetBathtub.isSelected) {
            homeFragment.mAdapter.setList(homeFragment.model.shelfGoodsClean)
        }

        setTreeQxbInfo(viewBindingG_Island, homeFragment.model)

        setVirtualShop(viewBindingG_Island, homeFragment.model)
    }

    /**
     * 显示提示
     */
    fun show_petSatiety_petClean(viewBindingG_Island: FragmentHomeGameIsland4Binding?, homeFragment: HomeFragment) {
        // At most one tip is shown, and food takes priority over clean. Each condition needs two
        // things: that tip has not been dismissed today, and the value is below 30, with null
        // counting as 0. When neither matches, both buttons become INVISIBLE but keep their space.
        if (viewBindingG_Island == null) return
        val clickedFoodTipsToday = getIsFoodTipsToday()
        val clickedCleanTipsToday = getIsCleanTipsToday()
        if (!clickedFoodTipsToday) {
            if ((homeFragment.model.reciteUserFighting?.petSatiety ?: 0) < 30) {
                viewBindingG_Island.ivPetTips.visibility = View.VISIBLE
                viewBindingG_Island.ivPetTipsClose.visibility = View.VISIBLE
                Glide.with(homeFragment)
                    .load(R.drawable.icon_pet_feed_tips)
                    .into(viewBindingG_Island.ivPetTips)
                return
            }
        }
        if (!clickedCleanTipsToday) {
            if ((homeFragment.model.reciteUserFighting?.petClean ?: 0) < 30) {
                viewBindingG_Island.ivPetTips.visibility = View.VISIBLE
                viewBindingG_Island.ivPetTipsClose.visibility = View.VISIBLE
                Glide.with(homeFragment)
                    .load(R.drawable.icon_pet_clean_tips)
                    .into(viewBindingG_Island.ivPetTips)
                return
            }
        }
        viewBindingG_Island.ivPetTips.visibility = View.INVISIBLE
        viewBindingG_Island.ivPetTipsClose.visibility = View.INVISIBLE
    }

    /**
     * 设置果树上的金币个数和数值
     */
    fun setTreeQxbInfo(viewBindingG_Island: FragmentHomeGameIsland4Binding?, model: HomeFragmentModel) {
        // fruitNum decides how many fruit views show. A count of 0 hides all four and the tip
        // image, 2 shows the first two, and 4 or more shows all four. Every visible fruit is
        // labelled with the same amount, "+5" when treeInfo is null. A null binding makes every
        // line here a no-op.
        val fruitNum = model.treeInfo?.fruitNum ?: 0
        val fruitGold = model.treeInfo?.fruitGold ?: 5
        viewBindingG_Island?.gtvQxb0?.visibility = if (fruitNum > 0) View.VISIBLE else View.GONE
        viewBindingG_Island?.gtvQxb1?.visibility = if (fruitNum > 1) View.VISIBLE else View.GONE
        viewBindingG_Island?.gtvQxb2?.visibility = if (fruitNum > 2) View.VISIBLE else View.GONE
        viewBindingG_Island?.gtvQxb3?.visibility = if (fruitNum > 3) View.VISIBLE else View.GONE
        viewBindingG_Island?.ivTipsGetQxb?.visibility = if (fruitNum > 0) View.VISIBLE else View.GONE
        viewBindingG_Island?.gtvQxb0?.text = "+$fruitGold"
        viewBindingG_Island?.gtvQxb1?.text = "+$fruitGold"
        viewBindingG_Island?.gtvQxb2?.text = "+$fruitGold"
        viewBindingG_Island?.gtvQxb3?.text = "+$fruitGold"
    }

    /**
     * 显示金币数量
     */
    fun setVirtualShop(viewBindingG_Island: FragmentHomeGameIsland4Binding?, model: HomeFragmentModel) {
        // The coin count shows 0 when the shelf info is missing.
        val goldCoin = model.virtualShopGetShelfGoodsInfo?.goldCoin ?: 0
        viewBindingG_Island?.tvQxb?.text = goldCoin.toString()
    }
}
