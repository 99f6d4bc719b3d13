/*
 * Shows a dialog with a list of quick-entry study functions and opens the matching screen when one
 * is tapped. onCreate picks one of two item lists based on getModeType() and attaches it to the
 * recycler view. A single click listener then dispatches on the tapped position. Positions 0, 1
 * and 3 are gated on VIP status, the review-mode flag, a free book or a debug build. Position 2
 * asks HomeFragmentModel for the dictation units asynchronously before launching. Each branch ends
 * by dismissing the dialog, either directly or from the request's callbacks.
 */
package com.welvalor.memorizewords.dialog

import android.content.Context
import android.os.Bundle
import com.actor.myandroidframework.dialog.ViewBindingDialog
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SizeUtils
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.CustomWordsBookActivity
import com.welvalor.memorizewords.activity.CustomWordsBookActivity_CJMode
import com.welvalor.memorizewords.activity.FXCYActivity
import com.welvalor.memorizewords.activity.Listener2Write2Activity
import com.welvalor.memorizewords.activity.ReviewActivity
import com.welvalor.memorizewords.activity.TX2Activity
import com.welvalor.memorizewords.activity.WriteWordsActivity2
import com.welvalor.memorizewords.adapter.FunctionsList_QuickEntranceViewAdapter
import com.welvalor.memorizewords.bean.MineItem
import com.welvalor.memorizewords.databinding.DialogHomeAuxiliaryBinding
import com.welvalor.memorizewords.global.Global
import com.welvalor.memorizewords.mmkv.getCurrentBook
import com.welvalor.memorizewords.mmkv.getCurrentTINGXIEBook
import com.welvalor.memorizewords.mmkv.getModeType
import com.welvalor.memorizewords.mmkv.getReviewModeAndLatestVersion
import com.welvalor.memorizewords.mmkv.getTXIESWITCHBOOKID
import com.welvalor.memorizewords.mmkv.getUserVip
import com.welvalor.memorizewords.model.HomeFragmentModel

/**
 * bookName is only checked for the substring "免费", which unlocks the gated items without VIP.
 */
