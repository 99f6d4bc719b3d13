/*
 * Binds the home screen's island game layout to the home fragment's model and its navigation,
 * dialogs and popups. inflateGameMode is the entry point: it wires every click handler, fills the
 * pet, avatar and growth views from the fighting data, then calls setTreeQxbInfo and
 * setVirtualShop to show tree fruit coins and the gold balance. State is shared through the
 * fragment: its model, adapter and popup helper, plus flags such as the daily tip markers. A null
 * binding makes every method a no-op, and repeated calls only rebind listeners and refresh values.
 */
package com.welvalor.memorizewords.presenter

import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.actor.myandroidframework.widget.BaseItemDecoration
import com.bumptech.glide.Glide
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.DKActivity
import com.welvalor.memorizewords.activity.GashaponMachineActivity
import com.welvalor.memorizewords.activity.JUMPTYPE
import com.welvalor.memorizewords.activity.MemorizeSkillActivity
import com.welvalor.memorizewords.activity.NaturalSpellReadActivity
import com.welvalor.qxb.activity.PersonalInfoActivity
import com.welvalor.memorizewords.activity.PlanToStudyEndorementActivity
import com.welvalor.memorizewords.activity.SearchActivity
import com.welvalor.memorizewords.activity.TeachingMaterialUnitListActivity
import com.welvalor.memorizewords.databinding.FragmentHomeGameIsland4Binding
import com.welvalor.memorizewords.databinding.FragmentHomeGameIsland5Binding
import com.welvalor.memorizewords.dialog.HomeMoreAuxiliaryDialog
import com.welvalor.memorizewords.dialog.HomeMoreWelfareDialog
import com.welvalor.memorizewords.dialog.HomeSearchHelpDialog
import com.welvalor.memorizewords.fragment.HomeFragment
import com.welvalor.memorizewords.global.Global
import com.welvalor.memorizewords.mmkv.heroImagePath
import com.welvalor.memorizewords.mmkv.isCleanTipsToday
import com.welvalor.memorizewords.mmkv.isClickedSynchronizedTeachingMaterial
import com.welvalor.memorizewords.mmkv.isFoodTipsToday
import com.welvalor.memorizewords.mmkv.nickName
import com.welvalor.memorizewords.mmkv.pureSyncBookId
import com.welvalor.memorizewords.mmkv.setCleanTipsTime
import com.welvalor.memorizewords.mmkv.setFoodTipsTime
import com.welvalor.memorizewords.mmkv.userAvatar
import com.welvalor.memorizewords.mmkv.userPhone
import com.welvalor.memorizewords.model.HomeFragmentModel
import com.welvalor.memorizewords.response.UserAllBookResponse
import com.welvalor.memorizewords.utils.ToasterUtilsI

/**
 * Holds no view state of its own besides bookTitle; the activity is used only as the context for
 * starting screens and dialogs.
 */
