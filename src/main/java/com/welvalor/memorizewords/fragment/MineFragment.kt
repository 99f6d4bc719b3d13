/*
 * Shows the user's profile screen in one of three layouts, classical, island or castle, chosen on
 * every call from getIsGameMode() and modeType. Each inflated binding is handed to its own
 * presenter, which fills it and later updates it. The layout methods run from onViewCreated,
 * onResume and whenever the fragment becomes visible, and each path keeps only one binding and
 * presenter, clearing the others. User data comes from the activity-scoped MainActivityModel:
 * refreshUser and the ctbVip observer call updateUser, which forwards to the live presenter and,
 * when logged in, requests lqhyState, whose observer toggles the welfare button.
 */
package com.welvalor.memorizewords.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.actor.myandroidframework.utils.LogUtils
import com.welvalor.memorizewords.activity.MainActivity
import com.welvalor.memorizewords.databinding.FragmentMineBinding
import com.welvalor.memorizewords.databinding.FragmentMineClassicalBinding
import com.welvalor.memorizewords.databinding.FragmentMineGameCastleBinding
import com.welvalor.memorizewords.databinding.FragmentMineGameIslandBinding
import com.welvalor.memorizewords.mmkv.getIsGameMode
import com.welvalor.memorizewords.mmkv.isLogin
import com.welvalor.memorizewords.mmkv.modeType
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.HomeFragmentModel
import com.welvalor.memorizewords.model.MainActivityModel
import com.welvalor.memorizewords.model.PayVipActivityModel
import com.welvalor.memorizewords.presenter.MineFragmentClassicalPresenter
import com.welvalor.memorizewords.presenter.MineFragmentGameCastlePresenter
import com.welvalor.memorizewords.presenter.MineFragmentGameIslandPresenter
import com.evrorel.extension.getDateFormat
import java.util.Calendar
import java.util.Date

class MineFragment : BaseFragment<FragmentMineBinding>() {

    /**
     * activityViewModels gives these models the activity's scope, so they outlive this fragment's
     * view and are shared with other fragments of the same activity.
     */
    private val homeModel: MainActivityModel by activityViewModels()
    val payVipModel: PayVipActivityModel by activityViewModels()
    val model: HomeFragmentModel by activityViewModels()

    /**
     * After a layout switch at most one of these three bindings is non-null; a null binding tells
     * the switch methods that its layout must be inflated again.
     */
    private var viewBindingC: FragmentMineClassicalBinding? = null

    private var viewBindingG_Island: FragmentMineGameIslandBinding? = null

    private var viewBindingG_Castle: FragmentMineGameCastleBinding? = null


    /**
     * Each presenter is created together with its binding and set to null when another layout
     * replaces it.
     */
    private var classicalPresenter: MineFragmentClassicalPresenter? = null
    private var islandPresenter: MineFragmentGameIslandPresenter? = null
    private var castlePresenter: MineFragmentGameCastlePresenter? = null

