/*
 * Shows a dialog listing the learning modes other than the current one and switches the home
 * screen to the mode the user taps. The typeMode argument picks which of five fixed lists fills
 * the RecyclerView. Each tapped row's display name goes to switchMode, which sends a mode code
 * through the home fragment's model. Inside the model's callback it stores the game-mode flag and
 * mode type, then has the fragment rebuild its layout. getHomeSetting is a separate entry point
 * that reads the saved home setting and either opens a detail screen or asks the user to choose
 * one first.
 */
package com.welvalor.memorizewords.dialog

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.actor.myandroidframework.activity.ActorBaseActivity
import com.actor.myandroidframework.dialog.ViewBindingDialog
import com.blankj.utilcode.util.SizeUtils
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.DetailJDActivity2
import com.welvalor.memorizewords.activity.DetailJDActivity3
import com.welvalor.memorizewords.adapter.FunctionsList_ModeSiwtchViewAdapter
import com.welvalor.memorizewords.bean.MineItem
import com.welvalor.memorizewords.databinding.DialogModeSwitchBinding
import com.welvalor.memorizewords.fragment.HomeFragment
import com.welvalor.memorizewords.global.Global
import com.welvalor.memorizewords.mmkv.getIsSelectedNewWords
import com.welvalor.memorizewords.mmkv.setIsGameMode
import com.welvalor.memorizewords.mmkv.setModeType
import com.welvalor.memorizewords.model.HomeFragmentModel

/**
 * typeMode is the current mode value, compared against MODETYPE.mode. fragment is the screen whose
 * model and layout a selection changes.
 */