class HomeFragmentGameIsland5Presenter(private val mActivity: FragmentActivity) {
    /**
     * Starts empty and is overwritten by each inflateGameMode call whose model has a first book,
     * so popup handlers read the latest title at click time.
     */
    var bookTitle: String = ""
    /**
     * Safe to call again after data changes: listeners are simply replaced, and the pet adapter
     * and decoration are attached only once.
     */
    fun inflateGameMode(viewBindingG_Island: FragmentHomeGameIsland5Binding?, homeFragment: HomeFragment) {
        viewBindingG_Island?.apply {
            val calendarStr = homeFragment.model.bookDay.value?.clockTime
            val calendarStrLen = calendarStr?.length ?: 0
            tvCalendar.setOnClickListener {
                Global.playClickVoice()
                homeFragment.startActivity(DKActivity::class.java)
            }
            tvMessage.setOnClickListener {
                Global.playClickVoice()
            }
            stvSearch.setOnClickListener {
                Global.playClickVoice()
                SearchActivity.start(mActivity, it)
            }
            ivQuestionMarkSearch.setOnClickListener {
                Global.playClickVoice()
                HomeSearchHelpDialog(mActivity).show()
            }
            svTextbookReciteBg.setOnClickListener {
                Global.playClickVoice()
                isClickedSynchronizedTeachingMaterial = true
                TeachingMaterialUnitListActivity.startActivity(mActivity, pureSyncBookId)
            }
            svPlanReciteBg.setOnClickListener {
                Global.playClickVoice()
                PlanToStudyEndorementActivity.start(mActivity, JUMPTYPE.ISLAND.ordinal)
            }
            // The popup decides the new mode; its callback rebuilds the fragment layout so the
            // matching island binding is inflated.
            ivModelSwitch.setOnClickListener {
                Global.playClickVoice()
                homeFragment.xPopupHelper.dealModeSwitchView(spModeSwitchLimit, homeFragment.model) {
                    homeFragment.initAndSwitchLayout()
                }
            }
            ivGashaponMachineBlue.setOnClickListener {
                Global.playClickVoice()
                GashaponMachineActivity.start(mActivity)
            }
            ivInstantMemory.setOnClickListener {
                Global.playClickVoice()
                homeFragment.startActivity(MemorizeSkillActivity::class.java)
            }
            ivSpelling.setOnClickListener {
                Global.playClickVoice()
                NaturalSpellReadActivity.start(mActivity)
            }
            // Passes the first book's name, or an empty string when the book list, entry or name
            // is missing.
            llWelfare.setOnClickListener {
                Global.playClickVoice()
                HomeMoreWelfareDialog(
                    mActivity,
                    (homeFragment.model.book.value as UserAllBookResponse?)?.list?.getOrNull(0)?.englishBooks?.englishBooksName
                        ?: "",
                    homeFragment.model
                ).show()
            }
            llAuxiliary.setOnClickListener {
                Global.playClickVoice()
                HomeMoreAuxiliaryDialog(
                    mActivity,
                    (homeFragment.model.book.value as UserAllBookResponse?)?.list?.getOrNull(0)?.englishBooks?.englishBooksName
                        ?: "",
                    homeFragment.model
                ).show()
            }
            (homeFragment.model.book.value as UserAllBookResponse?)?.list?.getOrNull(0)?.let {
                bookTitle = it.englishBooks?.englishBooksName ?: "x词库"
            }
            // Both entry icons are hidden here but still get listeners, so showing them elsewhere
            // makes them work at once.
            ivQuickEntrance.visibility = View.GONE
            ivQuickEntrance.setOnClickListener {
                Global.playClickVoice()
                homeFragment.xPopupHelper.dealQuickEntranceView(ivQuickEntrance,bookTitle,homeFragment.model,homeFragment)
            }
            ivFunctionList.visibility = View.GONE
            ivFunctionList.setOnClickListener {
                Global.playClickVoice()
                homeFragment.xPopupHelper.dealFunctionsListView(spFunctionList,bookTitle,homeFragment.model)
            }


            // Every coin bubble and the tips icon trigger the same fragment action; which bubbles
            // are visible is decided by setTreeQxbInfo.
            homeFragment.apply {
                gtvQxb0.setOnClickListener {
                    Global.playClickVoice()
                    answer2GetQxCoins()
                }
                gtvQxb1.setOnClickListener {
                    Global.playClickVoice()
                    answer2GetQxCoins()
                }
                gtvQxb2.setOnClickListener {
                    Global.playClickVoice()
                    answer2GetQxCoins()
                }
                gtvQxb3.setOnClickListener {
                    Global.playClickVoice()
                    answer2GetQxCoins()
                }
                ivTipsGetQxb.setOnClickListener {
                    Global.playClickVoice()
                    answer2GetQxCoins()
                }
            }
            ivGashaponMachine.setOnClickListener {

            }

            homeFragment.apply {
                // The null check keeps repeated inflateGameMode calls from stacking a new item
                // decoration each time.
                includeMyPetRecyclerview.recyclerView.run {
                    if (adapter == null) {
                        adapter = mAdapter
                        addItemDecoration(BaseItemDecoration(3F, 0F))
                    }
                }
                // Tapping the hero toggles the pet option group; on collapse all three option
                // buttons are deselected and both panels hidden, so reopening starts with nothing
                // selected.
                ivHero.setOnClickListener {
                    it.isSelected = !it.isSelected
                    groupPetOptinos.visibility = if (it.isSelected) View.VISIBLE else View.INVISIBLE
                    if (!it.isSelected) {
                        ivPetRiceBowl.isSelected = false
                        ivPetBathtub.isSelected = false
                        ivPetIndexs.isSelected = false
                        includeMyPetRecyclerview.root.visibility = View.GONE
                        includeMyPetIndexs.root.visibility = View.GONE
                    }
                }
                // The three option handlers act as a radio group that can also be empty: each
                // toggles itself, clears the other two and shows only its own panel. The food list
                // is loaded even when deselecting, and an empty or null list shows a warning.
                ivPetRiceBowl.setOnClickListener {
                    ivPetRiceBowl.isSelected = !it.isSelected
                    ivPetBathtub.isSelected = false
                    ivPetIndexs.isSelected = false
                    includeMyPetRecyclerview.root.isVisible = it.isSelected
                    includeMyPetIndexs.root.visibility = View.GONE
                    mAdapter.setList(model.shelfGoodsFood)
                    if (model.shelfGoodsFood.isNullOrEmpty()) ToasterUtilsI.warning("请购买食物!")
                }
                // Same pattern as the rice bowl, but loads the cleaning items and warns when there
                // are none.
                ivPetBathtub.setOnClickListener {
                    ivPetRiceBowl.isSelected = false
                    ivPetBathtub.isSelected = !it.isSelected
                    ivPetIndexs.isSelected = false
                    includeMyPetRecyclerview.root.isVisible = it.isSelected
                    includeMyPetIndexs.root.visibility = View.GONE
                    mAdapter.setList(model.shelfGoodsClean)
                    if (model.shelfGoodsClean.isNullOrEmpty()) ToasterUtilsI.warning("请购买清洁道具!")
                }
                // Shows the stats panel instead of the goods list; the adapter contents are left
                // as they were.
                ivPetIndexs.setOnClickListener {
                    ivPetRiceBowl.isSelected = false
                    ivPetBathtub.isSelected = false
                    ivPetIndexs.isSelected = !it.isSelected
                    includeMyPetRecyclerview.root.visibility = View.GONE
                    includeMyPetIndexs.root.isVisible = it.isSelected
                }
                // The || short-circuits, so the food check wins: with satiety 20 and no food tip
                // today the rice bowl opens and cleanliness is not checked; with satiety 50 and
                // cleanliness 10 the bathtub opens instead. Missing fighting data counts as 0, so
                // it is below 30.
                ivPetTips.setOnClickListener {
                    val isFoodTipsToday = isFoodTipsToday
                    val isCleanTipsToday = isCleanTipsToday
                    if ((!isFoodTipsToday && ((model.reciteUserFighting?.petSatiety
                            ?: 0) < 30)).also {
                            if (it) ivPetRiceBowl.callOnClick()
                        } || (!isCleanTipsToday && ((model.reciteUserFighting?.petClean
                            ?: 0) < 30)).also {
                            if (it) ivPetBathtub.callOnClick()
                        })
                            return@setOnClickListener
                }
                // Marks only the tip now on screen as seen today, food before clean, then
                // refreshes the tip. If both values are low, the first close hides the food tip
                // and the clean tip appears, and a second close hides both.
                ivPetTipsClose.setOnClickListener {
                    val isFoodTipsToday = isFoodTipsToday
                    val isCleanTipsToday = isCleanTipsToday
                    if (!isFoodTipsToday && (model.reciteUserFighting?.petSatiety ?: 0) < 30) {
                        setFoodTipsTime()
                    } else if (!isCleanTipsToday && (model.reciteUserFighting?.petClean ?: 0) < 30) {
                        setCleanTipsTime()
                    }
                    show_petSatiety_petClean()
                }
                // Everything below needs the fighting data; when it is null the hero, avatar,
                // nickname and progress views keep their previous contents.
                model.reciteUserFighting?.let {
                    tvProgressTopName.text = "成长值"
                    // max and secondaryProgress both use totalValue, default 100, so the secondary
                    // bar always fills the track and progress shows growth against it.
                    progressViewFighting.apply {
                        max = (it.totalValue ?: 100).toFloat()
                        secondaryProgress = (it.totalValue ?: 100).toFloat()
                        progress = (it.petGrowth ?: 0).toFloat()
                    }
                    try {
                        // A failed load falls back to the green egg image; exceptions thrown while
                        // building the request are only printed, leaving the current image.
                        Glide.with(homeFragment).asGif().load(it.petImage)
                            .error(R.drawable.hero_green_egg).into(ivHero)
                    } catch (e: NullPointerException) {
                        e.printStackTrace();
                    } catch (e: Exception) {
                        e.printStackTrace();
                    }

                    // Stored after the load is started, whether or not it succeeds.
                    heroImagePath = it.petImage
                    try {
                        Glide.with(homeFragment).load(userAvatar)
                            .placeholder(R.mipmap.ic_launcher_round)
                            .error(R.mipmap.ic_launcher_round)
                            .circleCrop().into(sivAvatar)
                    } catch (e: NullPointerException) {
                        e.printStackTrace();
                    } catch (e: Exception) {
                        e.printStackTrace();
                    }
                    sivAvatar.setOnClickListener {
                        PersonalInfoActivity.start(it.context)
                    }
                    val nickName = nickName
                    // An empty nickname falls back to the stored phone number.
                    tvNickname.text = nickName.ifEmpty { userPhone }
                    tvQxb.setOnClickListener {

                    }
                    // Example: petGrowth 40 and totalValue 200 give "40/200" and a bar 40 of 200
                    // long; missing values give "0/100".
                    tvCzz2.text = "${it.petGrowth ?: 0}/${it.totalValue ?: 100}"
                    progressBarCzz2.apply {
                        max = (it.totalValue ?: 100).toFloat()
                        secondaryProgress = (it.totalValue ?: 100).toFloat()
                        progress = (it.petGrowth ?: 0).toFloat()
                    }
                    // Growth defaults to 0, but health, satiety and cleanliness default to 100, so
                    // missing stats show full bars in this panel.
                    includeMyPetIndexs.apply {
                        progressCzz.apply {
                            max = (it.totalValue ?: 100).toFloat()
                            secondaryProgress = (it.totalValue ?: 100).toFloat()
                            progress = (it.petGrowth ?: 0).toFloat()
                        }
                        progressJkz.apply {
                            max = (it.totalValue ?: 100).toFloat()
                            secondaryProgress = (it.totalValue ?: 100).toFloat()
                            progress = (it.petHealth ?: 100).toFloat()
                        }
                        progressBsd.apply {
                            max = (it.totalValue ?: 100).toFloat()
                            secondaryProgress = (it.totalValue ?: 100).toFloat()
                            progress = (it.petSatiety ?: 100).toFloat()
                        }
                        progressQjd.apply {
                            max = (it.totalValue ?: 100).toFloat()
                            secondaryProgress = (it.totalValue ?: 100).toFloat()
                            progress = (it.petClean ?: 100).toFloat()
                        }
                    }
                    // Runs last so the tip reflects the satiety and cleanliness just bound.
                    show_petSatiety_petClean()
                }
                // Reloads the open goods panel with the current model lists so refreshed shelf
                // data appears without reselecting; it does nothing when neither panel is
                // selected.
                if (ivPetRiceBowl.isSelected) mAdapter.setList(model.shelfGoodsFood) else if (ivPetBathtub.isSelected) mAdapter.setList(
                    model.shelfGoodsClean
                )
            }
        }
        // Both run after the binding block and do nothing when the binding is null.
        setTreeQxbInfo(viewBindingG_Island, homeFragment.model)
        setVirtualShop(viewBindingG_Island, homeFragment.model)
    }


