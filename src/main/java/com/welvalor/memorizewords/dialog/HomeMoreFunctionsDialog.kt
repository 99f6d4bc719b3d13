/*
 * Shows a dialog with two grids of study-feature shortcuts and turns each tap into an activity
 * launch. Each grid is a FunctionsList_QuickEntranceViewAdapter fed a fixed MineItem list. Its
 * click listener switches on the tapped position, so a list entry and its branch are tied only by
 * index. Several branches first check an access gate built from userVip,
 * reviewModeAndLatestVersion, the bookName passed in and the debug-build flag, and show
 * SelectBookVipDialog when that gate fails. The dictation entry may ask HomeFragmentModel for the
 * current book's units before launching, and keeps the dialog open until that call answers.
 */
package com.welvalor.memorizewords.dialog

import android.content.Context
import android.os.Bundle
import com.actor.myandroidframework.dialog.ViewBindingDialog
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SizeUtils
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.CompositionActivity
import com.welvalor.memorizewords.activity.CustomWordsBookActivity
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
import com.welvalor.memorizewords.databinding.DialogHomeMoreFunctionsBinding
import com.welvalor.memorizewords.global.Global
import com.welvalor.memorizewords.mmkv.currentBook
import com.welvalor.memorizewords.mmkv.reviewModeAndLatestVersion
import com.welvalor.memorizewords.mmkv.userVip
import com.welvalor.memorizewords.model.HomeFragmentModel

/**
 * bookName is read only by the access gate, and model supplies the loading indicator and the unit
 * lookup used by the dictation entry.
 */
