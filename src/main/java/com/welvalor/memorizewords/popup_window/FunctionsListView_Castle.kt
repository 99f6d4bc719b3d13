/*
 * A popup attached to an anchor view shows a grid of feature shortcuts and turns each tap into
 * starting a study screen. The caller opens it with show(bookName), which stores the book name.
 * The click handler later reads that name, together with the VIP and review flags, to decide
 * whether four of the entries open their screen or a VIP prompt. Every branch except the dictation
 * lookup dismisses the popup straight after acting. The dictation lookup dismisses only when its
 * network callback returns.
 */
package com.welvalor.memorizewords.popup_window

import android.content.Context
import android.content.Intent
import com.actor.myandroidframework.utils.LogUtils
import com.blankj.utilcode.util.AppUtils
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.core.BasePopupView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.CompositionActivity
import com.welvalor.memorizewords.activity.CustomWordsBookActivity
import com.welvalor.memorizewords.activity.DKActivity
import com.welvalor.memorizewords.activity.EnglishBibleActivity
import com.welvalor.memorizewords.activity.FXCYActivity
import com.welvalor.memorizewords.activity.Listener2Write2Activity
import com.welvalor.memorizewords.activity.NaturalSpellReadActivity
import com.welvalor.memorizewords.activity.PhoneticActivity
import com.welvalor.memorizewords.activity.PhoneticSpellActivity
import com.welvalor.memorizewords.activity.ReadComprehensionActivity
import com.welvalor.memorizewords.activity.TXActivity
import com.welvalor.memorizewords.activity.WriteWordsActivity2
import com.welvalor.memorizewords.activity.YfxlActivity
import com.welvalor.memorizewords.adapter.FunctionsList_QuickEntranceViewAdapter
import com.welvalor.memorizewords.bean.MineItem
import com.welvalor.memorizewords.databinding.PopFunctionsListCastleBinding
import com.welvalor.memorizewords.dialog.SelectBookVipDialog
import com.welvalor.memorizewords.global.Global
import com.welvalor.memorizewords.mmkv.currentBook
import com.welvalor.memorizewords.mmkv.reviewModeAndLatestVersion
import com.welvalor.memorizewords.mmkv.userVip
import com.welvalor.memorizewords.model.BaseModel
import kotlin.DeprecationLevel
import kotlin.ReplaceWith

/**
 * 功能快捷入口
 */
class FunctionsListView_Castle(context: Context, private val model: BaseModel) : AttachPopupView(context) {

    /**
     * The click handler switches on adapter position, not on the MineItem id, so each entry's
     * index must stay in step with its branch. The last entry has no icon and an empty label, and
     * tapping it only dismisses.
     */
    private val items = arrayListOf<MineItem>(
        MineItem(0, R.drawable.icon_calendar_blue2, "日历"),
        MineItem(1, R.drawable.icon_mouth_red, "自然拼读"),
        MineItem(2, R.drawable.icon_light_orange2, "复习"),
        MineItem(3, R.drawable.icon_paper_yellow, "默写"),
        MineItem(4, R.drawable.icon_book_blue, "阅读理解"),
        MineItem(5, R.drawable.icon_bag_yellow, "经典作文"),
        MineItem(6, R.drawable.icon_headset_orange2, "听学"),
        MineItem(7, R.drawable.icon_listener_and_write_red, "听写"),
        MineItem(8, R.drawable.icon_en_red, "音标学习"),
        MineItem(9, R.drawable.icon_en_brown, "音标练习"),
        MineItem(10, R.drawable.icon_yu_blue, "语法学习"),
        MineItem(11, R.drawable.icon_paper_green, "语法练习"),
        MineItem(12, R.drawable.icon_book_yellow_gold, "自定义词书"),

        MineItem(13, 0, ""),
    )

    /**
     * The adapter is built from the same list, so the grid shows exactly these entries in this
     * order.
     */
    private val mAdapter = FunctionsList_QuickEntranceViewAdapter(items)

    override fun getImplLayoutId(): Int = R.layout.pop_functions_list_castle