class HomeMoreAuxiliaryDialog(context: Context, private val bookName: String, val model: HomeFragmentModel) :
    ViewBindingDialog<DialogHomeAuxiliaryBinding>(context) {
    init {
        // The 308dp value is converted to pixels before it is passed along with the 0.8647 width
        // fraction.
        setWidthPercent(0.8647f, SizeUtils.dp2px(308f))
    }

    /**
     * Each item's id equals its index, but the click handler switches on adapter position, so this
     * order is what maps each entry to its action.
     */
    private val items0 = arrayListOf<MineItem>().apply {
        add(MineItem(0, R.drawable.icon_paper_yellow, "默写"))
        add(MineItem(1, R.drawable.icon_headset_orange2, "听学"))
        add(MineItem(2, R.drawable.icon_listener_and_write_red, "听写"))
        add(MineItem(3, R.drawable.icon_light_orange2, "词汇量检测"))
        add(MineItem(4, R.drawable.icon_book_yellow_gold, "自定义词书"))
        add(MineItem(5, R.drawable.icon_review3, "复习"))
    }

    /**
     * Same first five entries as items0 without "复习", so position 5 cannot be tapped when this
     * list is shown.
     */
    private val items1 = arrayListOf<MineItem>().apply {
        add(MineItem(0, R.drawable.icon_paper_yellow, "默写"))
        add(MineItem(1, R.drawable.icon_headset_orange2, "听学"))
        add(MineItem(2, R.drawable.icon_listener_and_write_red, "听写"))
        add(MineItem(3, R.drawable.icon_light_orange2, "词汇量检测"))
        add(MineItem(4, R.drawable.icon_book_yellow_gold, "自定义词书"))
    }
    /**
     * Built over items0 so the property is usable at once; onCreate replaces it before binding.
     */
    private var mAdapter0 = FunctionsList_QuickEntranceViewAdapter(items0)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding.ivClose.setOnClickListener {
            dismiss()
        }

        // Mode 4 gets the five-item list; every other mode value gets all six items.
        mAdapter0 = if (getModeType()!=4) {
            FunctionsList_QuickEntranceViewAdapter(items0)
        } else {
            FunctionsList_QuickEntranceViewAdapter(items1)
        }
        viewBinding.recyclerView1.adapter = mAdapter0

        // Both lists share the order of positions 0 to 4, so a position triggers the same action
        // whichever list is shown.
        mAdapter0.setOnItemClickListener { adapter, view, position ->
            when (position) {
                0 -> {
                    Global.playClickVoice()
                    // Kotlin's infix or does not short-circuit, so both preference reads always
                    // run.
                    val condition = getUserVip() or getReviewModeAndLatestVersion()
                    // For example, an expired VIP, a false review flag, a book named without "免费"
                    // and a release build make the whole expression false, so the VIP prompt is
                    // shown.
                    if(bookName.contains("免费") or condition or AppUtils.isAppDebug()) {
                        WriteWordsActivity2.start(context)
                    }else{
                        SelectBookVipDialog(context, "您的会员已过期, 请开通VIP后继续使用。").show()
                    }
                    // Runs on both branches, so the dialog closes even when only the VIP prompt
                    // opens.
                    dismiss()
                }
                1 -> {
                    Global.playClickVoice()
                    val condition = getUserVip() or getReviewModeAndLatestVersion()
                    if (bookName.contains("免费") or condition  or AppUtils.isAppDebug()) {
                        val currentBook = getCurrentBook()
                        // The safe call makes a missing current book compare unequal to 1, so it
                        // falls to the else branch with the fixed ids.
                        if (currentBook?.wordBankType == 1) {
                            TX2Activity.start(
                                context,
                                "1687465409885769729",
                                "1687465410795933697",
                                "免费体验词库",
                                true
                            )
                            dismiss()
                        } else {
                            val cn = "1879472184783212546"
                            val unitId = "1892049891811282946"
                            val bookNameString = ""
                            if (cn.isEmpty()) {
                                dismiss()
                            } else {
                                model.hideLoading()
                                TX2Activity.start(
                                    context,
                                    cn,
                                    unitId,
                                    bookNameString,
                                    true
                                )
                                dismiss()
                            }
                        }
                    } else {
                        SelectBookVipDialog(context, "您的会员已过期, 请开通VIP后继续使用。").show()
                    }
                    dismiss()
                }
                2 -> {
                    Global.playClickVoice()
                    //听写
                    val currentBook = getCurrentBook()
                    // A null current book also takes the else branch here.
                    if (currentBook?.wordBankType == 1) {
                        Listener2Write2Activity.start(
                            context,
                            "1687465409885769729",
                            "1687465410795933697",
                            "免费体验词库",
                            true
                        )
                        dismiss()
                    } else {
                        // 听写默认单元
                        getCurrentTINGXIEBook()
                        // A null or empty stored id is replaced with the fixed id, so the request
                        // below always gets a value.
                        var bookIdUnionId = getTXIESWITCHBOOKID()
                        if (bookIdUnionId.isNullOrEmpty()){
                            bookIdUnionId = "1687465409885769729"
                        }
                        if (bookIdUnionId.isNullOrEmpty()){
                            dismiss()
                        }else {
                            // Loading stays visible and the dialog stays open until one of the two
                            // callbacks runs; both of them hide the loading and dismiss.
                            model.showLoading()
                            model.wordEmigratedListGetBookUnit(
                                bookIdUnionId,
                                {
                                    // Only the first unit of the returned list is used. A null or
                                    // empty list launches nothing, but the dialog is still
                                    // dismissed.
                                    if (it?.getOrNull(0) != null) {
                                        Listener2Write2Activity.start(
                                            context,
                                            it.getOrNull(0)!!.bookId,
                                            it.getOrNull(0)!!.unitId,
                                            it.getOrNull(0)!!.unitName,
                                            true
                                        )
                                    }
                                    model.hideLoading()
                                    dismiss()
                                },
                                {
                                    model.hideLoading()
                                    dismiss()
                                }
                            )
                        }
                    }
                }
                3 -> {
                    Global.playClickVoice()
                    val condition = getUserVip() or getReviewModeAndLatestVersion()
                    if (bookName.contains("免费") or condition or AppUtils.isAppDebug()) {
                        FXCYActivity.start(context)
                    } else {
                        SelectBookVipDialog(context, "您的会员已过期, 请开通VIP后继续使用。").show()
                    }
                    dismiss()
                }
                4 -> {
                    // Mode 4 opens the separate CJMode activity. The click sound is played only in
                    // the other branch.
                    if (getModeType() != 4) {
                        Global.playClickVoice()
                        CustomWordsBookActivity.start(context)
                        dismiss()
                    } else {
                        CustomWordsBookActivity_CJMode.start(context)
                        dismiss()
                    }
                }
                5 -> {
                    Global.playClickVoice()
                    // This position is reachable only outside mode 4, and unlike items 0, 1 and 3
                    // it has no VIP check.
                    ReviewActivity.startActivity(context)
                    dismiss()
                }
            }
        }
    }
}
