/*
 * Shows a grid of shortcut tiles whose contents depend on the demo-mode flag read in onCreate.
 * With the flag on, the thirteen-entry list is bound and most positions open a fixed screen. With
 * it off, the four-entry list is bound. Taps are dispatched by adapter position, so each when
 * branch is tied to the order of its list. Some branches gate a screen behind a VIP, review-mode,
 * free-book-name or debug-build check and otherwise show SelectBookVipDialog. The plan branch may
 * fall into getHomeSetting, which loads the home setting through HomeFragmentModel and asks for
 * one with SelectLearnModeDialog when none comes back.
 */
package com.welvalor.memorizewords.dialog

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.actor.myandroidframework.activity.ActorBaseActivity
import com.actor.myandroidframework.dialog.ViewBindingDialog
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SizeUtils
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.DetailJDActivity2
import com.welvalor.memorizewords.activity.DetailJDActivity3
import com.welvalor.memorizewords.activity.EnglishBibleActivity
import com.welvalor.memorizewords.activity.JUMPTYPE
import com.welvalor.memorizewords.activity.Listener2Write2Activity
import com.welvalor.memorizewords.activity.MainActivity
import com.welvalor.memorizewords.activity.MemorizeSkillActivity
import com.welvalor.memorizewords.activity.NaturalSpellReadActivity
import com.welvalor.memorizewords.activity.PhoneticActivity
import com.welvalor.memorizewords.activity.PhoneticSpellActivity
import com.welvalor.memorizewords.activity.PlanToStudyEndorementActivity
import com.welvalor.memorizewords.activity.QBDCActivity
import com.welvalor.memorizewords.activity.SelectBookActivity
import com.welvalor.memorizewords.activity.SelectTeachingMaterialActivity
import com.welvalor.memorizewords.activity.TeachingMaterialUnitListActivity
import com.welvalor.memorizewords.activity.WordFastRememberActivity
import com.welvalor.memorizewords.activity.WordsDetailActivity
import com.welvalor.memorizewords.activity.YfxlActivity
import com.welvalor.memorizewords.adapter.FunctionsList_QuickEntranceViewAdapter
import com.welvalor.memorizewords.bean.MineItem
import com.welvalor.memorizewords.databinding.DialogShortcuts2Binding
import com.welvalor.memorizewords.global.Global
import com.welvalor.memorizewords.mmkv.breakThroughIsDemoMode
import com.welvalor.memorizewords.mmkv.getIsDemoModeOpen
import com.welvalor.memorizewords.mmkv.getIsSelectedNewWords
import com.welvalor.memorizewords.mmkv.modeType
import com.welvalor.memorizewords.mmkv.reviewModeAndLatestVersion
import com.welvalor.memorizewords.mmkv.setIsClickedSynchronizedTeachingMaterial
import com.welvalor.memorizewords.mmkv.switchBooksName
import com.welvalor.memorizewords.mmkv.userVip
import com.welvalor.memorizewords.model.HomeFragmentModel

/**
 * bookName is read only by the phonetic-learning gate at demo position 4. context is kept as a
 * property so the click handlers and getHomeSetting can start activities from it.
 */