    /*宠物饱食度或清洁度低于30时显示提示*/
    fun show_petSatiety_petClean(
        viewBindingG_Island5: FragmentHomeGameIsland4Binding?, homeFragment: HomeFragment) {
        // Same rules as the overload for the island 5 binding: food tip first, then clean tip,
        // threshold 30, each shown at most until marked for today.
        viewBindingG_Island5?.run {
            val isFoodTipsToday = isFoodTipsToday
            val isCleanTipsToday = isCleanTipsToday
            if (!isFoodTipsToday && (homeFragment.model.reciteUserFighting?.petSatiety ?: 0) < 30) {
                ivPetTips.visibility = View.VISIBLE
                ivPetTipsClose.visibility = View.VISIBLE
                Glide.with(homeFragment).load(R.drawable.icon_pet_feed_tips).into(ivPetTips)
            } else if (!isCleanTipsToday && (homeFragment.model.reciteUserFighting?.petClean
                    ?: 0) < 30
            ) {
                ivPetTips.visibility = View.VISIBLE
                ivPetTipsClose.visibility = View.VISIBLE
                Glide.with(homeFragment).load(R.drawable.icon_pet_clean_tips).into(ivPetTips)
            } else {
                ivPetTips.visibility = View.INVISIBLE
                ivPetTipsClose.visibility = View.INVISIBLE
            }
        }
    }
    fun show_petSatiety_petClean(
        viewBindingG_Island5: FragmentHomeGameIsland5Binding?,
        homeFragment: HomeFragment,
    ) {
        // Below 30 means 29 or less; a null fighting record counts as 0 and so shows the food tip
        // unless it was already marked today. The close button is shown and hidden together with
        // the tip.
        viewBindingG_Island5?.run {
            val isFoodTipsToday = isFoodTipsToday
            val isCleanTipsToday = isCleanTipsToday
            if (!isFoodTipsToday && (homeFragment.model.reciteUserFighting?.petSatiety ?: 0) < 30) {
                ivPetTips.visibility = View.VISIBLE
                ivPetTipsClose.visibility = View.VISIBLE
                Glide.with(homeFragment).load(R.drawable.icon_pet_feed_tips).into(ivPetTips)
            } else if (!isCleanTipsToday && (homeFragment.model.reciteUserFighting?.petClean
                    ?: 0) < 30
            ) {
                ivPetTips.visibility = View.VISIBLE
                ivPetTipsClose.visibility = View.VISIBLE
                Glide.with(homeFragment).load(R.drawable.icon_pet_clean_tips).into(ivPetTips)
            } else {
                ivPetTips.visibility = View.INVISIBLE
                ivPetTipsClose.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Shows one coin bubble per fruit, up to four: fruitNum 2 shows gtvQxb0 and gtvQxb1 and hides
     * the rest, while fruitNum 0 or null hides all bubbles and the tips icon.
     */
    fun setTreeQxbInfo(
        viewBindingG_Island5: FragmentHomeGameIsland5Binding?,
        model: HomeFragmentModel,
        ) {
        val treeBean = model.treeInfo
        viewBindingG_Island5?.gtvQxb0?.visibility = if ((treeBean?.fruitNum ?: 0) > 0) View.VISIBLE else View.GONE
        viewBindingG_Island5?.gtvQxb1?.visibility = if ((treeBean?.fruitNum ?: 0) > 1) View.VISIBLE else View.GONE
        viewBindingG_Island5?.gtvQxb2?.visibility = if ((treeBean?.fruitNum ?: 0) > 2) View.VISIBLE else View.GONE
        viewBindingG_Island5?.gtvQxb3?.visibility = if ((treeBean?.fruitNum ?: 0) > 3) View.VISIBLE else View.GONE
        viewBindingG_Island5?.ivTipsGetQxb?.visibility = if ((treeBean?.fruitNum ?: 0) > 0) View.VISIBLE else View.GONE
        // Every bubble shows the same per-fruit amount, "+5" when the tree data or its gold value
        // is missing.
        viewBindingG_Island5?.run {
            gtvQxb0.text = "+${treeBean?.fruitGold ?: 5}"
            gtvQxb1.text = "+${treeBean?.fruitGold ?: 5}"
            gtvQxb2.text = "+${treeBean?.fruitGold ?: 5}"
            gtvQxb3.text = "+${treeBean?.fruitGold ?: 5}"
        }
    }

    /**
     * Shows the shop gold balance as plain digits, "0" when the shop info or its gold value is
     * missing.
     */
    fun setVirtualShop(
        viewBindingG_Island5: FragmentHomeGameIsland5Binding?,
        model: HomeFragmentModel,
        ) {
        val virtualShopInfoBean = model.virtualShopGetShelfGoodsInfo
        viewBindingG_Island5?.tvQxb?.text = "${virtualShopInfoBean?.goldCoin ?: 0}"
    }
}
