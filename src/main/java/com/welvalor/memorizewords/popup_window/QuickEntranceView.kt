/*
 * Shows a popup of twelve shortcut tiles attached to an anchor view, and opens the matching screen
 * when a tile is tapped. Each tap is routed by adapter position in onCreate's click handler: it
 * plays the click sound, starts an activity, and then dismisses the popup. The popup has to be
 * opened through show(bookName), which stores the book name that the phonetic-study tile uses as
 * one of its access conditions. modeType is read once when the popup is created and picks which
 * background layers are visible.
 */
package com.welvalor.memorizewords.popup_window

import android.content.Context
import android.content.Intent
import androidx.core.view.isVisible
import com.actor.myandroidframework.utils.LogUtils
import com.blankj.utilcode.util.AppUtils
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.core.BasePopupView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.EnglishBibleActivity
import com.welvalor.memorizewords.activity.Listener2Write2Activity
import com.welvalor.memorizewords.activity.NaturalSpellReadActivity
import com.welvalor.memorizewords.activity.PhoneticActivity
import com.welvalor.memorizewords.activity.PhoneticSpellActivity
import com.welvalor.memorizewords.activity.SelectBookActivity
import com.welvalor.memorizewords.activity.SelectTeachingMaterialActivity
import com.welvalor.memorizewords.activity.WordFastRememberActivity
import com.welvalor.memorizewords.activity.WordsDetailActivity
import com.welvalor.memorizewords.activity.YfxlActivity
import com.welvalor.memorizewords.adapter.FunctionsList_QuickEntranceViewAdapter
import com.welvalor.memorizewords.bean.MineItem
import com.welvalor.memorizewords.databinding.PopQuickEntranceBinding
import com.welvalor.memorizewords.dialog.SelectBookVipDialog
import com.welvalor.memorizewords.global.Global
import com.welvalor.memorizewords.mmkv.breakThroughIsDemoMode
import com.welvalor.memorizewords.mmkv.modeType
import com.welvalor.memorizewords.mmkv.reviewModeAndLatestVersion
import com.welvalor.memorizewords.mmkv.userVip
import kotlin.DeprecationLevel
import kotlin.ReplaceWith

