/*
 * Binds the castle-style home screen to the data held by HomeFragment's model. `inflateGameMode`
 * takes a view binding and attaches click listeners that open activities, dialogs and popups. It
 * fills the pet's growth, health, satiety and cleanliness bars from `model.reciteUserFighting` and
 * wires the hero icon to a set of mutually exclusive food, cleaning and attribute panels. Data
 * flows one way, from the model into the views, while user actions call back into the fragment
 * (`getData`, `initAndSwitchLayout`, `show_petSatiety_petClean`, `mAdapter`). The state that lasts
 * across calls is the `bookTitle` field, the mmkv-backed preferences (hero image path, daily tip
 * times) and the `isSelected` flags on the pet icons, which record which panel is open. The two
 * `show_petSatiety_petClean` overloads decide whether a feed or a clean reminder is shown.
 */
package com.welvalor.memorizewords.presenter

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.actor.myandroidframework.widget.BaseItemDecoration
import com.bumptech.glide.Glide
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.DKActivity
import com.welvalor.memorizewords.activity.JUMPTYPE
import com.welvalor.memorizewords.activity.MemorizeSkillActivity
import com.welvalor.memorizewords.activity.NaturalSpellReadActivity
import com.welvalor.qxb.activity.PersonalInfoActivity
import com.welvalor.memorizewords.activity.PlanToStudyEndorementActivity
import com.welvalor.memorizewords.activity.SearchActivity
import com.welvalor.memorizewords.activity.TeachingMaterialUnitListActivity
import com.welvalor.memorizewords.databinding.FragmentHomeGameCastle2Binding
import com.welvalor.memorizewords.databinding.FragmentHomeGameCastle3Binding
import com.welvalor.memorizewords.dialog.HomeMoreAuxiliaryDialog
import com.welvalor.memorizewords.dialog.HomeMoreWelfareDialog
import com.welvalor.memorizewords.dialog.HomeSearchHelpDialog
import com.welvalor.memorizewords.fragment.HomeFragment
import com.welvalor.memorizewords.global.Global
import com.welvalor.memorizewords.mmkv.getIsCleanTipsToday
import com.welvalor.memorizewords.mmkv.getIsFoodTipsToday
import com.welvalor.memorizewords.mmkv.heroImagePath
import com.welvalor.memorizewords.mmkv.nickName
import com.welvalor.memorizewords.mmkv.pureSyncBookId
import com.welvalor.memorizewords.mmkv.setCleanTipsTime
import com.welvalor.memorizewords.mmkv.setFoodTipsTime
import com.welvalor.memorizewords.mmkv.setIsClickedSynchronizedTeachingMaterial
import com.welvalor.memorizewords.mmkv.userAvatar
import com.welvalor.memorizewords.mmkv.userPhone
import com.welvalor.memorizewords.model.HomeFragmentModel
import com.welvalor.memorizewords.response.UserAllBookResponse
import com.welvalor.memorizewords.utils.ToasterUtilsI

/**
 * Keeps the activity that launches screens and dialogs; the fragment itself is passed per call
 * rather than stored.
 */