class ShortcutsDialog(private val context: Context, private val bookName: String) :
    ViewBindingDialog<DialogShortcuts2Binding>(context) {
    /**
     * Tiles for demo mode. The first listener matches on list position, so reordering or inserting
     * an entry here changes which screen each tile opens.
     */
    private val items = arrayListOf(
        MineItem(0, R.drawable.icon_qiao_blue, "巧记词书"),
        MineItem(1, R.drawable.icon_book_star_yellow, "经典词书"),
        MineItem(2, R.drawable.icon_instant_memory2, "123瞬记"),
        MineItem(
            3,
            R.drawable.icon_eater_blue,
            "闯关大冒险"
        ),
        MineItem(4, R.drawable.icon_en_red, "音标学习"),
        MineItem(5, R.drawable.icon_en_brown, "音标练习"),
        MineItem(6, R.drawable.icon_yu_blue, "语法学习"),
        MineItem(7, R.drawable.icon_paper_green, "语法练习"),
        MineItem(8, R.drawable.icon_mouth_red, "自然拼读"),
        MineItem(9, R.drawable.icon_book_red_a, "拼读词库"),
        MineItem(10, R.drawable.icon_listener_and_write_red, "听写"),
        MineItem(11, R.drawable.icon_speed_yellow, "单词速记"),
        MineItem(12, R.drawable.icon_home_blue, "返回首页"),
    )
    /**
     * Tiles for normal mode, handled by positions 0 to 3 in the second listener. Position 2
     * repeats an entry of the demo list but is routed differently.
     */
    private val items1 = arrayListOf(
        MineItem(0, R.drawable.icon_textbook_recite, "同步教材"),
        MineItem(1, R.drawable.icon_play_to_recite, "计划背单词"),
        MineItem(
            2,
            R.drawable.icon_eater_blue,
            "闯关大冒险"
        ),
        MineItem(3, R.drawable.icon_home_blue, "返回首页"),
    )
    /**
     * Each adapter wraps its own list, and onCreate attaches only one of them, so the other stays
     * unused for the life of the dialog.
     */
    private val mAdapter = FunctionsList_QuickEntranceViewAdapter(items)
    private val mAdapter1 = FunctionsList_QuickEntranceViewAdapter(items1)

    init {
        // Runs at construction, before onCreate, so the size is handed to the base dialog before
        // any view is bound.
        setWidthPercent(0.9f, SizeUtils.dp2px(308f))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The close icon works in both modes because it is wired before the mode branch.
        viewBinding.ivClose.setOnClickListener { dismiss() }
        // The flag is read once, when the dialog is created. Changing it later does not swap the
        // list of a dialog that is already built.
        if (getIsDemoModeOpen()) {
            viewBinding.recyclerView2.adapter = mAdapter
            // Every branch calls dismiss after its action, so the dialog does not stay on top of
            // the screen it opened.
            mAdapter.setOnItemClickListener({ _, _, position ->
                when (position) {
                    0 -> {//巧记词书
                        Global.playClickVoice()
                        SelectTeachingMaterialActivity.start(this.context)
                        dismiss()
                    }

                    1 -> {//经典词书
                        Global.playClickVoice()
                        SelectBookActivity.startActivity(this.context, "")
                        dismiss()
                    }

                    2 -> {//123瞬记
                        Global.playClickVoice()
                        ActivityUtils.startActivity(MemorizeSkillActivity::class.java)
                        dismiss()
                    }

                    3 -> {//闯关大冒险
                        Global.playClickVoice()
                        // The break-through demo flag is persisted before navigating. The level
                        // number and id passed next are fixed literals.
                        breakThroughIsDemoMode = 1
                        Global.go2Level(this.context, 1, "1792436831061172224")
                        dismiss()
                    }

                    4 -> {//音标学习
                        Global.playClickVoice()
                        // Booleans joined with infix or are all evaluated, and any one true opens
                        // the screen. For example, a non-VIP user whose bookName contains the free
                        // marker still reaches PhoneticActivity. Otherwise the VIP dialog is
                        // shown, and the shortcut dialog closes in both cases.
                        if ((userVip or reviewModeAndLatestVersion) or
                            bookName.contains("免费") or
                            AppUtils.isAppDebug()
                        ) {
                            PhoneticActivity.start(this.context)
                        } else {
                            SelectBookVipDialog(
                                context,
                                "您的会员已过期, 请开通VIP后继续使用。"
                            ).show()
                        }
                        dismiss()
                    }

                    5 -> {//音标练习
                        Global.playClickVoice()
                        PhoneticSpellActivity.start(this.context)
                        dismiss()
                    }

                    6 -> {//语法
                        Global.playClickVoice()
                        EnglishBibleActivity.start(this.context)
                        dismiss()
                    }

                    7 -> {//语法
                        Global.playClickVoice()
                        YfxlActivity.start(this.context)
                        dismiss()
                    }

                    8 -> {//自然拼读
                        Global.playClickVoice()
                        NaturalSpellReadActivity.start(this.context)
                        dismiss()
                    }

                    9 -> {
                        Global.playClickVoice()
                        // Opens the word list for a fixed id at index 0, independent of the
                        // current book.
                        WordsDetailActivity.startActivity(
                            this.context,
                            "1792436831061172225",
                            0
                        )
                        dismiss()
                    }

                    10 -> {
                        Global.playClickVoice()
                        Listener2Write2Activity.start(
                            this.context,
                            "1687465409885769729", "1687465410795933697",
                            "免费体验词库", true
                        )
                        dismiss()
                    }

                    11 -> {//词速记忆
                        Global.playClickVoice()
                        WordFastRememberActivity.start(context, "oo", "uː")
                        dismiss()
                    }

                    // Unlike the other branches, this one plays no click sound.
                    12 -> {//返回首页
                        MainActivity.startActivity(this.context)
                        dismiss()
                    }
                }
            })
        } else {
            // Normal mode uses the shorter list, so only positions 0 to 3 can arrive here.
            viewBinding.recyclerView2.adapter = mAdapter1
            mAdapter1.setOnItemClickListener({ _, _, position ->
                when (position) {
                    0 -> {//同步教材
                        Global.playClickVoice()
                        // The flag is persisted before the unit list opens, so it is already
                        // stored when that screen starts.
                        setIsClickedSynchronizedTeachingMaterial(true)
                        TeachingMaterialUnitListActivity.startActivity(this.context, "")
                        dismiss()
                    }

                    1 -> {//背单词
                        Global.playClickVoice()
                        // modeType picks the study path. A value other than 99, 1, 2 or 3 matches
                        // no branch, so the tap plays the sound but neither navigates nor
                        // dismisses.
                        when (modeType) {
                            99 -> {
                                // Same four-way gate as demo position 4, but it reads the stored
                                // switchBooksName, with null treated as an empty string, instead
                                // of the bookName argument.
                                if ((userVip or reviewModeAndLatestVersion) or (switchBooksName ?: "").contains(
                                        "免费"
                                    ) or AppUtils.isAppDebug()
                                ) {
                                    // ViewModelProvider on the activity returns the
                                    // HomeFragmentModel already held by that activity, so the
                                    // cached bookDay is shared. If context is not a
                                    // ViewModelStoreOwner, nothing opens, but the dialog is still
                                    // dismissed below.
                                    if (context is ViewModelStoreOwner) {
                                        val setting = ViewModelProvider(context)
                                            .get(HomeFragmentModel::class.java).bookDay.value
                                        // A null bookDay value and a null or empty clockTime are
                                        // treated alike: the setting is fetched through
                                        // getHomeSetting instead of opening QBDCActivity.
                                        if (setting?.clockTime.isNullOrEmpty()) {
                                            getHomeSetting(false)
                                        } else {
                                            QBDCActivity.start(this.context)
                                        }
                                    }
                                } else {
                                    SelectBookVipDialog(
                                        context,
                                        "您的会员已过期, 请开通VIP后继续使用。"
                                    ).show()
                                }
                                // dismiss runs as soon as getHomeSetting returns, which may be
                                // before its callback fires. The callback uses only the stored
                                // context.
                                dismiss()
                            }

                            1 -> {
                                // The enum ordinal is passed, so the declaration order of JUMPTYPE
                                // determines the value the activity receives.
                                PlanToStudyEndorementActivity.start(
                                    this.context,
                                    JUMPTYPE.ISLAND.ordinal
                                )
                                dismiss()
                            }

                            2 -> {
                                PlanToStudyEndorementActivity.start(
                                    this.context,
                                    JUMPTYPE.CASTLE.ordinal
                                )
                                dismiss()
                            }

                            3 -> {
                                PlanToStudyEndorementActivity.start(
                                    this.context,
                                    JUMPTYPE.SIMPLEST.ordinal
                                )
                                dismiss()
                            }
                        }
                    }

                    2 -> {//闯关大冒险
                        Global.playClickVoice()
                        // Only the boolean distinguishes this entry from the plain return-home
                        // start used at position 3.
                        MainActivity.startActivityForShortcut(
                            this.context,
                            true
                        )
                        dismiss()
                    }

                    3 -> {//返回首页
                        MainActivity.startActivity(this.context)
                        dismiss()
                    }
                }
            })
        }
    }

    /**
     * Loads the home setting from the activity-scoped HomeFragmentModel. A non-null result opens
     * DetailJDActivity2 when the new-words flag is set, and DetailJDActivity3 otherwise. A null
     * result shows SelectLearnModeDialog. Once that choice is saved through setHomeSetting, the
     * method calls itself again with the same isRelearning, so the lookup runs again with the
     * saved choice in place.
     */
    fun getHomeSetting(isRelearning: Boolean) {
        if (context is ViewModelStoreOwner) {
            val viewModel = ViewModelProvider(context as ActorBaseActivity)
                .get(HomeFragmentModel::class.java)
            viewModel.getHomeSetting {
                if (it != null) {
                    if (getIsSelectedNewWords()) {
                        DetailJDActivity2.start(context, null, isRelearning)
                    } else {
                        DetailJDActivity3.start(context, null, isRelearning)
                    }
                } else {
                    SelectLearnModeDialog(context) { selectedNewWords, autoPronunciation ->
                        viewModel.setHomeSetting(selectedNewWords, autoPronunciation) {
                            getHomeSetting(isRelearning)
                        }
                    }.show()
                }
            }
        }
    }
}