class HomeMoreFunctionsDialog(context: Context, private val bookName: String, val model: HomeFragmentModel) :
    ViewBindingDialog<DialogHomeMoreFunctionsBinding>(context) {
    init {
        // Sizing runs in init, at construction, so it is already set before onCreate builds the
        // views; the fraction and 308dp converted to pixels are handed to the framework's width
        // setting together.
        setWidthPercent(0.8647f, SizeUtils.dp2px(308f))
    }

    /**
     * Entries for recyclerView1. The listener below matches on list position, so moving an entry
     * here without moving its branch in the when sends taps to the wrong screen.
     */
    private val items0 = arrayListOf(
        MineItem(0, R.drawable.icon_book_yellow_gold, "自定义词书"),
        MineItem(1, R.drawable.icon_mouth_red, "自然拼读"),
        MineItem(2, R.drawable.icon_light_orange2, "复习"),
        MineItem(3, R.drawable.icon_paper_yellow, "默写"),
        MineItem(4, R.drawable.icon_headset_orange2, "听学"),
        MineItem(5, R.drawable.icon_listener_and_write_red, "听写"),
    )
    /**
     * Entries for recyclerView2, matched by position in the second listener in the same way.
     */
    private val items1 = arrayListOf(
        MineItem(0, R.drawable.icon_book_blue, "阅读理解"),
        MineItem(1, R.drawable.icon_bag_yellow, "经典作文"),
        MineItem(2, R.drawable.icon_paper_green, "语法练习"),
        MineItem(3, R.drawable.icon_en_red, "音标学习"),
        MineItem(4, R.drawable.icon_en_brown, "音标练习"),
        MineItem(5, R.drawable.icon_yu_blue, "语法学习"),
    )
    private val mAdapter0 = FunctionsList_QuickEntranceViewAdapter(items0)
    private val mAdapter1 = FunctionsList_QuickEntranceViewAdapter(items1)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The close icon only dismisses and opens no screen.
        viewBinding.ivClose.setOnClickListener { dismiss() }


        viewBinding.recyclerView1.adapter = mAdapter0
        viewBinding.recyclerView2.adapter = mAdapter1

        // i is the tapped position in items0, and every branch plays the click sound before doing
        // anything else.
        mAdapter0.setOnItemClickListener { adapter, view, i ->
            when (i) {
                0 -> {
                    Global.playClickVoice()
                    CustomWordsBookActivity.start(context)
                    dismiss()
                }
                1 -> {
                    Global.playClickVoice()
                    NaturalSpellReadActivity.start(context)
                    dismiss()
                }
                2 -> {
                    Global.playClickVoice()
                    // Access passes if any of the four is true: a VIP user,
                    // reviewModeAndLatestVersion set, a book name containing 免费, or a debug build.
                    // Because or is an infix function, all four are evaluated every time. Example:
                    // a non-VIP user in a release build whose book name contains 免费 still gets
                    // FXCYActivity.
                    if (userVip or reviewModeAndLatestVersion or bookName.contains("免费") or AppUtils.isAppDebug()) {
                        FXCYActivity.start(context)
                    } else {
                        SelectBookVipDialog(
                            context,
                            "您的会员已过期, 请开通VIP后继续使用。"
                        ).show()
                    }
                    // The dialog closes on both outcomes, so when access is refused the VIP prompt
                    // is left showing on its own.
                    dismiss()
                }

                3 -> {
                    Global.playClickVoice()
                    // Same four-way gate as the review entry.
                    if (userVip or reviewModeAndLatestVersion or bookName.contains("免费") or AppUtils.isAppDebug()) {
                        WriteWordsActivity2.start(context)
                    } else {
                        SelectBookVipDialog(
                            context,
                            "您的会员已过期, 请开通VIP后继续使用。"
                        ).show()
                    }
                    dismiss()
                }

                4 -> {
                    Global.playClickVoice()
                    if (userVip or reviewModeAndLatestVersion or bookName.contains("免费") or AppUtils.isAppDebug()) {
                        // Same gate again, here guarding TXActivity.
                        TXActivity.start(context)
                    } else {
                        SelectBookVipDialog(
                            context,
                            "您的会员已过期, 请开通VIP后继续使用。"
                        ).show()
                    }
                    dismiss()
                }

                5 -> {
                    Global.playClickVoice()
                    // A null currentBook makes this false, so such a tap falls through to the eid
                    // path below.
                    val isType1 = currentBook?.wordBankType == 1
                    if (isType1) {
                        // Type 1 books skip the unit lookup and open dictation with a fixed book
                        // id, unit id and title.
                        Listener2Write2Activity.start(
                            context,
                            "1687465409885769729",
                            "1687465410795933697",
                            "免费体验词库",
                            true
                        )
                        dismiss()
                    } else {
                        val eid = currentBook?.eid
                        // With no eid there is nothing to look up, so the tap only closes the
                        // dialog.
                        if (eid.isNullOrEmpty()) {
                            dismiss()
                        } else {
                            // Loading is shown before the request, and both callbacks hide it and
                            // then dismiss, so the dialog stays up until the model answers either
                            // way.
                            model.showLoading()
                            model.wordEmigratedListGetBookUnit(
                                eid,
                                {
                                    // Only the first returned unit is used. A null or empty list
                                    // starts nothing, and the dialog then just closes.
                                    it?.getOrNull(0)?.let {
                                        Listener2Write2Activity.start(
                                            context,
                                            it.bookId,
                                            it.unitId,
                                            it.unitName,
                                            true
                                        )
                                    }
                                    model.hideLoading()
                                    dismiss()
                                },
                                {
                                    // On failure nothing is launched and this dialog shows no
                                    // message.
                                    model.hideLoading()
                                    dismiss()
                                })
                        }
                    }
                }
            }
        }

        // i is the position in items1, with the same click-sound-then-dismiss pattern as the first
        // grid.
        mAdapter1.setOnItemClickListener { adapter, view, i ->
            when (i) {
                0 -> {
                    Global.playClickVoice()
                    ReadComprehensionActivity.start(context)
                    dismiss()
                }

                1 -> {
                    Global.playClickVoice()
                    CompositionActivity.start(context)
                    dismiss()
                }

                2 -> {
                    Global.playClickVoice()
                    YfxlActivity.start(context)
                    dismiss()
                }

                3 -> {
                    Global.playClickVoice()
                    // In this grid only the phonetic learning entry is gated; the other entries
                    // open directly.
                    if (userVip or reviewModeAndLatestVersion or bookName.contains("免费") or AppUtils.isAppDebug()) {
                        PhoneticActivity.start(context)
                    } else {
                        SelectBookVipDialog(
                            context,
                            "您的会员已过期, 请开通VIP后继续使用。"
                        ).show()
                    }
                    dismiss()
                }

                4 -> {
                    Global.playClickVoice()
                    PhoneticSpellActivity.start(context)
                    dismiss()
                }

                5 -> {
                    Global.playClickVoice()
                    EnglishBibleActivity.start(context)
                    dismiss()
                }

                12 -> dismiss()
            }
        }
    }
}