    /**
     * Same as [initAndSwitchLayout], but also refreshes the activity footer whenever a layout is inflated
     */
    fun initAndSwitchLayout1() {
        // The mode is read again on each call, so a changed setting takes effect on the next
        // resume or visibility change.
        if (getIsGameMode()) {
            viewBindingC = null
            when (modeType) {
                1 -> {
                    viewBindingG_Castle = null
                    // The null guard skips rebuilding when the island layout is already showing.
                    // Repeated calls then cost nothing and leave the presenter's state intact.
                    if (viewBindingG_Island == null) {
                        // The old layout's views are removed first, because inflate with
                        // attachToRoot true adds the new layout beside anything still in the root.
                        viewBinding.root.removeAllViewsInLayout()
                        viewBindingG_Island = FragmentMineGameIslandBinding.inflate(
                            layoutInflater, viewBinding.root, true
                        )
                        islandPresenter = MineFragmentGameIslandPresenter(mActivity, this)
                        islandPresenter?.inflateGameMode(viewBindingG_Island!!)
                        classicalPresenter = null
                        castlePresenter = null
                        (mActivity as? MainActivity)?.setFooter()
                    }
                }

                4 -> {
                    viewBindingG_Castle = null
                    viewBindingG_Island = null
                    viewBinding.root.removeAllViewsInLayout()
                    // viewBindingC was cleared above, so this branch inflates the classical layout
                    // anew on each call.
                    viewBindingC = FragmentMineClassicalBinding.inflate(
                        layoutInflater, viewBinding.root, true
                    )
                    classicalPresenter = MineFragmentClassicalPresenter(mActivity, this)
                    classicalPresenter?.inflateClassicalMode(viewBindingC!!)
                    castlePresenter = null
                    islandPresenter = null
                    (mActivity as? MainActivity)?.setFooter()
                }

                else -> {
                    viewBindingG_Island = null
                    if (viewBindingG_Castle == null) {
                        viewBinding.root.removeAllViewsInLayout()
                        viewBindingG_Castle = FragmentMineGameCastleBinding.inflate(
                            layoutInflater, viewBinding.root, true
                        )
                        castlePresenter = MineFragmentGameCastlePresenter(mActivity, this)
                        castlePresenter?.inflateGameMode(viewBindingG_Castle!!)
                        classicalPresenter = null
                        islandPresenter = null
                        (mActivity as? MainActivity)?.setFooter()
                    }
                }
            }
        } else {
            viewBindingG_Castle = null
            viewBindingG_Island = null
            if (viewBindingC == null) {
                viewBinding.root.removeAllViewsInLayout()
                viewBindingC = FragmentMineClassicalBinding.inflate(
                    layoutInflater, viewBinding.root, true
                )
                classicalPresenter = MineFragmentClassicalPresenter(mActivity, this)
                classicalPresenter?.inflateClassicalMode(viewBindingC!!)
                castlePresenter = null
                islandPresenter = null
                (mActivity as? MainActivity)?.setFooter()
            }
        }
    }

    /**
     * Runs on view creation, on resume and on becoming visible. Unlike initAndSwitchLayout1, it
     * calls setFooter only in the modeType 4 branch.
     */
    fun initAndSwitchLayout() {
        if (getIsGameMode()) {
            viewBindingC = null
            when (modeType) {
                1 -> {
                    viewBindingG_Castle = null
                    if (viewBindingG_Island == null) {
                        viewBinding.root.removeAllViewsInLayout()
                        viewBindingG_Island = FragmentMineGameIslandBinding.inflate(
                            layoutInflater, viewBinding.root, true
                        )
                        islandPresenter = MineFragmentGameIslandPresenter(mActivity, this)
                        islandPresenter?.inflateGameMode(viewBindingG_Island!!)
                        classicalPresenter = null
                        castlePresenter = null
                    }
                }

                4 -> {
                    viewBindingG_Castle = null
                    viewBindingG_Island = null
                    viewBinding.root.removeAllViewsInLayout()
                    viewBindingC = FragmentMineClassicalBinding.inflate(
                        layoutInflater, viewBinding.root, true
                    )
                    classicalPresenter = MineFragmentClassicalPresenter(mActivity, this)
                    classicalPresenter?.inflateClassicalMode(viewBindingC!!)
                    castlePresenter = null
                    islandPresenter = null
                    (mActivity as? MainActivity)?.setFooter()
                }

                else -> {
                    viewBindingG_Island = null
                    if (viewBindingG_Castle == null) {
                        viewBinding.root.removeAllViewsInLayout()
                        viewBindingG_Castle = FragmentMineGameCastleBinding.inflate(
                            layoutInflater, viewBinding.root, true
                        )
                        castlePresenter = MineFragmentGameCastlePresenter(mActivity, this)
                        castlePresenter?.inflateGameMode(viewBindingG_Castle!!)
                        classicalPresenter = null
                        islandPresenter = null
                    }
                }
            }
        } else {
            viewBindingG_Castle = null
            viewBindingG_Island = null
            if (viewBindingC == null) {
                viewBinding.root.removeAllViewsInLayout()
                viewBindingC = FragmentMineClassicalBinding.inflate(
                    layoutInflater, viewBinding.root, true
                )
                classicalPresenter = MineFragmentClassicalPresenter(mActivity, this)
                classicalPresenter?.inflateClassicalMode(viewBindingC!!)
                castlePresenter = null
                islandPresenter = null
            }
        }
    }