    override fun onCreate() {
        super.onCreate()
        // The layout from getImplLayoutId is inflated as the first child of attachPopupContainer,
        // so the binding is taken from that child.
        val contentView = attachPopupContainer.getChildAt(0)
        val binding = PopFunctionsListCastleBinding.bind(contentView)

        // A tap on the root, outside any grid item, closes the popup.
        binding.root.setOnClickListener { dismiss() }
        binding.recyclerView.adapter = mAdapter
        // Inserting or reordering items in the list shifts positions, so the branches below must
        // be renumbered with them.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            when (position) {
                0 -> {
                    Global.playClickVoice()
                    startActivity(DKActivity::class.java)
                    dismiss()
                }
                1 -> {
                    Global.playClickVoice()
                    NaturalSpellReadActivity.start(context)
                    dismiss()
                }
                2 -> {
                    Global.playClickVoice()
                    // The `or` operator evaluates all four operands, so isAppDebug is always
                    // called. Positions 2, 3, 6 and 8 share this gate. When none of the operands
                    // is true, a VIP dialog is shown instead, and the popup is still dismissed.
                    if (userVip or reviewModeAndLatestVersion or bookName.contains("免费") or AppUtils.isAppDebug()) {
                        FXCYActivity.start(context)
                    } else {
                        SelectBookVipDialog(context, "您的会员已过期, 请开通VIP后继续使用。").show()
                    }
                    dismiss()
                }
                3 -> {
                    Global.playClickVoice()
                    if (userVip or reviewModeAndLatestVersion or bookName.contains("免费") or AppUtils.isAppDebug()) {
                        WriteWordsActivity2.start(context)
                    } else {
                        SelectBookVipDialog(context, "您的会员已过期, 请开通VIP后继续使用。").show()
                    }
                    dismiss()
                }
                4 -> {
                    Global.playClickVoice()
                    ReadComprehensionActivity.start(context)
                    dismiss()
                }
                5 -> {
                    Global.playClickVoice()
                    CompositionActivity.start(context)
                    dismiss()
                }
                6 -> {
                    Global.playClickVoice()
                    if (userVip or reviewModeAndLatestVersion or bookName.contains("免费") or AppUtils.isAppDebug()) {
                        startActivity(TXActivity::class.java)
                    } else {
                        SelectBookVipDialog(context, "您的会员已过期, 请开通VIP后继续使用。").show()
                    }
                    dismiss()
                }
                7 -> {
                    Global.playClickVoice()
                    // The current book is read once into a local value so that the null check and
                    // the wordBankType check see the same object.
                    val book = currentBook
                    val wordBankType = book?.wordBankType
                    if (book != null && wordBankType == 1) {
                        // For this book type, dictation opens a fixed book and unit given by these
                        // literal ids, without any lookup.
                        Listener2Write2Activity.start(context, "1687465409885769729", "1687465410795933697", "免费体验词库", true)
                        dismiss()
                    } else {
                        val eid = currentBook?.eid
                        // When the book is missing or its eid is null or empty, nothing is opened
                        // and the popup just closes.
                        if (eid.isNullOrEmpty()) {
                            dismiss()
                        } else {
                            // The popup stays open while the request runs. Both callbacks hide the
                            // loading indicator and then dismiss the popup.
                            model.showLoading()
                            model.wordEmigratedListGetBookUnit(eid, {
                                // Only the first returned unit is opened. A null or empty list
                                // opens nothing, but loading is still hidden and the popup still
                                // closes.
                                it?.getOrNull(0)?.let { unit ->
                                    Listener2Write2Activity.start(context, unit.bookId, unit.unitId, unit.unitName, true)
                                }
                                model.hideLoading()
                                dismiss()
                            }, {
                                model.hideLoading()
                                dismiss()
                            })
                        }
                    }
                }
                8 -> {
                    Global.playClickVoice()
                    if (userVip or reviewModeAndLatestVersion or bookName.contains("免费") or AppUtils.isAppDebug()) {
                        PhoneticActivity.start(context)
                    } else {
                        SelectBookVipDialog(context, "您的会员已过期, 请开通VIP后继续使用。").show()
                    }
                    dismiss()
                }
                9 -> {
                    Global.playClickVoice()
                    PhoneticSpellActivity.start(context)
                    dismiss()
                }
                10 -> {
                    Global.playClickVoice()
                    EnglishBibleActivity.start(context)
                    dismiss()
                }
                11 -> {
                    Global.playClickVoice()
                    YfxlActivity.start(context)
                    dismiss()
                }
                12 -> {
                    Global.playClickVoice()
                    CustomWordsBookActivity.start(context)
                    dismiss()
                }
                13 -> {
                    dismiss()
                }
            }
        }
    }

    /**
     * The value is empty until show(bookName) runs, so before that the gate's contains check is
     * false.
     */
    private var bookName = ""

    /**
     * This helper launches a screen with a plain explicit Intent built from the popup's context,
     * with no extras.
     */
    private fun startActivity(clazz: Class<*>) {
        context.startActivity(Intent(context, clazz))
    }

    /**
     * The ERROR level makes any Kotlin call to this overload fail to compile. Called anyway, it
     * returns this without displaying anything.
     */
    @Deprecated("使用另外一个show", replaceWith = ReplaceWith("show", "String?"), level = DeprecationLevel.ERROR)
    override fun show(): BasePopupView {
        return this
    }

    /**
     * A null name is stored as an empty string. The name is set before super.show() so that it is
     * ready before any item can be tapped.
     */
    fun show(bookName: String?): BasePopupView {
        this.bookName = bookName ?: ""
        LogUtils.error("show()")
        return super.show()
    }
}