class ModeSwitchDialog(
    context: Context,
    private val typeMode: Int,
    private val fragment: HomeFragment
) : ViewBindingDialog<DialogModeSwitchBinding>(context) {

    /**
     * Rows come from one of the lists below, chosen once in onCreate.
     */
    private val mAdapter: FunctionsList_ModeSiwtchViewAdapter =
        FunctionsList_ModeSiwtchViewAdapter()

    /**
     * Each list holds the four modes other than the one in its field name. The ids only number the
     * rows, because switchMode matches on the name, not the id.
     */
    private var itemsIsland= arrayListOf(
        MineItem(0, R.drawable.src_mode_switch_castle, "城堡模式"),
        MineItem(1, R.drawable.src_mode_switch_simplest, "极简模式"),
        MineItem(2, R.drawable.src_mode_switch_classic, "经典模式"),
        MineItem(3, R.drawable.ic_mode_pure, "纯净模式"),
    )

    private var itemsCastle= arrayListOf(
        MineItem(0, R.drawable.src_mode_switch_island, "海岛模式"),
        MineItem(1, R.drawable.src_mode_switch_simplest, "极简模式"),
        MineItem(2, R.drawable.src_mode_switch_classic, "经典模式"),
        MineItem(3, R.drawable.ic_mode_pure, "纯净模式"),
    )

    private var itemsClassic= arrayListOf(
        MineItem(0,R.drawable.src_mode_switch_island, "海岛模式"),
        MineItem(1, R.drawable.src_mode_switch_simplest,"极简模式"),
        MineItem(2, R.drawable.src_mode_switch_castle,"城堡模式"),
        MineItem(3, R.drawable.ic_mode_pure,"纯净模式")
    )
    private var itemsSimplest= arrayListOf(
        MineItem(0,R.drawable.src_mode_switch_island, "海岛模式"),
        MineItem(1, R.drawable.src_mode_switch_classic,"经典模式"),
        MineItem(2, R.drawable.src_mode_switch_castle,"城堡模式"),
        MineItem(3, R.drawable.ic_mode_pure,"纯净模式")
    )

    private var itemsPure= arrayListOf(
        MineItem(0,R.drawable.src_mode_switch_island, "海岛模式"),
        MineItem(1, R.drawable.src_mode_switch_classic,"经典模式"),
        MineItem(2, R.drawable.src_mode_switch_castle,"城堡模式"),
        MineItem(3, R.drawable.src_mode_switch_simplest,"极简模式")
    )

    /**
     * Kept for getHomeSetting, which casts it to ActorBaseActivity, so this dialog must be built
     * with that activity, not another context, or the cast throws.
     */
    private var actorContext: Context
    private var homeFragment: HomeFragment = fragment

    init {
        actorContext = context
        // The second value is 308 dp converted to pixels for the current screen density.
        setWidthPercent(0.9f, SizeUtils.dp2px(308f))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.ivClose.setOnClickListener {
            dismiss()
        }

        // A typeMode that matches none of the five MODETYPE values falls back to the same list as
        // the simplest mode.
        when(typeMode) {
           MODETYPE.ISLANDMODE.mode -> {
               mAdapter.setList(itemsIsland)
            }

            MODETYPE.CASTLEMODE.mode -> {
                mAdapter.setList(itemsCastle)
            }
            MODETYPE.SIMPLESTMODE.mode -> {
                mAdapter.setList(itemsSimplest)
            }
            MODETYPE.CLASSICMODE.mode -> {
                mAdapter.setList(itemsClassic)
            }
            MODETYPE.PUREMODE.mode ->{
                mAdapter.setList(itemsPure)
            }
            else -> mAdapter.setList(itemsSimplest)
        }

        viewBinding.recyclerView.adapter = mAdapter

        // The row's name string chooses the branch in switchMode. A name with no matching branch
        // only dismisses the dialog.
        mAdapter.setOnItemClickListener { adapter, view, i ->
            switchMode(mAdapter.data[i].name)
            dismiss()
        }
    }

    /**
     * 切换模式
     */
    private fun switchMode(strMode: String) {

        if (homeFragment == null) return

        // Classic sends "99" and sets game mode to false. Every other mode sets it to true, sends
        // its code and plays the click sound. For example, tapping the castle row sends "2", then
        // stores mode type 2. In each callback both values are saved before initAndSwitchLayout is
        // called.
        when (strMode) {
            "经典模式" -> {
                homeFragment.model.homeLearnModeSwitch("99")
                {
                    setIsGameMode(false)
                    setModeType(99)
                    homeFragment.initAndSwitchLayout()
                }
            }

            "城堡模式" ->
            {
                Global.playClickVoice()
                homeFragment.model.homeLearnModeSwitch("2") {
                    setIsGameMode(true)
                    setModeType(2)
                    homeFragment.initAndSwitchLayout()
                }
            }
            "极简模式" -> {
                Global.playClickVoice()
                homeFragment.model.homeLearnModeSwitch("3") {
                    setIsGameMode(true)
                    setModeType(3)
                    homeFragment.initAndSwitchLayout()
                }
            }
            "海岛模式" -> {
                Global.playClickVoice()
                homeFragment.model.homeLearnModeSwitch("1") {
                    setIsGameMode(true)
                    setModeType(1)
                    homeFragment.initAndSwitchLayout()
                }
            }
            "纯净模式" -> {
                Global.playClickVoice()
                homeFragment.model.homeLearnModeSwitch("4") {
                    setIsGameMode(true)
                    setModeType(4)
                    homeFragment.initAndSwitchLayout()
                }
            }
        }
    }

    fun getHomeSetting(isRelearning: Boolean) {
        // The ViewModel is scoped to the activity, so this is the same HomeFragmentModel instance
        // that other users scoped to that activity get.
        val model = ViewModelProvider(
            actorContext as ActorBaseActivity
        )
            .get(HomeFragmentModel::class.java)

        // A null result means no setting has been saved yet. After the user picks one in
        // SelectLearnModeDialog and it is saved, this method calls itself again with the same
        // isRelearning, so it goes down the non-null path.
        model.getHomeSetting {
            // The saved new-words flag, not the returned setting, decides which detail screen
            // opens.
            if(it != null){
                //已设置 根据新旧词显示
                if(getIsSelectedNewWords()){
                    //新词
                    DetailJDActivity2.start(actorContext, null, isRelearning)
                }else{
                    //旧词
                    DetailJDActivity3.start(actorContext, null, isRelearning)
                }
            }else{
                //未设置过
                SelectLearnModeDialog(
                    actorContext
                ) { isReview, isNew ->
                    //设置
                    model.setHomeSetting(isReview, isNew){
                        //设置后 再去请求一次
                        getHomeSetting(isRelearning)
                    }
                }.show()
            }
        }
    }
}