class QuickEntranceView(context: Context, val onModeSwitch: () -> Unit) :
    AttachPopupView(context) {

    /**
     * The click handler switches on adapter position, not on the MineItem number, so the order of
     * this list decides which screen each tile opens; the numbers 0 to 11 currently match the
     * positions.
     */
    private val items = arrayListOf(
        MineItem(0, R.drawable.icon_qiao_blue, "巧记词书"),
        MineItem(1, R.drawable.icon_book_star_yellow, "经典词书"),
        MineItem(2, R.drawable.icon_en_red, "音标学习"),
        MineItem(3, R.drawable.icon_en_brown, "音标练习"),
        MineItem(4, R.drawable.icon_yu_blue, "语法学习"),
        MineItem(5, R.drawable.icon_paper_green, "语法练习"),
        MineItem(6, R.drawable.icon_mouth_red, "自然拼读"),
        MineItem(7, R.drawable.icon_book_red_a, "拼读词库"),
        MineItem(8, R.drawable.icon_123_orange, "123拼读"),
        MineItem(9, R.drawable.icon_eater_blue, "大冒险"),
        MineItem(10, R.drawable.icon_listener_and_write_red, "听写"),
        MineItem(11, R.drawable.icon_speed_yellow, "单词速记"),
    )

    /**
     * Built once at construction over the same items list, so the tiles are fixed for the life of
     * the popup.
     */
    private val mAdapter = FunctionsList_QuickEntranceViewAdapter(items)

    /**
     * Written only by show(bookName), with null turned into an empty string, and read only by the
     * position-2 access check.
     */
    private var bookName = ""

    override fun getImplLayoutId(): Int {
        return R.layout.pop_quick_entrance
    }

    override fun onCreate() {
        super.onCreate()

        // The implementation layout is the first child of attachPopupContainer, so the binding is
        // made on that child rather than inflated again.
        val binding = PopQuickEntranceBinding.bind(attachPopupContainer.getChildAt(0))
        // Tapping the root area outside a tile closes the popup without opening anything.
        binding.root.setOnClickListener {
            dismiss()
        }
        // The value is copied into a local so all three visibility calls see the same one: 1 shows
        // svBg4game and hides viewBg and tv, and any other value does the reverse.
        val modeType = modeType
        binding.svBg4game.isVisible = modeType == 1
        binding.viewBg.isVisible = modeType != 1
        binding.tv.isVisible = modeType != 1


        binding.recyclerView.adapter = mAdapter

        mAdapter.setOnItemClickListener { adapter, view, position ->
            when (position) {
                0 -> {
                    Global.playClickVoice()
                    SelectTeachingMaterialActivity.start(context)
                    dismiss()
                }

                1 -> {
                    Global.playClickVoice()
                    SelectBookActivity.startActivity(context, "")
                    dismiss()
                }

                2 -> {
                    Global.playClickVoice()
                    // Any one of the four conditions opens PhoneticActivity; otherwise the VIP
                    // dialog is shown. For example, a non-VIP user whose bookName contains "免费"
                    // still gets in. The popup is dismissed on both paths.
                    if (userVip
                        || reviewModeAndLatestVersion
                        || bookName.contains("免费")
                        || AppUtils.isAppDebug()
                    ) {
                        PhoneticActivity.start(context)
                    } else {
                        //弹窗选VIP
                        SelectBookVipDialog(context, "您的会员已过期, 请开通VIP后继续使用。").show()
                    }


                    dismiss()
                }
                
                3 -> {
                    Global.playClickVoice()

                    PhoneticSpellActivity.start(context)
                    dismiss()
                }

                4 -> {
                    Global.playClickVoice()
                    EnglishBibleActivity.start(context)
                    dismiss()
                }

                5 -> {
                    Global.playClickVoice()
                    YfxlActivity.start(context)
                    dismiss()
                }

                6 -> {
                    Global.playClickVoice()
                    NaturalSpellReadActivity.start(context)
                    dismiss()
                }

                7 -> {
                    Global.playClickVoice()
                    WordsDetailActivity.startActivity(context, "1792436831061172225", 0)
                    dismiss()
                }

                // Positions 7 and 8 open the same screen with the same arguments.
                8 -> {
                    Global.playClickVoice()
                    WordsDetailActivity.startActivity(context, "1792436831061172225", 0)
                    dismiss()
                }

                9 -> {
                    Global.playClickVoice()
                    //大冒险
                    breakThroughIsDemoMode = 1
                    Global.go2Level(
                        context, 1,
                        "1792436831061172224"
                    )
                    dismiss()
                }


                10 -> {
                    Global.playClickVoice()
                    //听写
                    Listener2Write2Activity.start(
                        context,
                        "1687465409885769729",
                        "1687465410795933697",
                        "免费体验词库",
                        true
                    )
                    dismiss()
                }

                11 -> {
                    Global.playClickVoice()
                    //oo uː
                    WordFastRememberActivity.start(context, "oo", "uː")
                    dismiss()
                }

                12 -> {
                    dismiss()
                }
            }
        }

    }

    private fun startActivity(clazz: Class<*>) {
        context.startActivity(Intent(context, clazz))
    }

    //只能通过 show(bookName) 显示
    @Deprecated(
        message = "使用另外一个show",
        replaceWith = ReplaceWith(expression = "show", imports = ["String?"]),
        level = DeprecationLevel.ERROR
    )
    /**
     * Deprecated at ERROR level so that calling it does not compile. The body returns this without
     * calling super.show(), so nothing is displayed along this path.
     */
    override fun show(): BasePopupView {
        return this
    }

    /**
     * bookName is stored before super.show() so it is already in place when any tile click is
     * handled.
     */
    fun show(bookName: String?): BasePopupView {
        this.bookName = bookName ?: ""
        LogUtils.error("show()")
        return super.show()
    }
}