class HomeFragmentGameCastle2Presenter constructor(private val mActivity: FragmentActivity) {
    /**
     * Set in `inflateGameMode` from the first book's name, or "x词库" when that book has no name; it
     * stays at its previous value (initially empty) when the model has no book. The popup
     * listeners read it at click time, so they see the latest value.
     */
    var bookTitle = ""
    /**
     * Click listeners are replaced each time this runs, because `setOnClickListener` overwrites
     * the old one. The RecyclerView adapter and its item decoration are attached only on the first
     * run, so the spacing does not stack.
     */
    fun inflateGameMode(viewBindingG_Castle: FragmentHomeGameCastle3Binding?, homeFragment: HomeFragment) {
        val model = homeFragment.model
        // With no binding nothing can be drawn, but the tree and shop setters are still called;
        // both use safe calls and so do nothing on null. The cast picks the Castle3 overload,
        // since a bare null would match both `setTreeQxbInfo` overloads.
        if (viewBindingG_Castle == null) {
            setTreeQxbInfo(null as FragmentHomeGameCastle3Binding?, model)
            setVirtualShop(null, model)
            return
        }

        // Each navigation listener below plays the click sound first and then acts.
        viewBindingG_Castle.tvCalendar.setOnClickListener { // 打卡日历
            Global.playClickVoice()
            homeFragment.startActivity(DKActivity::class.java)
        }
        // Plays only the click sound; no screen is opened.
        viewBindingG_Castle.tvMessage.setOnClickListener { // 消息通知
            Global.playClickVoice()
        }
        viewBindingG_Castle.stvSearch.setOnClickListener { v -> // 搜索
            Global.playClickVoice()
            SearchActivity.start(mActivity, v)
        }
        viewBindingG_Castle.ivQuestionMarkSearch.setOnClickListener { // 搜索帮助
            Global.playClickVoice()
            HomeSearchHelpDialog(mActivity).show()
        }
        // Records that the synchronized-textbook entry was used, then opens the unit list for
        // `pureSyncBookId`, which is read from storage at click time.
        viewBindingG_Castle.svTextbookReciteBg.setOnClickListener { // 课本同步
            Global.playClickVoice()
            setIsClickedSynchronizedTeachingMaterial(true)
            TeachingMaterialUnitListActivity.startActivity(mActivity, pureSyncBookId)
        }
        viewBindingG_Castle.svPlanReciteBg.setOnClickListener { // 计划背诵
            Global.playClickVoice()
            // The enum's ordinal is passed as a plain int, so reordering `JUMPTYPE` changes the
            // value the plan screen receives.
            PlanToStudyEndorementActivity.start(
                mActivity,
                JUMPTYPE.CASTLE.ordinal
            )
        }
        viewBindingG_Castle.svInstantMemoryBg.setOnClickListener { // 即时记忆
            Global.playClickVoice()
            homeFragment.startActivity(MemorizeSkillActivity::class.java)
        }
        viewBindingG_Castle.svSpellingBg.setOnClickListener { // 自然拼音：课本跟读
            Global.playClickVoice()
            NaturalSpellReadActivity.start(mActivity)
        }
        viewBindingG_Castle.llModeSwitch.setOnClickListener { // 模式切换
            Global.playClickVoice()
            // PopWindow
            homeFragment.xPopupHelper.dealModeSwitchView(
                viewBindingG_Castle.spModeSwitchLimit,
                homeFragment.model
            ) {
                homeFragment.initAndSwitchLayout()
            }
        }
        viewBindingG_Castle.llWelfare.setOnClickListener { // 福利
            Global.playClickVoice()
            // Falls back to an empty name when `book.value` is not a `UserAllBookResponse`, when
            // its list is empty, or when the first book has no name.
            val bookName = (model.book.value as? UserAllBookResponse)?.list?.getOrNull(0)?.englishBooks?.englishBooksName ?: ""
            HomeMoreWelfareDialog(mActivity, bookName, model).show()
        }
        viewBindingG_Castle.llAuxiliary.setOnClickListener { // 辅助功能
            Global.playClickVoice()
            val bookName = (model.book.value as? UserAllBookResponse)?.list?.getOrNull(0)?.englishBooks?.englishBooksName ?: ""
            HomeMoreAuxiliaryDialog(mActivity, bookName, model).show()
        }

        // ---------- 隐藏右侧工具条
        var book = (model.book.value as? UserAllBookResponse)
        // Only the first book in the list is used; an empty or missing list leaves `bookTitle`
        // unchanged.
        book?.list?.getOrNull(0)?.let {
            bookTitle = it.englishBooks?.englishBooksName ?: "x词库"
        }

        // 快捷入口
        viewBindingG_Castle.ivQuickEntrance.visibility = View.GONE
        // Both quick-entrance views are hidden here, so the listener below fires only if another
        // part of the code makes them visible.
        viewBindingG_Castle.stvQuickEntrance.visibility = View.GONE
        viewBindingG_Castle.ivQuickEntrance.setOnClickListener { v ->
            Global.playClickVoice()
            //------------------------ openPopupWindow
            homeFragment.xPopupHelper.dealQuickEntranceView(viewBindingG_Castle.ivQuickEntrance, bookTitle, model, homeFragment)
        }
        // 功能列表
        viewBindingG_Castle.ivFunctionList.visibility = View.GONE
        // The function-list entry is hidden in the same way; its popup anchors to `spFunctionList`
        // rather than to the icon that was clicked.
        viewBindingG_Castle.stvFunctionList.visibility = View.GONE
        viewBindingG_Castle.ivFunctionList.setOnClickListener { v ->
            Global.playClickVoice()
            homeFragment.xPopupHelper.dealFunctionsListView(viewBindingG_Castle.spFunctionList, bookTitle, model)
        }
        val swipeRefreshLayout = viewBindingG_Castle.swipeRefreshLayout
        // Written as a negative literal because an ARGB value with the top alpha bit set does not
        // fit a positive Kotlin Int hex literal.
        swipeRefreshLayout.setColorSchemeColors(-0xd6932a)
        swipeRefreshLayout.setOnRefreshListener {
            // The spinner is stopped at once, before the data arrives; `getData` then reloads in
            // the fragment.
            viewBindingG_Castle.swipeRefreshLayout.isRefreshing = false
            homeFragment.getData()
        }
        // -----------------------
        val rue = model.reciteUserFighting
        // The pet bars all use `totalValue` as their maximum, defaulting to 100. Growth defaults
        // to 0. For example, `totalValue` null and `petGrowth` 37 give a bar of 37 out of 100.
        if(rue != null) {
            viewBindingG_Castle.tvProgressTopName.text = "成长值"
            viewBindingG_Castle.progressViewFighting.max = (rue.totalValue ?: 100).toFloat()
            // Setting `secondaryProgress` to the maximum fills the whole secondary track behind
            // the primary progress.
            viewBindingG_Castle.progressViewFighting.secondaryProgress = (rue.totalValue ?: 100).toFloat()
            viewBindingG_Castle.progressViewFighting.progress = (rue.petGrowth ?: 0).toFloat()

            // Failures thrown while the load is being set up are only printed, so the rest of the
            // binding still runs. A load that fails later shows the egg drawable.
            try {
                Glide.with(homeFragment).asGif().load(rue.petImage).error(R.drawable.hero_green_egg).into(viewBindingG_Castle.ivHero)
            } catch (e: NullPointerException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Saved through the mmkv-backed property even if the image load above threw.
            heroImagePath = rue.petImage

            try {
                Glide.with(homeFragment)
                    .load(userAvatar)
                    .placeholder(R.mipmap.ic_launcher_round)
                    .error(R.mipmap.ic_launcher_round)
                    .circleCrop()
                    .into(viewBindingG_Castle.sivAvatar)
            } catch (e: NullPointerException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            viewBindingG_Castle.sivAvatar.setOnClickListener { v -> PersonalInfoActivity.start(v.context) }
            val name = nickName
            // Shows the phone number when no nickname is stored.
            viewBindingG_Castle.tvNickname.text = if(name.isNotEmpty()) name else userPhone
            viewBindingG_Castle.tvQxb.setOnClickListener { }
            // Shows, for example, "37/100" when `petGrowth` is 37 and `totalValue` is null.
            viewBindingG_Castle.tvCzz2.text = "${rue.petGrowth ?: 0}/${rue.totalValue ?: 100}"
            viewBindingG_Castle.progressBarCzz2.max = (rue.totalValue ?: 100).toFloat()
            viewBindingG_Castle.progressBarCzz2.secondaryProgress = (rue.totalValue ?: 100).toFloat()
            viewBindingG_Castle.progressBarCzz2.progress = (rue.petGrowth ?: 0).toFloat()
            viewBindingG_Castle.includeMyPetIndexs.progressCzz.max = (rue.totalValue ?: 100).toFloat()
            viewBindingG_Castle.includeMyPetIndexs.progressCzz.secondaryProgress = (rue.totalValue ?: 100).toFloat()
            viewBindingG_Castle.includeMyPetIndexs.progressCzz.progress = (rue.petGrowth ?: 0).toFloat()
            viewBindingG_Castle.includeMyPetIndexs.progressJkz.max = (rue.totalValue ?: 100).toFloat()
            viewBindingG_Castle.includeMyPetIndexs.progressJkz.secondaryProgress = (rue.totalValue ?: 100).toFloat()
            // Health, satiety and cleanliness default to 100, unlike growth's default of 0, so
            // missing values show full bars.
            viewBindingG_Castle.includeMyPetIndexs.progressJkz.progress = (rue.petHealth ?: 100).toFloat() // 健康值，默认100
            viewBindingG_Castle.includeMyPetIndexs.progressBsd.max = (rue.totalValue ?: 100).toFloat()
            viewBindingG_Castle.includeMyPetIndexs.progressBsd.secondaryProgress = (rue.totalValue ?: 100).toFloat()
            viewBindingG_Castle.includeMyPetIndexs.progressBsd.progress = (rue.petSatiety ?: 100).toFloat()
            viewBindingG_Castle.includeMyPetIndexs.progressQjd.max = (rue.totalValue ?: 100).toFloat()
            viewBindingG_Castle.includeMyPetIndexs.progressQjd.secondaryProgress = (rue.totalValue ?: 100).toFloat()
            viewBindingG_Castle.includeMyPetIndexs.progressQjd.progress = (rue.petClean ?: 100).toFloat()
            // Re-evaluates the feed or clean reminder now that the pet values are known.
            homeFragment.show_petSatiety_petClean()
        }

        // ----
        if(viewBindingG_Castle.includeMyPetRecyclerview.recyclerView.adapter == null) {
            viewBindingG_Castle.includeMyPetRecyclerview.recyclerView.adapter = homeFragment.mAdapter
            viewBindingG_Castle.includeMyPetRecyclerview.recyclerView.addItemDecoration(BaseItemDecoration(3f, 0f))
        }
        // ----
        viewBindingG_Castle.ivHero.setOnClickListener { v ->
            v.isSelected = !v.isSelected
            viewBindingG_Castle.groupPetOptinos.visibility = if (v.isSelected) View.VISIBLE else View.INVISIBLE
            // On close, all three option icons are deselected and both panels hidden, so the next
            // open starts with nothing selected.
            if (!v.isSelected) {
                viewBindingG_Castle.ivPetRiceBowl.isSelected = false
                viewBindingG_Castle.ivPetBathtub.isSelected = false
                viewBindingG_Castle.ivPetIndexs.isSelected = false
                viewBindingG_Castle.includeMyPetRecyclerview.root.visibility = View.GONE
                viewBindingG_Castle.includeMyPetIndexs.root.visibility = View.GONE
            }
        }
        viewBindingG_Castle.ivPetRiceBowl.setOnClickListener { v -> // 食物
            viewBindingG_Castle.ivPetRiceBowl.isSelected = !v.isSelected
            viewBindingG_Castle.ivPetBathtub.isSelected = false
            viewBindingG_Castle.ivPetIndexs.isSelected = false
            viewBindingG_Castle.includeMyPetRecyclerview.root.visibility = if (v.isSelected) View.VISIBLE else View.GONE
            viewBindingG_Castle.includeMyPetIndexs.root.visibility = View.GONE
            homeFragment.mAdapter.setList(model.shelfGoodsFood)
            // The toast fires whenever the food list is null or empty, on any click of this icon.
            if (homeFragment.model.shelfGoodsFood.isNullOrEmpty()) {
                ToasterUtilsI.warning("请购买食物!")
            }
        }
        // Same pattern as the food panel, but for cleaning goods.
        viewBindingG_Castle.ivPetBathtub.setOnClickListener { v -> // 清洁
            viewBindingG_Castle.ivPetRiceBowl.isSelected = false
            viewBindingG_Castle.ivPetBathtub.isSelected = !v.isSelected
            viewBindingG_Castle.ivPetIndexs.isSelected = false
            viewBindingG_Castle.includeMyPetRecyclerview.root.visibility = if (v.isSelected) View.VISIBLE else View.GONE
            viewBindingG_Castle.includeMyPetIndexs.root.visibility = View.GONE
            homeFragment.mAdapter.setList(model.shelfGoodsClean)
            if (homeFragment.model.shelfGoodsClean.isNullOrEmpty()) {
                ToasterUtilsI.warning("请购买清洁道具!")
            }
        }
        // Shows the stat bars instead of the goods list; the adapter's list is not changed.
        viewBindingG_Castle.ivPetIndexs.setOnClickListener { v -> // 属性
            viewBindingG_Castle.ivPetRiceBowl.isSelected = false
            viewBindingG_Castle.ivPetBathtub.isSelected = false
            viewBindingG_Castle.ivPetIndexs.isSelected = !v.isSelected
            viewBindingG_Castle.includeMyPetRecyclerview.root.visibility = View.GONE
            viewBindingG_Castle.includeMyPetIndexs.root.visibility = if (v.isSelected) View.VISIBLE else View.GONE
        }
        // Opens the panel matching the reminder currently shown, with food taking priority. For
        // example, satiety 20 and clean 10 with neither tip dismissed opens food. `callOnClick`
        // reuses the toggle, so an already open panel closes. A null fighting record counts as 0
        // and so as low.
        viewBindingG_Castle.ivPetTips.setOnClickListener { v -> // 宠物tips
            val isFoodTipsToday = getIsFoodTipsToday()
            val isCleanTipsToday = getIsCleanTipsToday()
            if (!isFoodTipsToday && (model.reciteUserFighting?.petSatiety ?: 0) < 30) {
                viewBindingG_Castle.ivPetRiceBowl.callOnClick()
            } else if (!isCleanTipsToday && (model.reciteUserFighting?.petClean ?: 0) < 30) {
                viewBindingG_Castle.ivPetBathtub.callOnClick()
            }
        }
        // Each click dismisses only one reminder for today, food first, and then redraws the tips.
        // For example, with satiety 20 and clean 10, the first close stores the food time and the
        // clean tip then appears; the second close stores the clean time and hides both.
        viewBindingG_Castle.ivPetTipsClose.setOnClickListener {
            val isFoodTipsToday = getIsFoodTipsToday()
            val isCleanTipsToday = getIsCleanTipsToday()
            if (!isFoodTipsToday && (model.reciteUserFighting?.petSatiety ?: 0) < 30) {
                setFoodTipsTime()
                homeFragment.show_petSatiety_petClean()
                return@setOnClickListener
            } else if (!isCleanTipsToday && (model.reciteUserFighting?.petClean ?: 0) < 30) {
                setCleanTipsTime()
            }
            homeFragment.show_petSatiety_petClean()
        }

        // -----------------------
        val latestFighting = model.reciteUserFighting
        if(latestFighting != null) {
            viewBindingG_Castle.tvProgressTopName.text = "成长值"
            viewBindingG_Castle.progressViewFighting.max = (latestFighting.totalValue ?: 100).toFloat()
            viewBindingG_Castle.progressViewFighting.secondaryProgress = (latestFighting.totalValue ?: 100).toFloat()
            viewBindingG_Castle.progressViewFighting.progress = (latestFighting.petGrowth ?: 0).toFloat()
            try {
                Glide.with(homeFragment).asGif().load(latestFighting.petImage).error(R.drawable.hero_green_egg).into(viewBindingG_Castle.ivHero)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            heroImagePath = latestFighting.petImage
            viewBindingG_Castle.includeMyPetIndexs.progressCzz.max = (latestFighting.totalValue ?: 100).toFloat()
            viewBindingG_Castle.includeMyPetIndexs.progressCzz.secondaryProgress = (latestFighting.totalValue ?: 100).toFloat()
            viewBindingG_Castle.includeMyPetIndexs.progressCzz.progress = (latestFighting.petGrowth ?: 0).toFloat()
            viewBindingG_Castle.includeMyPetIndexs.progressJkz.max = (latestFighting.totalValue ?: 100).toFloat()
            viewBindingG_Castle.includeMyPetIndexs.progressJkz.secondaryProgress = (latestFighting.totalValue ?: 100).toFloat()
            viewBindingG_Castle.includeMyPetIndexs.progressJkz.progress = (latestFighting.petHealth ?: 100).toFloat() // 健康值，默认100
            viewBindingG_Castle.includeMyPetIndexs.progressBsd.max = (latestFighting.totalValue ?: 100).toFloat()
            viewBindingG_Castle.includeMyPetIndexs.progressBsd.secondaryProgress = (latestFighting.totalValue ?: 100).toFloat()
            viewBindingG_Castle.includeMyPetIndexs.progressBsd.progress = (latestFighting.petSatiety ?: 100).toFloat()
            viewBindingG_Castle.includeMyPetIndexs.progressQjd.max = (latestFighting.totalValue ?: 100).toFloat()
            viewBindingG_Castle.includeMyPetIndexs.progressQjd.secondaryProgress = (latestFighting.totalValue ?: 100).toFloat()
            viewBindingG_Castle.includeMyPetIndexs.progressQjd.progress = (latestFighting.petClean ?: 100).toFloat()
            homeFragment.show_petSatiety_petClean()
        }
        // ----
        if (viewBindingG_Castle.ivPetRiceBowl.isSelected) {
            homeFragment.mAdapter.setList(model.shelfGoodsFood)
        } else if (viewBindingG_Castle.ivPetBathtub.isSelected) {
            homeFragment.mAdapter.setList(model.shelfGoodsClean)
        }
        // ----
        setTreeQxbInfo(viewBindingG_Castle, model)
        setVirtualShop(viewBindingG_Castle, model)
    }

    /**
     * The food reminder wins when today's food tip has not been dismissed and satiety is below 30
     * (null counts as 0). Otherwise the clean reminder applies under the same rule. With neither,
     * both tip views become INVISIBLE, keeping their layout space.
     */
    fun show_petSatiety_petClean(viewBindingG_Castle: FragmentHomeGameCastle2Binding?, homeFragment: HomeFragment) {
        if (viewBindingG_Castle == null) return
        // ----
        val isFoodTipsToday = getIsFoodTipsToday()
        val isCleanTipsToday = getIsCleanTipsToday()
        if (!isFoodTipsToday && (homeFragment.model.reciteUserFighting?.petSatiety
                ?: 0) < 30
        ) {
            viewBindingG_Castle.ivPetTips.visibility = View.VISIBLE
            viewBindingG_Castle.ivPetTipsClose.visibility = View.VISIBLE
            Glide.with(homeFragment).load(R.drawable.icon_pet_feed_tips).into(viewBindingG_Castle.ivPetTips)
        } else if (!isCleanTipsToday && (homeFragment.model.reciteUserFighting?.petClean ?: 0) < 30) {
            viewBindingG_Castle.ivPetTips.visibility = View.VISIBLE
            viewBindingG_Castle.ivPetTipsClose.visibility = View.VISIBLE
            Glide.with(homeFragment).load(R.drawable.icon_pet_clean_tips).into(viewBindingG_Castle.ivPetTips)
        } else {
            viewBindingG_Castle.ivPetTips.visibility = View.INVISIBLE
            viewBindingG_Castle.ivPetTipsClose.visibility = View.INVISIBLE
        }
    }

    /**
     * Same decision as the Castle2 overload, applied to a Castle3 binding. A null binding returns
     * without change.
     */
    fun show_petSatiety_petClean(viewBindingG_Castle: FragmentHomeGameCastle3Binding?, homeFragment: HomeFragment) {
        if (viewBindingG_Castle == null) return
        // ----
        val isFoodTipsToday = getIsFoodTipsToday()
        val isCleanTipsToday = getIsCleanTipsToday()
        if (!isFoodTipsToday && (homeFragment.model.reciteUserFighting?.petSatiety
                ?: 0) < 30
        ) {
            viewBindingG_Castle.ivPetTips.visibility = View.VISIBLE
            viewBindingG_Castle.ivPetTipsClose.visibility = View.VISIBLE
            Glide.with(homeFragment).load(R.drawable.icon_pet_feed_tips).into(viewBindingG_Castle.ivPetTips)
        } else if (!isCleanTipsToday && (homeFragment.model.reciteUserFighting?.petClean ?: 0) < 30) {
            viewBindingG_Castle.ivPetTips.visibility = View.VISIBLE
            viewBindingG_Castle.ivPetTipsClose.visibility = View.VISIBLE
            Glide.with(homeFragment).load(R.drawable.icon_pet_clean_tips).into(viewBindingG_Castle.ivPetTips)
        } else {
            viewBindingG_Castle.ivPetTips.visibility = View.INVISIBLE
            viewBindingG_Castle.ivPetTipsClose.visibility = View.INVISIBLE
        }
    }

    /**
     * Fruit view N is visible only when `fruitNum` is greater than N, so at most four are shown;
     * `fruitNum` 2 shows views 0 and 1. Each label reads "+" plus `fruitGold`, so a null
     * `treeInfo` gives "+5" on hidden views. A null binding makes every line a no-op.
     */
    fun setTreeQxbInfo(viewBindingG_Castle: FragmentHomeGameCastle2Binding?, model: HomeFragmentModel) {
        val treeInfo = model.treeInfo
        // ----
        viewBindingG_Castle?.gtvQxb0?.visibility = if ((treeInfo?.fruitNum
                ?: 0) > 0
        ) View.VISIBLE else View.GONE
        viewBindingG_Castle?.gtvQxb1?.visibility = if ((treeInfo?.fruitNum
                ?: 0) > 1
        ) View.VISIBLE else View.GONE
        viewBindingG_Castle?.gtvQxb2?.visibility = if ((treeInfo?.fruitNum
                ?: 0) > 2
        ) View.VISIBLE else View.GONE
        viewBindingG_Castle?.gtvQxb3?.visibility = if ((treeInfo?.fruitNum
                ?: 0) > 3
        ) View.VISIBLE else View.GONE
        viewBindingG_Castle?.gtvQxb0?.text = "+" + (treeInfo?.fruitGold ?: 5)
        viewBindingG_Castle?.gtvQxb1?.text = "+" + (treeInfo?.fruitGold ?: 5)
        viewBindingG_Castle?.gtvQxb2?.text = "+" + (treeInfo?.fruitGold ?: 5)
        viewBindingG_Castle?.gtvQxb3?.text = "+" + (treeInfo?.fruitGold ?: 5)
    }

    fun setTreeQxbInfo(viewBindingG_Castle: FragmentHomeGameCastle3Binding?, model: HomeFragmentModel) {
        model.treeInfo
    }

    /**
     * Shows the coin count as plain text, "0" when the shop info or its `goldCoin` is null. A null
     * binding does nothing.
     */
    fun setVirtualShop(viewBindingG_Island: FragmentHomeGameCastle3Binding?, model: HomeFragmentModel) {
        viewBindingG_Island?.tvQxb?.text = ((model.virtualShopGetShelfGoodsInfo?.goldCoin ?: 0)).toString()
    }
}