    /**
     * Starts two model requests. The membership result refreshes the user views, and the extension
     * result updates items 2 and 3 of the classical presenter only.
     */
    fun refreshUser(){
        homeModel.userGetIsMember({
            updateUser()
        })
        homeModel.getUserExtension({
            classicalPresenter?.updateItem(2)
            classicalPresenter?.updateItem(3)
        })
    }

    /**
     * The safe calls on each binding leave only the live layout's presenter doing work. The
     * lqhyState request is made only for a logged-in user.
     */
    private fun updateUser() {
        val user = isLogin
        viewBindingC?.also {
            classicalPresenter?.updateUser(it)
        }

        viewBindingG_Island?.also {
            islandPresenter?.updateUser(it)
        }

        viewBindingG_Castle?.also {
            castlePresenter?.updateUser(it)
        }
        if(user)
            homeModel.getLQHYState()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAndSwitchLayout()
        // Each ctbVip value updates item 1 of the classical layout and then refreshes the user
        // views.
        homeModel.ctbVip.observe(viewLifecycleOwner) {
            classicalPresenter?.updateItem(1, it)
            updateUser()
        }

        homeModel.lqhyState.observe(viewLifecycleOwner) {
            // The welfare button is hidden only when both followStatus and followReceiveMemStatus
            // equal 1; any other combination shows it. Only the classical layout has this button.
            if (it.followStatus == 1) {
                if (it.followReceiveMemStatus == 1)
                    viewBindingC?.itemWelfare?.button?.visibility = View.GONE
                else
                    viewBindingC?.itemWelfare?.button?.visibility = View.VISIBLE
            } else
                viewBindingC?.itemWelfare?.button?.visibility = View.VISIBLE
        }

    }

    override fun fragmentVisibleAndActivityCreated(
        isVisibleToUser: Boolean, isFirstVisibleToUser: Boolean
    ) {
        super.fragmentVisibleAndActivityCreated(isVisibleToUser, isFirstVisibleToUser)
        LogUtils.errorFormat(
            "%s: isVisibleToUser = %b, isFirstVisibleToUser=%b",
            this::class.java.name,
            isVisibleToUser,
            isFirstVisibleToUser
        )
        // Calls made while the fragment is hidden are only logged, so the layout switch happens
        // just when the fragment is shown.
        if (!isVisibleToUser) {
            return
        }
        initAndSwitchLayout()
    }

    override fun onResume() {
        super.onResume()
        // The layout is checked before updateUser, so the user data goes to the binding that is
        // actually on screen.
        initAndSwitchLayout()
        updateUser()
    }

    fun updataForSwitchAccount() {
        updateUser()
    }


    /**
     * Returns true when the user is not logged in, after asking MainActivity to start a login, and
     * false when already logged in. Callers therefore stop on true.
     */
    fun checkLogin(): Boolean {
        if (!isLogin) {
            (requireActivity() as? MainActivity)?.login()
            return true
        }
        return false
    }

    /**
     * 往前单位是相减
     * offset 偏移几天
     */
    private fun getOffsetDate(offset: Int): String {
        val dateFormat = getDateFormat("-")

        // Starts from the current time and moves by offset days; Calendar carries month and year
        // over, so an offset of -1 on the first of a month gives the last day of the month before.
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        calendar.add(Calendar.DATE, offset) // 偏移offset天

        return dateFormat.format(calendar.time)
    }

    /**
     * The formatted date is split on "-" and its first three parts are put before 年, 月 and 日 in
     * turn, so "a-b-c" becomes "a年b月c日".
     */
    fun getOffsetDate2(offset: Int): String = getOffsetDate(offset).split("-").let {
        "${it[0]}年${it[1]}月${it[2]}日"
    }

    /**
     * Gives BaseFragment the activity-scoped MainActivityModel as this fragment's model.
     */
    override fun getBaseModel(): BaseModel {
        return homeModel
    }

    override fun onDestroyView() {
        // Presenters are told first, while the bindings still point at live views. The bindings
        // are then cleared so no views are held after the view is destroyed.
        classicalPresenter?.onDestroyView()
        islandPresenter?.onDestroyView()
        castlePresenter?.onDestroyView()
        viewBindingC = null
        viewBindingG_Island = null
        viewBindingG_Castle = null
        super.onDestroyView()
    }
}
